/*
 * Runs the app's main dashboard: a five-tab screen (call log, contacts, chat, dial pad, more) with
 * a page per tab, plus a running-call banner and a GPS country-check alert. Overrides such as
 * setItemPosition, handleTabs, preparePagerAdapter and handleRecentAndMessageTab fill in the tab
 * order, tab widgets, pages and badges for the base dashboard. handleTabs and preparePagerAdapter
 * read the positions set by setItemPosition, and handleRecentAndMessageTab reads the custom views
 * that handleTabs creates. GPS events set isCountryDetected and drive a single alert dialog. Call
 * events update the banner only while the activity is between onResume and onPause.
 */
package com.elvalio.itelmobiledialer.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alaap.app.R;
import com.google.android.material.tabs.TabLayout;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import pager.CallLogPagerAdapter;
import app.calllog.CallLogTabsFragment;
import app.chat.ChatStarter2;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.contact.list.ContactListFragment;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivityAppRTC;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.elvalio.itelmobiledialer.dialer.registry.DialerRegistry;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventData;
import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventListener;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventType;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventStatusData;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadView;
import com.elvalio.itelmobiledialer.gps.GPSEvent;
import app.gps.GpsEventListener;
import app.gps.GpsEventDispatcher;
import app.gps.GpsServiceProvider;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.IntentUtil;
import com.elvalio.itelmobiledialer.util.StringUtils;

import java.util.Locale;

/**
 * Listens to two sources. It joins the GPS dispatcher in onCreate, and only when the GPS feature
 * flag is on. It joins the call-event hook in onResume and leaves it in onPause.
 */
public class AlaapDashboardActivity extends BaseDashboardActivity implements CallEventListener, GpsEventListener {

    /**
     * These two positions are static, so they are shared by every instance. setItemPosition sets
     * them to 3 and 4 next to the base class's own positions.
     */
    protected static int dialPadPosition;
    protected static int moreTabPosition;
    public static boolean dashboardVisible = false;
    public static boolean isFirstResume = true;
    protected TabLayout.Tab callLogTab;
    protected TabLayout.Tab chatTab;
    protected TabLayout.Tab contactsTab;
    protected TabLayout.Tab moreTab;
    protected TabLayout.Tab dialPadTab;
    protected TextView unseenMessageBadge;
    protected TextView missedCallBadge;
    protected ImageView chatTabIcon;
    protected ImageView callTabIcon;
    protected ImageView contactsTabIcon;
    protected ImageView moreTabIcon;
    protected ImageView dialPadTabIcon;
    /**
     * The banner and its duration text are looked up in onCreate after prepareDashboard. They are
     * then shown or cleared in onResume and by call events.
     */
    View runningCallView;
    TextView callDurationView;
    /**
     * Both methods that use this view check it for null first, so callers must allow for it being
     * unset.
     */
    public DialpadView dialPadView;
    /**
     * Holds the one GPS alert on screen. Every path that closes it sets it back to null, so a
     * later LOCATION_SERVICE_NOT_AVAILABLE can build a fresh dialog.
     */
    androidx.appcompat.app.AlertDialog gpsAlertDialog = null;

    /**
     * Maps each GPS event onto isCountryDetected and the matching IntentUtil country callback,
     * adding UI feedback where needed. It always returns false.
     */
    @Override
    public final boolean performOnGPSEvent(GPSEvent event) {
        switch (event) {

            case LOCATION_SERVICE_NOT_AVAILABLE:
                Log.i("AlaapDashboard", "[performOnGPSEvent] LOCATION_SERVICE_NOT_AVAILABLE");
                isCountryDetected = false;
                IntentUtil.onCountryNotVerified(this);
                // The alert appears only if the user has not chosen to work offline and alerts are
                // enabled app-wide. Otherwise only a log line is written.
                if (!gpsWorkOffline && BaseActivity.gpsAlertEnabled) {
                    Log.i("AlaapDashboard", "call showNoGPSAlert");

                    // The null check stops repeated events from stacking duplicate dialogs. The
                    // isFinishing check avoids showing a dialog on an activity that is closing.
                    if (gpsAlertDialog == null && !isFinishing()) {
                        androidx.appcompat.app.AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
                        builder.setTitle(AppContext.context.getString(R.string.gps_alert));
                        builder.setMessage(AppContext.context.getString(R.string.gps_alert_message));
                        builder.setPositiveButton(AppContext.context.getString(R.string.gps_turn_on),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        gpsAlertDialog = null;
                                        // Opens the system location settings. The result returns
                                        // to this activity under request code 500.
                                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                                500);
                                    }
                                });

                        builder.setNegativeButton(AppContext.context.getString(R.string.gps_work_offline),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Choosing offline suppresses every later alert until
                                        // COUNTRY_DETECT_SUCCESS clears gpsWorkOffline again.
                                        gpsWorkOffline = true;
                                        dialog.dismiss();
                                        gpsAlertDialog = null;
                                    }
                                });
                        // Because the dialog cannot be cancelled, back or an outside tap will not
                        // close it. The user must press one of the two buttons, and both reset
                        // gpsAlertDialog.
                        builder.setCancelable(false);
                        gpsAlertDialog = builder.create();
                        gpsAlertDialog.show();
                    }

                } else {
                    Log.i("AlaapDashboard", "GPS_WORK_OFFLINE true NOT showing gps alert");
                }
                break;

            case FAILED_TO_GET_COUNTRY_INFO:
                Log.i("AlaapDashboard", "[performOnGPSEvent] FAILED_TO_GET_COUNTRY_INFO");
                isCountryDetected = false;
                IntentUtil.onCountryNotVerified(this);
                break;

            case NOT_ALLOWED_COUNTRY_DETECTED:
                Log.i("AlaapDashboard", "[performOnGPSEvent] NOT_ALLOWED_COUNTRY_DETECTED");

                isCountryDetected = false;
                IntentUtil.onCountryNotVerified(this);
                // Posting to the handler defers the alert. shouldShowCountryAlert is checked when
                // the runnable runs, not when the event arrives.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (BaseActivity.shouldShowCountryAlert()) {
                            StringUtils.showAlert(AlaapDashboardActivity.this, getString(R.string.gps_alert),
                                    getString(R.string.gps_alert_work_only_in_bangladesh));
                        }
                    }
                });
                break;

            case COUNTRY_DETECT_SUCCESS:
                Log.i("AlaapDashboard", "[performOnGPSEvent] COUNTRY_DETECT_SUCCESS");
                isCountryDetected = true;
                // Clearing the offline flag on success means that a later loss of location can
                // show the alert again.
                gpsWorkOffline = false;
                IntentUtil.onCountryVerified(this);

                if (BaseActivity.gpsAlertEnabled) {
                    Log.i("AlaapDashboard", "hideGPSAlert ");
                    // The dialog is dismissed only if it exists and is still showing. A dialog the
                    // user already closed has set the field to null itself.
                    if (gpsAlertDialog != null && gpsAlertDialog.isShowing()) {
                        Log.i("AlaapDashboard", "hideGPSAlert dismiss alert");
                        gpsAlertDialog.dismiss();
                        gpsAlertDialog = null;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard_layout_alaap);

        // Stores the density at creation time. onResume compares the live density against this
        // stored value and restores it if the two differ.
        Configuration config = getResources().getConfiguration();
        int snap = config.densityDpi;
        Log.i("AlaapDashboard", "density input " + snap);
        PreferenceStore.putInt("screen_density", snap);

        Log.i("AlaapDashboard", "callPrepareDashboard ++");
        prepareDashboard();
        Log.i("AlaapDashboard", "callPrepareDashboard --");

        // In this class, initializeViews only writes a log line.
        initializeViews();
        setupListeners();
        setupObservers();

        invalidateOptionsMenu();

        runningCallView = findViewById(R.id.runningCallIndicator);
        callDurationView = (TextView) findViewById(R.id.tvCallDuration);
        runningCallView.setOnClickListener(this::onRunningCallClick);

        // The same feature flag gates removing location updates in onDestroy.
        if (FeatureFlags.isGpsEnabled()) {
            GpsEventDispatcher.getInstance().listeners.add(this);
        }

        // An intent extra of true opens the dashboard on the chat tab. This runs after
        // prepareDashboard, so chatTab already exists; without the extra the tab stays at its
        // default.
        boolean chatTabSelected = getIntent().getBooleanExtra("chatTabSelected", false);
        Log.i("AlaapDashboard", "chatTabSelected " + chatTabSelected);
        if (chatTabSelected) {
            tabLayout.selectTab(chatTab);
        }

        // Light status-bar icons and setStatusBarColor with getColor need API 23 or later, hence
        // the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//dark status bar icons
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getColor(R.color.primary));
        }
    }

    /**
     * Tapping the running-call banner brings up the call screen.
     */
    private void onRunningCallClick(View view) {
        Intent intent = new Intent(AlaapDashboardActivity.this, CallFrameGUIActivityAppRTC.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops location updates through the GPS provider singleton, using its own listener
        // object.
        if (FeatureFlags.isGpsEnabled()) {
            GpsServiceProvider gps = GpsServiceProvider.getInstance(this);
            gps.locationManager.removeUpdates(gps.locationListener);
        }
    }

    @Override
    protected final void initializeViews() {
        Log.i("AlaapDashboard", "initializeViews ");

    }

    @Override
    protected final void switchToCallHistory() {
        Log.i("AlaapDashboard", "switchToCallHistory ++");
        // Passing true also updates the tab indicator, so programmatic switches look the same as a
        // user tap.
        tabLayout.selectTab(callLogTab, true);
        Log.i("AlaapDashboard", "switchToCallHistory --");
    }

    @Override
    protected final void switchToIMHistory() {
        Log.i("AlaapDashboard", "switchToIMHistory ++");
        tabLayout.selectTab(chatTab, true);
        Log.i("AlaapDashboard", "switchToIMHistory --");
    }

    @Override
    protected final void updateUnseenMessageCountView(int unseenMessageCount) {
        Log.i("AlaapDashboard", "updateUnseenMessageCountView ++");
        // Any non-zero count shows the badge with that number, for example 3 shows "3". Zero hides
        // the badge and frees its space (GONE).
        if (unseenMessageCount != 0) {
            unseenMessageBadge.setVisibility(View.VISIBLE);
            unseenMessageBadge.setText(String.valueOf(unseenMessageCount));
        } else {
            unseenMessageBadge.setVisibility(View.GONE);
        }
        Log.i("AlaapDashboard", "updateUnseenMessageCountView --");
    }

    @Override
    protected final void updateUnseenMissedCallCountView(int unSeenMissedCallCount) {
        Log.i("AlaapDashboard", "updateUnseenMissedCallCountView ++");
        if (unSeenMissedCallCount != 0) {
            missedCallBadge.setVisibility(View.VISIBLE);
            // Locale.ENGLISH keeps ASCII digits whatever the device locale. A zero count uses
            // INVISIBLE, which keeps the badge's space, unlike the chat badge.
            missedCallBadge.setText(String.format(Locale.ENGLISH, "%d", unSeenMissedCallCount));
        } else {
            missedCallBadge.setVisibility(View.INVISIBLE);
        }
        Log.i("AlaapDashboard", "updateUnseenMissedCallCountView --");
    }

    @Override
    protected final void updateBalanceView() {
        Log.i("AlaapDashboard", "updateBalanceView ++");

        // Pushes the balance to the dialer registry first, then to the dial pad view when one
        // exists.
        DialerRegistry.getInstance();
        DialerRegistry.updateBalance();

        if (dialPadView != null) {
            dialPadView.updateBalance();
        }

        Log.i("AlaapDashboard", "updateBalanceView --");
    }

    @Override
    protected final void handleProfileView() {
        Log.i("AlaapDashboard", "handleProfileView ");
    }

    @Override
    protected final void setItemPosition() {
        Log.i("AlaapDashboard", "setItemPosition ++");
        // Fixed layout of five tabs in this order: call log 0, contacts 1, chat 2, dial pad 3,
        // more 4. The dashboard starts on the call log.
        tabCount = 5;
        callLogPosition = 0;
        contactsPosition = 1;
        chatPosition = 2;

        dialPadPosition = 3;
        moreTabPosition = 4;

        currentPosition = callLogPosition;
        Log.i("AlaapDashboard", "setItemPosition --");

    }

    @Override
    protected final void handleTabs() {
        Log.i("AlaapDashboard", "handleTabs ++");
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        callLogTab = tabLayout.newTab();
        callLogTab.setCustomView(R.layout.badge_tab_layout_icon);

        chatTab = tabLayout.newTab();
        chatTab.setCustomView(R.layout.badge_tab_layout_icon);

        contactsTab = tabLayout.newTab();
        contactsTab.setCustomView(R.layout.badge_tab_layout_icon);

        moreTab = tabLayout.newTab();
        moreTab.setCustomView(R.layout.badge_tab_layout_icon);

        dialPadTab = tabLayout.newTab();
        dialPadTab.setCustomView(R.layout.badge_tab_layout_icon);

        // Adds tabs by position, so the tab index equals the position. For example, the pass with
        // position 2 adds chatTab. preparePagerAdapter uses the same loop so that page indexes
        // stay aligned with tabs; changing the order here requires the same change there.
        for (int position = 0; position < tabCount; position++) {
            if (position == chatPosition) {
                tabLayout.addTab(chatTab);
            }
            if (position == callLogPosition) {
                tabLayout.addTab(callLogTab);
            }
            if (position == contactsPosition) {
                tabLayout.addTab(contactsTab);
            }

            if (position == dialPadPosition) {
                tabLayout.addTab(dialPadTab);
            }

            if (position == moreTabPosition) {
                tabLayout.addTab(moreTab);
            }
        }

        // Clears earlier listeners first, so a repeat call does not register this activity twice
        // and fire selection callbacks twice.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(this);

        Log.i("AlaapDashboard", "handleTabs --");

    }

    @Override
    protected final void preparePagerAdapter() {
        Log.i("AlaapDashboard", "preparePagerAdapter ++");
        pagerAdapter = new CallLogPagerAdapter(getSupportFragmentManager());

        // Adds one page per position in ascending order. The page for position N is therefore the
        // page for tab N, matching handleTabs.
        for (int position = 0; position < tabCount; position++) {
            if (position == callLogPosition) {
                pagerAdapter.addFragment(new CallLogTabsFragment());
            }
            if (position == contactsPosition) {
                pagerAdapter.addFragment(ContactListFragment.newInstance());
            }
            if (position == chatPosition) {
                pagerAdapter.addFragment(ChatStarter2.createChatListFragment());
            }

            if (position == dialPadPosition) {
                pagerAdapter.addFragment(new DialpadFragment());
            }

            if (position == moreTabPosition) {
                pagerAdapter.addFragment(new MoreFragment());
            }
        }
        Log.i("AlaapDashboard", "preparePagerAdapter --");

    }

    @Override
    protected final void handleFabIcon() {
        Log.i("AlaapDashboard", "handleFabIcon ++");

        // The call-log icon is set but the FAB stays hidden. Only chat (compose) and contacts (add
        // contact) show a FAB; dial pad and more hide it.
        if (currentPosition == callLogPosition) {//call history
            fab.setImageResource(R.drawable.ic_dialpad_fab_dashboard);
            fab.setVisibility(View.GONE);

        } else if (currentPosition == chatPosition) {
            fab.setImageResource(R.drawable.ic_compose_fab_dashboard);
            fab.setVisibility(View.VISIBLE);
        } else if (currentPosition == contactsPosition) {
            fab.setImageResource(R.drawable.ic_add_contact_fab_dashboard);
            fab.setVisibility(View.VISIBLE);
        } else if (currentPosition == dialPadPosition) {
            fab.setVisibility(View.GONE);
        } else if (currentPosition == moreTabPosition) {
            fab.setVisibility(View.GONE);
        }

        Log.i("AlaapDashboard", "handleFabIcon --");

    }

    @Override
    protected final void handleSearchIcon() {

        // Search is hidden on the more and dial pad tabs and shown on the others. Each branch
        // calls invalidateOptionsMenu so the options menu is rebuilt with the new showSearchIcon.
        if (currentPosition == moreTabPosition || currentPosition == dialPadPosition) {
            showSearchIcon = false;
            invalidateOptionsMenu();
        } else if (currentPosition == moreTabPosition || currentPosition == dialPadPosition) {
            showSearchIcon = false;
            invalidateOptionsMenu();
        } else {
            showSearchIcon = true;
            invalidateOptionsMenu();
        }

        Log.i("AlaapDashboard", "handleSearchIcon ");

    }

    @Override
    protected final void handleRecentAndMessageTab() {
        Log.i("AlaapDashboard", "handleRecentAndMessageTab ++");
        // Requires handleTabs to have run, because every tab's custom view comes from
        // badge_tab_layout_icon, which holds both tvTabBadge and tabIcon.
        unseenMessageBadge = (TextView) chatTab.getCustomView().findViewById(R.id.tvTabBadge);
        missedCallBadge = (TextView) callLogTab.getCustomView().findViewById(R.id.tvTabBadge);

        // Only the chat and call-log badges are kept. The contacts, more and dial-pad badges are
        // hidden here for good.
        View contactsCount = contactsTab.getCustomView().findViewById(R.id.tvTabBadge);
        contactsCount.setVisibility(View.GONE);

        View moreCount = moreTab.getCustomView().findViewById(R.id.tvTabBadge);
        moreCount.setVisibility(View.GONE);

        View dialPadCount = dialPadTab.getCustomView().findViewById(R.id.tvTabBadge);
        dialPadCount.setVisibility(View.GONE);

        callTabIcon = (ImageView) callLogTab.getCustomView().findViewById(R.id.tabIcon);
        chatTabIcon = (ImageView) chatTab.getCustomView().findViewById(R.id.tabIcon);
        contactsTabIcon = (ImageView) contactsTab.getCustomView().findViewById(R.id.tabIcon);
        moreTabIcon = (ImageView) moreTab.getCustomView().findViewById(R.id.tabIcon);
        dialPadTabIcon = (ImageView) dialPadTab.getCustomView().findViewById(R.id.tabIcon);

        // Each icon is a selector drawable, so it can change look as its tab is selected. The dial
        // pad tab uses the video-streaming selector.
        callTabIcon.setImageResource(R.drawable.tab_call_icon_selector);
        chatTabIcon.setImageResource(R.drawable.tab_chat_icon_selector);
        contactsTabIcon.setImageResource(R.drawable.tab_contact_icon_selector);
        moreTabIcon.setImageResource(R.drawable.tab_dashboard_menu_icon_selector);
        dialPadTabIcon.setImageResource(R.drawable.tab_video_streaming_selector);
        Log.i("AlaapDashboard", "handleRecentAndMessageTab --");
    }

    @Override
    protected final void updateRegistrationStatus(boolean isRegistered) {
        // The base class handles the status first. The dial pad view, the notification bar and the
        // registry are updated afterwards.
        super.updateRegistrationStatus(isRegistered);

        if (dialPadView != null) {
            dialPadView.updateRegistrationStatus(isRegistered, true);
        }

        Log.i("AlaapDashboard", isRegistered + " ");
        Log.i("AlaapDashboard", "updateRegistrationStatus ++");
        // A notification bar that is showing is dismissed whenever the status changes, whether it
        // became registered or not.
        if (notificationBar != null) {
            if (notificationBar.isShown()) {
                notificationBar.dismiss();
            }
        }
        DialerRegistry.getInstance();
        DialerRegistry.updateRegistrationStatus(isRegistered);

        Log.i("AlaapDashboard", "updateRegistrationStatus --");
    }

    @Override
    protected final void handleToolbar() {
        Log.i("AlaapDashboard", "handleToolbar ++");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolBarTitle = (TextView) findViewById(R.id.tvTitle);
        // The title defaults to the app name and is then replaced by the current tab's title. A
        // position outside the five keeps the app name.
        toolBarTitle.setText(getString(R.string.app_name));

        if (currentPosition == callLogPosition) {
            toolBarTitle.setText(getApplicationContext().getResources().getString(R.string.call_log));
        } else if (currentPosition == chatPosition) {
            toolBarTitle.setText(getApplicationContext().getResources().getString(R.string.chat));
        } else if (currentPosition == contactsPosition) {
            toolBarTitle.setText(getApplicationContext().getResources().getString(R.string.contacts));
        } else if (currentPosition == dialPadPosition) {
            toolBarTitle.setText(getApplicationContext().getResources().getString(R.string.dialPad));
        } else if (currentPosition == moreTabPosition) {
            toolBarTitle.setText(getApplicationContext().getResources().getString(R.string.more));
        }
        Log.i("AlaapDashboard", "handleToolbar --");
    }

    @Override
    protected final void changeSearchIcon() {
        Log.i("AlaapDashboard", "changeSearchIcon ++");
        // Uses the appcompat search_button id inside searchView, so searchView must already exist.
        // If the button is not found, the icon is left unchanged.
        ImageView imageView = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_button);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_search);
        }
        Log.i("AlaapDashboard", "changeSearchIcon --");

    }

    @Override
    public void onResume() {
        super.onResume();
        //check for configuration change after going to background activity.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Compares the live density with the value saved in onCreate. For example, a saved 420
        // against a live 480 writes 420 into both the metrics and the configuration, then applies
        // them with updateConfiguration.
        int snap = PreferenceStore.getInt("screen_density", 0);
        float dpi = dm.densityDpi;
        Log.i("AlaapDashboard", "checkDpi snap " + snap);
        Log.i("AlaapDashboard", "checkDpi dpi " + dpi);

        if (dpi != snap) {
            Configuration config = getResources().getConfiguration();

            dm.densityDpi = snap;
            config.densityDpi = snap;

            dm.setTo(dm);
            config.setTo(config);

            getResources().updateConfiguration(config, dm);
        }

        ((BaseApplication) getApplication()).getCallEventHook().addListener(this);
        // The banner shows only when a call-state object exists and reports an active call.
        // Otherwise it is hidden and its text is cleared.
        if (AbsCallStates.callStates != null && AbsCallStates.callStates.getHasActiveCall()) {
            runningCallView.setVisibility(View.VISIBLE);
        } else {
            runningCallView.setVisibility(View.GONE);
            callDurationView.setText("");
        }

        if (FeatureFlags.isGpsEnabled()) {
            // A new location request is made on every resume, so the GPS events above can fire
            // again each time the dashboard returns.
            GpsServiceProvider.getInstance(this).requestLocation();
        }

    }

    @Override
    public void onPause() {
        // Removing the listener here pairs with adding it in onResume, so call events reach the
        // banner only while the dashboard is in the foreground.
        super.onPause();
        ((BaseApplication) getApplication()).getCallEventHook().removeListener(this);
    }

    @Override
    public final void performOnEvent(CallEventType callEventType, CallEventData callEndEvent) {

        if (callEventType == CallEventType.BROADCAST_MESSAGE_DISPLAY_STATUS_CALLID) {
            CallEventStatusData callStatusEvent = (CallEventStatusData) callEndEvent;

            // The status string is compared, ignoring case, with the call_end string resource.
            // Only that match hides the banner, and no call state is destroyed on this path.
            if (callStatusEvent.getStatus().equalsIgnoreCase(getString(R.string.call_end))) {
                runOnUiThread(() -> { // the hook hands the status on from the app's worker thread
                runningCallView.setVisibility(View.GONE);
                callDurationView.setText("");
                });
            }

        } else if (callEventType == CallEventType.BROADCAST_MESSAGE_DISPLAY_DURATION_CALLID) {
            // Each duration broadcast refreshes the banner text from the shared call state.
            runOnUiThread(this::updateCallDuration);
        } else if (callEventType == CallEventType.CALL_END) {
            runOnUiThread(this::resetCallIndicator);
        }
    }

    /**
     * Reads the combined status-and-duration text straight from the shared call-state object.
     */
    private void updateCallDuration() {
        callDurationView.setText(AbsCallStates.callStates.getGetCallStatusAndDurationText());
    }

    /**
     * Unlike the status-text path, a CALL_END event also makes the shared call state destroy
     * itself right away, after the banner is cleared.
     */
    private void resetCallIndicator() {
        runningCallView.setVisibility(View.GONE);
        callDurationView.setText("");
        AbsCallStates.callStates.destroyCallStateNow();
    }
}
