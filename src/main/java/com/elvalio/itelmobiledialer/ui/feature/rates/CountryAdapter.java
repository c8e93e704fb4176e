/*
 * Shows one RecyclerView row per Country from a list it shares with its caller. onCreateViewHolder
 * inflates rate_list_item and checks the required child views in a fixed order before wrapping the
 * views it keeps in a RateCountryItemBinding; it fails fast, naming the first view that is
 * missing. onBindViewHolder reads the country for the position through the holder's adapter and
 * sets its name. It shows the flag only when MiscUtils.debugEnabled is set, and attaches click
 * listeners to the row, its drop-down button and its draw-up button.
 */
package com.elvalio.itelmobiledialer.ui.feature.rates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RateCountryItemBinding;

import app.snackbar.ClickActionListener;

import app.util.MiscUtils;

import com.alaap.app.R;
import com.google.android.material.datepicker.t_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.util.Country;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class CountryAdapter extends RecyclerView.Adapter {

    public final RatesListener listener;

    public final Activity activity;

    /**
     * Held by reference, not copied, so changes the owner makes to this list show up in the rows
     * once the adapter is notified.
     */
    public ArrayList<Country> countries;

    public CountryAdapter(ArrayList<Country> countries, RatesListener listener, FragmentActivity activity) {
        this.countries = countries;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rate_list_item, parent, false);
        // id of the view that is looked up, reported if it is missing
        int missingId = R.id.countryInfoHolder;
        // Each lookup in this chain first sets missingId to the id it is about to check, so when
        // any check fails, control drops straight to the throw with missingId naming that view.
        // Some views, such as countryInfoHolder and imMessage, are only checked to exist and are
        // not passed into the binding.
        if ((LinearLayout) ViewBindings.findChildViewById(v, R.id.countryInfoHolder) != null) {
            missingId = R.id.drawUp;
            Button drawUpButton = (Button) ViewBindings.findChildViewById(v, R.id.drawUp);
            if (drawUpButton != null) {
                missingId = R.id.dropDownBtn;
                Button dropDownButton = (Button) ViewBindings.findChildViewById(v, R.id.dropDownBtn);
                if (dropDownButton != null) {
                    missingId = R.id.fullThinHorizontalLIneDarker;
                    if (ViewBindings.findChildViewById(v, R.id.fullThinHorizontalLIneDarker) != null) {
                        missingId = R.id.imMessage;
                        if ((ImageView) ViewBindings.findChildViewById(v, R.id.imMessage) != null) {
                            missingId = R.id.iuahdpiufbhpaisdfubpiuadf;
                            if ((ImageView) ViewBindings.findChildViewById(v, R.id.iuahdpiufbhpaisdfubpiuadf) != null) {
                                missingId = R.id.ivExpandCollapseIcon;
                                if ((ImageView) ViewBindings.findChildViewById(v, R.id.ivExpandCollapseIcon) != null) {
                                    missingId = R.id.ivFlagIcon;
                                    ShapeableImageView flagIcon = (ShapeableImageView) ViewBindings.findChildViewById(v, R.id.ivFlagIcon);
                                    if (flagIcon != null) {
                                        missingId = R.id.jadfoaaijdsfuiawheif;
                                        if ((ImageView) ViewBindings.findChildViewById(v, R.id.jadfoaaijdsfuiawheif) != null) {
                                            missingId = R.id.progressBar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(v, R.id.progressBar);
                                            if (progressBar != null) {
                                                missingId = R.id.rateHolder;
                                                LinearLayout rateHolder = (LinearLayout) ViewBindings.findChildViewById(v, R.id.rateHolder);
                                                if (rateHolder != null) {
                                                    missingId = R.id.sublist;
                                                    RecyclerView sublist = (RecyclerView) ViewBindings.findChildViewById(v, R.id.sublist);
                                                    if (sublist != null) {
                                                        missingId = R.id.tvCountryName;
                                                        TextView countryNameView = (TextView) ViewBindings.findChildViewById(v, R.id.tvCountryName);
                                                        if (countryNameView != null) {
                                                            missingId = R.id.tvMessageRate;
                                                            TextView messageRateView = (TextView) ViewBindings.findChildViewById(v, R.id.tvMessageRate);
                                                            if (messageRateView != null) {
                                                                missingId = R.id.tvMobileCallRate;
                                                                TextView mobileCallRateView = (TextView) ViewBindings.findChildViewById(v, R.id.tvMobileCallRate);
                                                                if (mobileCallRateView != null) {
                                                                    missingId = R.id.tvPhoneCallRate;
                                                                    TextView phoneCallRateView = (TextView) ViewBindings.findChildViewById(v, R.id.tvPhoneCallRate);
                                                                    if (phoneCallRateView != null) {
                                                                        // Reached only when every check passes; the root is
                                                                        // cast to ConstraintLayout, so the layout's root
                                                                        // must be one.
                                                                        RateCountryItemBinding binding = new RateCountryItemBinding((ConstraintLayout) v,
                                                                                drawUpButton, dropDownButton, flagIcon, progressBar, rateHolder,
                                                                                sublist, countryNameView, messageRateView, mobileCallRateView, phoneCallRateView);
                                                                        return new CountryViewHolder(this, binding);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name. For example, if dropDownBtn were
        // absent, the message would end with the app package followed by id/dropDownBtn.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        // Reads through holder.adapter, which is this adapter, so it always sees the current
        // countries list.
        Country country = holder.adapter.countries.get(position);
        TextView countryNameView = holder.binding.countryNameView;
        countryNameView.setText(RatesUtils.countryName(country));
        ShapeableImageView flagIcon = holder.binding.flagIcon;
        // The flag image is set only in this mode; otherwise the icon is GONE and takes no space.
        if (MiscUtils.debugEnabled) {
            flagIcon.setImageResource(country.flagDrawableId);
            flagIcon.setVisibility(View.VISIBLE);
        } else {
            flagIcon.setVisibility(View.GONE);
        }

        // One listener instance is shared by the row and its drop-down button, so tapping either
        // has the same effect.
        ClickActionListener actionListener = new ClickActionListener(5, holder, country);
        holder.binding.rootView.setOnClickListener(actionListener);
        holder.binding.dropDownButton.setOnClickListener(actionListener);
        // The draw-up button folds an opened row back, as a tap on an opened row does.
        holder.binding.drawUpButton.setOnClickListener(new t_2(holder, 11));
    }

    @Override
    public final long getItemId(int position) {
        // Positions serve directly as item ids.
        return (long)position;
    }

    @Override
    public final int getItemCount() {
        // Counts the list as it is now; an emptied list gives zero rows.
        return countries.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position and creates a new one for each new position it shows.
        return position;
    }
}
