/*
 * Shows the news feed screen: a tab bar and a ViewPager whose pages are built once the feed data
 * has loaded. At startup a chain of callbacks runs in a fixed order: first the user's saved
 * categories are fetched, then the full category list, which is marked against the saved list and
 * written through the view model. Last, the RSS links per category are fetched and stored in
 * NewsCategories before the pager adapter is set. The add-category menu item opens
 * AddToFavouriteActivity, and an OK result sends the saved categories from the view model to the
 * server.
 */
package com.solnetro.base.newsfeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.newsfeed.Newsfeed;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import helper.ToolbarHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NewsfeedActivityNew extends BaseDialerActivity {

    private static final int REQUEST_CODE_TO_ADD_FAVORITE = 1000;
    ViewModelProvider viewModelProvider;
    NewsfeedViewModel newsfeedViewModel;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK triggers a sync, so a cancelled edit leaves the
     * server's saved list untouched.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            if (result.getResultCode() == Activity.RESULT_OK) {
                saveChangedCategories();
            }
        }
    });

    /**
     * A status of 0 counts as success and passes the body to parseNewsFeedCategory; any other
     * status only shows a toast, so the rest of the chain stops.
     */
    private void callApiToCategories() {
        NewsFeedApi.getInstance().getCategoryList_v2(getApplicationContext(), new NewsFeedApi.NewsFeedApiListener() {
            @Override
            public void onResponse(int status, String response) {
                if (status == 0) {
                     parseNewsFeedCategory(response);
                } else {
                    Toast.makeText(NewsfeedActivityNew.this, "News categories not found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs first so the saved list is filled before parseNewsFeedCategory compares against it. The
     * category request is made whatever the status, so on failure the flags come from whatever
     * NewsCategories already held.
     */
    private void callApiToGetSavedCategories() {
        NewsFeedApi.getInstance().getMyNewsfeed(getApplicationContext(), new NewsFeedApi.NewsFeedApiListener() {
            @Override
            public void onResponse(int status, String response) {
                if (status == 0) {
                    parseMySavedNewsFeed(response);
                }
                callApiToCategories();

            }
        });
    }

    /**
     * categoryList holds the category names from parseNewsFeedCategory, in the same order, and
     * they are used as keys into the response's feeds object.
     */
    private void getAllNewsFeed(ArrayList<String> categoryList) {
        NewsFeedApi.getInstance().getAllNewsFeed_v2(getApplicationContext(), new NewsFeedApi.NewsFeedApiListener() {
            @Override
            public void onResponse(int status, String response) {
                if (status == 0) {
                    parseAllNewsFeed(response, categoryList);
                } else {
                    Toast.makeText(NewsfeedActivityNew.this, "News Feed Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a map from category to RSS links. For example, feeds
     * {"sports":[{"rssFeedLink":"a"},{"title":"x"}]} with categoryList [sports, health] gives
     * {sports:["a"]}. The item without rssFeedLink is skipped, and health gets no entry because
     * its key is absent.
     */
    private void parseAllNewsFeed(String response, ArrayList<String> categoryList) {
        try {
            JSONObject object = new JSONObject(response);
            JSONObject feedObject = null;
            if (object.has("feeds")) {
                feedObject = object.getJSONObject("feeds");
            }
            if (feedObject != null) {
                HashMap<String, String[]> hashMap = new HashMap<>();
                for (String key : categoryList) {
                    if (feedObject.has(key)) {
                        ArrayList<String> strings = new ArrayList<>();
                        JSONArray jsonArray = feedObject.getJSONArray(key);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.getJSONObject(i).has("rssFeedLink")) {
                                strings.add(jsonArray.getJSONObject(i).getString("rssFeedLink"));
                            }
                        }
                        hashMap.put(key, strings.toArray(new String[strings.size()]));
                    }
                }
                // NewsCategories is replaced only when a feeds object was present; otherwise the
                // previous map stays.
                NewsCategories.setTypes(hashMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the pager is still built after a JSON error or a response without
        // feeds.
        setUI();
    }


    /**
     * Expects {"feeds":{"category":[names]}}. A missing key throws JSONException, which is caught,
     * and an empty array is ignored, so in both cases the earlier saved list is kept.
     */
    private void parseMySavedNewsFeed(String response) {
        try {
            JSONObject object = new JSONObject(response);
            JSONObject feedObject = object.getJSONObject("feeds");
            ArrayList<String> categoryArrayList = new ArrayList<>();
            JSONArray jsonArray = feedObject.getJSONArray("category");
            for (int i = 0; i < jsonArray.length(); i++) {
                categoryArrayList.add(jsonArray.getString(i));
            }
            if (categoryArrayList.size() > 0) {
                NewsCategories.setSavedCategoryList(categoryArrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each entry into a Newsfeed whose id is its index and whose status is 1 when the name
     * is in the saved list. For example, categories [sports, health] with saved [health] give (0,
     * sports, 0) and (1, health, 1), and CategoryStatus.status becomes [0, 1].
     */
    private void parseNewsFeedCategory(String response) {
        try {
            JSONObject object = new JSONObject(response);
            JSONArray jsonArray = object.getJSONArray("categories");
            ArrayList<Newsfeed> newsfeeds = new ArrayList<>();
            ArrayList<String> categoryList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                String category = jsonArray.getJSONObject(i).getString("category");
                categoryList.add(category);
                boolean status = NewsCategories.getSavedCategoryList().contains(category);

                // Cleared at the first category only, so the list holds one flag per category.
                if (i == 0) {
                    CategoryStatus.status.clear();
                }
                CategoryStatus.status.add(status ? 1 : 0);

                Newsfeed newsfeed = new Newsfeed(
                        i,
                        category,
                        status ? 1 : 0);

                newsfeeds.add(newsfeed);
            }

            // With an empty categories array nothing is stored or fetched, so setUI is never
            // reached and the pager gets no adapter.
            if (newsfeeds.size() > 0) {
                // Delete and insert run in one runnable, in that order, so the table ends with
                // exactly the new list. The feed request below starts without waiting for this
                // write.
                Executor.ex(() -> {
                    newsfeedViewModel.getAllCategories();
                    newsfeedViewModel.deleteAll();
                    newsfeedViewModel.insertAll(newsfeeds);
                });

                getAllNewsFeed(categoryList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Reads the saved category names through Executor.ex, then hands them to Gui.get().run, whose
     * runnable starts the save request. The response is only logged.
     */
    private void saveChangedCategories() {

        Timber.d("saveChangedCategories");

        Executor.ex(new Runnable() {
            @Override
            public void run() {

                List<String> listToSave = newsfeedViewModel.getAllSavedCategories();

                Timber.d("listToSave " + Arrays.asList(listToSave).toString());

                Gui.get().run(new Runnable() {
                    @Override
                    public void run() {
                        NewsFeedApi.getInstance().saveMyNewsfeed(getApplicationContext(), new ArrayList<>(listToSave), new NewsFeedApi.NewsFeedApiListener() {
                            @Override
                            public void onResponse(int status, String response) {
                                Timber.d("response " + response);
                            }
                        });
                    }
                });
            }
        });
    }
    /**
     * The page count comes from the tab count of the inflated TabLayout, not from the fetched
     * categories.
     */
    private void setUI() {
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsfeed_new);

        // For set back ActionBar
        ToolbarHelper.setupActionBar(this, getString(R.string.news_feed), true);

        tabLayout = findViewById(R.id.tabLayout);

        viewPager = findViewById(R.id.viewPager);

        // Together with the tab listener below, this keeps both views in step: swiping the pager
        // selects the tab, and selecting a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Must be set before the request chain starts, because parseNewsFeedCategory and
        // saveChangedCategories use newsfeedViewModel.
        viewModelProvider = new ViewModelProvider(this);
        newsfeedViewModel = viewModelProvider.get(NewsfeedViewModel.class);

        callApiToGetSavedCategories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.favourite_fragment_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for every item, so no menu event reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.add_category) {
            openAddToFavoriteActivityForResult();
        }
        return true;
    }


    public void openAddToFavoriteActivityForResult() {

        Intent intent = new Intent(this, AddToFavouriteActivity.class);
        someActivityResultLauncher.launch(intent);

    }

}
