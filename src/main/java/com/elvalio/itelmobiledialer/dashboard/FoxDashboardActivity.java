/*
 * Builds a two-page dashboard (chat list and call log) that uses a side navigation drawer instead
 * of a bottom bar. onCreate sets the layout, wires the drawer and its header views, then runs the
 * inherited tab and pager setup. The drawer must be wired before updateProfile or updateBalance
 * run, since they write into its header views. Tab indices, the added tabs and the pager fragments
 * all use chat 0 and call 1. Drawer menu items are built and handled by NavigationHelper, and the
 * header shows the name, number, presence note and balance from UserSession.
 */
package com.elvalio.itelmobiledialer.dashboard;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alaap.app.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import pager.CallLogPagerAdapter;
import app.calllog.CallLogTabsFragment;
import app.chat.ChatStarter2;
import com.elvalio.itelmobiledialer.customview.RoundedImageView;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.StringUtils;

import java.util.Locale;

public class FoxDashboardActivity extends BaseDashboardActivity implements NavigationView.OnNavigationItemSelectedListener {
    protected TabLayout.Tab chatTab, callTab, contactTab;

    protected TextView chatBadge, callBadge;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    RoundedImageView profilePicture;
    ImageView profileBigBackground;
    TextView presenceNote, presenceNoteBack;
    TextView nameText;
    TextView nameBackText;
    TextView numberText;
    TextView balanceText;
    TextView balanceBackText;

    protected TextView chatLabel, callLabel, contactLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_layout_fox);

        initViews();
        // setupNavigation also just calls initDrawer. Each run adds another toggle as a drawer
        // listener and re-reads the header views.
        initDrawer();
        initTabs();
        initViewPager();
        initListeners();
        // Requests that the options menu be re-created, so onCreateOptionsMenu runs again.
        invalidateOptionsMenu();
    }

    @Override
    protected final void setupNavigation() {
        initDrawer();
    }

    @Override
    protected final void handleDrawerState(boolean isOpen) {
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
        tabLayout.selectTab(callTab, true);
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
        // Unlike the call badge, a zero chat count uses GONE, so the chat badge takes no space at
        // all.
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
            callBadge.setText(String.format(Locale.ENGLISH, "%d", count));
        } else {
            callBadge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected final void updateBalance() {
        // Front and back header texts get the same string. It is the balance label,
        // UserSession.getBalance() and the currency, separated by single spaces, so a balance of
        // 12.50 with a currency string of USD ends in "12.50 USD".
        balanceText.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
        balanceBackText.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
    }

    /**
     * Fills the drawer header from UserSession, so initDrawer must have run first. The profile
     * picture call passes the person drawable as its default image, and the balance lines are
     * written the same way as in updateBalance.
     */
    @Override
    protected final void updateProfile() {
        // Update profile picture
        ImageUtil.setImageButDefaultOnException(this, UserSession.getProfilePicturePath(), profilePicture, R.drawable.person);

        // Header background image
        profileBigBackground.setImageResource(R.drawable.nav_header_bg);

        // Update displayed texts
        nameText.setText(UserSession.getName());
        // Among the text views only the number view is null-checked, so a header layout without
        // tvNumber is tolerated.
        if (numberText != null) {
            numberText.setText(UserSession.getNumber());
        }
        nameBackText.setText(UserSession.getName());

        // Presence note visibility
        View presenceNoteHolder = navigationView.getHeaderView(0).findViewById(R.id.presenceNoteHolder);

        // With the flag off, the note texts are not written and the whole holder is hidden. The
        // holder lookup may return null, and both branches allow for that.
        if (FeatureFlags.isPresenceNoteEnabled()) {
            presenceNote.setText(UserSession.getPresenceNote());
            presenceNoteBack.setText(UserSession.getPresenceNote());
            if (presenceNoteHolder != null) {
                presenceNoteHolder.setVisibility(View.VISIBLE);
            }
        } else {
            if (presenceNoteHolder != null) {
                presenceNoteHolder.setVisibility(View.GONE);
            }
        }

        // Update balance
        balanceText.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
        balanceBackText.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
    }

    @Override
    protected final void initTabIndices() {
        // Only chat (0) and call (1) exist here. contactTabIndex is -1, so it never equals a valid
        // tab position, and the contact branch of updateFabIcon is skipped for any valid position.
        tabCount = 2;
        callTabIndex = 1;
        chatTabIndex = 0;
        contactTabIndex = -1;
        currentTab = chatTabIndex;
    }

    @Override
    protected final void updateFabIcon() {
        if (currentTab == callTabIndex) {
            fab.setImageResource(R.drawable.ic_dialpad);
        } else if (currentTab == chatTabIndex) {
            fab.setImageResource(R.drawable.ic_chat);
        } else if (currentTab == contactTabIndex) {
            fab.setImageResource(R.drawable.ic_add_contact);
        }
    }

    @Override
    protected final void initPagerAdapter() {
        pagerAdapter = new CallLogPagerAdapter(getSupportFragmentManager());
        // Two fragments in the same order as the tabs: chat list at 0, call log at 1.
        pagerAdapter.addFragment(ChatStarter2.createChatListFragment());
        pagerAdapter.addFragment(new CallLogTabsFragment());
    }

    @Override
    protected final void initTabLayout() {
        tabLayout = findViewById(R.id.tabLayout);
        callTab = tabLayout.newTab();
        callTab.setCustomView(R.layout.badge_tab_layout);
        chatTab = tabLayout.newTab();
        chatTab.setCustomView(R.layout.badge_tab_layout);
        // initTabLabels reads the contact tab's custom view, so the tab must exist. It is never
        // added, though, so the TabLayout holds just two tabs.
        contactTab = tabLayout.newTab();
        contactTab.setCustomView(R.layout.badge_tab_layout);
        tabLayout.addTab(chatTab);
        tabLayout.addTab(callTab);
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected final void initTabLabels() {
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

    private void initDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer; syncState sets the icon to
        // match whether the drawer is currently open.
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Every header view comes from the first header of the NavigationView; updateProfile and
        // updateBalance write into these fields later.
        profilePicture = navigationView.getHeaderView(0).findViewById(R.id.ivProfilePicture);
        profileBigBackground = navigationView.getHeaderView(0).findViewById(R.id.ivProfilePictureBigBackground);
        nameText = navigationView.getHeaderView(0).findViewById(R.id.tvName);
        numberText = navigationView.getHeaderView(0).findViewById(R.id.tvNumber);
        nameBackText = navigationView.getHeaderView(0).findViewById(R.id.tvNameBack);
        presenceNote = navigationView.getHeaderView(0).findViewById(R.id.tvPresenceNote);
        presenceNoteBack = navigationView.getHeaderView(0).findViewById(R.id.tvPresenceNoteBack);
        balanceText = navigationView.getHeaderView(0).findViewById(R.id.tvBalance);
        balanceBackText = navigationView.getHeaderView(0).findViewById(R.id.tvBalanceBack);

        refreshMenuItems();
    }

    private void refreshMenuItems() {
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
        // The home button opens the drawer from the left edge; any other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(Gravity.LEFT);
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
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every drawer item is handed to NavigationHelper, and the drawer is then closed.
        // Returning true marks the item as selected in the NavigationView.
        NavigationHelper.onUserInteraction();
        NavigationHelper.onItemSelected(id, this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        return true;
    }
}
