/*
 * Builds a dashboard screen from the configurable list AppGlobals.primaryTabs: initTabs adds one
 * TabLayout tab per entry and setupPagerAdapter adds one pager fragment per entry in the same
 * order, recording each tab's position in the inherited TAB_ fields. Those fields and
 * currentTabIndex are the shared state that updateTabTitles, refreshActionBar, refreshCurrentTab
 * and updateSearchEvent compare against to set the title, balance views, search option, floating
 * button and search event. setupToolbar, openTab and closeTab use the tabs' custom views, so they
 * work only after initTabs has run, and refreshCurrentTab needs logoImage from setupTabs. While
 * resumed, the activity listens to call events to show or hide a running-call indicator.
 */
package com.elvalio.itelmobiledialer.ui2.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.balance.BalanceViews;
import app.calllog.CallLogTabsFragment;
import app.chat.ChatStarter2;
import app.dashboard.DashboardActivity;
import app.dashboard.DashboardClickListener;
import app.dashboard.RCellProfileListener;
import app.mpesa.TaskRunner;
import app.startup.AppSpecificChecks;
import app.state.AppGlobals;
import appconfig.DashboardStateBuilder;

import com.alaap.app.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.c_2;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventData;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventListener;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventStatusData;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventType;
import com.solnetro.base.data.api.rcell.RCellApi;
import com.solnetro.base.other.MissedCallCounter;
import com.elvalio.itelmobiledialer.contact.list.ContactTabsFragment;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.types.DashboardTab;
import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment;
import com.elvalio.itelmobiledialer.util.IntentUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

import pager.CallLogPagerAdapter;

public class AgniDashboardActivity extends DashboardActivity implements CallEventListener
{
	public static final int UNSET_TAB_INDEX = 0;

	/**
	 * Created in initTabs for all five kinds whether or not primaryTabs lists them, so after
	 * initTabs none is null and the badge and icon lookups can run on each.
	 */
	public TabLayout.Tab callTab, chatTab, contactTab, dialpadTab, moreTab;
	public ImageView moreTabIcon, chatTabIcon, contactTabIcon, callTabIcon, dialpadTabIcon;

	public View runningCallIndicator;
	/**
	 * Badge TextViews inside the chat and call tabs' custom views, found by setupToolbar;
	 * callDurationView is the running-call duration text, cleared when the call ends.
	 */
	public TextView unseenMessageCountView, missedCallCountView, callDurationView;

	@Override
	public final void setupToolbar()
	{

		// Every tab's custom view is inflated from badge_tab_layout_icon, so each has its own
		// tvTabBadge; the contact badge is looked up only to be hidden.
		unseenMessageCountView = (TextView) chatTab.getCustomView().findViewById(R.id.tvTabBadge);
		missedCallCountView = (TextView) callTab.getCustomView().findViewById(R.id.tvTabBadge);
		TextView contactViewCount = (TextView) contactTab.getCustomView().findViewById(R.id.tvTabBadge);
		contactViewCount.setVisibility(View.GONE);
	}

	@Override
	public final void setupTabs()
	{
		Timber.i("handleFab ++");

		// logoImage is the floating button; refreshCurrentTab changes its icon and visibility per
		// tab, so it must be found here before that runs.
		logoImage = (ImageView) findViewById(R.id.fab);
		logoImage.setOnClickListener(new DashboardClickListener(this, 1));


		Timber.i("handleFab --");
	}

	@Override
	public final void updateTabTitles()
	{
		Timber.i("handleToolbar ++");

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// The custom tvTitle carries the text, so the action bar's own title is blanked to keep a
		// single visible title.
		setSupportActionBar(toolbar);
		TextView dashboardTitle = (TextView) findViewById(R.id.tvTitle);
		dashboardTitle.setText("");

		getSupportActionBar().setTitle("");

		// getDimension returns pixels as a float, truncated here; the dialpad and more branches
		// reset the start padding to zero.
		int padding = (int) getResources().getDimension(R.dimen.dashboardToolbarPaddingStart);
		dashboardTitle.setPadding(padding, 0, 0, 0);

		// Branches are tested in order, so if two TAB_ fields hold the same index the first
		// matching branch wins. The balance and registration views show only when the current
		// tab's kind is also listed in AppGlobals.secondaryTabs.
		if (currentTabIndex == TAB_CALL) {
			dashboardTitle.setText(getString(R.string.call_log));
			setBalanceVisibility(AppGlobals.secondaryTabs.contains(DashboardTab.CALL));

		} else if (currentTabIndex == TAB_IM) {
			dashboardTitle.setText(getString(R.string.chats));
			setBalanceVisibility(AppGlobals.secondaryTabs.contains(DashboardTab.CHAT));

		} else if (currentTabIndex == TAB_CONTACT) {
			dashboardTitle.setText(getString(R.string.contacts));
			setBalanceVisibility(AppGlobals.secondaryTabs.contains(DashboardTab.CONTACT));

		} else if (currentTabIndex == TAB_DIALPAD) {
			dashboardTitle.setText(getString(R.string.dialPad));
			setBalanceVisibility(AppGlobals.secondaryTabs.contains(DashboardTab.DIALPAD));
			dashboardTitle.setPadding(0, 0, 0, 0);

		} else if (currentTabIndex == TAB_MORE) {
			dashboardTitle.setText(getString(R.string.more));
			setBalanceVisibility(AppGlobals.secondaryTabs.contains(DashboardTab.MORE));
			dashboardTitle.setPadding(0, 0, 0, 0);
		}
		// The logo's visibility follows the flag c_2.i each time this method runs.
		if (c_2.i) {
			findViewById(R.id.logo).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.logo).setVisibility(View.GONE);
		}
		Timber.i("handleToolbar --");
	}

	@Override
	public final void initPresence()
	{
		Timber.i("setItemPosition ++");


		Timber.i("setItemPosition --");
	}

	@Override
	public final void initTabs()
	{
		Timber.i("handleTabs ++");

		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		callTab = tabLayout.newTab();
		callTab.setCustomView(R.layout.badge_tab_layout_icon);
		chatTab = tabLayout.newTab();
		chatTab.setCustomView(R.layout.badge_tab_layout_icon);
		contactTab = tabLayout.newTab();
		contactTab.setCustomView(R.layout.badge_tab_layout_icon);
		dialpadTab = tabLayout.newTab();
		dialpadTab.setCustomView(R.layout.badge_tab_layout_icon);
		moreTab = tabLayout.newTab();
		moreTab.setCustomView(R.layout.badge_tab_layout_icon);

		// This walks the same primaryTabs list as setupPagerAdapter, so each tab's position
		// matches its pager page index. Keep the two loops in the same order.
		for (DashboardTab t : (ArrayList<DashboardTab>) AppGlobals.primaryTabs) {
			switch (t) {
				case CALL:
					tabLayout.addTab(callTab);
					break;
				case CHAT:
					tabLayout.addTab(chatTab);
					break;
				case DIALPAD:
					tabLayout.addTab(dialpadTab);
					break;
				case CONTACT:
					tabLayout.addTab(contactTab);
					break;
				case MORE:
					tabLayout.addTab(moreTab);
					break;
			}
		}

		TextView tabText;

		// Labels are set only when the dashboard state asks for them; otherwise the tabText views
		// keep the layout's text.
		if (DashboardStateBuilder.current.showTabLabels) {
			tabText = (TextView) callTab.getCustomView().findViewById(R.id.tabText);
			tabText.setText(R.string.call_log);
			tabText = (TextView) contactTab.getCustomView().findViewById(R.id.tabText);
			tabText.setText(R.string.contacts);
			tabText = (TextView) dialpadTab.getCustomView().findViewById(R.id.tabText);
			tabText.setText(R.string.dialPad);
			tabText = (TextView) chatTab.getCustomView().findViewById(R.id.tabText);
			tabText.setText(R.string.chats);
			tabText = (TextView) moreTab.getCustomView().findViewById(R.id.tabText);
			tabText.setText(R.string.more);
		}

		callTabIcon = (ImageView) callTab.getCustomView().findViewById(R.id.tabIcon);
		contactTabIcon = (ImageView) contactTab.getCustomView().findViewById(R.id.tabIcon);
		dialpadTabIcon = (ImageView) dialpadTab.getCustomView().findViewById(R.id.tabIcon);
		chatTabIcon = (ImageView) chatTab.getCustomView().findViewById(R.id.tabIcon);
		moreTabIcon = (ImageView) moreTab.getCustomView().findViewById(R.id.tabIcon);

		// Each tab gets its own selector drawable as its icon.
		callTabIcon.setImageResource(R.drawable.tab_call_icon_selector);
		contactTabIcon.setImageResource(R.drawable.tab_contact_icon_selector);
		dialpadTabIcon.setImageResource(R.drawable.tab_dialpad_icon_selector);
		chatTabIcon.setImageResource(R.drawable.tab_message_icon_selector);
		moreTabIcon.setImageResource(R.drawable.tab_more_icon_selector);

		// drop any tab listeners registered before, then listen with this activity only
		tabLayout.clearOnTabSelectedListeners();
		tabLayout.addOnTabSelectedListener(this);
		Timber.i("handleTabs --");
	}

	@Override
	public final void refreshRegistration()
	{
		Timber.i("handleProfileView ");
		// The dialer registers again: its answer tells the dashboard, whose first registered state fetches the IM history.
		IntentUtil.broadcastResumeRegistration(this);
	}


	@Override
	public final void setupPagerAdapter()
	{
		Timber.i("preparePagerAdapter ++");
		// A new adapter is built on each call, so earlier pages are not carried over; CALL, CHAT
		// and DIALPAD get fresh fragments while CONTACT and MORE reuse static instances.
		pagerAdapter = new CallLogPagerAdapter(getSupportFragmentManager());


		int i = 0;
		for (DashboardTab t : (ArrayList<DashboardTab>) AppGlobals.primaryTabs) {
			switch (t) {
				case CALL:
					// Pages get indices in the order of AppGlobals.primaryTabs, so with [CHAT,
					// CALL, MORE] TAB_IM is 0, TAB_CALL is 1 and TAB_MORE is 2. A tab missing
					// from the list keeps whatever index it held before.
					TAB_CALL = i++;
					pagerAdapter.addFragment(new CallLogTabsFragment());
					// currentTabIndex changes only when startTab appears in primaryTabs: with
					// [CALL, DIALPAD] and startTab DIALPAD, TAB_DIALPAD becomes 1 and so does
					// currentTabIndex, while an unlisted startTab leaves currentTabIndex as it
					// was.
					if (AppGlobals.startTab == DashboardTab.CALL) {
						currentTabIndex = TAB_CALL;
					}
					break;
				case CHAT:
					TAB_IM = i++;
					pagerAdapter.addFragment(ChatStarter2.createChatListFragment());
					if (AppGlobals.startTab == DashboardTab.CHAT) {
						currentTabIndex = TAB_IM;
					}
					break;
				case DIALPAD:
					TAB_DIALPAD = i++;
					pagerAdapter.addFragment(new DialpadFragment());
					if (AppGlobals.startTab == DashboardTab.DIALPAD) {
						currentTabIndex = TAB_DIALPAD;
					}
					break;
				case CONTACT:
					TAB_CONTACT = i++;
					// The instance lives in a static field and is created only once, so each later
					// adapter is handed the same fragment object.
					if (ContactTabsFragment.instance == null) {
						ContactTabsFragment.instance = new ContactTabsFragment();
					}
					pagerAdapter.addFragment(ContactTabsFragment.instance);
					if (AppGlobals.startTab == DashboardTab.CONTACT) {
						currentTabIndex = TAB_CONTACT;
					}
					break;
				case MORE:
					TAB_MORE = i++;
					if (MoreFragment.instance == null) {
						MoreFragment.instance = new MoreFragment();
					}
					pagerAdapter.addFragment(MoreFragment.instance);
					if (AppGlobals.startTab == DashboardTab.MORE) {
						currentTabIndex = TAB_MORE;
					}
					break;
			}
		}
		Timber.i("preparePagerAdapter --");
	}

	@Override
	public final void refreshActionBar()
	{
		// These are independent ifs, so with shared indices several can match; the last match sets
		// searchVisible and the menu is invalidated once per match. Search is offered on chat,
		// call and contact, not on dialpad or more.
		if (currentTabIndex == TAB_IM) {
			searchVisible = true;
			invalidateOptionsMenu();
		}
		if (currentTabIndex == TAB_CALL) {
			searchVisible = true;
			invalidateOptionsMenu();
		}
		if (currentTabIndex == TAB_DIALPAD) {
			searchVisible = false;
			invalidateOptionsMenu();
		}
		if (currentTabIndex == TAB_CONTACT) {
			searchVisible = true;
			invalidateOptionsMenu();
		}
		if (currentTabIndex == TAB_MORE) {
			searchVisible = false;
			invalidateOptionsMenu();
		}

	}

	@Override
	public final void updateSearchIcon()
	{
		Timber.i("changeSearchIcon ++");

		// The null check covers a search view that has no search_button child.
		ImageView v = (ImageView) searchView.findViewById(R.id.search_button);
		if (v != null) {
			v.setImageResource(R.drawable.ic_search);
		}

		Timber.i("changeSearchIcon --");
	}


	@Override
	public final void refreshCurrentTab()
	{
		if (currentTabIndex == TAB_CALL) {
			// On the call tab the button follows AppGlobals.fabType: TO_CONTACT and
			// TO_DIAL_ACTIVITY each get their own icon, and any other value hides it.
			switch (AppGlobals.fabType) {

				case TO_CONTACT:
					logoImage.setImageResource(R.drawable.ic_new_call_fab);
					logoImage.setVisibility(View.VISIBLE);
					break;
				case TO_DIAL_ACTIVITY:
					logoImage.setImageResource(R.drawable.ic_dailpad_fab);
					logoImage.setVisibility(View.VISIBLE);
					break;
				default:
					logoImage.setVisibility(View.GONE);
					break;
			}
		} else if (currentTabIndex == TAB_IM) {
			logoImage.setImageResource(R.drawable.ic_compose_fab);
			logoImage.setVisibility(View.VISIBLE);
		} else if (currentTabIndex == TAB_CONTACT) {
			logoImage.setImageResource(R.drawable.ic_add_contact_fab);
			logoImage.setVisibility(View.VISIBLE);
		} else if (currentTabIndex == TAB_DIALPAD) {
			logoImage.setVisibility(View.GONE);
		} else if (currentTabIndex == TAB_MORE) {
			logoImage.setVisibility(View.GONE);
		}
	}

	@Override
	public final void openTab(int i)
	{
		Timber.i("updateUnseenMessageCountView ++");
		// Any non-zero count, negative included, shows the chat badge, formatted with the default
		// locale so digits follow the device's numbering; zero hides it with GONE.
		if (i != 0) {
			unseenMessageCountView.setVisibility(View.VISIBLE);
			unseenMessageCountView.setText(String.format(Locale.getDefault(), "%d", i));
		} else {
			unseenMessageCountView.setVisibility(View.GONE);
		}
		Timber.i("updateUnseenMessageCountView --");
	}

	@Override
	public final void closeTab(int i)
	{
		Timber.i("updateUnseenMissedCallCountView ++");
		// With the call tab open and its badge not visible, the badge stays invisible and the
		// stored missed-call count is reset, ignoring i: closeTab(3) in that state shows nothing
		// and clears the counter. Otherwise the call badge hides with INVISIBLE, not GONE, so its
		// space stays reserved.
		if (missedCallCountView.getVisibility() != View.VISIBLE && currentTabIndex == TAB_CALL) {
			missedCallCountView.setVisibility(View.INVISIBLE);
			MissedCallCounter.clearCount();
			return;
		}
		if (i != 0) {
			missedCallCountView.setVisibility(View.VISIBLE);
			missedCallCountView.setText(String.format(Locale.getDefault(), "%d", i));
		} else {
			missedCallCountView.setVisibility(View.INVISIBLE);
		}
		Timber.i("updateUnseenMissedCallCountView --");
	}

	@Override
	public final void updateSearchEvent()
	{
		// Reset first so dialpad, more or an unmatched index leave searchEvent null; the ifs are
		// independent, so with shared indices the last match wins.
		searchEvent = null;
		if (currentTabIndex == TAB_CALL) {
			searchEvent = SearchEvent.CALL_SEARCH;
		}
		if (currentTabIndex == TAB_IM) {
			searchEvent = SearchEvent.CHAT_SEARCH;
		}
		if (currentTabIndex == TAB_CONTACT) {
			searchEvent = SearchEvent.CONTACT_SEARCH;
		}
	}

	@Override
	public final void startCall()
	{
		// Selecting the tab notifies the selection listener that initTabs registered, which is
		// this activity.
		tabLayout.selectTab(callTab, true);
	}

	@Override
	public final void registerServices()
	{
		Timber.i("updateBalanceView ++");
		BalanceViews.INSTANCE.updateBalanceViews();
		Timber.i("updateBalanceView --");
	}

	@Override
	public final void updateRegistrationStatus(boolean registered)
	{
		// Base handling runs first, then BalanceViews is told the new state.
		super.updateRegistrationStatus(registered);

		Timber.d("updateRegistrationStatus: %s", registered);
		BalanceViews.INSTANCE.setRegistered(registered);
	}

	public final void setBalanceVisibility(boolean isVisible)
	{

		// Both views are optional in the layout, so each is null-checked before its visibility
		// changes.
		View v = findViewById(R.id.tvBalance);
		if (v != null) {
			v.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
		v = findViewById(R.id.registration_icon);
		if (v != null) {
			v.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which look up its views.
		setContentView(R.layout.activity_dashboard_layout_agni);
		prepareDashboard();
		checkShareIntent();
		invalidateOptionsMenu();


		runningCallIndicator = findViewById(R.id.runningCallIndicator);
		callDurationView = (TextView) findViewById(R.id.tvCallDuration);

		runningCallIndicator.setOnClickListener(new DashboardClickListener(this, 0));

		// The balance text is handed to the BalanceViews singleton so later balance updates reach
		// it.
		if (findViewById(R.id.tvBalance) != null) {
			BalanceViews.INSTANCE.addBalanceView((TextView) findViewById(R.id.tvBalance));
		}

		if (findViewById(R.id.registration_icon) != null) {
			ImageView registrationIcon = (ImageView) findViewById(R.id.registration_icon);
			if (registrationIcon != null) {
				// Held through a WeakReference so the shared list does not keep this activity's
				// view reachable once it is gone; the first image comes from
				// BalanceViews.registered.
				BalanceViews.imageViews.add(new WeakReference<>(registrationIcon));
				registrationIcon.setImageResource(BalanceViews.registered ? R.drawable.ic_registered : R.drawable.ic_unregisterred);
			}
		}
		// The profile request is made only for the RCELL dialer variant.
		if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.RCELL) {
			RCellApi.profileRequest(new RCellProfileListener());
		}
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		// Removed on pause and added back in onResume, so call events reach this activity only
		// while it is resumed.
		if (callEventHook != null)
			callEventHook.removeListener(this);
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		if (callEventHook != null)
			callEventHook.addListener(this);

		// Events missed while paused are made up for here: without callStates or an active call
		// the indicator is hidden and the duration cleared.
		if (callStates != null && callStates.getHasActiveCall()) {
			runningCallIndicator.setVisibility(View.VISIBLE);

		} else {
			runningCallIndicator.setVisibility(View.GONE);
			callDurationView.setText("");
		}
	}

	@Override
	public final void performOnEvent(CallEventType event, CallEventData data)
	{
		Timber.d("called.........%s", event);
		if (event == CallEventType.BROADCAST_MESSAGE_DISPLAY_STATUS_CALLID) {
			// The status is compared case-insensitively with the call_end string resource, so a
			// match depends on that resource's current text; the views are changed only on the UI
			// thread.
			if (((CallEventStatusData) data).getStatus().equalsIgnoreCase(getString(R.string.call_end))) {
				runOnUiThread(() -> { // the hook hands the status on from the app's worker thread
				runningCallIndicator.setVisibility(View.GONE);
				callDurationView.setText("");
				});
			}
		} else if (event == CallEventType.BROADCAST_MESSAGE_DISPLAY_DURATION_CALLID) {
			// Duration and call-end updates are posted to the UI thread as tasks built with this
			// activity.
			runOnUiThread(new TaskRunner(5, this, data));
		} else if (event == CallEventType.CALL_END) {
			runOnUiThread(new ActionTask(this, 8));
		}
	}
}
