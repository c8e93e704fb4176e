/*
 * Handler for the Continue button in the OTP dialog. It closes the dialog and, when the code is
 * non-empty, shows a progress dialog and posts the transfer again with the OTP added. The request
 * carries the receiver and amount captured on the activity and a password hash built from the
 * shared TransferApi instance's nonce. The reply passes through OtpResponseHandler to
 * OtpVerifyCallback, which clears the progress dialog.
 */
package com.elvalio.itelmobiledialer.balanceTransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.elvalio.api.fileApi.FileApiClient;
import com.elvalio.itelmobiledialer.balanceTransfer.api.OtpResponseHandler;
import com.elvalio.itelmobiledialer.balanceTransfer.api.TransferApi;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.StringUtils;

import java.util.HashMap;

final class ContinueOtpListener implements View.OnClickListener {
    final BalanceTransferWithOTPActivity activity;
    final AlertDialog dialog;
    final EditText otpText;

    ContinueOtpListener(BalanceTransferWithOTPActivity activity, AlertDialog dialog, EditText otpText) {
        this.activity = activity;
        this.dialog = dialog;
        this.otpText = otpText;
    }

    @Override
    public final void onClick(View view1) {
        // Dismissing first does not lose the code: the EditText keeps its text after the dialog
        // closes.
        dialog.dismiss();
        String otp = otpText.getText().toString();
        // An empty code ends the flow with the failure toast and sends no request; the user has to
        // start again from the submit button.
        if (otp.length() == 0) {
            Toast.makeText(activity, activity.getBaseContext().getResources().getString(R.string.bt_failed), Toast.LENGTH_LONG).show();
        } else {
            activity.showProgressDialog(activity.getBaseContext().getResources().getString(R.string.pl_wait));
            TransferApi transferApi = TransferApi.getInstance();
            OtpVerifyCallback callback = new OtpVerifyCallback(activity);
            // Transfer request confirmed with the entered OTP
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "balanceTransfer");
            // Taken from the activity fields set when the first request went out, not re-read from
            // the inputs.
            params.put("pinNoToRecharge", activity.receiverNumber);
            params.put("transferAmount", activity.transferAmount);
            params.put("user", UserSession.getUsername());
            // The nonce is read from the shared TransferApi instance and sent twice: inside the
            // hash and as its own field below.
            params.put("password", StringUtils.hashPassword(transferApi.nonce, UserSession.getUsername(), UserSession.getPassword()));
            params.put("nonce", transferApi.nonce);
            params.put("otp", otp);
            FileApiClient.getInstance().sendRequest(TransferApi.apiUrl, params, new OtpResponseHandler(transferApi, callback), false);
        }
    }
}
