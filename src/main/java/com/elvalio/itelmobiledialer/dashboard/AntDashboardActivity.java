/*
 * Builds the chat-first dashboard variant with a navigation drawer. onCreate inflates the layout,
 * then sets up the toolbar, drawer, FAB, presence and observers in that order, and the overridden
 * hooks supply the three tabs, their pager pages, the badges and the drawer header. The tab
 * objects created in setupTabs are later read by setupTabViews, switchToCallLog and
 * switchToIMHistory. The header views found in setupDrawer are the targets of updateBalance and
 * updateProfileInfo, which copy name, presence note and balance from UserSession into both a front
 * and a back copy of each text. Drawer item taps are forwarded to NavigationHelper.
 */
package com.elvalio.itelmobiledialer.dashboard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alaap.app.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import pager.CallLogPagerAdapter;
import app.calllog.CallLogTabsFragment;
import app.chat.ChatStarter2;
import com.elvalio.itelmobiledialer.contact.list.ContactListFragment;
import com.elvalio.itelmobiledialer.customview.RoundedImageView;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.StringUtils;

import java.util.Locale;

public class AntDashboardActivity extends BaseDashboardActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawerLayout;
    RoundedImageView profilePicture;
    ImageView profileBackground;
    /**
     * Front and back header texts come in pairs, and every update writes the same value to both
     * members of a pair.
     */
    TextView presenceNote, presenceNoteBack;
    TextView nameText, nameBackText;
    TextView balanceText, balanceBackText;
    NavigationView navigationView;
    /**
     * Tabs are added in the order chat, call, contact, and that order must agree with the indices
     * in initTabIndices and the fragment order in setupPagerAdapter.
     */
    protected TabLayout.Tab callTab, chatTab, contactTab;
    protected TextView callBadge, chatBadge;
    protected TextView chatLabel, callLabel, contactLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before setupDrawer runs, because findViewById returns null
        // for drawer_layout and nav_view until the layout is inflated.
        setContentView(R.layout.activity_dashboard_layout_ant);
        setupToolbar();
        setupDrawer();
        setupFab();
        setupPresence();
        setupObservers();
    }

    @Override
    protected final void reloadDrawer() {
        // Running setupDrawer again builds a new toggle and reads every header view again, so the
        // header fields point at the current navigation view.
        setupDrawer();
    }

    @Override
    protected final void switchToCallLog() {
        // Selecting by tab object rather than by index reaches the call tab whatever position it
        // holds.
        tabLayout.selectTab(callTab, true);
    }

    @Override
    protected final void updateChatBadge(int count) {
        // A zero count hides the badge with GONE, which removes its space; any other value is
        // shown as text, so a count of 5 shows "5".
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
            // Locale.ENGLISH keeps Western digits whatever the device locale. Zero uses INVISIBLE,
            // which keeps the badge's layout space, unlike the GONE used for the chat badge.
            callBadge.setText(String.format(Locale.ENGLISH, "%d", count));
        } else {
            callBadge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected final void updateBalance() {
        // The text is the localized label, the UserSession balance and the currency, joined by
        // single spaces, so a label "Balance:", balance 12.50 and currency USD give "Balance:
        // 12.50 USD".
        balanceText.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
        balanceBackText.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
    }

    @Override
    protected final void updateProfileInfo() {
        ImageUtil.setImageButDefaultOnException(this, UserSession.getProfilePicture(), profilePicture, R.drawable.person);
        profileBackground.setImageResource(R.drawable.nav_header_bg);
        nameText.setText(UserSession.getName());
        nameBackText.setText(UserSession.getName());
        presenceNote.setText(UserSession.getPresenceNote());
        presenceNoteBack.setText(UserSession.getPresenceNote());
        // This repeats the balance formatting from updateBalance, so this method alone refreshes
        // every header field.
        balanceText.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
        balanceBackText.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
    }

    @Override
    protected final void initTabIndices() {
        // Chat is index 0, calls 1 and contacts 2, matching the addTab order in setupTabs and the
        // addFragment order in setupPagerAdapter; the dashboard opens on the chat tab.
        tabCount = 3;
        callTabIndex = 1;
        chatTabIndex = 0;
        contactTabIndex = 2;
        currentTab = chatTabIndex;
    }

    @Override
    protected final void updateFabIcon() {
        // If currentTab matches none of the three indices, the FAB keeps its previous icon.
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
        // Fragments go in page order: chat list at 0, call log at 1, contacts at 2.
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
        callTab.setCustomView(R.layout.badge_tab_layout);
        chatTab = tabLayout.newTab();
        chatTab.setCustomView(R.layout.badge_tab_layout);
        contactTab = tabLayout.newTab();
        contactTab.setCustomView(R.layout.badge_tab_layout);
        tabLayout.addTab(chatTab);
        tabLayout.addTab(callTab);
        tabLayout.addTab(contactTab);

        // Clearing first keeps a repeated setupTabs call from registering the activity as a
        // listener twice.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected final void setupTabViews() {
        // This needs setupTabs to have run first, because getCustomView returns null until
        // setCustomView has inflated badge_tab_layout into each tab.
        chatLabel = (TextView) chatTab.getCustomView().findViewById(R.id.tvTabLabel);
        chatLabel.setText(getString(R.string.chats));
        callLabel = (TextView) callTab.getCustomView().findViewById(R.id.tvTabLabel);
        callLabel.setText(getString(R.string.calls));
        contactLabel = (TextView) contactTab.getCustomView().findViewById(R.id.tvTabLabel);
        contactLabel.setText(getString(R.string.contacts));
        chatBadge = (TextView) chatTab.getCustomView().findViewById(R.id.tvTabBadge);
        callBadge = (TextView) callTab.getCustomView().findViewById(R.id.tvTabBadge);
        // The contact tab never shows a badge, so its badge view is hidden once here and is not
        // kept in a field.
        final View contactBadge = contactTab.getCustomView().findViewById(R.id.tvTabBadge);
        contactBadge.setVisibility(View.GONE);
    }

    @Override
    protected final void onSlidingPanelChanged(boolean expanded) {
        // An expanded state closes the sliding panel if it is open, and a collapsed state opens it
        // if it is closed. Both actions are skipped while slidingPanel is null.
        super.onSlidingPanelChanged(expanded);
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

    private void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer, and syncState sets that
        // icon to match whether the drawer is currently open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Every header view is looked up in the first header of the navigation view, so that
        // header must contain each of these ids.
        profilePicture = (RoundedImageView) navigationView.getHeaderView(0).findViewById(R.id.ivProfilePicture);
        profileBackground = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.ivProfilePictureBigBackground);
        nameText = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvName);
        nameBackText = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvNameBack);
        presenceNote = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvPresenceNote);
        presenceNoteBack = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvPresenceNoteBack);
        balanceText = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvBalance);
        balanceBackText = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvBalanceBack);
        setupNavigationMenu();
    }

    private void setupNavigationMenu() {
        NavigationHelper.setupMenu(navigationView.getMenu());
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
        // The toolbar home button opens the drawer and consumes the event; every other item falls
        // through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(3);
            return true;
        }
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
    public void goToEditProfile(View v) {
        super.goToEditProfile(v);
    }



    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        // NavigationHelper is told of the interaction before the item id is dispatched to it
        // together with this activity.
        NavigationHelper.onUserInteraction();

        NavigationHelper.onItemSelected(itemId, this);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed after the item is handled. Returning true makes NavigationView show
        // the tapped item as selected.
        drawer.closeDrawers();
        return true;
    }

    @Override
    protected final void switchToIMHistory() {
        Logger.log("DashboardActivity", "switchToIMHistory ++");
        tabLayout.selectTab(chatTab, true);
        Logger.log("DashboardActivity", "switchToIMHistory --");
    }
}
