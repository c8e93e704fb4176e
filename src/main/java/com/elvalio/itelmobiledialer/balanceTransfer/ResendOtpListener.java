/*
 * Handler for the Resend link in the OTP dialog. It repeats the confirm-Yes steps: log the event,
 * require both fields and NID status 1, re-capture the receiver and amount, show progress, and
 * start a new transfer request. The request gets a fresh TransferResultCallback, so a second OTP
 * prompt opens in a new dialog. The current OTP dialog is dismissed at the end in every branch.
 */
package com.elvalio.itelmobiledialer.balanceTransfer;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.balanceTransfer.api.TransferApi;
import com.elvalio.itelmobiledialer.balanceTransfer.api.TransferRequestTask;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.AnalyticsLogger;
import com.elvalio.itelmobiledialer.util.EventParam;

final class ResendOtpListener implements View.OnClickListener {
    final BalanceTransferWithOTPActivity activity;
    final AlertDialog dialog;

    ResendOtpListener(BalanceTransferWithOTPActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view1) {
        // Logged on every tap, before the fields and NID status are checked.
        AnalyticsLogger.getInstance(activity).logEvent("BalanceTransfer", new EventParam("username", UserSession.getUsername()));
        if (activity.receiverInput.getText().toString().length() != 0 && activity.amountInput.getText().toString().length() != 0) {
            if (UserSession.getNidStatus() != 1) {
                Toast.makeText(activity, activity.getString(R.string.nid_alert_for_balance_transfer), Toast.LENGTH_LONG).show();
            } else {
                // Re-read from the inputs, so edits made since the first request replace the
                // values the Continue step will send.
                activity.receiverNumber = activity.receiverInput.getText().toString();
                activity.transferAmount = activity.amountInput.getText().toString();
                activity.showProgressDialog(activity.getBaseContext().getResources().getString(R.string.please_wait));
                TransferApi transferApi = TransferApi.getInstance();
                TransferResultCallback callback = new TransferResultCallback(activity);
                TransferApi.execute(new TransferRequestTask(transferApi, activity.receiverNumber, activity.transferAmount, callback));
            }
        } else {
            Toast.makeText(activity, activity.getBaseContext().getResources().getString(R.string.please_enter_all_info), Toast.LENGTH_LONG).show();
        }

        // Runs after the toast or the request, so the OTP dialog closes even when validation
        // fails.
        dialog.dismiss();
    }
}
