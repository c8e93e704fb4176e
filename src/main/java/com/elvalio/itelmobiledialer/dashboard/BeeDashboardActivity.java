/*
 * Builds the call-first dashboard variant, which has no drawer. onCreate inflates the bee layout
 * and sets up the toolbar, FAB, presence and observers. The overridden hooks supply three badge
 * tabs in the order call, chat, contact, with pager pages in the same order. The drawer, balance
 * and profile hooks are empty, so no header data is written, and the FAB icon follows currentTab.
 */
package com.elvalio.itelmobiledialer.dashboard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alaap.app.R;
import com.google.android.material.tabs.TabLayout;
import pager.CallLogPagerAdapter;
import app.calllog.CallLogTabsFragment;
import app.chat.ChatStarter2;
import com.elvalio.itelmobiledialer.contact.list.ContactListFragment;
import com.elvalio.itelmobiledialer.util.StringUtils;

import java.util.Locale;

public class BeeDashboardActivity extends BaseDashboardActivity {
    /**
     * These tabs are created in setupTabs and added as call, chat, contact; that order must agree
     * with initTabIndices and setupPagerAdapter.
     */
    protected TabLayout.Tab callTab, chatTab, contactTab;
    protected TextView callBadge, chatBadge;
    protected TextView chatLabel, callLabel, contactLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_layout_bee);
        setupToolbar();
        setupFab();
        setupPresence();
        setupObservers();
    }
    /**
     * This variant never sets up a drawer, so there is nothing to reload.
     */
    @Override
    protected final void reloadDrawer() {
    }

    @Override
    protected final void switchToCallLog() {
        tabLayout.selectTab(callTab, true);
    }

    @Override
    protected final void updateChatBadge(int count) {
        // A zero count hides the chat badge with GONE; any other count is shown as text, so 3
        // shows "3".
        if (count != 0) {
            chatBadge.setVisibility(View.VISIBLE);
            chatBadge.setText(String.valueOf(count));
        } else {
            chatBadge.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void updateCallBadge(int count) {
        if (count != 0) {
            callBadge.setVisibility(View.VISIBLE);
            // Locale.ENGLISH keeps Western digits. Zero hides the badge with INVISIBLE, which
            // keeps its layout space.
            callBadge.setText(String.format(Locale.ENGLISH, "%d", count));
        } else {
            callBadge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Balance and profile updates do nothing here, since this variant looks up no header views to
     * write to.
     */
    @Override
    protected final void updateBalance() {

    }

    @Override
    protected final void updateProfileInfo() {

    }

    @Override
    protected final void initTabIndices() {
        tabCount = 3;
        // Calls is index 0, chats 1 and contacts 2, matching setupTabs and setupPagerAdapter; the
        // dashboard opens on the call tab.
        callTabIndex = 0;
        chatTabIndex = 1;
        contactTabIndex = 2;
        currentTab = callTabIndex;
    }

    @Override
    protected final void updateFabIcon() {
        // An index outside the three leaves the FAB icon unchanged.
        if (currentTab == callTabIndex) {
            fab.setImageResource(R.drawable.ic_dialpad);
        } else if (currentTab == chatTabIndex) {
            fab.setImageResource(R.drawable.ic_chat);
        } else if (currentTab == contactTabIndex) {
            fab.setImageResource(R.drawable.ic_add_contact);
        }
    }

    @Override
    protected final void setupPagerAdapter() {
        // The page order is call log, chat list, contacts, which must match the tab indices.
        pagerAdapter = new CallLogPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new CallLogTabsFragment());
        pagerAdapter.addFragment(ChatStarter2.createChatListFragment());
        pagerAdapter.addFragment(ContactListFragment.newInstance());
    }

    @Override
    protected final void setupExtraViews() {
    }

    @Override
    protected final void setupTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        callTab = tabLayout.newTab();
        callTab.setCustomView(R.layout.badge_tab_layout);
        chatTab = tabLayout.newTab();
        chatTab.setCustomView(R.layout.badge_tab_layout);
        contactTab = tabLayout.newTab();
        contactTab.setCustomView(R.layout.badge_tab_layout);
        tabLayout.addTab(callTab);
        tabLayout.addTab(chatTab);
        tabLayout.addTab(contactTab);

        // Clearing first prevents a duplicate listener if setupTabs runs again.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected final void setupTabViews() {
        // Custom views exist only after setupTabs, so this method must run after it.
        chatLabel = (TextView) chatTab.getCustomView().findViewById(R.id.tvTabLabel);
        chatLabel.setText(getString(R.string.chats));
        callLabel = (TextView) callTab.getCustomView().findViewById(R.id.tvTabLabel);
        callLabel.setText(getString(R.string.calls));
        contactLabel = (TextView) contactTab.getCustomView().findViewById(R.id.tvTabLabel);
        contactLabel.setText(getString(R.string.contacts));
        chatBadge = (TextView) chatTab.getCustomView().findViewById(R.id.tvTabBadge);
        callBadge = (TextView) callTab.getCustomView().findViewById(R.id.tvTabBadge);
        // The contact tab has no badge, so its badge view is hidden here.
        final View contactBadge = contactTab.getCustomView().findViewById(R.id.tvTabBadge);
        contactBadge.setVisibility(View.GONE);
    }

    @Override
    protected final void onSlidingPanelChanged(boolean expanded) {
        // An open panel is closed when expanded, and a closed one is opened when collapsed;
        // nothing happens while slidingPanel is null.
        if (expanded) {
            if (slidingPanel != null && slidingPanel.isOpen()) {
                slidingPanel.close();
            }

        } else {
            if (slidingPanel != null && !slidingPanel.isOpen()) {
                StringUtils.openPanel(this, slidingPanel);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected final void switchToIMHistory() {
        // Selecting by tab object reaches the chat tab whatever its index.
        tabLayout.selectTab(chatTab, true);
    }
}
