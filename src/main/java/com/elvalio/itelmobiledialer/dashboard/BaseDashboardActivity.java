package com.elvalio.itelmobiledialer.dashboard;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.alaap.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.other.MissedCallCounter;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.EditMyAccountAccountActivity;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import app.listeners2.SystemHelper;
import pager.CallLogPagerAdapter;

/**
 * What the flavour dashboards (Alaap, Ant, Bee, Cat, Dog, Elephant, Fox, Giraffe, Horse, TelePort)
 * share: a tab strip over a pager, the FAB, the toolbar, the unseen-chat and missed-call badges,
 * the balance and profile views and the registration state. Each flavour builds its own tabs and
 * views in the steps it overrides; the steps it calls here run them in order. The badges, balance
 * and registration follow the dashboard broadcasts the services send.
 */
public class BaseDashboardActivity extends BaseDialerActivity implements TabLayout.OnTabSelectedListener {

    protected static int callLogPosition;
    protected static int contactsPosition;
    protected static int chatPosition;

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected CallLogPagerAdapter pagerAdapter;
    protected Toolbar toolbar;
    protected FloatingActionButton fab;
    protected SearchView searchView;
    protected Snackbar notificationBar;
    protected PopupWindow popup;
    protected DrawerLayout slidingPanel;
    protected Dialog loadingDialog;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected int tabCount;
    // The page on screen, under the name each flavour reads.
    protected int currentPosition;
    protected int currentTab;
    protected int currentTabIndex;
    protected int callTabIndex, chatTabIndex, contactTabIndex;
    protected int callsTabIndex, chatsTabIndex, contactsTabIndex, dialerTabIndex, historyTabIndex;

    protected boolean showSearchIcon = true;
    /** Set by a country detection on the GPS position; screens that need the country read it. */
    public static boolean isCountryDetected;
    /** Cleared by a successful country detection. */
    public static boolean isCountryDetectFailed;
    protected boolean gpsWorkOffline;

    private boolean countsObserved;

    private final BroadcastReceiver dashboardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            if (extras.containsKey("com.elvalio.itelmobiledialer.message.update_registration_image")) {
                boolean registered = extras.getBoolean("com.elvalio.itelmobiledialer.message.update_registration_image");
                updateRegistrationStatus(registered);
                onConnectionStateChanged(registered);
            } else if (extras.containsKey("TYPE_MISSED_CALL_COUNT_SIGNAL") || extras.containsKey("TYPE_UNSEEN_IMS_COUNT_SIGNAL")) {
                showMissedCallCount(MissedCallCounter.getMissedCallCount());
            } else if (extras.containsKey("com.elvalio.itelmobiledialer.message.update_balance")) {
                refreshBalance();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("com.elvalio.itelmobiledialer.dashboardintent");
        SystemHelper.registerNotExportedReceiver(this, dashboardReceiver, filter);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Flavours whose onCreate names no tab step get their tabs and pages here.
        if (tabLayout == null) {
            initTabIndices();
            setupTabs();
            setupTabViews();
            setupPagerAdapter();
            bindPager();
            setupExtraViews();
            updateFabIcon();
        }
        setupObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshProfile();
        refreshBalance();
        showMissedCallCount(MissedCallCounter.getMissedCallCount());
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(dashboardReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("chatTabSelected", false)) {
            switchToIMHistory();
            selectChatTab();
            selectChatsTab();
        }
    }

    // Steps the flavours call.

    /** The tab-position dashboard: positions, toolbar, tabs, their badges, pages and FAB. */
    protected void prepareDashboard() {
        setItemPosition();
        handleToolbar();
        handleTabs();
        handleRecentAndMessageTab();
        preparePagerAdapter();
        bindPager();
        findFab();
        handleFabIcon();
        handleSearchIcon();
    }

    protected void initViews() {
        setupToolbar();
        setupToolbarViews();
    }

    protected void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    protected void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    protected void initTabs() {
        initTabIndices();
        initTabLayout();
        initTabLabels();
        onPostTabSetup();
    }

    protected void initViewPager() {
        initPagerAdapter();
        bindPager();
    }

    protected void setupPager() {
        initTabIndices();
        setupTabLayout();
        setupTabViews();
        setupViewPager();
        bindPager();
        setupExtraViews();
    }

    protected void setupTabs() {
        initTabIndices();
        setupTabLayout();
        setupTabLabel();
        setupPagerAdapter();
        bindPager();
        onViewReady();
    }

    protected void setupFab() {
        findFab();
        updateFabIcon();
    }

    protected void setupFabVisibility() {
        setupFab();
        updateFabIcon();
    }

    protected void setupListeners() {
        findFab();
    }

    protected void initListeners() {
        findFab();
        updateFabIcon();
        setupObservers();
    }

    protected void setupObservers() {
        if (countsObserved) {
            return;
        }
        countsObserved = true;
        MessageRepo.get().getUnseenMessagesWindowCountLiveData().observe(this, count -> showUnseenMessageCount(count == null ? 0 : count));
    }

    protected void setupPresence() {
        refreshProfile();
    }

    protected void loadDashboardData() {
        refreshProfile();
        refreshBalance();
    }

    protected void setupNavigation() {
    }

    /** The header's profile picture opens the account editor, as on the main dashboard. */
    public void goToEditProfile(View v) {
        startActivity(new Intent(this, EditMyAccountAccountActivity.class));
    }

    // Steps the flavours fill in.

    protected void initializeViews() {
    }

    protected void setupToolbarViews() {
    }

    protected void setItemPosition() {
    }

    protected void handleToolbar() {
    }

    protected void handleTabs() {
    }

    protected void handleRecentAndMessageTab() {
    }

    protected void preparePagerAdapter() {
    }

    protected void handleFabIcon() {
    }

    protected void handleSearchIcon() {
    }

    protected void changeSearchIcon() {
    }

    protected void initTabIndices() {
    }

    protected void initTabLayout() {
    }

    protected void initTabLabels() {
    }

    protected void onPostTabSetup() {
    }

    protected void initPagerAdapter() {
    }

    protected void setupTabLayout() {
    }

    protected void setupTabViews() {
    }

    protected void setupTabLabel() {
    }

    protected void setupViewPager() {
    }

    protected void setupPagerAdapter() {
    }

    protected void setupExtraViews() {
    }

    protected void onViewReady() {
    }

    protected void updateFabIcon() {
    }

    protected void onTabIndexChanged(int index) {
    }

    /** Shows the page the pager moved to on the tab strip. */
    public void selectTab(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    protected void switchToCallHistory() {
    }

    protected void switchToCallLog() {
    }

    protected void selectCallTab() {
    }

    protected void selectCallsTab() {
    }

    protected void switchToIMHistory() {
    }

    protected void selectChatTab() {
    }

    protected void selectChatsTab() {
    }

    protected void selectChatsTabIndicatorNoop() {
    }

    protected void updateUnseenMessageCountView(int unseenMessageCount) {
    }

    protected void updateChatBadge(int count) {
    }

    protected void setChatsBadgeCount(int count) {
    }

    protected void setBadgeCount(int count) {
    }

    protected void updateUnseenMissedCallCountView(int unSeenMissedCallCount) {
    }

    protected void updateCallBadge(int count) {
    }

    protected void setCallsBadgeCount(int count) {
    }

    protected void updateBalanceView() {
    }

    protected void updateBalance() {
    }

    protected void setupDialerState() {
    }

    protected void handleProfileView() {
    }

    protected void updateProfileInfo() {
    }

    protected void updateProfile() {
    }

    protected void updateHeaderInfo() {
    }

    protected void reloadDrawer() {
    }

    protected void reinitDrawer() {
    }

    protected void refreshDrawer() {
    }

    /** The SIP registration changed; the notification bar of an earlier state goes. */
    protected void updateRegistrationStatus(boolean isRegistered) {
        if (isRegistered && notificationBar != null && notificationBar.isShown()) {
            notificationBar.dismiss();
        }
    }

    protected void onConnectionStateChanged(boolean connectionState) {
    }

    protected void handleDrawerState(boolean isOpen) {
    }

    protected void onSlidingPanelChanged(boolean expanded) {
    }

    protected void updateLoading(boolean isLoading) {
    }

    // The tab strip and the pager.

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        currentPosition = position;
        currentTab = position;
        currentTabIndex = position;
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        handleFabIcon();
        handleSearchIcon();
        handleToolbar();
        updateFabIcon();
        onTabIndexChanged(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabReselected();
    }

    protected void onTabReselected() {
    }

    private void bindPager() {
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    private void findFab() {
        if (fab == null) {
            fab = findViewById(R.id.fab);
        }
    }

    private void showUnseenMessageCount(int count) {
        updateUnseenMessageCountView(count);
        updateChatBadge(count);
        setChatsBadgeCount(count);
        setBadgeCount(count);
    }

    private void showMissedCallCount(int count) {
        updateUnseenMissedCallCountView(count);
        updateCallBadge(count);
        setCallsBadgeCount(count);
    }

    private void refreshBalance() {
        updateBalanceView();
        updateBalance();
        setupDialerState();
    }

    private void refreshProfile() {
        handleProfileView();
        updateProfileInfo();
        updateProfile();
        updateHeaderInfo();
    }
}
