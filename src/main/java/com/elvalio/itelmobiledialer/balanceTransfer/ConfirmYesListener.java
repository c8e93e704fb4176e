/*
 * Handler for the Yes button of the confirm dialog that SubmitClickListener opens. It logs an
 * analytics event, then re-checks that both fields are filled and that the user's NID status is 1.
 * When both checks pass, it captures the receiver and amount on the activity, shows the progress
 * dialog, and starts the transfer request, whose result goes to TransferResultCallback.
 */
package com.elvalio.itelmobiledialer.balanceTransfer;

import android.content.DialogInterface;
import android.widget.Toast;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.balanceTransfer.api.TransferApi;
import com.elvalio.itelmobiledialer.balanceTransfer.api.TransferRequestTask;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.AnalyticsLogger;
import com.elvalio.itelmobiledialer.util.EventParam;

/*
YES Button Listener
* 
* 
*/
final class ConfirmYesListener implements DialogInterface.OnClickListener {
    final BalanceTransferWithOTPActivity activity;

    ConfirmYesListener(BalanceTransferWithOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // Logged before validation, so the event is recorded even when the checks below stop the
        // transfer.
        AnalyticsLogger.getInstance(activity).logEvent("BalanceTransfer", new EventParam("username", UserSession.getUsername()));

        // Re-checked here even though the button is enabled only while both fields hold text.
        if (activity.receiverInput.getText().toString().length() != 0 && activity.amountInput.getText().toString().length() != 0) {
            // Any status other than 1 stops the transfer with a toast, and nothing is captured or
            // sent.
            if (UserSession.getNidStatus() != 1) {
                Toast.makeText(activity, activity.getString(R.string.nid_alert_for_balance_transfer), Toast.LENGTH_LONG).show();
            } else {
                // Stored on the activity so the OTP confirmation step sends these same values.
                activity.receiverNumber = activity.receiverInput.getText().toString();
                activity.transferAmount = activity.amountInput.getText().toString();
                activity.showProgressDialog(activity.getBaseContext().getResources().getString(R.string.please_wait));
                TransferApi transferApi = TransferApi.getInstance();
                TransferResultCallback callback = new TransferResultCallback(activity);
                // The callback dismisses the progress dialog shown just above once a result
                // arrives.
                TransferApi.execute(new TransferRequestTask(transferApi, activity.receiverNumber, activity.transferAmount, callback));
            }
        } else {
            Toast.makeText(activity, activity.getBaseContext().getResources().getString(R.string.please_enter_all_info), Toast.LENGTH_LONG).show();
        }
    }
}
