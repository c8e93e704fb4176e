/*
 * Sets up a three-page dashboard of chat list, call log and contacts, with a TabLayout over a
 * pager mirrored by a bottom navigation bar. After setting its layout, onCreate runs the inherited
 * steps. The overrides here provide the bottom bar, the tabs with their badge views, the indices
 * and the pager fragments, which must all agree on the order chat 0, call 1, contacts 2.
 */
package com.elvalio.itelmobiledialer.dashboard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alaap.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import pager.CallLogPagerAdapter;
import app.calllog.CallLogTabsFragment;
import app.chat.ChatStarter2;
import com.elvalio.itelmobiledialer.contact.list.ContactListFragment;
import com.elvalio.itelmobiledialer.util.StringUtils;

import java.util.Locale;

/**
 * Dashboard for the Elephant app variant.
 *  • Bottom navigation bar
 *  • Chat / Call / Contact tabs
 */
public class ElephantDashboardActivity extends BaseDashboardActivity {

    com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment dialpadTab;
    com.solnetro.base.im.chatList.ChatListViewControlFragment chatTabFragment;
    com.elvalio.itelmobiledialer.contact.list.ContactTabsFragment contactTabFragment;
    BottomNavigationView bottomNavigation;
    protected TabLayout.Tab chatTab, callTab, contactTab;

    protected TextView chatBadge, callBadge;
    protected TextView chatLabel, callLabel, contactLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_layout_elephant);

        initViews();
        setupNavigation();
        initTabs();
        initViewPager();
        initListeners();
    }

    @Override
    protected final void setupNavigation() {
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this::onTabItemSelected);

        dialpadTab = new com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment();
        chatTabFragment = new com.solnetro.base.im.chatList.ChatListViewControlFragment();
        contactTabFragment = new com.elvalio.itelmobiledialer.contact.list.ContactTabsFragment();
    }

    /**
     * Maps the tapped bottom item to its TabLayout tab and returns true so the bar highlights it.
     * An id not in this menu returns false, and the selection does not change.
     */
    private boolean onTabItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.call_tab) {
            tabLayout.selectTab(callTab, true);
            return true;
        } else if (item.getItemId() == R.id.chat_tab) {
            tabLayout.selectTab(chatTab, true);
            return true;
        } else if (item.getItemId() == R.id.contact_tab) {
            tabLayout.selectTab(contactTab, true);
            return true;
        }

        return false;
    }

    @Override
    protected final void handleDrawerState(boolean isOpen) {
        // The popup is dismissed when the drawer opens and shown again when it closes. Each check
        // avoids acting on a null popup or repeating the current state.
        if (isOpen) {
            if (popup != null && popup.isShowing())
                popup.dismiss();
        } else {
            if (popup != null && !popup.isShowing())
                StringUtils.showPopup(this, popup);
        }
    }

    @Override
    protected final void selectCallTab() {
        // Selecting the bottom item runs onTabItemSelected as if it were tapped, which in turn
        // selects the call tab.
        bottomNavigation.setSelectedItemId(R.id.call_tab);
    }

    @Override
    protected final void selectChatTab() {
        tabLayout.selectTab(chatTab, true);
    }

    @Override
    protected final void onPostTabSetup() {

    }

    @Override
    protected final void updateChatBadge(int count) {
        String title = getString(R.string.chats);
        // For a count of 7 the title becomes the chats string plus " (7)". With zero it is reset
        // to the plain string, clearing any earlier count.
        if (count != 0) {
            title = title + " (" + count + ")";
        }

        // show the unread count in the menu item title
        bottomNavigation.getMenu().findItem(R.id.chat_tab).setTitle(title);
    }

    @Override
    protected final void updateCallBadge(int count) {
        // INVISIBLE rather than GONE keeps the call badge's space at zero, and Locale.ENGLISH
        // keeps the digits ASCII.
        if (count != 0) {
            callBadge.setVisibility(View.VISIBLE);
            callBadge.setText(String.format(Locale.ENGLISH, "%d", count));
        } else {
            callBadge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected final void initTabIndices() {
        // selectTab and updateFabIcon compare against these positions, which must follow the
        // addTab order in initTabLayout and the addFragment order in initPagerAdapter.
        tabCount = 3;
        callTabIndex = 1;
        chatTabIndex = 0;
        contactTabIndex = 2;
        currentTab = chatTabIndex;
    }

    @Override
    protected final void initTabLayout() {
        tabLayout = findViewById(R.id.tabLayout);
        callTab = tabLayout.newTab();
        callTab.setCustomView(R.layout.badge_tab_layout);
        chatTab = tabLayout.newTab();
        chatTab.setCustomView(R.layout.badge_tab_layout);
        contactTab = tabLayout.newTab();
        contactTab.setCustomView(R.layout.badge_tab_layout);
        tabLayout.addTab(chatTab);
        tabLayout.addTab(callTab);
        tabLayout.addTab(contactTab);
        // Removing earlier listeners before adding this activity keeps exactly one selection
        // callback, even if the method runs again.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected final void initPagerAdapter() {
        pagerAdapter = new CallLogPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(ChatStarter2.createChatListFragment());
        pagerAdapter.addFragment(new CallLogTabsFragment());
        pagerAdapter.addFragment(ContactListFragment.newInstance());
    }

    @Override
    protected final void updateFabIcon() {
        // When currentTab is 1 the FAB shows the dialpad icon, 0 the chat icon and 2 the
        // add-contact icon; any other value leaves the icon unchanged.
        if (currentTab == callTabIndex) {
            fab.setImageResource(R.drawable.ic_dialpad);
        } else if (currentTab == chatTabIndex) {
            fab.setImageResource(R.drawable.ic_chat);
        } else if (currentTab == contactTabIndex) {
            fab.setImageResource(R.drawable.ic_add_contact);
        }
    }

    @Override
    protected final void updateBalance() {
    }

    @Override
    protected final void updateProfile() {
    }

    @Override
    protected final void initTabLabels() {
        // Reads the custom views set in initTabLayout, so that must run first. The contact tab's
        // badge view is hidden with GONE, since neither badge update touches it.
        chatLabel = chatTab.getCustomView().findViewById(R.id.tvTabLabel);
        chatLabel.setText(getString(R.string.chats));
        callLabel = callTab.getCustomView().findViewById(R.id.tvTabLabel);
        callLabel.setText(getString(R.string.calls));
        contactLabel = contactTab.getCustomView().findViewById(R.id.tvTabLabel);
        contactLabel.setText(getString(R.string.contacts));
        chatBadge = chatTab.getCustomView().findViewById(R.id.tvTabBadge);
        callBadge = callTab.getCustomView().findViewById(R.id.tvTabBadge);
        contactTab.getCustomView().findViewById(R.id.tvTabBadge).setVisibility(View.GONE);
    }

    @Override
    public final void selectTab(int position) {
        currentTab = position;
        // getTabAt returns null for a position outside 0 to tabCount - 1, so callers must pass a
        // valid index.
        TabLayout.Tab tab = tabLayout.getTabAt(currentTab);
        tab.select();

        // Each setSelectedItemId call fires onTabItemSelected, which selects the same tab again,
        // keeping the bar and tabs aligned before the FAB icon is refreshed.
        if (currentTab == callTabIndex) {
            bottomNavigation.setSelectedItemId(R.id.call_tab);
        }
        if (currentTab == chatTabIndex) {
            bottomNavigation.setSelectedItemId(R.id.chat_tab);
        }
        if (currentTab == contactTabIndex) {
            bottomNavigation.setSelectedItemId(R.id.contact_tab);
        }

        updateFabIcon();
    }
}
