/*
 * Routes dashboard broadcasts to DashboardActivity according to which key the intent's extras
 * contain. Keys are tested in a fixed order and only the first match acts, so an intent carrying
 * several keys triggers one branch. An intent with no extras is ignored.
 */
package app.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.startup.AppSpecificChecks;

import com.solnetro.base.data.db.Executor;

import timber.log.Timber;

public final class DashboardBroadcastReceiver extends BroadcastReceiver {
    public final DashboardActivity activity;

    public DashboardBroadcastReceiver(DashboardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle pendingResults = intent.getExtras();
        if (pendingResults != null) {
            if (pendingResults.containsKey("exit")) {
                Timber.e("exit app called");
                activity.finish();
            } else if (pendingResults.containsKey("app.intent.call")) {
                activity.startCall();
            } else if (pendingResults.containsKey("check_for_update")) {
                activity.checkForUpdateAndShowDialog();
            } else if (pendingResults.containsKey("startcall")) {
                activity.sendStartCallIntent(pendingResults.getString("startcall"));
            } else if (pendingResults.containsKey("com.elvalio.itelmobiledialer.message.update_registration_image")) {
                // getBoolean yields false when the value is absent or not a boolean. The one value
                // drives both updateRegistrationStatus and showNoInternetAlert.
                boolean isSuccessRegistration = pendingResults.getBoolean("com.elvalio.itelmobiledialer.message.update_registration_image");
                activity.updateRegistrationStatus(isSuccessRegistration);
                activity.showNoInternetAlert(isSuccessRegistration);
            } else if (pendingResults.containsKey("changestatus")) {
            } else if (pendingResults.containsKey("TYPE_MISSED_CALL_COUNT_SIGNAL") || pendingResults.containsKey("TYPE_UNSEEN_IMS_COUNT_SIGNAL")) {
                // Reached only if none of the earlier keys, including "changestatus", is present.
                // Either count key leads to the same refresh.
                activity.updateUnseenCounts();
            } else if (pendingResults.containsKey("com.elvalio.itelmobiledialer.message.update_balance")) {
                activity.registerServices();
                // Balance updates re-register services and then run StartupTask 1 on the Executor.
                // That task does its API work only while apiFunctionsCalled is false.
                Executor.ex(new StartupTask(activity, 1));
            } else if (pendingResults.containsKey("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE")) {
            } else if (pendingResults.containsKey("StabilityUpdate") && !DashboardActivity.isResumedOnce) {
                // The static flag is set before the check runs, so further StabilityUpdate
                // broadcasts skip handleAppSpecificCheck while it stays true.
                DashboardActivity.isResumedOnce = true;
                AppSpecificChecks.handleAppSpecificCheck();
            }
        }
    }
}
