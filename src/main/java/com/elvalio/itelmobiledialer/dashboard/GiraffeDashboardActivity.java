/*
 * Builds a four-tab dashboard screen with a side navigation drawer by filling in hooks declared by
 * the base dashboard class. initTabIndices fixes each tab's position. setupTabLayout and
 * setupViewPager both walk positions 0 to tabCount-1 against those indices, so tabs and pager
 * pages come out in the same order: calls, contacts, chats, menu. The drawer header shows the
 * user's picture, name, number and presence note from UserSession. Balance and registration-status
 * views are handed to the DialerRegistry singleton. updateFabIcon reads currentTabIndex to choose
 * the floating button's icon or to hide it.
 */
package com.elvalio.itelmobiledialer.dashboard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alaap.app.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import pager.CallLogPagerAdapter;
import app.calllog.CallLogTabsFragment;
import app.chat.ChatStarter2;
import com.elvalio.itelmobiledialer.contact.list.ContactListFragment;
import com.elvalio.itelmobiledialer.customview.RoundedImageView;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.dialer.registry.DialerRegistry;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment;

import java.util.Locale;

/**
 * Serves as listener for drawer item clicks through onNavigationItemSelected, and setupTabLayout
 * passes this same object as the tab layout's selection listener.
 */
public class GiraffeDashboardActivity extends BaseDashboardActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Found inside the custom tab views by setupTabViews and null until then, so the badge setters
     * must not run earlier.
     */
    protected TextView callsBadge;
    protected TextView chatsBadge;

    protected TabLayout.Tab callsTab, chatsTab, contactsTab, menuTab;

    protected ImageView callsIcon;
    protected ImageView chatsIcon;
    protected ImageView contactsIcon;
    protected ImageView menuIcon;

    /**
     * Drawer-header views, looked up again on every setupDrawer call.
     */
    RoundedImageView profileImage;
    TextView nameView, nameBackView, numberView;
    TextView presenceNote, presenceNoteBack;
    ImageView profileBigBackground;

    /**
     * Position of the fourth tab, set alongside the calls, chats and contacts indices in
     * initTabIndices.
     */
    int menuTabIndex;

    View customToolBarView;

    NavigationView navigationView;
    DrawerLayout drawerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the setup calls, since each finds its views by id in
        // it; setupDrawer hands the toolbar field to the drawer toggle, so the toolbar must
        // already be assigned by then.
        final int layout = R.layout.activity_dashboard_layout_giraffe;
        setContentView(layout);

        initViews();
        setupDrawer();
        setupActionBar();
        setupPager();
        setupFabVisibility();

        // Asks the framework to rebuild the options menu once setup is done.
        invalidateOptionsMenu();
    }

    @Override
    protected final void reinitDrawer() {
        // Each call adds one more toggle listener to the drawer, re-reads the header views and
        // registers both header balance views with DialerRegistry again.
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

        // Any nonzero count, negative included, is shown as it is; zero hides the badge with GONE,
        // so it takes no room in the tab.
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
        // gives plain ASCII digits whatever the device locale, e.g. 7 becomes "7".
        if (totalUnreadMessages != 0) {
            callsBadge.setVisibility(View.VISIBLE);
            callsBadge.setText(String.format(Locale.ENGLISH, "%d", totalUnreadMessages));
        } else {
            callsBadge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected final void setupDialerState() {
        // Balance text is not written here; DialerRegistry holds the balance views registered in
        // setupDrawer and setupToolbarViews.
        DialerRegistry.getInstance().updateBalance();
    }

    @Override
    protected final void setupExtraViews() {

    }

    @Override
    protected final void updateHeaderInfo() {
        // R.drawable.person is passed as the fallback picture for the profile image.
        ImageUtil.setImageButDefaultOnException(this, UserSession.getProfilePicturePath(), profileImage, R.drawable.person);
        profileBigBackground.setImageResource(R.drawable.nav_header_bg);

        // The header has paired front and back views, so name and presence note are each written
        // twice.
        nameView.setText(UserSession.getName());
        nameBackView.setText(UserSession.getName());

        // The number view may be absent from the header layout, hence the null check.
        if (numberView != null) {
            numberView.setText(UserSession.getNumber());
        }

        // The holder is looked up afresh in the first header view and may be missing, so both
        // branches test it for null.
        View mLayout = navigationView.getHeaderView(0).findViewById(R.id.presenceNoteHolder);

        // With the flag off the note text is left as it was and only its holder is hidden.
        if (FeatureFlags.isPresenceNoteEnabled()) {
            presenceNote.setText(UserSession.getPresenceNote());
            presenceNoteBack.setText(UserSession.getPresenceNote());

            if (mLayout != null) {
                mLayout.setVisibility(View.VISIBLE);
            }
        } else {

            if (mLayout != null) {
                mLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected final void initTabIndices() {
        // Indices must be distinct and lie in 0..tabCount-1, or the loops in setupTabLayout and
        // setupViewPager never add that tab; these values give calls(0), contacts(1), chats(2),
        // menu(3), starting on calls.
        tabCount = 4;
        callsTabIndex = 0;
        chatsTabIndex = 2;
        contactsTabIndex = 1;
        menuTabIndex = 3;
        currentTabIndex = callsTabIndex;
    }

    @Override
    protected final void setupTabLayout() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        // All four tabs share one custom layout, and setupTabViews depends on its tvTabBadge and
        // tabIcon ids.
        callsTab = tabLayout.newTab();
        callsTab.setCustomView(R.layout.badge_tab_layout_icon);
        chatsTab = tabLayout.newTab();
        chatsTab.setCustomView(R.layout.badge_tab_layout_icon);
        contactsTab = tabLayout.newTab();
        contactsTab.setCustomView(R.layout.badge_tab_layout_icon);
        menuTab = tabLayout.newTab();
        menuTab.setCustomView(R.layout.badge_tab_layout_icon);

        // Walks positions in order and adds the tab that owns each one, so tab order follows
        // initTabIndices and not the order of the checks; e.g. i=1 adds contactsTab because
        // contactsTabIndex is 1.
        for (int i = 0; i < tabCount; i++) {
            if (i == chatsTabIndex) {
                tabLayout.addTab(chatsTab);
            }
            if (i == callsTabIndex) {
                tabLayout.addTab(callsTab);
            }
            if (i == contactsTabIndex) {
                tabLayout.addTab(contactsTab);
            }
            if (i == menuTabIndex) {
                tabLayout.addTab(menuTab);
            }
        }

        // Clearing first keeps a repeated call from registering this activity twice.
        tabLayout.clearOnTabSelectedListeners();

        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected final void setupTabViews() {
        chatsBadge = (TextView) chatsTab.getCustomView().findViewById(R.id.tvTabBadge);
        callsBadge = (TextView) callsTab.getCustomView().findViewById(R.id.tvTabBadge);

        // The contacts and menu tabs never show a badge, so theirs are hidden once here.
        final View contactsBadge = contactsTab.getCustomView().findViewById(R.id.tvTabBadge);
        final View menuBadge = menuTab.getCustomView().findViewById(R.id.tvTabBadge);

        contactsBadge.setVisibility(View.GONE);
        menuBadge.setVisibility(View.GONE);

        callsIcon = (ImageView) callsTab.getCustomView().findViewById(R.id.tabIcon);
        chatsIcon = (ImageView) chatsTab.getCustomView().findViewById(R.id.tabIcon);
        contactsIcon = (ImageView) contactsTab.getCustomView().findViewById(R.id.tabIcon);
        menuIcon = (ImageView) menuTab.getCustomView().findViewById(R.id.tabIcon);

        // Selector drawables let each icon change with its tab's selected state.
        callsIcon.setImageResource(R.drawable.tab_call_icon_selector);
        chatsIcon.setImageResource(R.drawable.tab_chat_icon_selector);
        contactsIcon.setImageResource(R.drawable.tab_contact_icon_selector);
        menuIcon.setImageResource(R.drawable.tab_dashboard_menu_icon_selector);
    }

    @Override
    protected final void setupViewPager() {
        // Uses the same position loop as setupTabLayout, so page i holds the fragment for tab i; a
        // new tab needs a branch in both loops.
        pagerAdapter = new CallLogPagerAdapter(getSupportFragmentManager());

        for (int i = 0; i < tabCount; i++) {

            if (i == chatsTabIndex) {
                pagerAdapter.addFragment(ChatStarter2.createChatListFragment());
            }
            if (i == callsTabIndex) {
                pagerAdapter.addFragment(new CallLogTabsFragment());
            }
            if (i == contactsTabIndex) {
                pagerAdapter.addFragment(ContactListFragment.newInstance());
            }
            if (i == menuTabIndex) {
                pagerAdapter.addFragment(new MoreFragment());
            }
        }
    }

    @Override
    protected final void onConnectionStateChanged(boolean connectionState) {

        // The popup is dismissed on every state change, connected or not, before the new state is
        // passed to DialerRegistry.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }

        DialerRegistry.getInstance().updateRegistrationStatus(connectionState);
    }

    @Override
    protected final void updateFabIcon() {
        // The menu tab hides the button and the other three show it with their own icon; an index
        // matching none leaves the button unchanged.
        if (currentTabIndex == callsTabIndex) {
            fab.setImageResource(R.drawable.ic_dialpad);
            fab.setVisibility(View.VISIBLE);
        } else if (currentTabIndex == chatsTabIndex) {
            fab.setImageResource(R.drawable.ic_chat);
            fab.setVisibility(View.VISIBLE);
        } else if (currentTabIndex == contactsTabIndex) {
            fab.setImageResource(R.drawable.ic_add_contact);
            fab.setVisibility(View.VISIBLE);
        } else if (currentTabIndex == menuTabIndex) {
            fab.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The drawer is found again by id instead of using drawerLayout; returning true marks the
        // item as handled.
        NavigationHelper.onUserInteraction();

        NavigationHelper.onItemSelected(id, this);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        return true;
    }

    private void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button, and syncState sets that
        // button's icon to match the drawer's current open state.
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Every header view comes from the navigation view's first header view.
        profileImage = (RoundedImageView) navigationView.getHeaderView(0).findViewById(R.id.ivProfilePicture);
        profileBigBackground = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.ivProfilePictureBigBackground);
        nameView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvName);
        numberView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvNumber);
        nameBackView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvNameBack);
        presenceNote = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvPresenceNote);
        presenceNoteBack = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvPresenceNoteBack);

        final TextView balanceView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvBalance);
        final TextView balanceBackView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvBalanceBack);

        // Both header balance views go to DialerRegistry, which setupDialerState asks to update
        // the balance.
        DialerRegistry.getInstance().addBalanceView(balanceView);
        DialerRegistry.getInstance().addBalanceView(balanceBackView);

        setupNavigationMenu();
    }

    private void setupNavigationMenu() {
        NavigationHelper.setupMenu(navigationView.getMenu());
    }

    @Override
    protected final void setupToolbarViews() {
        // Assigns the toolbar field that setupDrawer later gives to the drawer toggle; the
        // toolbar's balance and register-status views are registered with DialerRegistry as well.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView appBalanceView = (TextView) findViewById(R.id.tvAppBalance);
        DialerRegistry.getInstance().addBalanceView(appBalanceView);

        final ImageView registerStatusView = (ImageView) findViewById(R.id.ivAppRegisterStatus);
        DialerRegistry.getInstance().addRegisterStatusView(registerStatusView);

        customToolBarView = findViewById(R.id.customToolBarView);
    }

}
