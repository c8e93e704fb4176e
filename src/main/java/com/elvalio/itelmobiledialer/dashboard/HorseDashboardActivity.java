/*
 * Builds a three-tab dashboard screen (chats, calls, contacts) with a side navigation drawer by
 * filling in hooks declared by the base dashboard class. setupTabLayout and setupViewPager add
 * tabs and pages in a fixed written order, and that order has to match the indices set in
 * initTabIndices. The drawer header is filled from UserSession, including a balance line that this
 * class formats itself. A popup is shown when the connection drops and dismissed when it returns.
 * The floating button acts on currentTabIndex: on chats it opens a contact picker whose pick
 * starts a chat, and on contacts it opens the advanced search screen.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import pager.CallLogPagerAdapter;
import app.chat.ChatStarter2;
import app.calllog.CallLogTabsFragment;
import app.chat.ChatStarter2;
import app.dashboard.DashboardActivity;
import com.elvalio.itelmobiledialer.contact.advancedsearch.AdvancedSearchAndUpdateDesignationActivity;
import com.elvalio.itelmobiledialer.contact.list.ContactListFragment;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.customview.RoundedImageView;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.util.StringUtils;

import java.util.List;
import java.util.Locale;

public class HorseDashboardActivity extends BaseDashboardActivity implements NavigationView.OnNavigationItemSelectedListener {

    protected TextView callsBadge;
    protected TextView chatsBadge;

    /**
     * Label views inside each tab's custom view, filled in setupTabViews.
     */
    protected TextView chatsLabel, callsLabel, contactsLabel;

    protected TabLayout.Tab callsTab, chatsTab, contactsTab;

    RoundedImageView profileImage;
    TextView nameView, nameBackView;
    TextView presenceNote, presenceNoteBack;
    ImageView profileBigBackground;

    /**
     * Header views; designation and office name may be missing from the layout and are
     * null-checked before use.
     */
    TextView balanceView, balanceBackView;
    TextView designationView, officeNameView;

    DrawerLayout drawerLayout;
    NavigationView navigationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int layout = R.layout.activity_dashboard_layout_ant;
        setContentView(layout);

        // The returned instance is not kept.
        PreferenceStore.getInstance();

        // The layout must be set before these calls, since each finds its views by id in it;
        // setupDrawer gives the toolbar field to the drawer toggle, so the toolbar must be
        // assigned first.
        initViews();
        setupDrawer();
        setupActionBar();
        setupPager();
        setupFabVisibility();
    }

    @Override
    protected final void reinitDrawer() {
        // Each call adds one more toggle listener to the drawer and re-reads all header views.
        setupDrawer();
    }

    @Override
    protected final void selectCallsTab() {
        tabLayout.selectTab(callsTab, true);
    }

    @Override
    protected final void selectChatsTab() {
        tabLayout.selectTab(chatsTab, true);
    }

    @Override
    protected final void setChatsBadgeCount(int totalUnreadMessages) {

        // Any nonzero count is shown as it is; zero hides the badge with GONE.
        if (totalUnreadMessages != 0) {
            chatsBadge.setVisibility(View.VISIBLE);
            chatsBadge.setText(String.valueOf(totalUnreadMessages));
        } else {
            chatsBadge.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void setCallsBadgeCount(int totalUnreadMessages) {
        // Zero makes this badge INVISIBLE rather than GONE, so it keeps its space; Locale.ENGLISH
        // gives ASCII digits whatever the device locale.
        if (totalUnreadMessages != 0) {
            callsBadge.setVisibility(View.VISIBLE);
            callsBadge.setText(String.format(Locale.ENGLISH, "%d", totalUnreadMessages));
        } else {
            callsBadge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected final void setupDialerState() {
        // Joins label, balance and currency with single spaces, e.g. a label "Balance:", balance
        // "5.20" and currency "USD" give "Balance: 5.20 USD"; updateHeaderInfo writes the same
        // text.
        balanceView.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
        balanceBackView.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
    }

    @Override
    protected final void setupExtraViews() {

    }

    @Override
    protected final void updateHeaderInfo() {
        ImageUtil.setImageButDefaultOnException(this, UserSession.getProfilePicturePath(), profileImage, R.drawable.person);
        profileBigBackground.setImageResource(R.drawable.nav_header_bg);

        nameView.setText(UserSession.getName());
        nameBackView.setText(UserSession.getName());

        // The presence note is written unconditionally; no feature flag is checked here.
        presenceNote.setText(UserSession.getPresenceNote());
        presenceNoteBack.setText(UserSession.getPresenceNote());

        balanceView.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));
        balanceBackView.setText(String.format("%s %s %s", getString(R.string.balance_colon), UserSession.getBalance(), StringUtils.getCurrency()));

        // These two views may be absent from the header layout, hence the null checks.
        if (designationView != null) {
            designationView.setText(UserSession.getDesignation());
        }

        if (officeNameView != null) {
            officeNameView.setText(UserSession.getOfficeName());
        }
    }

    @Override
    protected final void initTabIndices() {
        // setupTabLayout and setupViewPager do not read these values, so they must match the fixed
        // order there: chats 0, calls 1, contacts 2; the screen starts on chats.
        tabCount = 3;
        callsTabIndex = 1;
        chatsTabIndex = 0;
        contactsTabIndex = 2;
        currentTabIndex = chatsTabIndex;
    }

    @Override
    protected final void setupTabLayout() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        callsTab = tabLayout.newTab();
        // All three tabs share one custom layout, whose tvTabLabel and tvTabBadge ids
        // setupTabViews depends on.
        callsTab.setCustomView(R.layout.badge_tab_layout);
        chatsTab = tabLayout.newTab();
        chatsTab.setCustomView(R.layout.badge_tab_layout);
        contactsTab = tabLayout.newTab();
        contactsTab.setCustomView(R.layout.badge_tab_layout);

        // The order of these calls sets tab positions and must match initTabIndices.
        tabLayout.addTab(chatsTab);
        tabLayout.addTab(callsTab);
        tabLayout.addTab(contactsTab);

        // Clearing first keeps a repeated call from registering this activity twice.
        tabLayout.clearOnTabSelectedListeners();

        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected final void setupTabViews() {

        // Labels come from string resources, so they follow the app's language.
        chatsLabel = chatsTab.getCustomView().findViewById(R.id.tvTabLabel);
        callsLabel = callsTab.getCustomView().findViewById(R.id.tvTabLabel);
        contactsLabel = contactsTab.getCustomView().findViewById(R.id.tvTabLabel);

        chatsLabel.setText(getString(R.string.chats));
        callsLabel.setText(getString(R.string.calls));
        contactsLabel.setText(getString(R.string.contacts));

        chatsBadge = (TextView) chatsTab.getCustomView().findViewById(R.id.tvTabBadge);
        callsBadge = (TextView) callsTab.getCustomView().findViewById(R.id.tvTabBadge);
        final View contactsBadge = contactsTab.getCustomView().findViewById(R.id.tvTabBadge);

        // The contacts tab never shows a badge.
        contactsBadge.setVisibility(View.GONE);
    }

    @Override
    protected final void setupViewPager() {
        pagerAdapter = new CallLogPagerAdapter(getSupportFragmentManager());

        // Page order must match the tab order in setupTabLayout, so page i holds the fragment for
        // tab i.
        pagerAdapter.addFragment(ChatStarter2.createChatListFragment());
        pagerAdapter.addFragment(new CallLogTabsFragment());
        pagerAdapter.addFragment(ContactListFragment.newInstance());
    }

    @Override
    protected final void onConnectionStateChanged(boolean connectionState) {

        // Connected dismisses a showing popup; disconnected shows it if it is not already up; a
        // null popup does nothing either way.
        if (connectionState) {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        } else {
            if (popup != null && !popup.isShowing()) {
                StringUtils.showPopup(this, popup);
            }
        }
    }

    @Override
    protected final void updateFabIcon() {
        // The calls tab sets the dialpad icon but hides the button.
        if (currentTabIndex == callsTabIndex) {
            fab.setImageResource(R.drawable.ic_dialpad);
            fab.setVisibility(View.GONE);
        } else if (currentTabIndex == chatsTabIndex) {
            fab.setImageResource(R.drawable.ic_chat);
            fab.setVisibility(View.VISIBLE);
        } else if (currentTabIndex == contactsTabIndex) {
            fab.setImageResource(R.drawable.ic_search);
            fab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These lifecycle overrides only pass through to the base class.
     */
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        profileImage = (RoundedImageView) navigationView.getHeaderView(0).findViewById(R.id.ivProfilePicture);
        profileBigBackground = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.ivProfilePictureBigBackground);
        nameView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvName);
        nameBackView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvNameBack);

        presenceNote = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvPresenceNote);
        presenceNoteBack = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvPresenceNoteBack);

        balanceView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvBalance);
        balanceBackView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvBalanceBack);

        designationView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvDesignation);
        officeNameView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvOfficeName);

        setupNavigationMenu();
    }

    private void setupNavigationMenu() { NavigationHelper.setupMenu(navigationView.getMenu());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home button opens the drawer from the left edge; every other item goes to the
            // base class.
            drawerLayout.openDrawer(Gravity.LEFT);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void goToEditProfile(View view) {
        // Only delegates to the base implementation.
        super.goToEditProfile(view);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // After handing the item to NavigationHelper the drawer is closed, and returning true
        // marks the item as handled.
        NavigationHelper.onUserInteraction();
        NavigationHelper.onItemSelected(id, this);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        return true;
    }

    @Override
    protected final void setupFab() {
        // Each click goes to onFabClicked, which checks currentTabIndex at click time.
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(this::onFabClicked);
    }

    private void onFabClicked(final View view) {

        // Nothing happens while the calls tab is current.
        if (currentTabIndex == callsTabIndex) {


        } else if (currentTabIndex == chatsTabIndex) {

            ContactType chatContactType;

            // initialTabIndex 2 (the SMS start) picks every contact; any other value picks app contacts only.
            // onContactsPicked passes the same test on to the chat window.
            if (DashboardActivity.initialTabIndex == 2) {
                chatContactType = ContactType.ALL;
            } else {
                chatContactType = ContactType.APP;
            }

            // The picker reports its result through onContactsPicked.
            ContactPickerActivity.startPicker(
                    this,
                    chatContactType,
                    null, 1, true, false, this::onContactsPicked);

        } else {

            // Reached for any current tab other than calls and chats, which with these three
            // indices is contacts.
            AdvancedSearchAndUpdateDesignationActivity.launch(this, false);
        }
    }

    private void onContactsPicked(final List contactList, final List groupList) {
        // Only the first picked contact is used, cast to a String user id; an empty list would
        // throw IndexOutOfBoundsException.
        final String userId = (String) contactList.get(0);
        ChatStarter2.openChat(this, userId, false, false, (DashboardActivity.initialTabIndex == 2), false);
    }

    @Override
    protected final void selectChatsTabIndicatorNoop() {
    }
}
