package com.solnetro.base.newsfeed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import k7.d_2;
import k7.f_2;
import k7.g_2;
import toolbar.ToolbarHelper;

/**
 * Screen hosting the news-feed tabs in a ViewPager with a TabLayout.
 */
public class NewsfeedActivity extends BaseDialerActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsfeed);
        ToolbarHelper.setUpToolbar(this, getBaseContext().getResources().getString(R.string.news_feed), true);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);


        TabItem tabItemAll = findViewById(R.id.all);
        TabItem tabItemBangladesh = findViewById(R.id.bangladesh);
        TabItem tabItemInternational = findViewById(R.id.international);
        TabItem tabItemForTechnology= findViewById(R.id.technology);
        // The page count is taken from the tabs declared in the layout, so adding a tab there
        // changes the adapter's page count too.
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        viewPager.b(new g_2(tabLayout));
        // Only selection changes the page. Unselect and reselect are deliberately no-ops.
        tabLayout.a(new d_2() {
            @Override
            public void onTabSelected(f_2 tab) {
                viewPager.setCurrentItem(tab.d);
            }

            @Override
            public void onTabUnselected(f_2 tabId) {
            }

            @Override
            public void onTabReselected(f_2 tabId) {

            }
        });

    }


    /**
     * Always returns true, so every menu item counts as handled. Only the home button finishes the
     * activity.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
