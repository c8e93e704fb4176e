/*
 * Shows a tabbed screen under a toolbar titled with the earn-credit string. The tabs come from the
 * layout's TabLayout, and a ViewPager is filled by a TabPagerAdapter sized to the tab count. Two
 * listeners keep tabs and pages in step: swiping a page moves the tab indicator, and selecting a
 * tab moves the pager. The toolbar's home item closes the activity.
 */
package com.elvalio.itelmobiledialer.videoAdvertisement.AdvetisementActivities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alaap.app.R;
import com.google.android.material.tabs.TabLayout;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;
import com.elvalio.itelmobiledialer.videoAdvertisement.adapter.TabPagerAdapter;

public class EarnCreditActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_credit_show);

        String title = getBaseContext().getResources().getString(R.string.earn_credit);
        ToolbarHelper.setupToolbar(this, title);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        findViewById(R.id.tabTopViewed);
        findViewById(R.id.tabTopValued);
        findViewById(R.id.tabLatest);
        findViewById(R.id.tabCategories);

        final ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter gets the tab count read from the inflated layout, so the number of pages
        // follows the tabs declared in XML. Adding a tab there changes how many pages the adapter
        // is asked for.
        final TabPagerAdapter adapter = new TabPagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        System.out.println("count"+tabLayout.getTabCount());
        Log.e("Thread :71","Tab count = "+tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        // This is the page-to-tab direction; without it, swiping pages would not change the
        // selected tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // This is the tab-to-page direction: a tap sets the pager to the tab's position. Each
        // selection also sets the tab strip background to the app background colour.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                tabLayout.setBackgroundColor(ContextCompat.getColor(EarnCreditActivity.this, R.color.appBackground));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        Configuration c = this.getResources().getConfiguration();
        System.out.println("density check "+c.densityDpi);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            finish();
        }
        return true;
    }

}
