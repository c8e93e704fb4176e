/*
 * Grid adapter that shows each newsfeed category with an icon, a label and a check/uncheck image
 * pair, and tracks the user's choices in three name lists. The constructor loads saved favourites
 * through Executor.ex, then seeds the checked list with them inside Gui.get().run. Clicks move a
 * name between the checked and unchecked lists, toggle it in the static changesStatus list, and
 * write 1 or 0 into CategoryStatus.status. AddToFavouriteActivity reads the three lists when the
 * user confirms.
 */
package com.solnetro.base.newsfeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.newsfeed.Newsfeed;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CategoriesAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    /**
     * Replaced by setCategories; getView indexes into it by position.
     */
    private List<Newsfeed> mCategories = new ArrayList<>();
    NewsfeedViewModel viewModel;
    /**
     * Saved favourites, filled inside Gui.get().run. AddToFavouriteActivity edits it on confirm.
     */
    ArrayList<String> currentFavCategories =  new ArrayList<>();
    ArrayList<String> userCheckedCategories =  new ArrayList<>();
    ArrayList<String> userUnCheckedCategories =  new ArrayList<>();

    /**
     * Static, so it is shared by all adapter instances and outlives this screen. Each click adds
     * the name if absent and removes it if present, so two clicks leave the list as it was.
     */
    public static List<String> changesStatus = new ArrayList<>();

    public CategoriesAdapter(Context context,ViewModelProvider provider) {
        mInflater = LayoutInflater.from(context);
        viewModel = provider.get(NewsfeedViewModel.class);

        Executor.ex(new Runnable() {
            @Override
            public void run() {
                loadSavedCategories();
            }
        });
    }

    private void bindViewItems(View convertView, int position){
        TextView categoryName = convertView.findViewById(R.id.category_name);
        ImageView uncheck = convertView.findViewById(R.id.uncheck);
        ImageView check = convertView.findViewById(R.id.check);
        ImageView image = convertView.findViewById(R.id.image);




        Newsfeed category = mCategories.get(position);

        Timber.d(" Category:"+category.getCategory() +" status: "+category.getStatus());
        setImage(image,category.getCategory(),categoryName);
        // The id is also the index into CategoryStatus.status. The bounds checks below skip the
        // write when the list is shorter, e.g. id 5 with size 3.
        int id = category.getId();

        // Tick state comes only from userCheckedCategories, not from the row's stored status, so
        // rows rebuilt after filtering keep the user's unsaved choice.
        if(userCheckedCategories.contains(category.category)){
            uncheck.setVisibility(View.GONE);
            check.setVisibility(View.VISIBLE);
        }else{
            uncheck.setVisibility(View.VISIBLE);
            check.setVisibility(View.GONE);
        }

        uncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String categoryName = category.getCategory();

                if(!changesStatus.contains(categoryName)){
                    changesStatus.add(categoryName);
                }else{
                    changesStatus.remove(categoryName);
                }

                if(id < CategoryStatus.status.size()){
                    CategoryStatus.status.set(id, 1);
                }

                Timber.d("jordan-debug " + category.getStatus());
                uncheck.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);

                Timber.d("new checked category name " + categoryName);

                // ArrayList.add does not skip duplicates, and remove drops only the first match.
                userCheckedCategories.add(categoryName);
                userUnCheckedCategories.remove(categoryName);
            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String categoryName = category.getCategory();

                if(!changesStatus.contains(categoryName)){
                    changesStatus.add(categoryName);
                }else{
                    changesStatus.remove(categoryName);
                }

                if(id < CategoryStatus.status.size()){
                    CategoryStatus.status.set(id, 0);
                }

                uncheck.setVisibility(View.VISIBLE);
                check.setVisibility(View.GONE);

                Timber.d("new un checked category name " + categoryName);

                userUnCheckedCategories.add(categoryName);
                userCheckedCategories.remove(categoryName);
            }
        });
    }

    /**
     * Reads the saved list on the calling thread, which is the Executor.ex task from the
     * constructor. All list edits and the notify happen inside Gui.get().run. Resetting the
     * checked list to the favourites makes every saved category start ticked.
     */
    void loadSavedCategories(){

        List<String> categories = viewModel.getAllSavedCategories();

        Gui.get().run(new Runnable() {
            @Override
            public void run() {
                currentFavCategories.addAll(categories);

                Timber.d("currentFavCategories "+currentFavCategories.toString());

                userUnCheckedCategories.clear();
                userCheckedCategories.clear();
                userCheckedCategories.addAll(currentFavCategories);
                notifyDataSetChanged();
            }
        });

    }



    @Override
    public int getCount() {
        return mCategories.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the Newsfeed at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a fresh row on every call and ignores convertView, so each bind sets new
        // listeners on new views.
        View view = mInflater.inflate(R.layout.news_category_row, null);

        bindViewItems(view, position);
        return view;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list appear on the next notify.
     */
    public void setCategories(List<Newsfeed> categories) {

        mCategories = categories;
        notifyDataSetChanged();
    }

    /**
     * Compares the name, ignoring case, against nine fixed names: "sports" and "SPORTS" both get
     * the sports icon. Any other name leaves the icon and label as inflated.
     */
    public void setImage(ImageView imageView, String category, TextView TextView) {

        if (category.equalsIgnoreCase("Bangladesh")) {
            imageView.setImageResource(R.drawable.ic_bangladesh);
            TextView.setText(R.string.bangladesh);
        } else if (category.equalsIgnoreCase("International")) {
            imageView.setImageResource(R.drawable.ic_international);
            TextView.setText(R.string.international);
        } else if (category.equalsIgnoreCase("Sports")) {
            imageView.setImageResource(R.drawable.ic_sports);
            TextView.setText(R.string.sports);
        } else if (category.equalsIgnoreCase("Technology")) {
            imageView.setImageResource(R.drawable.ic_technology);
            TextView.setText(R.string.technology);
        } else if (category.equalsIgnoreCase("Entertainment")) {
            imageView.setImageResource(R.drawable.ic_entertainment);
            TextView.setText(R.string.entertainment);
        } else if (category.equalsIgnoreCase("LifeStyle")) {
            imageView.setImageResource(R.drawable.ic_lifestyle);
            TextView.setText(R.string.lifestyle);
        } else if (category.equalsIgnoreCase("Health")) {
            imageView.setImageResource(R.drawable.ic_health);
            TextView.setText(R.string.health);
        } else if (category.equalsIgnoreCase("Business")) {
            imageView.setImageResource(R.drawable.ic_business);
            TextView.setText(R.string.business);
        } else if (category.equalsIgnoreCase("Science")) {
            imageView.setImageResource(R.drawable.ic_science);
            TextView.setText(R.string.science);
        }
    }
}
