/*
 * Shows contact lists as ViewPager pages under a tab bar. For the Regular dialer it adds All and
 * App pages, plus a Favorite page when favorites are enabled; any other dialer gets a single PBX
 * page and no tab bar. contactType holds the selected list: it is set from the dialer type at
 * creation and from onPageSelected on swipes, and updateTabSelection mirrors it onto the tab
 * views. The page index fields map pager positions back to types. The options menu opens blocked
 * contacts, favorites or the account screen.
 */
package com.elvalio.itelmobiledialer.contact.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.state.AppGlobals;
import app.state.FeatureFlags2;

import app.ui.binding.ContactListBinding4;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.config.ViewConfig;
import com.elvalio.itelmobiledialer.base.BaseFragment;
import com.elvalio.itelmobiledialer.contact.FavoriteContactsActivity;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.types.DialerType;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountActivity;
import com.elvalio.itelmobiledialer.ui2.block.BlockedContactActivity;

import pager.CallLogPagerAdapter;

import androidx.viewpager.widget.ViewPager;

public class ContactTabsFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    public ContactType contactType;
    public CallLogPagerAdapter pagerAdapter;
    public ContactListBinding4 binding;
    /**
     * A value of -1 marks a page that was not added. onPageSelected never gets a negative
     * position, so that type is never chosen.
     */
    public int allPageIndex = -1, appPageIndex = -1, favoritePageIndex = -1;

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_list_multiple_type, container, false);
        // The tab bar is shown only for the Regular dialer, which starts on the App list.
        if (AppGlobals.dialerType == DialerType.Regular) {
            binding.tabBar.setVisibility(View.VISIBLE);
            if (FeatureFlags2.favoriteEnabled)
                binding.favoriteTab.setVisibility(View.VISIBLE);
            else binding.favoriteTab.setVisibility(View.GONE);
            contactType = ContactType.APP;
            binding.allTabLabel.setText(Supplier.getString(R.string.all));
            binding.appTabLabel.setText(Supplier.getString(R.string.app_contact));
        } else {
            contactType = ContactType.ALL;
            binding.tabBar.setVisibility(View.GONE);
        }
        binding.viewPager.setSwipeLocked(false);

        pagerAdapter = new CallLogPagerAdapter(getChildFragmentManager());
        if (AppGlobals.dialerType == DialerType.Regular) {
            pagerAdapter.addFragment(ContactListFragment.newInstance(ContactType.ALL));
            pagerAdapter.addFragment(ContactListFragment.newInstance(ContactType.APP));
            // Indices follow the addFragment order: All at 0, App at 1, and Favorite at 2 when
            // enabled.
            allPageIndex = 0;
            appPageIndex = 1;
            if (FeatureFlags2.favoriteEnabled) {
                pagerAdapter.addFragment(ContactListFragment.newInstance(ContactType.FAVORITE));
                favoritePageIndex = 2;
            } else {
                favoritePageIndex = -1;
            }
        } else {
            // Without a tab bar, the lone PBX page sits at 0 and is reached through allPageIndex,
            // because contactType is ALL here.
            allPageIndex = 0;
            favoritePageIndex = -1;
            appPageIndex = -1;
            pagerAdapter.addFragment(ContactListFragment.newInstance(ContactType.PBX));
        }

        // The limit equals the page count (1, 2 or 3), so every page stays created while off
        // screen.
        int pageLimit = 1;
        if (AppGlobals.dialerType == DialerType.Regular) {
            pageLimit = 2;
            if (FeatureFlags2.favoriteEnabled)
                pageLimit = 3;
        }

        binding.viewPager.setOffscreenPageLimit(pageLimit);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);

        // Only one of these two blocks runs, since neither changes contactType. updateTabSelection
        // is called directly so the tabs show the choice without waiting for a page change event.
        if (contactType == ContactType.ALL) {
            contactType = ContactType.ALL;
            updateTabSelection();
            binding.viewPager.setCurrentItem(allPageIndex);
        }
        if (contactType == ContactType.APP) {
            contactType = ContactType.APP;
            updateTabSelection();
            binding.viewPager.setCurrentItem(appPageIndex);
        }

        // Each tab's listener gets this fragment and a fixed position of 0, 1 or 2, which matches
        // the page order of the Regular layout.
        binding.allTab.setOnClickListener(new ContactTabClickListener(this, 0));
        binding.appTab.setOnClickListener(new ContactTabClickListener(this, 1));
        binding.favoriteTab.setOnClickListener(new ContactTabClickListener(this, 2));
        return binding.getRoot();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Example: with Regular and no favorites, position 1 equals appPageIndex, so contactType
        // becomes APP. favoritePageIndex is -1 and never matches.
        if (position == allPageIndex)
            contactType = ContactType.ALL;
        if (position == appPageIndex)
            contactType = ContactType.APP;
        if (position == favoritePageIndex)
            contactType = ContactType.FAVORITE;
        updateTabSelection();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    public final void updateTabSelection() {
        // Exactly one tab ends up selected for ALL, APP or FAVORITE. Any other type matches no
        // case and leaves the tab states as they were.
        switch (contactType) {
            case ALL:
                binding.allTab.setSelected(true);
                binding.appTab.setSelected(false);
                binding.favoriteTab.setSelected(false);
                break;
            case APP:
                binding.appTab.setSelected(true);
                binding.allTab.setSelected(false);
                binding.favoriteTab.setSelected(false);
                break;
            case FAVORITE:
                binding.favoriteTab.setSelected(true);
                binding.appTab.setSelected(false);
                binding.allTab.setSelected(false);
                break;
        }
    }

    public static ContactTabsFragment instance;

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The Alaap contact list GUI gets no extra items, only what the superclass adds.
        if (ViewConfig.getContactList() == GuiType.Alaap) {
            return;
        }
        inflater.inflate(R.menu.contact_fragment_dashboard, menu);
        // Each item's visibility follows its feature flag, so a disabled feature stays in the menu
        // but is hidden.
        menu.findItem(R.id.actionBlocked).setVisible(FeatureFlags2.blockedContactsEnabled);
        menu.findItem(R.id.actionAdvancedSearch).setVisible(FeatureFlags2.advancedSearchEnabled);
        menu.findItem(R.id.menuAccount).setVisible(FeatureFlags2.accountMenuEnabled);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The blocked and favorite items open their screens but still return the superclass's
        // result. Only the account item reports the event as handled itself.
        if (item.getItemId() == R.id.actionBlocked) {
            startSpecificActivity(BlockedContactActivity.class);
        }
        else if (item.getItemId() == R.id.actionFavorite) {
            Context context = getActivity();
            Intent mIntent = new Intent(context, FavoriteContactsActivity.class);
            context.startActivity(mIntent);
        }
        else if (item.getItemId() == R.id.menuAccount) {
            this.startActivity(new Intent(getActivity(), MyAccountActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
