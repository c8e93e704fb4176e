/*
 * Routes a dialog button click to one of nine activity handlers, or to an inline offline path for
 * action 4, chosen by the action code given at construction. Each handler receives the activity
 * and the clicked dialog, so dismissing the dialog is left to the handler. Some handlers are
 * instance methods and some are static, but both kinds are passed the activity explicitly.
 */
package com.elvalio.itelmobiledialer.base;

import android.content.DialogInterface;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.AppConstants;

import timber.log.Timber;

public final class BaseDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which of the activity's dialog handlers this listener dispatches to.
    public final int action;

    public final BaseWithoutCredentialActivity activity;

    public BaseDialogClickListener(BaseWithoutCredentialActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The field is read directly on each click, and it is final, so a listener always takes
        // the same branch.
        switch (this.action) {
            case 0:
                this.activity.onGpsRetryDismissed(this.activity, dialogInterface);
                return;
            case 1:
                this.activity.onEnableLocationClicked(this.activity, dialogInterface);
                return;
            case 2:
                this.activity.onEndCallDismissed(this.activity, dialogInterface);
                return;
            case 3:
                this.activity.onWorkOfflineDismissed(this.activity, dialogInterface);
                return;
            case 4:
                BaseWithoutCredentialActivity baseWithoutCredentialActivity = this.activity;
                // Action 4 is handled inline: the dialog is dismissed and the offline flag on
                // DialerService is set before onGpsUnavailable runs, so the flag is already true
                // during that call.
                dialogInterface.dismiss();
                Timber.Forest.d("GpsServiceProvider: gps_work_offline ", new Object[0]);
                // gpsWorkOffline is a static field, so setting it affects every reader in the
                // process, not just this activity.
                DialerService.gpsWorkOffline = true;
                AppConstants.onGpsUnavailable(baseWithoutCredentialActivity);
                return;
            case 5:
                // Static handlers such as this one get the activity as their first argument, not
                // as the receiver.
                BaseWithoutCredentialActivity.onLocationPermissionDismissed(this.activity, dialogInterface);
                return;
            case 6:
                BaseWithoutCredentialActivity.onEndCallNoDataDismissed(this.activity, dialogInterface);
                return;
            case 7:
                this.activity.onGpsDialogExitDismissed(this.activity, dialogInterface);
                return;
            case 8:
                BaseWithoutCredentialActivity.onGpsRetryDismissedAlt(this.activity, dialogInterface);
                return;
            // Every action other than 0 to 8, including negative values, falls through to the
            // service dialog handler.
            default:
                BaseWithoutCredentialActivity.onServiceDialogDismissed(this.activity, dialogInterface);
                return;
        }
    }
}
