/*
 * Handles the submit button. When the GPS feature flag is on and the dashboard's country-detected
 * flag is still false, it shows a GPS alert and goes no further. Otherwise it opens a Yes/No
 * confirmation, whose handlers either start or drop the transfer.
 */
package com.elvalio.itelmobiledialer.balanceTransfer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.dashboard.BaseDashboardActivity;
import com.elvalio.itelmobiledialer.util.StringUtils;

/*
Submit button.
* 
* 
* */
final class SubmitClickListener implements View.OnClickListener {
    final BalanceTransferWithOTPActivity activity;

    SubmitClickListener(BalanceTransferWithOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // isCountryDetected is set to true by the activity's performOnGPSEvent when detection
        // succeeds.
        if (FeatureFlags.isGpsRequired() && !BaseDashboardActivity.isCountryDetected) {
            StringUtils.showAlert(activity, "", activity.getString(R.string.gps_alert_message_to_get_service));
        } else {
            try {
                AlertDialog.Builder builder = DialogFactory.getDialogBuilder(activity);
                builder.setTitle(activity.getApplicationContext().getResources().getString(R.string.confirm_title));
                // The trimmed amount is formatted into the message, so "50 " is shown as "50"; the
                // receiver number does not appear in the message.
                builder.setMessage(String.format(activity.getString(R.string.balance_transfer_message_body), activity.amountInput.getText().toString().trim()));
                // The confirm handlers read the inputs again when tapped, not the amount shown
                // here.
                builder.setPositiveButton(activity.getApplicationContext().getResources().getString(R.string.yes), new ConfirmYesListener(activity));
                builder.setNegativeButton(activity.getApplicationContext().getResources().getString(R.string.no), new ConfirmNoListener(activity));
                builder.create().show();

            } catch (Exception e) {
                // A failure to build or show the dialog is printed, and the tap then has no other
                // effect.
                e.printStackTrace();
            }
        }
    }
}
