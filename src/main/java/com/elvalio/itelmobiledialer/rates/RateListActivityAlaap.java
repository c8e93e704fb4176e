/*
 * Shows a searchable list of countries whose call and message rates are fetched one country at a
 * time, on demand. onCreate fills a RecyclerView through CountryRecyclerAdapter with a copy of
 * CountryData.countries, and fills a ListView through CountryListAdapter with that source list
 * itself. Tapping a row's drop-down button asks RateApi.getAllRates for that country's name. A
 * recycler row parses the reply into Rate objects and shows them in a nested RateListAdapter,
 * while a list row writes the first three rates into fixed text views. The search box in the
 * options menu swaps the recycler adapter's list for a filtered copy of the full list.
 */
package com.elvalio.itelmobiledialer.rates;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.google.gson.Gson;
import callback.ResultCallback;
import com.solnetro.base.data.api.rates.RateApi;
import com.solnetro.base.data.api.rates.Rate;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.Country;
import com.elvalio.itelmobiledialer.util.CountryData;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RateListActivityAlaap extends BaseActivity {


    /**
     * Full copy of the country list, used as the base for every search; filtering never changes
     * it.
     */
    ArrayList<Country> countries = new ArrayList<>();
    CountryListAdapter countryAdapter;
    RecyclerView ratesRecyclerView;
    ListView countryListView;
    /**
     * Search replaces this adapter's countries field directly, so this reference must be set
     * before the menu's query listener fires.
     */
    CountryRecyclerAdapter rateAdapter;
    SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_alaap);
        ToolbarHelper.setupToolbar(this, getBaseContext().getResources().getString(R.string.rates));

        ratesRecyclerView = findViewById(R.id.rvRatesList);

        // Copies into a separate list so the recycler adapter and the search have their own list,
        // apart from CountryData.countries.
        for (int i = 0; i < CountryData.countries.size(); i++) {
            countries.add(CountryData.countries.get(i));
        }

        Log.i("Rv", "rates size" + countries.size());

        LinearLayoutManager llm = new LinearLayoutManager(RateListActivityAlaap.this, RecyclerView.VERTICAL, false);
        ratesRecyclerView.setLayoutManager(llm);
        // At first the adapter shares the same list object as countries; the first search gives it
        // a new list, so the base list stays whole.
        rateAdapter = new CountryRecyclerAdapter(this, countries);
        ratesRecyclerView.setAdapter(rateAdapter);


        countryListView = findViewById(R.id.countryList);
        // Unlike the recycler, this adapter is handed CountryData.countries itself, not the copy.
        countryAdapter = new CountryListAdapter(this, CountryData.countries);
        countryListView.setAdapter(countryAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rate_show_country_menu, menu);
        // If the inflated menu has no item with this id, searchView stays null, no query listener
        // is set and the method returns early below.
        MenuItem searchItem = menu.findItem(androidx.appcompat.R.id.search_button);
        searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }

        if (searchView != null) {

            searchItem.setIcon(R.drawable.ic_search);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public final boolean onQueryTextSubmit(String newText) {
                    // Returning false leaves the submit action to SearchView's default handling;
                    // filtering happens only on text change.
                    return false;
                }

                @Override
                public final boolean onQueryTextChange(String newText) {
                    String text = newText;
                    // Each change filters again from the full countries list, so deleting
                    // characters widens the result. Matching is a case-insensitive substring test:
                    // "an" keeps "Japan" and "ANGOLA". An empty query matches every name and
                    // brings back the whole list.
                    ArrayList<Country> filteredList = new ArrayList<>();
                    for (Country model : countries) {
                        if (model.name.toLowerCase().contains(text.toLowerCase())) {
                            filteredList.add(model);
                        }
                    }
                    rateAdapter.countries = filteredList;
                    rateAdapter.notifyDataSetChanged();
                    return true;
                }
            });
        }
        // Guards the cursor lookup below, which needs a non-null searchView.
        if (searchView == null) {
            return true;
        }
        AutoCompleteTextView searchTextView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        try {
            // Reads TextView's private cursor-drawable field by reflection to give the search box
            // a custom cursor. If the field is absent or can't be set, the exception is caught and
            // printed, and the menu is still shown.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up button is acted on, by closing the activity; the method returns
        // true for every item, so each one counts as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }


    /**
     * Nested adapter that shows one country's Rate list inside a CountryRecyclerAdapter row. It is
     * built with the list filled from the rates reply.
     */
    public final class RateListAdapter extends RecyclerView.Adapter {

        private Context context;
        private ArrayList<Rate> rates = new ArrayList<>();

        public RateListAdapter(Context context, ArrayList<Rate> rateObjects) {
            this.rates = rateObjects;
            this.context = context;
        }

        @Override
        public final int getItemCount() {
            return rates.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rate_rv_single_item, parent, false);
            return new RateViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            RateViewHolder rateViewHolder = (RateViewHolder) viewHolder;
            rateViewHolder.nameText.setText(rates.get(position).getName());
            String name = rates.get(position).getName();
            if (name != null && name.contains("SMS")) {
                rateViewHolder.icon.setImageResource(R.drawable.ic_message);
                rateViewHolder.rateText.setText(rates.get(position).getRate() + " " + SIPProvider.CURRENCY);
            } else if (name != null && name.contains("mobile")) {
                rateViewHolder.icon.setImageResource(R.drawable.ic_cell_phone);
                rateViewHolder.rateText.setText(rates.get(position).getRate() + " " + SIPProvider.CURRENCY + "/MIN");
            } else {
                rateViewHolder.rateText.setText(rates.get(position).getRate() + " " + SIPProvider.CURRENCY + "/MIN");
                rateViewHolder.icon.setImageResource(R.drawable.ic_landline);
            }
        }


        public final class RateViewHolder extends RecyclerView.ViewHolder {
            TextView nameText, rateText;
            ImageView icon;

            public RateViewHolder(View itemView) {
                super(itemView);
                rateText = itemView.findViewById(R.id.tvPhoneCallRate);
                icon = itemView.findViewById(R.id.ivIcon);
                nameText = itemView.findViewById(R.id.tvName);
            }
        }
    }

    /**
     * ListView adapter for the country list. Each row expands to show SMS, mobile and landline
     * rates fetched when its drop-down button is tapped.
     */
    final class CountryListAdapter extends ArrayAdapter<Country> {

        Context context;

        LayoutInflater inflater;
        private boolean expanded = true;

        CountryListAdapter(Context context, List<Country> countries) {
            super(context, 0, countries);
            // The context must be an Activity, since the cast would fail with a ClassCastException
            // for any other Context.
            this.inflater = ((Activity)context).getLayoutInflater();
            this.context = context;
        }

        /**
         * to set rates for listview
         */
        @Override
        public final View getView(final int position, View convertView, final ViewGroup parent) {
            View v = convertView;
            final CountryListHolder holder;
            // A new row is inflated and its views looked up only when there is no view to reuse;
            // reused rows get their holder back from the view tag.
            if (v == null) {

                v = inflater.inflate(R.layout.rate_list_single_item_alaap, parent, false);

                holder = new CountryListHolder();
                holder.countryInfoHolder = v.findViewById(R.id.countryInfoHolder);
                holder.rateHolder = v.findViewById(R.id.rateHolder);
                holder.countryName = v.findViewById(R.id.tvCountryName);
                holder.phoneCallRate = v.findViewById(R.id.tvPhoneCallRate);
                holder.mobileCallRate = v.findViewById(R.id.tvMobileCallRate);
                holder.messageRate = v.findViewById(R.id.tvMessageRate);
                holder.expandCollapseIcon = v.findViewById(R.id.ivExpandCollapseIcon);
                holder.dropDownButton = v.findViewById(R.id.dropDownBtn);
                holder.drawUpButton = v.findViewById(R.id.drawUp);
                v.setTag(holder);
            } else {
                holder = (CountryListHolder) v.getTag();
            }
            ArrayList<Country> rcs = new ArrayList<Country>();
            final Country country = this.getItem(position);
            holder.countryName.setText(country.name);
            // A reused row that last showed another country is collapsed, so its old rates and
            // open state don't appear under the new name. Rebinding the same country leaves it as
            // it was.
            if (holder.country != null && holder.country != country) {
                holder.drawUpButton.setVisibility(View.GONE);
                holder.rateHolder.setVisibility(View.GONE);
                holder.dropDownButton.setVisibility(View.VISIBLE);
            }
            holder.country = country;
            final CountryListHolder capturedHolder = holder;

            // The listeners are set again on each getView, so they always refer to the row's
            // current country and holder.
            holder.dropDownButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    RateApi.getAllRates(country.name, new ResultCallback() {
                        @Override
                        public final void onSuccess(String response) {
                            Log.i("recharge", "onSuccess: " + response);
                            // An empty reply is ignored. A reply that arrives after the row was
                            // rebound to another country is also dropped, so it can't overwrite
                            // the new country's views.
                            if (response.length() != 0 && capturedHolder.country == country){
                                try {
                                    JSONArray jsonArray = new JSONArray(response);

                                    // Reads the first three array elements as SMS, mobile and
                                    // landline rates, in that order. If the array is too short,
                                    // the JSONException is caught below after the earlier fields
                                    // are already set, so a one-element reply fills only the SMS
                                    // text.
                                    String smsRate = jsonArray.getJSONObject(0).getString("rate");
                                    capturedHolder.messageRate.setText(smsRate + " BDT");

                                    String mobileRate = jsonArray.getJSONObject(1).getString("rate");
                                    capturedHolder.mobileCallRate.setText(mobileRate + " BDT");

                                    String phoneRate = jsonArray.getJSONObject(2).getString("rate");
                                    capturedHolder.phoneCallRate.setText(phoneRate + " BDT");

                                    // Index 3 is read but shown nowhere, so a reply without
                                    // it only prints the catch's stack trace.
                                    String extraRate = jsonArray.getJSONObject(3).getString("rate");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public final void onFailed(String errorMessage) {
                            Log.d("recharge", "onFailed: " + errorMessage);
                        }
                    });

                    // The row expands right after the request is made, without waiting for the
                    // reply, so it can show old or empty rate texts until the reply is applied.
                    capturedHolder.dropDownButton.setVisibility(View.GONE);
                    capturedHolder.rateHolder.setVisibility(View.VISIBLE);
                    capturedHolder.drawUpButton.setVisibility(View.VISIBLE);
                    expanded = false;

                }
            });

            // Collapsing only hides the rates; the texts are kept and no request is made.
            holder.drawUpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    capturedHolder.drawUpButton.setVisibility(View.GONE);
                    capturedHolder.rateHolder.setVisibility(View.GONE);
                    capturedHolder.dropDownButton.setVisibility(View.VISIBLE);
                    expanded = true;
                }
            });

            return v;
        }

        /**
         * Caches one list row's views. The country field records the Country the row last showed,
         * for the rebind check and the reply guard in getView.
         */
        final class CountryListHolder {
            View countryInfoHolder;
            LinearLayout rateHolder;
            TextView countryName;
            TextView phoneCallRate, mobileCallRate, messageRate;
            ImageView expandCollapseIcon;
            Button dropDownButton, drawUpButton;
            Country country;
        }
    }

    /**
     * RecyclerView adapter for the main country list. Each row fetches its rates on demand and
     * shows them in its own nested RecyclerView.
     */
    public final class CountryRecyclerAdapter extends RecyclerView.Adapter {

        private Context context;
        ArrayList<Country> countries = new ArrayList<>();

        public CountryRecyclerAdapter(Context context, ArrayList<Country> rcs) {
            this.countries = rcs;
            this.context = context;
        }

        @Override
        public final int getItemCount() {
            return countries.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            CountryRowHolder holder = (CountryRowHolder) viewHolder;
            final Country country = countries.get(position);
            holder.countryName.setText(country.name);
            // Rows are kept out of recycling, so the per-row state captured by the listeners below
            // stays tied to one country.
            holder.setIsRecyclable(false);

            // One-element arrays let the anonymous listeners replace the list and adapter, since
            // captured locals must be effectively final.
            final ArrayList<Rate>[] rates = new ArrayList[]{new ArrayList<>()};
            final RateListAdapter[] adapter = new RateListAdapter[1];
            holder.dropDownButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    RateApi.getAllRates(country.name, new ResultCallback() {
                        @Override
                        public final void onSuccess(String response) {
                            Log.i("recharge", "onSuccess: " + response);
                            // Clears the old rates first, so tapping again doesn't stack a second
                            // copy of the rates. After an empty reply the list stays cleared and
                            // the row's views are left unchanged.
                            rates[0].clear(); // clearing old data
                            if (response.length() != 0){
                                try {
                                    // Each array element is mapped to a Rate by Gson, in
                                    // reply order.
                                    JSONArray jsonArray = new JSONArray(response);

                                    // Elements go to the list in reply order; a three-element
                                    // reply yields three Rate rows in that same order.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        Rate rate = new Gson().fromJson(jsonObject.toString(), Rate.class);
                                        rates[0].add(rate);
                                    }
                                    // A new layout manager and a new RateListAdapter are set on
                                    // each successful reply, so the nested list always shows the
                                    // latest fetch.
                                    LinearLayoutManager llm = new LinearLayoutManager(RateListActivityAlaap.this, RecyclerView.VERTICAL, false);
                                    holder.ratesRecyclerView.setLayoutManager(llm);
                                    adapter[0] = new RateListAdapter(RateListActivityAlaap.this, rates[0]);
                                    holder.ratesRecyclerView.setAdapter(adapter[0]);
                                    // The row expands only when at least one rate was parsed; an
                                    // empty array shows a "No rates found" toast and keeps the
                                    // drop-down button visible.
                                    if (rates[0].size() != 0) {
                                        holder.dropDownButton.setVisibility(View.GONE);
                                        holder.drawUpButton.setVisibility(View.VISIBLE);
                                        holder.ratesRecyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        Toast.makeText(RateListActivityAlaap.this, "No rates found", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        @Override
                        public final void onFailed(String errorMessage) {
                            Log.d("recharge", "onFailed: " + errorMessage);
                        }
                    });
                }
            });

            // Collapsing hides the nested list but keeps its adapter and data until the next
            // fetch.
            holder.drawUpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    holder.drawUpButton.setVisibility(View.GONE);
                    holder.dropDownButton.setVisibility(View.VISIBLE);
                    holder.ratesRecyclerView.setVisibility(View.GONE);
                }
            });

        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rate_list_single_item_alaap, parent, false);
            return new CountryRowHolder(view);
        }


        /**
         * for displaying rates for recycler view in main list
         */

        public final class CountryRowHolder extends RecyclerView.ViewHolder {
            View countryInfoHolder;
            LinearLayout rateHolder;
            TextView countryName;
            TextView phoneCallRate, mobileCallRate, messageRate;
            ImageView expandCollapseIcon;
            Button dropDownButton, drawUpButton;
            RecyclerView ratesRecyclerView;

            /**
             * These ids must exist in rate_list_single_item_alaap, the layout that
             * onCreateViewHolder inflates for every row.
             */
            public CountryRowHolder(View itemView) {
                super(itemView);
                countryInfoHolder = itemView.findViewById(R.id.countryInfoHolder);
                rateHolder = itemView.findViewById(R.id.rateHolder);
                countryName = itemView.findViewById(R.id.tvCountryName);
                phoneCallRate = itemView.findViewById(R.id.tvPhoneCallRate);
                mobileCallRate = itemView.findViewById(R.id.tvMobileCallRate);
                messageRate = itemView.findViewById(R.id.tvMessageRate);
                expandCollapseIcon = itemView.findViewById(R.id.ivExpandCollapseIcon);
                dropDownButton = itemView.findViewById(R.id.dropDownBtn);
                drawUpButton = itemView.findViewById(R.id.drawUp);
                ratesRecyclerView = itemView.findViewById(R.id.rvRatesList);
            }
        }
    }
}
