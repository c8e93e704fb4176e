package com.solnetro.base.newsfeed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * One page per news-feed tab: explore and favourite for the two tabs of NewsfeedActivityNew, all,
 * Bangladesh, international and technology for the four of NewsfeedActivity.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public PagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (numOfTabs == 2) {
            return position == 0 ? new ExploreFragment() : new FavouriteFragment();
        }
        switch (position) {
            case 0:
                return new FragmentAll();
            case 1:
                return new FragmentBangladesh();
            case 2:
                return new FragmentInternational();
            default:
                return new FragmentTechnology();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
