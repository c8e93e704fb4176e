/*
 * Receives the server's reply to the OTP confirmation. It dismisses and clears the activity's
 * progress dialog, then shows the reply text itself as the alert message with an OK button. Last,
 * it sends the registration broadcast through IntentUtil, whatever the reply was.
 */
package com.elvalio.itelmobiledialer.balanceTransfer;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.balanceTransfer.api.TransferCallback;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.util.IntentUtil;

final class OtpVerifyCallback implements TransferCallback {

    final BalanceTransferWithOTPActivity activity;

    OtpVerifyCallback(BalanceTransferWithOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        try {
            // The field is null when no dialog is showing; clearing it stops a later callback from
            // dismissing the same dialog again.
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String errorMessage = result;
        try {
            AlertDialog.Builder builder = DialogFactory.getDialogBuilder(activity);
            // The reply is shown verbatim, so success and error texts both come from the server.
            builder.setMessage(errorMessage);
            builder.setPositiveButton(activity.getApplicationContext().getResources().getString(R.string.ok), new AlertOkListener(activity));

            Log.d("SignUpActivity", "Showing alert dialog: " + errorMessage);
            builder.create().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Runs after both try blocks, so a failure to dismiss or show a dialog does not skip the
        // broadcast.
        IntentUtil.broadcastSendRegistration(activity);
    }
}
