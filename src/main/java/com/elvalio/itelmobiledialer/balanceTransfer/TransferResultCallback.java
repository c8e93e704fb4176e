/*
 * Handles the reply to a transfer request started by ConfirmYesListener or ResendOtpListener. It
 * first dismisses and clears the activity's progress dialog, then acts on the result code. "0"
 * shows the success alert. "199" opens the OTP dialog, whose Resend and Continue handlers carry
 * the flow on. Any other value shows the failure alert. Both alerts use AlertOkListener, which
 * only closes them.
 */
package com.elvalio.itelmobiledialer.balanceTransfer;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.balanceTransfer.api.TransferCallback;
import com.solnetro.base.apputil.dialog.DialogFactory;

final class TransferResultCallback implements TransferCallback {
    final BalanceTransferWithOTPActivity activity;

    TransferResultCallback(BalanceTransferWithOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        try {
            // Shared with OtpVerifyCallback: null when nothing is showing, and setting it to null
            // prevents a second dismiss.
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // result must not be null here. For digit codes equalsIgnoreCase matches exactly like
        // equals, so only the string "0" counts as success.
        if (result.equalsIgnoreCase("0")) {
            String errorMessage = activity.getBaseContext().getResources().getString(R.string.bt_successful);
            try {
                AlertDialog.Builder builder = DialogFactory.getDialogBuilder(activity);
                builder.setMessage(errorMessage);
                builder.setPositiveButton(activity.getApplicationContext().getResources().getString(R.string.ok), new AlertOkListener(activity));

                Log.d("SignUpActivity", "Showing alert dialog: " + errorMessage);
                builder.create().show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (result.equalsIgnoreCase("199")) {
            // Result 199: ask the user for the OTP
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Inflated with a null parent because the dialog supplies its own container through
            // setView.
            View view = activity.getLayoutInflater().inflate(R.layout.balance_transfer_otp_alert, null);

            TextView resendOtpText = (TextView) view.findViewById(R.id.tv_resend);
            TextView continueOtpText = (TextView) view.findViewById(R.id.tv_continue);

            final EditText otpText = (EditText) view.findViewById(R.id.etotp);

            builder.setView(view);
            // Cancelable, so Back closes the dialog without sending a request and leaves the
            // transfer unconfirmed.
            builder.setCancelable(true);

            // The dialog is created before the listeners are attached so that both handlers can
            // hold it and dismiss it.
            final AlertDialog dialog = builder.create();

            resendOtpText.setOnClickListener(new ResendOtpListener(activity, dialog));

            continueOtpText.setOnClickListener(new ContinueOtpListener(activity, dialog, otpText));

            // getWindow is used only after create has run; the rounded grey background replaces
            // the default frame.
            dialog.getWindow().setBackgroundDrawableResource (R.drawable.alert_dialog_gray_round_corner_bg);
            dialog.show();
        } else {
            /* Something Wrong */
            String errorMessage = activity.getBaseContext().getResources().getString(R.string.bt_failed);
            // Reached for every code other than "0" and "199", for example "1".
            try {
                AlertDialog.Builder builder = DialogFactory.getDialogBuilder(activity);
                builder.setMessage(errorMessage);
                builder.setPositiveButton(activity.getApplicationContext().getResources().getString(R.string.ok), new AlertOkListener(activity));

                Log.d("SignUpActivity", "Showing alert dialog: " + errorMessage);
                builder.create().show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
