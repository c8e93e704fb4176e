/*
 * Screen for choosing favourite newsfeed categories from a grid. The ViewModel's category list
 * fills the grid, and a search box filters it by name. CategoriesAdapter records the user's checks
 * and unchecks. On the done menu item those lists are merged into the favourite list and copied.
 * The copies are written through the ViewModel inside Executor.ex, and then Gui.get().run finishes
 * the activity with RESULT_OK.
 */
package com.solnetro.base.newsfeed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.GridView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.newsfeed.Newsfeed;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AddToFavouriteActivity extends BaseDialerActivity {
    EditText CategorySearch;
    NewsfeedViewModel NewsfeedViewModel;
    GridView gridView;
    CategoriesAdapter adapter;

    /**
     * Last full list from the ViewModel. The search filter reads it and does nothing while it is
     * still null.
     */
    List<Newsfeed> newsfeedCategoryList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_favourite);

        ToolbarHelper.setupToolbar(this, getBaseContext().getResources()
                .getString(R.string.news_feed), true
        );


        initViews();
        // The same provider goes to the adapter, so both get the one NewsfeedViewModel scoped to
        // this activity.
        ViewModelProvider provider = new ViewModelProvider(AddToFavouriteActivity.this);

        adapter = new CategoriesAdapter(this, provider);
        gridView.setAdapter(adapter);

        NewsfeedViewModel = provider.get(NewsfeedViewModel.class);
        NewsfeedViewModel.getAllCategories().observe(this, new Observer<List<Newsfeed>>() {
            @Override
            public void onChanged(List<Newsfeed> newsfeeds) {
                for (Newsfeed myObj : newsfeeds){
                    Timber.i("NewFeed-AddToFav id %s", myObj.getId());

                }
                // Each new emission shows the full list again, whatever text is in the search box.
                newsfeedCategoryList = newsfeeds;
                adapter.setCategories(newsfeeds);
            }
        });


    }

    private void initViews() {
        gridView = findViewById(R.id.gridView);
        CategorySearch = findViewById(R.id.CategorySearch);
        CategorySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchText = editable.toString();
                if (newsfeedCategoryList == null) {
                    return;
                }

                // Matching is a case-insensitive substring test: typing "sp" keeps "Sports". An
                // empty box restores the whole list.
                if(searchText.length() > 0){
                    List<Newsfeed> categories = new ArrayList<>();

                    for (Newsfeed cat: newsfeedCategoryList) {
                        if(cat.getCategory().toLowerCase().contains(searchText.toLowerCase())){
                            categories.add(cat);
                        }
                    }
                    adapter.setCategories(categories);
                }else{
                    adapter.setCategories(newsfeedCategoryList);
                }
            }
        });
    }

    void finishWithResultOk(){
        setResult(RESULT_OK);

        finish();
    }

    /**
     * Passes copies of the adapter's lists, so later clicks cannot change the lists being applied.
     */
    void applyFavouriteChanges(){
        applyFavouriteChanges(new ArrayList<String>(adapter.userUnCheckedCategories),
                new ArrayList<String>(adapter.currentFavCategories));
    }

    /**
     * Each unchecked name goes through removeStatusForCategory before any favourite goes through
     * setStatusForCategory, so a name in both lists is set last.
     */
    private void applyFavouriteChanges(List<String> unChecked, List<String> favourites){
        for (String category : unChecked) {
            NewsfeedViewModel.removeStatusForCategory(category);
        }

        for (String category : favourites) {
            NewsfeedViewModel.setStatusForCategory(category);
        }


        // Finishing is handed to Gui.get().run because this method is reached from the Executor.ex
        // task in onOptionsItemSelected.
        Gui.get().run(new Runnable() {
            @Override
            public void run() {
                finishWithResultOk();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.newsfeed_categories_manu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes without setResult, so the caller receives RESULT_CANCELED and nothing is
        // written.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.done) {

            Timber.d("adapter.userCheckedCategories  "+adapter.userCheckedCategories.toString());
            Timber.d("adapter.userUnCheckedCategories "+adapter.userUnCheckedCategories.toString());
            Timber.d("adapter.currentFavCategories.toString() "+adapter.currentFavCategories.toString());

            Timber.d("After manipulating ...");


            // Trace: favourites [A, B], checked [A, C] and unchecked [B]. removeAll leaves [A],
            // and addAll then gives [A, A, C], because the checked list still holds the favourites
            // it was seeded with.
            adapter.currentFavCategories.removeAll(adapter.userUnCheckedCategories);
            Timber.d("remove all unchecked adapter.currentFavCategories.toString() "+adapter.currentFavCategories.toString());

            adapter.currentFavCategories.addAll(adapter.userCheckedCategories);
            Timber.d("add all checked adapter.currentFavCategories.toString() "+adapter.currentFavCategories.toString());

            // Snapshots are taken here, before the hand-off, so the background task never reads
            // the adapter's live lists.
            final List<String> unChecked = new ArrayList<String>(adapter.userUnCheckedCategories);
            final List<String> favourites = new ArrayList<String>(adapter.currentFavCategories);
            Executor.ex(new Runnable() {
                @Override
                public void run() {


                    applyFavouriteChanges(unChecked, favourites);
                }
            });
        }
        // Returns true for every item, including ones not handled above.
        return true;
    }
}
