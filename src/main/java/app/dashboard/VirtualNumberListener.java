/*
 * Handles replies to the signed virtual-number requests from StartupTask: mode 0 for request type
 * 3 and mode 1 for request type 7. A response counts as success when it contains "errorCode=0".
 * Every follow-up (AccountTask, ActionTask or ErrorToastTask) is posted through a new main-looper
 * Handler, so the callback thread does not matter.
 */
package app.dashboard;

import android.os.Handler;
import android.os.Looper;

import callback.ResultCallback;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.I;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.AccountTask;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;

import timber.log.Timber;

public final class VirtualNumberListener implements ResultCallback {
    public final DashboardActivity activity;
    public final int mode;

    public VirtualNumberListener(DashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {
        switch (this.mode) {
            case 0 -> {
                Timber.d(response);
                if (response.contains("errorCode=0")) {
                    new Handler(Looper.getMainLooper()).post(new AccountTask(11));
                } else {
                    new Handler(Looper.getMainLooper()).post(new AccountTask(12));
                }
            }
            default -> {
                I.err("virtual_api_success" + response);

                if (response.contains("errorCode=0")) {
                    // Activation saves the current user name as the virtual number. Both
                    // preferences are written before AccountTask 13 is posted.
                    PreferenceDataManager.setVirtualNumberActivated(true);
                    PreferenceDataManager.setVirtualNumber(PreferenceDataManager.getUserName());
                    new Handler(Looper.getMainLooper()).post(new AccountTask(13));
                } else {
                    // A response without errorCode=0 shows the same toast as onFailed.
                    new Handler(Looper.getMainLooper()).post(new ErrorToastTask(this, 1));
                }
            }
        }
    }


    @Override
    public final void onFailed(String throwableMessage) {
        switch (this.mode) {
            case 0 -> {
                I.err(throwableMessage);
                // Mode 0 failures post ActionTask 11 rather than the toast used by mode 1.
                new Handler(Looper.getMainLooper()).post(new ActionTask(this, 11));
            }
            default -> {
                I.err("virtual_api_failed" + throwableMessage);
                new Handler(Looper.getMainLooper()).post(new ErrorToastTask(this, 0));
            }
        }
    }
}
