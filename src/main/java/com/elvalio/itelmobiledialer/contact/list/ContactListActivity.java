/*
 * Contacts screen showing a ViewPager of two ContactListFragment pages, one for all contacts and
 * one for app contacts, with matching tabs, a search box and menu shortcuts. onCreate builds the
 * fragment list, gives it to the pager adapter, and then creates tabs whose custom titles must
 * follow the same order as the fragments. The search view is wired only after the menu is
 * inflated. The blocked and favourite menu items each open their own activity.
 */
package com.elvalio.itelmobiledialer.contact.list;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.camera.camera2.internal.i1_2;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alaap.app.R;
import com.google.android.material.tabs.TabLayout;
import com.solnetro.base.apputil.config.ViewConfig;
import com.solnetro.base.data.util.NativeContactUtil;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.contact.FavoriteContactsActivity;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.ui2.block.BlockedContactActivity;

import java.util.ArrayList;
import java.util.Iterator;

import pager.CallLogPagerAdapter;
import toolbar.ToolbarHelper;

public class ContactListActivity extends BaseDialerActivity {

    /**
     * Pages in display order. The pager adapter is filled from this list, and the tab titles are
     * built in the same order, so this order decides which tab shows which page.
     */
    public final ArrayList fragments;
    /**
     * Assigned only at the end of the pager setup in onCreate, so it stays null until onCreate has
     * run.
     */
    public ViewPager viewPager;
    /**
     * Null until onCreateOptionsMenu runs, and it stays null when the menu has no search item.
     */
    public SearchView searchView;

    public ContactListActivity() {
        this.fragments = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);

        ToolbarHelper.setup(this, getString(R.string.contacts), true);

        // Decides where the app-contacts page goes. It is true unless the call log list style is
        // TelePort. When true, the APP page is inserted at index 1, after ALL. When false, it goes
        // in at index 0, ahead of ALL. The tab titles below use the same flag so that each title
        // stays aligned with its page.
        boolean index = ViewConfig.getCallLogList() != GuiType.TelePort;
        fragments.add(ContactListFragment.newInstance(ContactType.ALL));
        fragments.add(index ? 1 : 0, ContactListFragment.newInstance(ContactType.APP));

        ViewPager viewPager = (ViewPager) this.findViewById(R.id.viewPager);
        CallLogPagerAdapter pagerAdapter = new CallLogPagerAdapter(this.getSupportFragmentManager());
        Iterator iterator = this.fragments.iterator();

        while (iterator.hasNext()) {
            Fragment fragment = (Fragment) iterator.next();
            pagerAdapter.addFragment(fragment);
        }

        viewPager.setAdapter(pagerAdapter);
        // Keeps at most four neighbouring pages alive. With the two pages here the limit is 2, so
        // both fragments stay loaded while the user swipes.
        viewPager.setOffscreenPageLimit(this.fragments.size() <= 4 ? this.fragments.size() : 4);
        this.viewPager = viewPager;

        ArrayList tabTitles = new ArrayList();
        tabTitles.add(this.getString(R.string.all_contacts));
        tabTitles.add(index ? 1 : 0, this.getString(R.string.app_name_contacts));

        TabLayout tabLayout = (TabLayout) this.findViewById(R.id.tabLayout);
        int i = 0;

        int size;
        for (size = tabTitles.size(); i < size; ++i) {
            tabLayout.addTab(tabLayout.newTab());
        }

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom title views are set
        // only after it runs; any set earlier would be lost with the old tabs.
        tabLayout.setupWithViewPager(viewPager);
        i = 0;

        for (size = tabTitles.size(); i < size; ++i) {
            // getTabAt returns null for a position past the tab count, and the null checks skip
            // such positions instead of throwing.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_custom_view);
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView titleTextView = (TextView) tabView.findViewById(R.id.text1);
                    titleTextView.setText(((String) tabTitles.get(i)));
                }
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.contact_list, menu);
        MenuItem item = menu.findItem(R.id.app_bar_search);
        // Same service as Context.SEARCH_SERVICE. It may be null, and then search is left
        // unconfigured.
        Object searchManager = this.getSystemService("search");
        this.searchView = null;
        if (item != null) {
            this.searchView = (SearchView) item.getActionView();
        }

        // Search is wired only when both the action view and the search manager exist; otherwise
        // the menu still shows but no query listener is attached.
        if (this.searchView != null && searchManager != null) {
            SearchManager manager = (SearchManager) searchManager;
            this.searchView.setSearchableInfo(manager.getSearchableInfo(this.getComponentName()));
            this.searchView.setIconifiedByDefault(true);
            // The typed query goes to the contact pages that are on screen.
            this.searchView.setOnQueryTextListener(new i1_2(this, 0));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionBlocked) {
            this.startActivity(new Intent(this, BlockedContactActivity.class));
        } else if (item.getItemId() == R.id.actionFavorite) {
            this.startActivity(new Intent(this, FavoriteContactsActivity.class));
        }

        // Starting an activity does not consume the event, so the return value still comes from
        // the superclass.
        return super.onOptionsItemSelected(item);
    }

    public void openAddNewContact(View view) {
        NativeContactUtil.startCreateContactAction(this);
    }

}
