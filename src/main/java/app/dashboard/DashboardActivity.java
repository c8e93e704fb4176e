/*
 * Abstract base for the app's tabbed dashboard screen. It binds a ViewPager to a TabLayout, routes
 * launch and new intents to a chat window, a call or a given tab, runs the toolbar search, and
 * tracks SIP registration and the no-internet dialog. Subclasses supply the tabs, pager adapter,
 * toolbar, action bar and presence through abstract methods, and prepareDashboard calls these in a
 * fixed order after it registers the broadcast receiver and the dialer listener. Page and tab
 * changes meet in onPageSelected and onTabSelected, which keep currentTabIndex, the search event
 * and the missed-call state in step. Background work goes to StartupTask and AccountTask through
 * Executor.ex with numeric selectors, and the no-internet dialog shares noInternetAlertShown and
 * lastBackgroundTime with DialogCancelListener.
 */
package app.dashboard;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.b0_2;
import androidx.camera.camera2.internal.i1_2;
import androidx.camera.camera2.internal.m0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import pager.CallLogPagerAdapter;
import app.state.AppGlobals;
import app.state.FeatureFlags;
import app.state.FeatureFlags2;
import app.state.ServiceFlags;
import app.viewmodel.UnseenCountViewModel;

import com.alaap.app.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.u_2;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.dialer.DialerListener;
import com.solnetro.base.apputil.dialer.EventData;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.apputil.utils.TextHighlighter;
import com.solnetro.base.apputil.values.ChatConstants;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.common.CommonData;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.other.MissedCallCounter;
import com.solnetro.base.util.AppIconNotification;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.contact.sync.ContactSyncApi;
import com.elvalio.itelmobiledialer.customview.LockableViewPager;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryFetchManager;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryFetchType;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.service.DialerServiceRestarter;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.AccountTask;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.EditMyAccountAccountActivity;
import com.elvalio.itelmobiledialer.ui.activity.settings.SettingsActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerSyncCallback;
import com.elvalio.itelmobiledialer.util.AppConstants;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;

import app.notification.NotificationHelper;
import app.notification2.MissedCallNotification;
import app.helper.AppUtils;
import app.helper.PermissionCallback;
import app.listeners2.NotificationPermission;
import app.startup.AppSpecificChecks;
import app.util5.ProtocolUtils;
import search.SearchFragment;
import search.SearchState;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public abstract class DashboardActivity extends BaseDialerActivity implements
        TabLayout.OnTabSelectedListener,
        ViewPager.OnPageChangeListener,
        DialerListener {

    public static boolean isResumedOnce;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public CallLogPagerAdapter pagerAdapter;
    public LockableViewPager viewPager;
    public static int initialTabIndex;
    public static int pendingTabIndex;
    /**
     * Tab positions are static and start negative. Each tab switch in this class first requires
     * the index to be zero or more, so a tab whose index is still negative is never opened.
     */
    public static int TAB_CALL = -1;
    public static int TAB_CONTACT = -1;
    public static int TAB_IM = -3;
    public ImageView logoImage;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog alertDialog;
    /**
     * Handler on the main looper, created in onCreate, which uses it for the delayed AccountTask
     * and for the task posted five seconds out; it is null until onCreate has run.
     */
    public Handler handler;
    /** Set by StartupTask once the API calls after registration have run for this activity. */
    public boolean apiFunctionsCalled;
    /**
     * Starts false. showNoInternetAlert builds a dialog only while it is false, and
     * dismissNoInternetDialog clears it only once five minutes have passed since
     * lastBackgroundTime.
     */
    public boolean noInternetAlertShown = false;
    /**
     * Read by onPrepareOptionsMenu, so a change takes effect only after the next
     * invalidateOptionsMenu.
     */
    public boolean searchVisible = true;
    public SearchView searchView;
    public SearchEvent searchEvent = null;
    public AbsCallStates callStates;
    public static int TAB_DIALPAD = -2;
    public static int TAB_MORE = -4;
    public static boolean isActivityRunning;

    static {
        // Reading the static AppGlobals.primaryTabs makes AppGlobals initialize as soon as this
        // class does; the returned size is discarded.
        AppGlobals.primaryTabs.size();
    }

    public void updateSearchIcon() {
        Timber.i("changeSearchIcon ++");
        ImageView icon_search = searchView.findViewById(R.id.search_button);
        Timber.i("changeSearchIcon --");
    }

    /**
     * Acts only while SIPProvider reports registration, so while unregistered the dialog stays up
     * even through onPause. Any exception thrown while dismissing is swallowed.
     */
    public final void dismissNoInternetDialog() {
        if (SIPProvider.isRegistered) {
            try {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    // For example, a cancel at time T and a dismiss at T + 360000 ms differ by
                    // more than 300000, so the flag is cleared and the alert may be built again; a
                    // dismiss at T + 180000 leaves it set. With lastBackgroundTime still 0 the
                    // difference always exceeds the limit.
                    if (System.currentTimeMillis() - lastBackgroundTime > 300000) { // 5 min
                        noInternetAlertShown = false;
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Previous registration state, kept so that updateRegistrationStatus acts only when the state
     * changes from false to true.
     */
    public boolean registeredStatus = false;
    public int pageNumber = 0;
    public final ArrayList pendingItems = new ArrayList<>();

    /**
     * The work runs off this call through Executor.ex as StartupTask selector 2; both
     * prepareDashboard and onResume call this.
     */
    public final void updateUnseenCounts() {
        Timber.i("getUpdateUnseenMessageAndMissedCallCount ++");
        Executor.ex(new StartupTask(this, 2));

        Timber.i("getUpdateUnseenMessageAndMissedCallCount --");
    }

    public abstract void setupTabs();

    public abstract void refreshCurrentTab();

    public abstract void refreshRegistration();

    public abstract void setupToolbar();

    public abstract void refreshActionBar();

    public abstract void initTabs();

    public abstract void updateTabTitles();

    public abstract void setupPagerAdapter();

    public abstract void initPresence();

    public abstract void startCall();

    /**
     * Returns at once when the intent has no extras. Only the first matching branch runs, in this
     * order: chat, startcall, app.intent.call, then tab selection.
     */
    public final void handleIntent(Intent intent) {
        if (intent.getExtras() == null) {
            return;
        }
        Timber.d("called: %s", intent.getExtras().keySet());
        // Taken only when chat is enabled; otherwise an intent that carries the chat key falls
        // through to the later checks. The chat window is started by class name, and absent number
        // or group extras are passed on as null.
        if (FeatureFlags2.isChatEnabled() && intent.hasExtra(ChatConstants.KEY_DASHBOARD_TO_OPEN_CHAT)) {
            Timber.d("handleIntent: %s", ChatConstants.KEY_DASHBOARD_TO_OPEN_CHAT);
            Intent i = new Intent().setClassName(this, "com.solnetro.base.im.theWindow.ChatWindowActivity");

            i.putExtra("KEY_NUMBER", intent.getStringExtra("KEY_NUMBER"));
            i.putExtra("KEY_GROUP_ID", intent.getStringExtra("KEY_GROUP_ID"));
            // When the sender gave no encryption flag, the app-wide end-to-end setting decides.
            i.putExtra("KEY_IS_ENCRYPTED", intent.getBooleanExtra("KEY_IS_ENCRYPTED", AppGlobals.isE2eEnabled()));
            i.putExtra("KEY_IS_SMS_CHAT", intent.getBooleanExtra(ChatConstants.KEY_DASHBOARD_TO_OPEN_CHAT_FROM_SMS_PUSH, false));

            startActivity(i);
        } else if (intent.hasExtra("startcall")) {
            Timber.d("handleIntent: %s", "startcall");
            sendStartCallIntent(intent.getStringExtra("startcall"));
        } else if (intent.hasExtra("app.intent.call")) {
            Timber.d("handleIntent: %s", "app.intent.call");
            startCall();
        } else if (intent.hasExtra("com.elvalio.itelmobiledialer.show_specific_tab")) {
            Timber.d("handleIntent: %s", "com.elvalio.itelmobiledialer.show_specific_tab");
            // All three comparisons read the same extra, so at most one of them matches. An
            // unknown value, or a tab whose index is negative, leaves the pager where it is.
            if ("com.elvalio.itelmobiledialer.im_tab".equals(intent.getStringExtra("com.elvalio.itelmobiledialer.show_specific_tab"))) {
                if (TAB_IM >= 0) {
                    viewPager.setCurrentItem(TAB_IM);
                }
            }

            if ("com.elvalio.itelmobiledialer.call_tab".equals(intent.getStringExtra("com.elvalio.itelmobiledialer.show_specific_tab"))) {
                if (TAB_CALL >= 0) {
                    viewPager.setCurrentItem(TAB_CALL);
                }
            }

            if ("com.elvalio.itelmobiledialer.contact_tab".equals(intent.getStringExtra("com.elvalio.itelmobiledialer.show_specific_tab"))) {
                if (TAB_CONTACT >= 0) {
                    viewPager.setCurrentItem(TAB_CONTACT);
                }
            }
        }
    }

    /**
     * Position of the visible page. It starts at 0, onPageSelected and onTabSelected update it,
     * and prepareDashboard moves the pager back to it.
     */
    public int currentTabIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Timber.d("onCreate ++");
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());

        AppConstants.setup(this);

        try {
            // If the call-event hook cannot be obtained, the failure is only logged and
            // callEventHook stays unset, so creation carries on.
            callEventHook = getCallEventHook();
        } catch (Exception e) {
            Timber.e("callEventHook init Exception %s", e.getMessage());
        }

        // Startup work runs through Executor.ex as StartupTask selector 0; AccountTask 6 then runs
        // on the main thread three seconds later.
        Executor.ex(new StartupTask(this, 0));
        Timber.d("onCreate --");

        handler.postDelayed(new AccountTask(6), 3000);

        // With logging off, every Timber tree is removed, so all later Timber calls log nothing;
        // another task is then posted for five seconds later.
        if (!FeatureFlags.loggingEnabled) {
            Timber.uprootAll();
            handler.postDelayed(new u_2(this, 23), 5000);
        }
    }

    /**
     * Maps currentTabIndex to its tab's search kind, or to null when the tab has no search. The
     * checks are independent, so if two tab constants share a value the last match wins.
     */
    public void updateSearchEvent() {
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

    /**
     * Inflates the dashboard menu and sets up the search action view; returning true shows the
     * menu. searchView is reset to null first so that it only ever refers to the view in the menu
     * just built.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Timber.i("onCreateOptionsMenu");
        getMenuInflater().inflate(R.menu.dashboard, menu);

        MenuItem item = menu.findItem(R.id.settings);
        if (item != null) {
            // The settings item is forced visible only for the RUSSIAN_CHAT variant; for other
            // variants it keeps the visibility from the menu resource. onPrepareOptionsMenu
            // repeats this check.
            if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.RUSSIAN_CHAT) {
                item.setVisible(true);
            }
        }

        final MenuItem searchItem = menu.findItem(R.id.app_bar_search);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);

        searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();

            Timber.i("setSearchCursorColorToAccent ++");
            AutoCompleteTextView searchTextView = searchView.findViewById(R.id.search_src_text);
            try {
                // Uses reflection to point the private cursor-drawable field of the search text at
                // R.drawable.cursor. If the field cannot be found or set, the exception is ignored
                // and the default cursor stays.
                Field searchField = TextView.class.getDeclaredField("mCursorDrawableRes");
                searchField.setAccessible(true);
                searchField.set(searchTextView, R.drawable.cursor);
            } catch (Exception ignored) {
            }
            Timber.i("setSearchCursorColorToAccent --");
        }

        if (searchView != null) {
            updateSearchIcon();

            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconifiedByDefault(true);
            // Lifts the width cap so the expanded search view can fill the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);

            // The typed query goes to every registered search fragment with the current tab's
            // event, as onTabSelected does with an empty one.
            searchView.setOnQueryTextListener(new i1_2(this, 4));

            // Only the AGNI variant gets a listener for search focus changes.
            if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.AGNI) {
                searchView.setOnQueryTextFocusChangeListener(new com.google.android.material.datepicker.i_2(this, 3));
            }
        }
        return true;
    }

    /**
     * Handles only the settings item and does not call super, so every other item returns false
     * and is left to the rest of the menu handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Teardown order: account task, receiver, dialer-running flag, presence publish, then either
     * the restart broadcast or the endCall event, with super.onDestroy last.
     */
    @Override
    public void onDestroy() {
        Timber.e("onDestroy ++");
        // The first commit called e2.b_2.a(this).c(0) here: no file holds e2.b_2 and nothing else
        // calls it, so the tree does not show what it did.

        Executor.ex(new AccountTask(4));

        // Undoes the registration made in prepareDashboard.
        unregisterReceiver(dashboardReceiver);
        PreferenceDataManager.setDialerRunning(false);
        // Publishes presence built from the stored status and note as the activity goes away.
        BurnNoticeSender.getInstance().publishPresence(0, MessageTypes.getAvailabilityFromOnlineStatus(PreferenceDataManager.getPresenceStatus()), 0, PreferenceDataManager.getPresenceNote());
        isActivityRunning = false;
        Timber.d("callStates: %s", AbsCallStates.callStates);
        // If a call is still active and restarts are allowed, an explicit broadcast with the
        // restartservice action, limited to this package, goes to DialerServiceRestarter;
        // otherwise DialerEventHook dispatches endCall.
        if (!ServiceFlags.restartDisabled && AbsCallStates.callStates != null && AbsCallStates.callStates.getHasActiveCall()) {
            Intent intent = new Intent();
            intent.setAction("com.elvalio.itelmobiledialer.service.restartservice");
            intent.setClass(this, DialerServiceRestarter.class);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } else {
            DialerEventHook.getInstance().dispatchEvent(DialerEvent.endCall, null);
        }
        Timber.e("onDestroy --");
        super.onDestroy();
    }

    /**
     * handleIntent gets the new intent directly. setIntent is not called, so getIntent in
     * onResume, checkShareIntent and handleNotificationIntent still returns the intent that
     * launched the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.i("onNewIntent ++");
        handleIntent(intent);
        Timber.i("onNewIntent --");
    }

    /**
     * Registered in prepareDashboard for the dashboard and dialpad actions, and unregistered in
     * onDestroy.
     */
    public final DashboardBroadcastReceiver dashboardReceiver = new DashboardBroadcastReceiver(this);

    @Override
    public void onResume() {
        // The static call-state holder is copied before super.onResume, so the field is already
        // set while the base class resumes.
        callStates = AbsCallStates.callStates;
        super.onResume();
        Timber.i("onResume ++");

        // AccountTask 5 runs through Executor.ex only when the resume-task flag is on. The
        // launcher icon badge count is refreshed on every resume.
        if (FeatureFlags2.resumeTaskEnabled) {
            Executor.ex(new AccountTask(5));
        }
        AppIconNotification.setCountInAppIcon();

        refreshRegistration();

        // pendingTabIndex is static, so a 1 set here outlives this instance. While it stays 1,
        // every resume moves the pager to page 1, a fixed position rather than TAB_IM.
        if (getIntent().getIntExtra("im_window", 0) == 1) {
            pendingTabIndex = 1;
        }

        // The catch lets resume continue when any step fails, including when viewPager is still
        // null because prepareDashboard has not run.
        try {
            updateUnseenCounts();

            if (pendingTabIndex == 1) {
                viewPager.setCurrentItem(1);
            }

            Timber.i("startAppServices ++");
            AppUtils.startContactManagerServiceIfNotRunning(this);
            Timber.i("startAppServices --");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Timber.d("onResume --");
    }

    /**
     * Edge-triggered: the IM history fetch starts only when the state changes from unregistered to
     * registered and history is enabled. For example, calls with false, true, true fetch once, on
     * the second call; a later false followed by true fetches again.
     */
    public void updateRegistrationStatus(boolean isRegister) {
        Timber.d("updateRegistrationStatus isRegister: %s", isRegister);
        Timber.d("updateRegistrationStatus previousRegistrationStatus: %s", registeredStatus);
        if (isRegister && !registeredStatus && FeatureFlags2.isImHistoryEnabled()) {
            new IMHistoryFetchManager(IMHistoryFetchType.IM_HISTORY_FETCH_ALL_AFTER_SIGN_UP, true).fetch();
        }
        registeredStatus = isRegister;
    }

    /**
     * When registered, this only dismisses the dialog. When unregistered, and noInternetAlertShown
     * is false, it builds a new dialog with exit and ignore buttons and starts ActivityTimer with
     * this activity; the dialog is created here but not shown.
     */
    public void showNoInternetAlert(boolean isRegistered) {
        Timber.d("noInternetAlert %s", isRegistered);
        if (isRegistered) {
            dismissNoInternetDialog();
        } else {
            if (!noInternetAlertShown) {
                AppUtils.isNetworkAvailable(this);
                dialogBuilder = DialogFactory.getDialogBuilder(this);
                dialogBuilder.setTitle(R.string.connection_error);
                dialogBuilder.setMessage(R.string.not_registered_message);
                dialogBuilder.setNegativeButton(R.string.exit, new DialogClickListener(this, 3));
                dialogBuilder.setNeutralButton(R.string.ignore_call, new DialogClickListener(this, 4));
                // Cancelling the dialog records the time in lastBackgroundTime through
                // DialogCancelListener type 1, which starts the five-minute window checked in
                // dismissNoInternetDialog.
                dialogBuilder.setOnCancelListener(new DialogCancelListener(this, 1));
                dialogBuilder.setCancelable(true);

                alertDialog = dialogBuilder.create();
                new ActivityTimer(this).start();
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the tab strip in step with a swipe, then lets the subclass refresh titles, tab content
     * and action bar. When this activity is the TabLayout's listener, select() calls
     * onTabSelected, and its getCurrentItem check stops it from moving the pager again.
     */
    @Override
    public final void onPageSelected(int position) {
        currentTabIndex = position;
        // getTabAt returns null for a position that has no tab, so the pager and the tab layout
        // must hold the same number of pages.
        tabLayout.getTabAt(position).select();
        updateTabTitles();
        refreshCurrentTab();
        refreshActionBar();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    /**
     * pageNumber is only logged here. postLoadCall and this activity are handed to the callback
     * object passed to getAll.
     */
    public final void loadAndSaveContacts(PrepareDialerSyncCallback postLoadCall) {
        Timber.d("loadAndSave ++");

        Timber.d("loadAndSave pageNumber = %s", pageNumber);
        ContactSyncApi.getInstance().getAll(new m0_2(26, this, postLoadCall));

        Timber.i("loadAndSave --");
    }

    public final PrepareDialerSyncCallback contactLoadCallback = new PrepareDialerSyncCallback(this, 1);

    public void goToEditProfile(View v) {
        Timber.i("goToEditProfile ++");
        Intent intent = new Intent(DashboardActivity.this, EditMyAccountAccountActivity.class);
        startActivity(intent);
        Timber.i("goToEditProfile --");
    }

    /**
     * Also marks the activity as running.
     */
    public final void checkShareIntent() {
        isActivityRunning = true;
        Intent intent = getIntent();
        Timber.i("checkIfDataFromOtherAppAvailable ");

        String action = intent.getAction();
        String type = intent.getType();
        // A share from another app, with one or several items and a MIME type, is forwarded with
        // all its extras to the share screen, which is started by class name. A share without a
        // type is not forwarded.
        if (action != null && (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action))) {
            if (type != null) {
                Intent intent2 = new Intent();
                intent2.setClassName(this, "com.solnetro.base.im.forward.ShareFromExternalAppActivity");
                intent2.setAction(action);
                intent2.setType(type);
                intent2.putExtras(intent);
                startActivity(intent2);
            }
        }
        // Runs whether or not a share was forwarded.
        AppConstants.handleStartup(this);
    }

    /**
     * One-time setup in which order matters. The receiver and preferences come first, then
     * initTabs and setupToolbar, then the pager, which needs the adapter built by
     * setupPagerAdapter before setAdapter. Titles, presence, tabs and refreshes follow, and only
     * then the launch intent, so any tab switch it requests finds a working pager. StartupTask
     * selector 1 is queued last.
     */
    public final void prepareDashboard() {
        Timber.d("prepareDashboard ++");
        ProtocolUtils.initMediaUpload();
        TextHighlighter.configure(this, R.color.secondary);

        registerDialerListener();
        Timber.i("setUpPreference ++");
        PreferenceDataManager.setIsReadyToSendSubscribe(true);
        PreferenceDataManager.quickPut("USER_READY_FOR_NOTIFICATION", true);
        PreferenceDataManager.quickPut("SHOW_NOTIFICATION", true);
        PreferenceDataManager.setIsReadyToCreateDB();
        Timber.i("setUpPreference --");

        Timber.i("registerBroadCastReceiver ++");
        IntentFilter intentFilter = new IntentFilter("com.elvalio.itelmobiledialer.dashboardintent");
        intentFilter.addAction("com.elvalio.dialer.dialpad_intent_filter");
        registerBroadcastReceiver(dashboardReceiver, intentFilter);
        Timber.i("registerBroadCastReceiver --");

        initTabs();

        setupToolbar();

        updateUnseenCounts();

        // Handling Tabs ++
        viewPager = findViewById(R.id.viewPager);
        // Unlocking the lockable pager allows swiping between tabs.
        viewPager.setSwipeLocked(false);
        setupPagerAdapter();
        // Setting the offscreen limit to the primary tab count keeps every tab page alive, so
        // pages are not recreated on swipe.
        viewPager.setOffscreenPageLimit(AppGlobals.primaryTabs.size());
        viewPager.setAdapter(pagerAdapter);
        // Registered before the setCurrentItem calls below, so each switch they make reaches
        // onPageSelected and updates currentTabIndex.
        viewPager.addOnPageChangeListener(this);
        Timber.i("handleViewpager --");
        // Handling Tabs --

        updateTabTitles();

        initPresence();

        final View rootView = findViewById(R.id.dashboardContent);

        if (rootView != null) {
            Snackbar.make(rootView, rootView.getResources().getText(R.string.no_internet_title), -2);
        }

        setupTabs();

        refreshCurrentTab();

        refreshActionBar();

        NameResolver.initialize(this);
        CommonData.initialize(this);

        // handle an intent passed when launching the activity
        Intent intentView = getIntent();
        handleIntent(intentView);

        // Moves the pager back to the remembered tab. The requested-tab check below runs after
        // this, so a tab named in the launch intent wins.
        viewPager.setCurrentItem(currentTabIndex);

        if (getIntent().hasExtra("com.elvalio.itelmobiledialer.show_specific_tab")) {
            if ("com.elvalio.itelmobiledialer.im_tab".equals(getIntent().getStringExtra("com.elvalio.itelmobiledialer.show_specific_tab"))) {
                if (TAB_IM >= 0) {
                    viewPager.setCurrentItem(TAB_IM);
                }
            }

            if ("com.elvalio.itelmobiledialer.call_tab".equals(getIntent().getStringExtra("com.elvalio.itelmobiledialer.show_specific_tab"))) {
                if (TAB_CALL >= 0) {
                    viewPager.setCurrentItem(TAB_CALL);
                }
            }

            if ("com.elvalio.itelmobiledialer.contact_tab".equals(getIntent().getStringExtra("com.elvalio.itelmobiledialer.show_specific_tab"))) {
                if (TAB_CONTACT >= 0) {
                    viewPager.setCurrentItem(TAB_CONTACT);
                }
            }
        }

        UnseenCountViewModel unseenViewModel = new ViewModelProvider(this).get(UnseenCountViewModel.class);

        // The unseen-message count is observed against this activity's lifecycle, so the observer
        // stops when the activity is destroyed.
        MessageRepo.get().getUnseenMessagesWindowCountLiveData().observe(this, new b0_2(this, 6));

        int defaultMode = AppUtils.defaultMode;
        Timber.d("handlePostNotificationPermission called");
        // Asks for notification permission with a message that names the app; the outcome goes to
        // PermissionCallback type 0.
        new NotificationPermission(this)
                .showPermissionDialog(this, new PermissionCallback(this, 0), String.format(Supplier.getString(R.string.to_send_you_notifications), AppContext.getAccess().getName()));

        Executor.ex(new StartupTask(this, 1));
        Timber.d("prepareDashboard --");
    }

    /**
     * Posts StartupTask selector 5 for each DID with a positive expiry, timed to run when it
     * expires. For example, getExpireAfterInSec 90 gives a delay of 90 * 1000 = 90000 ms. A zero
     * or negative expiry, a null list or an empty list posts nothing.
     */
    public final void handleDidList(List dids) {
        Timber.i("onUsersDidListResponse ++");

        if (dids != null && dids.size() > 0) {

            for (int i = 0; i < dids.size(); i++) {
                try {
                    if (((DIDV3) dids.get(i)).getExpireAfterInSec() > 0) {
                        long expireAfter = ((DIDV3) dids.get(i)).getExpireAfterInSec();

                        // new Handler() binds to the calling thread's Looper, so this must run on
                        // a thread that has one. Otherwise the exception is caught and that DID is
                        // skipped, as happens for an element that is not a DIDV3.
                        Handler handler = new Handler();
                        Runnable r = new StartupTask(this, 5);

                        Timber.i("handleDIDExpirationAfterTime ");
                        handler.postDelayed(r, expireAfter * 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Timber.i("onUsersDidListResponse --");
    }

    /**
     * Uses only the call extras of the launching intent; here app.intent.call takes precedence
     * over startcall, the reverse of handleIntent.
     */
    public final void handleNotificationIntent() {
        Timber.i("responseNotificationIntent ++");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            if (bundle.containsKey("app.intent.call")) {
                startCall();
            } else if (bundle.containsKey("startcall")) {
                String startCallString = bundle.getString("startcall");
                sendStartCallIntent(startCallString);
            }
        }
        Timber.i("responseNotificationIntent --");
    }

    /**
     * Sends the call target to the dialer as a broadcast; the value is null when the extra was
     * absent.
     */
    public final void sendStartCallIntent(String startcall) {
        Timber.i("sendIntentMessageToDialer ++");
        Intent dialerServiceIntent;
        dialerServiceIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        dialerServiceIntent.putExtra("startcall", startcall);
        // Limiting the broadcast to this package keeps it inside the app.
        dialerServiceIntent.setPackage(getPackageName());
        sendBroadcast(dialerServiceIntent);
        Timber.i("sendIntentMessageToDialer --");
    }

    public abstract void registerServices();

    @Override
    public final void handleBackPressed() {
        pressBackAgainToExit();
    }

    @Override
    public final void registerDialerListener() {
        DialerEventHook.getInstance().addListener(this);
    }

    /**
     * Returns false for every event without acting on it.
     */
    @Override
    public final boolean performOnEvent(DialerEvent event, EventData data) {
        return false;

    }

    public abstract void openTab(int i);

    public abstract void closeTab(int i);

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * A tab tap moves the pager only when it is not already on that tab; in that case it also
     * refreshes the menu and hides the keyboard. Selecting the call tab clears missed-call state,
     * and any tab that has a search kind restarts search with an empty query.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        final int tabIndex = tab.getPosition();
        if (viewPager.getCurrentItem() != tabIndex) {
            invalidateOptionsMenu();
            currentTabIndex = tabIndex;
            viewPager.setCurrentItem(tabIndex);

            // Hiding soft keyboard if not opening search view ++
            Timber.i("handleKeyboardHiding ++");
            if (searchView != null) {
                searchView.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_IMPLICIT_ONLY hides the keyboard only if the user did not open it
                // explicitly.
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
            Timber.i("handleKeyboardHiding --");
            // Hiding soft keyboard if not opening search view --

        }

        // Every stored missed-call notification is cancelled by its id. Then the id map, the
        // pending states, the pending missed calls and the counter are cleared, and a signal is
        // sent to the dashboard.
        if (tabIndex == TAB_CALL) {

            Iterator<String> iterator = MissedCallNotification.notificationIds.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Integer id = (Integer) MissedCallNotification.notificationIds.get(key);
                if (id != null) {
                    NotificationHelper.instance.notificationManager.cancel(id);
                }
                NotificationHelper.instance.notificationManager.cancel(id);
                NotificationHelper.instance.notificationManager.cancel(id);
            }

            MissedCallNotification.notificationIds.clear();
            MissedCallNotification.pendingStates.clear();
            MissedCallNotification.pendingMissed.clear();
            MissedCallCounter.clearCount();
            MissedCallCounter.sendSignalToDashBoard();
        }

        updateSearchEvent();
        SearchEvent pendingSearchEvent = searchEvent;
        // The shared query is reset to empty, and the tab's event is stored and sent with it to
        // every registered search fragment.
        if (pendingSearchEvent != null) {
            SearchState.query = "";
            SearchState.pendingEvent = pendingSearchEvent;
            for (SearchFragment fragment : SearchState.fragments) {
                fragment.performSearch(pendingSearchEvent, SearchState.query);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Runs each time the menu is prepared after an invalidation. The menu must contain the search
     * item, because it is used here without a null check; searchView is read from it again.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.settings);
        if (item != null) {
            if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.RUSSIAN_CHAT) {
                item.setVisible(true);
            }
        }

        final MenuItem searchItem = menu.findItem(R.id.app_bar_search);
        searchItem.setVisible(this.searchVisible);
        searchView = (SearchView) searchItem.getActionView();

        return true;
    }

    /**
     * Dismisses the dialog before pausing, but only while registered, as dismissNoInternetDialog
     * requires.
     */
    @Override
    public void onPause() {
        dismissNoInternetDialog();
        super.onPause();
    }

    /**
     * Epoch milliseconds of the last cancel of the no-internet dialog, set by
     * DialogCancelListener; 0 means it has not been cancelled yet.
     */
    public long lastBackgroundTime = 0;

    /**
     * Codes 10001 and 10002 are only logged, 3232 shows a success toast when the result is OK, 140
     * is consumed with no action, and only other codes reach the base class.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.i("onActivityResult ++");
        switch (requestCode) {
            case 10001:
            case 10002:
                Timber.d("onActivityResult PaymentConstants: %s", resultCode);
                break;
            case 3232:
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, getString(R.string.sent_successful), Toast.LENGTH_SHORT).show();
                }
                break;
            case 140:
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
        Timber.i("onActivityResult --");
    }

    public boolean flagUnused = false;
}
