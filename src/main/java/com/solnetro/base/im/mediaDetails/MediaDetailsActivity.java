package com.solnetro.base.im.mediaDetails;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.google.android.material.tabs.TabLayout;
import com.solnetro.base.im.R;
import com.solnetro.base.im.ui.MediaFragment;

/**
 * A chat's shared media and links, one tab each, for the chat the extras name: CONTACT_NUMBER (the
 * number, or the group id when is_group) and CONTACT_NAME for the title, as the contact and group
 * details screens start it.
 */
public class MediaDetailsActivity extends BaseDialerActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_media_details);
        String number = getIntent().getStringExtra("CONTACT_NUMBER");
        boolean isGroup = getIntent().getBooleanExtra("is_group", false);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("CONTACT_NAME"));
        Fragment[] pages = {MediaFragment.getInstance(isGroup, number), LinksFragment.getInstance(isGroup, number)};
        String[] titles = {getString(R.string.media_details_tab_media), getString(R.string.media_details_tab_links)};
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow closes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
