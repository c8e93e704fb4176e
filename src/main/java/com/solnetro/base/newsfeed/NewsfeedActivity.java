/*
 * Shows the news feed screen: a toolbar titled from resources, then a TabLayout and ViewPager kept
 * in step both ways. PagerAdapter is built with the fragment manager and the layout's tab count;
 * swiping a page selects its tab, tapping a tab moves the pager, and the home button finishes the
 * activity.
 */
package com.solnetro.base.newsfeed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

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
        // The tab count is read after setContentView, so it reflects the tabs declared in the
        // inflated layout.
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        // Without this listener, swiping pages would leave the tab strip showing the old
        // selection.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabId) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tabId) {

            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returning true for every item marks the selection as consumed, including items other
        // than home.
        return true;
    }
}
