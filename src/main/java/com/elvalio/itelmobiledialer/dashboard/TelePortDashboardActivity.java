/*
 * Builds a dashboard screen with one chats tab and a navigation drawer whose header shows the
 * user's picture, name, optional presence note and balance, all read from UserSession. onCreate
 * sets the layout and then runs the setup steps in order: toolbar, drawer, fab, tabs and data. The
 * overridden hooks supply the tab indices, the pager contents, the tab view, the badge count and
 * the loading state. setupDrawer caches the header views, so it must run before updateProfile or
 * updateBalance write to them. Drawer menu clicks go to NavigationHelper and close the drawer.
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
import app.chat.ChatStarter2;
import com.elvalio.itelmobiledialer.customview.RoundedImageView;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.util.StringUtils;

public class TelePortDashboardActivity extends BaseDashboardActivity implements NavigationView.OnNavigationItemSelectedListener {

    // Nav View
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    /**
     * Header views cached by setupDrawer; each one has a "Back" twin that updateProfile and
     * updateBalance fill with the same value.
     */
    RoundedImageView profileImage;
    ImageView profileBackground;
    TextView nameText;
    TextView nameBackText;
    TextView presenceNote;
    TextView presenceNoteBack;
    TextView balanceText;
    TextView balanceBackText;

    // Tab View
    protected TabLayout.Tab chatsTab;
    /**
     * Both are found in chatsTab's custom view by setupTabLabel, so setBadgeCount works only after
     * that has run.
     */
    protected TextView tabLabel;
    protected TextView tabBadge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, because every setup step below looks its views up with
        // findViewById.
        setContentView(R.layout.activity_dashboard_layout_teleport);
        setupToolbar();
        setupDrawer();
        setupFab();
        setupTabs();
        loadDashboardData();
        invalidateOptionsMenu();
    }

    @Override
    protected final void refreshDrawer() { setupDrawer(); }

    @Override
    protected final void updateLoading(boolean $isLoading) {
        // A null loadingDialog is ignored in both branches, and the isShowing checks keep the
        // dialog from being dismissed or shown twice.
        if (!$isLoading) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } else {
            if (loadingDialog != null && !loadingDialog.isShowing())
                StringUtils.showDialog(this, loadingDialog);
        }
    }

    @Override
    protected final void setBadgeCount(int count) {
        // Any nonzero count, including a negative one, is shown as text; a count of 5 displays
        // "5". Zero uses GONE, so the badge takes no space.
        if (count != 0) {
            tabBadge.setVisibility(View.VISIBLE);
            tabBadge.setText(String.valueOf(count));
        } else {
            tabBadge.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void updateBalance() {
        // The text has the form "<balance label> <balance> <currency>", with one space between the
        // parts; the back twin gets the same string.
        balanceText.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
        balanceBackText.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
    }

    @Override
    protected final void updateProfile() {
        String picturePath = UserSession.getProfilePicture();
        // The same picture path feeds both image views; if loading throws, each falls back to
        // R.drawable.person.
        ImageUtil.setImageButDefaultOnException(this, picturePath, profileImage, R.drawable.person);
        ImageUtil.setImageButDefaultOnException(this, picturePath, profileBackground, R.drawable.person);
        nameText.setText(UserSession.getName());
        nameBackText.setText(UserSession.getName());
        // The holder comes from header view 0 and is null-checked before each use, so a header
        // without it is tolerated.
        View container = navigationView.getHeaderView(0).findViewById(R.id.presenceNoteHolder);
        if (FeatureFlags.isPresenceNoteEnabled()) {
            presenceNote.setText(UserSession.getPresenceNote());
            presenceNoteBack.setText(UserSession.getPresenceNote());
            if (container != null) container.setVisibility(View.VISIBLE);
        } else {
            if (container != null) container.setVisibility(View.GONE);
        }
        balanceText.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
        balanceBackText.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
    }

    @Override
    protected final void initTabIndices() {
        // setupTabLayout adds only the chats tab, at position 0. A contactsTabIndex of -1 matches
        // no tab position, and the screen starts on chats.
        historyTabIndex = 2;
        dialerTabIndex = 1;
        chatsTabIndex = 0;
        contactsTabIndex = -1;
        currentTabIndex = chatsTabIndex;
    }

    @Override
    protected final void updateFabIcon() {
        // If the current index matches none of the three, the fab keeps its previous icon.
        if (currentTabIndex == dialerTabIndex)
            fab.setImageResource(R.drawable.ic_dialpad);
        else if (currentTabIndex == chatsTabIndex)
            fab.setImageResource(R.drawable.ic_chat);
        else if (currentTabIndex == contactsTabIndex)
            fab.setImageResource(R.drawable.ic_add_contact);
    }

    @Override
    protected final void setupPagerAdapter() {
        // The pager holds one fragment, the chat list, which lines up with the single tab.
        pagerAdapter = new CallLogPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(ChatStarter2.createChatListFragment());
    }

    @Override
    protected final void setupTabLayout() {
        tabLayout = findViewById(R.id.tabLayout);
        chatsTab = tabLayout.newTab();
        chatsTab.setCustomView(R.layout.badge_tab_layout);
        tabLayout.addTab(chatsTab);
        // Clearing the listeners first means repeated setup leaves this activity registered once
        // instead of stacking copies.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected final void setupTabLabel() {
        // chatsTab must already exist with the badge_tab_layout custom view, so this depends on
        // setupTabLayout having run.
        tabLabel = chatsTab.getCustomView().findViewById(R.id.tvTabLabel);
        tabLabel.setText(getString(R.string.chats));
        tabBadge = chatsTab.getCustomView().findViewById(R.id.tvTabBadge);
    }

    @Override
    protected final void selectChatsTab() {
        tabLayout.selectTab(chatsTab, true);
    }

    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);

        // The toggle ties the drawer to the toolbar's navigation button, and syncState makes its
        // icon match the drawer's current open or closed state.
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        // Set navigation drawer on item selected listener
        navigationView.setNavigationItemSelectedListener(this);

        // All header views come from header index 0 of the NavigationView.
        profileImage = (RoundedImageView) navigationView.getHeaderView(0).findViewById(R.id.ivProfilePicture);
        profileBackground = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.ivProfilePictureBigBackground);
        nameText = navigationView.getHeaderView(0).findViewById(R.id.tvName);
        nameBackText = navigationView.getHeaderView(0).findViewById(R.id.tvNameBack);
        presenceNote = navigationView.getHeaderView(0).findViewById(R.id.tvPresenceNote);
        presenceNoteBack = navigationView.getHeaderView(0).findViewById(R.id.tvPresenceNoteBack);
        balanceText = navigationView.getHeaderView(0).findViewById(R.id.tvBalance);
        balanceBackText = navigationView.getHeaderView(0).findViewById(R.id.tvBalanceBack);

        // This needs navigationView to be assigned, which happens above.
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
        if (item.getItemId() == android.R.id.home) {
            // The home button opens the left drawer, and returning true consumes the event so the
            // superclass does not handle it as well.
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
    protected final void onTabIndexChanged(int index) { /* no-op */ }

    @Override
    protected final void onTabReselected() { /* no-op */ }

    @Override
    protected final void onViewReady() { /* no-op */ }

    @Override
    public final boolean onNavigationItemSelected(MenuItem $item) {
        int id = $item.getItemId();
        NavigationHelper.onUserInteraction();
        NavigationHelper.onItemSelected(id, this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        return true;
    }
}
