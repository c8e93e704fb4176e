/*
 * Builds the chat-first dashboard variant, with no drawer, whose tabs carry icons as well as
 * labels and badges. onCreate inflates the cat layout and sets up the toolbar, FAB, presence and
 * observers. setupTabs inflates badge_tab_icon_layout into each tab, and setupTabViews then fills
 * in labels, badges and icons, so it relies on setupTabs having run first. Tab order, pager order
 * and tab indices all agree on chat, call, contact, and the balance and profile hooks are empty.
 */
package com.elvalio.itelmobiledialer.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alaap.app.R;
import com.google.android.material.tabs.TabLayout;
import pager.CallLogPagerAdapter;
import app.calllog.CallLogTabsFragment;
import app.chat.ChatStarter2;
import com.elvalio.itelmobiledialer.contact.list.ContactListFragment;
import com.elvalio.itelmobiledialer.util.StringUtils;

import java.util.Locale;

public class CatDashboardActivity extends BaseDashboardActivity {
    protected TabLayout.Tab callTab, chatTab, contactTab;
    protected TextView callBadge, chatBadge;
    /**
     * These icon views come from each tab's custom view and are set once in setupTabViews.
     */
    protected ImageView chatIcon, callIcon, contactIcon;
    protected TextView chatLabel, callLabel, contactLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_layout_cat);
        setupToolbar();
        setupFab();
        setupPresence();
        setupObservers();
    }

    /**
     * This variant never sets up a drawer, so reloading does nothing.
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
        // A zero count hides the badge with GONE; any other count is shown as text, so 7 shows
        // "7".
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
            // Locale.ENGLISH keeps Western digits. Zero uses INVISIBLE, which keeps the badge's
            // layout space.
            callBadge.setText(String.format(Locale.ENGLISH, "%d", count));
        } else {
            callBadge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected final void updateBalance() {

    }

    @Override
    protected final void updateProfileInfo() {

    }

    @Override
    protected final void initTabIndices() {
        tabCount = 3;
        // Chat is index 0, call 1 and contact 2, matching setupTabs and setupPagerAdapter; the
        // dashboard opens on chat.
        callTabIndex = 1;
        chatTabIndex = 0;
        contactTabIndex = 2;
        currentTab = chatTabIndex;
    }

    @Override
    protected final void updateFabIcon() {
        // A currentTab outside the three indices leaves the icon as it was.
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
        // The page order is chat list, call log, contacts, which must match the indices above.
        pagerAdapter = new CallLogPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(ChatStarter2.createChatListFragment());
        pagerAdapter.addFragment(new CallLogTabsFragment());
        pagerAdapter.addFragment(ContactListFragment.newInstance());
    }

    @Override
    protected final void setupExtraViews() {
    }

    @Override
    protected final void setupTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        callTab = tabLayout.newTab();
        // The icon variant of the tab layout is needed because setupTabViews looks up tvTabIcon
        // inside it.
        callTab.setCustomView(R.layout.badge_tab_icon_layout);
        chatTab = tabLayout.newTab();
        chatTab.setCustomView(R.layout.badge_tab_icon_layout);
        contactTab = tabLayout.newTab();
        contactTab.setCustomView(R.layout.badge_tab_icon_layout);
        tabLayout.addTab(chatTab);
        tabLayout.addTab(callTab);
        tabLayout.addTab(contactTab);

        // Clearing first avoids registering the activity twice when tabs are set up again.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected final void setupTabViews() {
        chatLabel = (TextView) chatTab.getCustomView().findViewById(R.id.tvTabLabel);
        chatLabel.setText(getString(R.string.chats));
        callLabel = (TextView) callTab.getCustomView().findViewById(R.id.tvTabLabel);
        callLabel.setText(getString(R.string.calls));
        contactLabel = (TextView) contactTab.getCustomView().findViewById(R.id.tvTabLabel);
        contactLabel.setText(getString(R.string.contacts));
        chatBadge = (TextView) chatTab.getCustomView().findViewById(R.id.tvTabBadge);
        callBadge = (TextView) callTab.getCustomView().findViewById(R.id.tvTabBadge);
        final View contactBadge = contactTab.getCustomView().findViewById(R.id.tvTabBadge);
        contactBadge.setVisibility(View.GONE);

        // Each tab gets a fixed icon, and the chat tab uses the filled chat drawable.
        contactIcon = (ImageView) contactTab.getCustomView().findViewById(R.id.tvTabIcon);
        callIcon = (ImageView) callTab.getCustomView().findViewById(R.id.tvTabIcon);
        chatIcon = (ImageView) chatTab.getCustomView().findViewById(R.id.tvTabIcon);
        contactIcon.setImageResource(R.drawable.ic_contact);
        callIcon.setImageResource(R.drawable.ic_call);
        chatIcon.setImageResource(R.drawable.ic_chat_filled);
    }

    @Override
    protected final void onSlidingPanelChanged(boolean expanded) {
        // An open panel is closed when expanded, and a closed one is opened when collapsed; both
        // steps are skipped while slidingPanel is null.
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
    protected final void switchToIMHistory() {
        // Selecting by tab object finds the chat tab regardless of its position.
        tabLayout.selectTab(chatTab, true);
    }
}
