/*
 * Checks an app store for a newer version of the app and leads the user through installing it.
 * When Google Play services are present, checkForUpdate creates a fresh AppUpdateManager and asks
 * it for update info. onAppUpdateInfoReceived then either starts an immediate or flexible update
 * flow under APP_UPDATE_REQUEST_CODE, or registers an install-state listener. Once a download is
 * reported, a restart snackbar calls completeUpdate. onResume reuses the manager from the last
 * checkForUpdate, so it does nothing until that has run, and on devices with HMS instead the
 * Huawei update client runs the check and HuaweiUpdateCallback shows its dialog.
 */
package com.solnetro.base.apputil.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.solnetro.base.apputil.Util;
import com.elvalio.dialer.apputil.R;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class StoreUpdateManager {

    /**
     * Request code given to startUpdateFlowForResult; onUpdateResult reacts only to results
     * carrying it, so the host activity has to pass its activity results there.
     */
    private static final int APP_UPDATE_REQUEST_CODE = 5050505;
    /**
     * Minimum staleness in days before a flexible flow is started when an immediate update is not
     * allowed.
     */
    private static final int DAYS_FOR_FLEXIBLE_UPDATE = 5;
    /**
     * Null until the first Play-services checkForUpdate and replaced on each one; onResume checks
     * it for null.
     */
    AppUpdateManager appUpdateManager;
    /**
     * Set only when no update flow was started; checkForUpdate clears it so a listener from an old
     * manager is never unregistered from a new one.
     */
    InstallStateUpdatedListener listener = null;

    public StoreUpdateManager() {
    }

    /**
     * Sends two broadcasts carrying an "exit" extra: the first has no package set, the second is
     * limited to this app's own package.
     */
    private static void exitDialer(Context context) {

        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("exit", "exit");

        context.sendBroadcast(intent);


        intent = new Intent("com.elvalio.itelmobiledialer.exitintent");
        intent.putExtra("exit", "exit");
        intent.setPackage(context.getPackageName());

        context.sendBroadcast(intent);
    }


    /**
     * Leaves the field set; checkForUpdate clears it itself before it replaces the manager.
     */
    private void unregisterInstallListener() {
        if (appUpdateManager != null && listener != null) {
            appUpdateManager.unregisterListener(listener);
        }
    }

    /**
     * Only DOWNLOADED matters; the listener is removed first so later state updates do not raise a
     * second snackbar.
     */
    private void onInstallStateChanged(Activity activity, InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            unregisterInstallListener();
            popupSnackbarForCompleteUpdate(activity);
        }
    }

    void onAppUpdateInfoReceived(Activity activity, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Integer stalenessDays = appUpdateInfo.clientVersionStalenessDays();
            // Example: IMMEDIATE not allowed, FLEXIBLE allowed, staleness 5 days, so a flexible
            // flow starts; with staleness 3 or null it falls to the listener branch instead.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    || (stalenessDays != null
                    && stalenessDays >= DAYS_FOR_FLEXIBLE_UPDATE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))) {
                try {
                    // Immediate is chosen whenever allowed; the flexible type is reached only
                    // through the staleness test above.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity,
                            AppUpdateOptions.defaultOptions(appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                                    ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE), APP_UPDATE_REQUEST_CODE);

                } catch (IntentSender.SendIntentException e) {
                    Timber.e(e);
                    // A failure to launch the flow is logged and then rethrown unchecked.
                    throw new RuntimeException(e);
                }

            } else {
                // wait for a download to finish before offering a restart
                this.listener = state -> onInstallStateChanged(activity, state);
                appUpdateManager.registerListener(listener);
            }
        }
    }

    /**
     * Catches a download that finished while the activity was away and offers the restart again,
     * even after the listener was removed.
     */
    void onResumeUpdateInfo(Activity activity, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate(activity);
        }
    }

    /**
     * Unregisters before completeUpdate, which installs the downloaded update and restarts the
     * app.
     */
    private void onCompleteUpdateClicked(View view) {
        unregisterInstallListener();

        appUpdateManager.completeUpdate();
    }

    private void popupSnackbarForCompleteUpdate(Activity activity) {
        // Anchors on the first child of the content view, so that view must have at least one
        // child; the indefinite duration keeps the prompt until the user acts.
        Snackbar snackbar =
                Snackbar.make(
                        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0),
                        "An update has just been downloaded.",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", this::onCompleteUpdateClicked);
        int color = activity.getResources().getColor(R.color.accent);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
        snackbar.show();
    }

    public void checkForUpdate(Activity activity) {
        // Play services win; HMS is tried only when they are absent, and nothing happens when both
        // are missing.
        if (Util.isGooglePlayServicesAvailable(activity)) {
            unregisterInstallListener();
            listener = null;
            appUpdateManager = AppUpdateManagerFactory.create(activity);

            appUpdateManager.getAppUpdateInfo()
                    .addOnSuccessListener(appUpdateInfo -> onAppUpdateInfoReceived(activity, appUpdateInfo));
        } else if (Util.isHmsAvailable(activity)) {
            try {

                JosApps.getAppUpdateClient(activity).checkAppUpdate(activity, new HuaweiUpdateCallback(activity));
            } catch (Exception e) {
                // Any exception from the Huawei client is logged and swallowed, so the check never
                // breaks the caller.
                Timber.e(e);
            }
        }
    }

    public void onResume(Activity activity) {

        if (Util.isGooglePlayServicesAvailable(activity)) {
            if (appUpdateManager != null) {
                appUpdateManager.getAppUpdateInfo()
                        .addOnSuccessListener(appUpdateInfo -> onResumeUpdateInfo(activity, appUpdateInfo));
            }
        }
    }

    public void onUpdateResult(int requestCode, int resultCode, Intent data) {
        // result code 1: the in-app update flow failed
        if (requestCode == APP_UPDATE_REQUEST_CODE && resultCode == 1) {
            Timber.w("Update flow failed! Result code: %s", resultCode);

        }
    }

    public static class HuaweiUpdateCallback implements CheckUpdateCallBack {
        /**
         * Weak reference so a pending check does not keep the activity alive; the dialog is
         * skipped once the context is gone.
         */
        private final WeakReference<Context> mContextWeakReference;

        public HuaweiUpdateCallback(Context context) {
            this.mContextWeakReference = new WeakReference<>(context);
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                try {
                    // show status
                    int status = intent.getIntExtra("status", -99);
                    Timber.i("check update status is: %s", status);
                    int rtnCode = intent.getIntExtra("failcause", -99);
                    String rtnMessage = intent.getStringExtra("failreason");
                    boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                    Timber.i("rtnCode = " + rtnCode + "rtnMessage = " + rtnMessage);
                    java.io.Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // Only an ApkUpgradeInfo payload leads to the dialog; any other value is just
                    // logged, and isExit is handed to it as the dialog's last flag.
                    if (info instanceof ApkUpgradeInfo) {
                        Context context = mContextWeakReference.get();
                        if (context != null) {
                            JosApps.getAppUpdateClient(context).showUpdateDialog(context, (ApkUpgradeInfo) info, isExit);
                        }
                        Timber.i("check update success and there is a new update");

                    }
                    Timber.i("check update isExit=%s", isExit);
                } catch (Exception e) {
                    Timber.e(e);
                }

            }

        }

        /**
         * The store callbacks are empty, so those errors are ignored.
         */
        @Override
        public void onMarketInstallInfo(Intent intent) {
        }

        @Override
        public void onMarketStoreError(int i) {
        }

        @Override
        public void onUpdateStoreError(int i) {
        }
    }

}
