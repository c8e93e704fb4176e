/*
 * Dashboard startup work, split by taskId and run as a Runnable on different threads and queues.
 * Task 1 is the main chain. Once per activity, and only with a billing URL, it reports a referral
 * and makes the variant-specific virtual-number requests. It then triggers a file broadcast, a
 * blocked-list fetch, contact and picture sync, and the profile, call log and account tasks, and
 * schedules task 3 on the handler and task 4 on the UI thread. Task 0 loads dynamic modules, task
 * 2 shows the missed-call count, and task 3 and the default both fetch forwarding DIDs.
 */
package app.dashboard;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.dialer.task.RegistrationInfoProvider;
import app.helper.AppUtils;
import app.runnable.DeferredUiAction;
import app.startup.AppSpecificChecks;
import app.state.AppGlobals;
import app.state.FeatureFlags2;
import app.task.SmsHistoryTask;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.api.call_log.CallLogFetchingApi;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.api.profile.ProfileApi;
import com.solnetro.base.data.api.referral.ReferralAPI;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.other.MissedCallCounter;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.itelmobiledialer.imbackend.wsdto.FetchBlockedList;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.types.DialerType;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.AccountTask;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.CallbackHandler;
import com.elvalio.itelmobiledialer.util.DynamicModuleLoader;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import java.util.HashMap;

import timber.log.Timber;

public final class StartupTask implements Runnable {
    /**
     * Values 0 to 4 select a branch; any other value runs the DID fetch in default without a
     * network check.
     */
    public final int taskId;
    public final DashboardActivity activity;


    public StartupTask(DashboardActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0 -> {
                if (FeatureFlags2.isImEnabled() || FeatureFlags2.isSmsEnabled())
                    new DynamicModuleLoader(activity, new DynamicModuleInitListener()).init();

                if (FeatureFlags2.checkUpdateEnabled) activity.checkForUpdate();
            }
            case 1 -> {
                Timber.d("callApiRelatedFunctions called, billingUrl: %s ", SIPProvider.I().billingUrl.toString());
                // apiFunctionsCalled is set only at the very end of the chain, so the flag stays
                // false until every step below has been issued.
                if (!TextUtils.isEmpty(SIPProvider.I().billingUrl.toString()) && !activity.apiFunctionsCalled) {
                    Timber.i("checkReferral ++");
                    if (FeatureFlags2.referralEnabled) {
                        // An empty stored referral id skips the report; RegistrationInfoProvider
                        // receives the result.
                        if (!PreferenceDataManager.getReferralId().equals(""))
                            ReferralAPI.getInstance(activity.getString(R.string.app_name), activity.getString(R.string.invitationText))
                                    .callApiForReportReferralSignUp(PreferenceDataManager.getReferralId(), new RegistrationInfoProvider(activity));
                        Timber.i("checkReferral --");
                    }
                    Timber.i("handleApi ++");
                    // The preference reads 100 when unset. The first run therefore reads 100,
                    // stores 200 and enters the block, and every later run reads 200 and skips it.
                    if (PreferenceDataManager.quickGet("first_launch_", 100) != 200) {
                        PreferenceDataManager.quickPut("first_launch_", 200);

                        if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.SALAM || AppSpecificChecks.dialerVariant == DialerService.DialerVariant.SALUTE || AppSpecificChecks.dialerVariant == DialerService.DialerVariant.CYBTEL) {
                            Timber.i("handleAPIForAllRate ++");
                            if (PreferenceDataManager.getVirtualNumberActivated()) {
                                // Map.of returns an immutable map, so it is copied into a HashMap
                                // before virtualNumber is added.
                                HashMap reqParams = new HashMap<>(java.util.Map.of("requesttype", "3"));
                                reqParams.put("virtualNumber", PreferenceDataManager.getVirtualNumber());
                                // Request type 3 goes to VirtualNumberListener mode 0, which posts
                                // AccountTask 11 or 12 depending on the response.
                                ApiClient.getInstance2().getSignedData(reqParams, new VirtualNumberListener(activity, 0));
                            }
                            Timber.i("handleAPIForAllRate --");
                        }
                    }
                    if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.SALAM || AppSpecificChecks.dialerVariant == DialerService.DialerVariant.SALUTE || AppSpecificChecks.dialerVariant == DialerService.DialerVariant.CYBTEL) {
                        Timber.i("handleAPIForBalanceQuery ++");
                        AppUtils.requestVirtualNumber();
                        Timber.i("handleAPIForBalanceQuery --");
                        Timber.i("handleAPIForAppOutNumber ++");
                        Timber.e(PreferenceDataManager.getUserName());

                        String user = PhoneNumberUtil.translateNumber(PreferenceDataManager.getUserName());
                        // The check uses the translated user name. For a name starting 99670 that
                        // is not yet activated, request type 7 is sent, and its listener mode 1
                        // saves that name as the virtual number on success.
                        if ((user.startsWith("99670") || user.startsWith("99650")) && !PreferenceDataManager.getVirtualNumberActivated()) {
                            HashMap reqParams = new HashMap<>(java.util.Map.of("requesttype", "7"));
                            ApiClient.getInstance2().getSignedData(reqParams, new VirtualNumberListener(activity, 1));
                        }
                        Timber.i("handleAPIForAppOutNumber --");
                        if (!PreferenceDataManager.getVirtualNumberActivated()) {
                            TextUtils.isEmpty(PreferenceDataManager.getRequestCodeForSalamNumber());
                        }
                    }

                    Timber.i("handleApi --");
                    Timber.i("handleUnDownloadedFileLackOfStoragePermission ++");
                    // Broadcast on the dialer GUI action, asking for files left undownloaded for
                    // lack of storage permission to be processed.
                    Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                    intent.putExtra("process_un_downlad_file_lack_of_storage_permission", true);
                    SimpleBroadcaster.broadcast(intent);
                    Timber.i("handleUnDownloadedFileLackOfStoragePermission --");

                    Timber.i("startContactSync ++");
                    BurnNoticeSender websocketManager = BurnNoticeSender.getInstance();
                    websocketManager.send(new FetchBlockedList());

                    if (AppGlobals.dialerType == DialerType.Pbx) {
                        // On PBX dialers, contact loading restarts from page 0.
                        activity.pageNumber = 0;
                        activity.loadAndSaveContacts(activity.contactLoadCallback);
                    }

                    Timber.i("startContactSync --");

                    Timber.i("startDownloadProfilePictures ++");
                    if (AppGlobals.dialerType == DialerType.Pbx) {
                        Executor.ex(new AccountTask(10));
                    }

                    Timber.i("startDownloadProfilePictures --");
                    if (FeatureFlags2.didForwardingEnabled) {
                        // Task 3 runs 3 seconds later on the activity handler and skips the DID
                        // fetch when offline.
                        activity.handler.postDelayed(new StartupTask(activity, 3), 3000);
                    }

                    try {
                        if (FeatureFlags2.smsHistoryEnabled) {
                            // Task 4 is queued on the UI thread and from there starts
                            // SmsHistoryTask on the thread pool. A failure here is logged, not
                            // rethrown.
                            activity.runOnUiThread(new StartupTask(activity, 4));
                        }
                    } catch (Exception e) {
                        Timber.e(e, "onResume : SMSHistoryApiTask");
                    }

                    // Profile sync needs a connection, while the call log fetch and AccountTask 9
                    // below run regardless.
                    if (Util.hasConnection(activity)) {
                        Timber.i("loadProfileInfo ++");
                        ProfileApi.syncUserProfileInfo(new CallbackHandler(8));
                        Timber.i("loadProfileInfo --");
                    }

                    CallLogFetchingApi.fetchCallLog();
                    Executor.ex(new AccountTask(9));
                    boolean featureEnabled = FeatureFlags2.featureEnabled;
                    activity.apiFunctionsCalled = true;
                }
            }
            case 2 -> {
                // show number of total missed calls here
                int missedCallCount = MissedCallCounter.getMissedCallCount();
                // The count is read in this task and only handed over, as DeferredUiAction code 6,
                // through Gui.get().run.
                Gui.get().run(new DeferredUiAction(missedCallCount, 6, activity));
            }
            case 3 -> {
                if (Util.isNetworkAvailable(activity))
                    DIDApiV3.Companion.getAccess().getSubscribedDIDList(DIDApiV3.DID_TYPE.FORWARDING_DID, new DidListListener(activity, 0));
            }
            // THREAD_POOL_EXECUTOR runs the SMS history fetch in parallel instead of queueing it
            // behind other AsyncTasks on the serial executor. The fetch uses the stored user name
            // and password.
            case 4 ->
                    new SmsHistoryTask(PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword(), activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Same DID request as task 3, but with no network check and listener mode 1.
            default ->
                    DIDApiV3.Companion.getAccess().getSubscribedDIDList(DIDApiV3.DID_TYPE.FORWARDING_DID, new DidListListener(activity, 1));
        }
    }
}
