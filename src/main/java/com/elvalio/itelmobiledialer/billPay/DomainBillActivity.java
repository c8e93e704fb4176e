/*
 * Pays a domain invoice through a chain of asynchronous callbacks. Submit fetches a nonce, then
 * the bill info, which appears in a dialog. "Pay now" fetches a second nonce and sends the
 * payment. A statusCode of "199" opens an OTP dialog, and the code entered there is sent along
 * with the same invoice, amount and nonce. The fields invoiceId, totalPayableAmount and nonce
 * carry state from one step to the next, so each later request depends on an earlier step having
 * set them. A progress dialog covers each network chain and is hidden in its final callback before
 * any alert appears.
 */
package com.elvalio.itelmobiledialer.billPay;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import callback.ResultCallback;
import com.solnetro.base.data.api.DomainBillPayApi;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.KeyboardUtil;
import com.elvalio.itelmobiledialer.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class DomainBillActivity extends BaseActivity {
    public static String TAG = "DomainBillActivity";

    /**
     * Set from the trimmed input when submit is tapped, then sent unchanged with the bill-info,
     * payment and OTP requests.
     */
    String invoiceId;
    /**
     * Written only by a bill-info reply that has totalPayableAmt, and sent with the payment and
     * OTP requests.
     */
    String totalPayableAmount;
    EditText invoiceIdInput;
    Button submitButton;
    ProgressDialog progressDialog;
    /**
     * Stored as a field because confirmOtp sends this field, not a parameter, so the OTP request
     * reuses the payment nonce.
     */
    String nonce;
    TextView balanceText;

    /**
     * Guard for showAlert; it is cleared both by the OK button and by the dismiss listener.
     */
    boolean alertShowing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domain_bill);
        ToolbarHelper.setupToolbar(this, getString(R.string.bill_pay));

        invoiceIdInput = (EditText) findViewById(R.id.etInvoiceID);
        submitButton = (Button) findViewById(R.id.billPaySubmit);
        // Starts disabled; the text colour is set here and the background comes from the layout
        // until the watcher first calls setSubmitEnabled.
        submitButton.setEnabled(false);
        submitButton.setTextColor(getResources().getColor(R.color.appTheme));

        invoiceIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The state is recomputed from the whole trimmed field on every change, so input
                // of only spaces, such as "  ", trims to length 0 and keeps submit disabled.
                if (invoiceIdInput.getText().toString().trim().length() > 0) {
                    setSubmitEnabled(true);
                } else {
                    setSubmitEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        submitButton.setOnClickListener(v -> {
            // check nid status
            if (UserSession.getNidStatus() != 1) {
                Toast.makeText(
                        DomainBillActivity.this,
                        getString(R.string.nid_alert_for_bill_pay),
                        Toast.LENGTH_LONG
                ).show();
                return;
            }

            // Kept in a field because the later callbacks and the payment and OTP steps read
            // invoiceId long after this click.
            invoiceId = invoiceIdInput.getText().toString().trim();

            // go for fetching bill info
            showProgress();
            DomainBillPayApi.makeNonceRequest(new ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    Logger.info(TAG, "onSuccess response :" + response);
                    // The nonce parsed from this reply is passed as the encrypted invoice id, and
                    // the bill-info request sends it next to the plain invoiceId.
                    String encryptedInvoiceId = DomainBillPayApi.getNonce(response);

                    requestBillInfo(encryptedInvoiceId);
                }

                @Override
                public void onFailed(String response) {
                    hideProgress();
                    showAlert(getString(R.string.error_title), getString(R.string.bill_info_fetch_failed));
                }
            });
        });

        balanceText = (TextView) findViewById(R.id.balance_text);
        String balance = UserSession.getBalance();
        if ("".equals(balance)) {
            balance = "\u09F3" + "0";
            balance += ".00";
        } else {
            balance = "\u09F3" + balance;
        }
        balanceText.setText(balance);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen leaves the foreground, for example when a
        // dialog or another activity covers it.
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    void showProgress() {
        // Each call replaces the stored reference, and hideProgress dismisses only the dialog that
        // reference currently points to.
        progressDialog = ProgressDialog.show(DomainBillActivity.this, "", getString(R.string.please_wait), true);
    }

    /**
     * Background drawable and text colour change together with the enabled state, so the button's
     * look always matches whether it can be tapped.
     */
    void setSubmitEnabled(boolean b) {
        if (b) {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.ic_continue_up);
            submitButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.ic_continue_down);
            submitButton.setTextColor(getResources().getColor(R.color.appBlue));
        }
    }

    void hideProgress() {
        // Setting the field to null after dismissing makes a repeated call do nothing. Any
        // exception is printed and swallowed, so the alert that callers show next still runs.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showAlert(String title, String msg) {
        // Only one alert at a time: later calls are dropped until the alert is dismissed, which
        // clears the flag.
        if (alertShowing) {
            return;
        }
        alertShowing = true;
        try {
            AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);

            builder.setTitle(title);
            builder.setMessage(msg);

            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    alertShowing = false;
                    dialog.dismiss();
                }
            });

            // Clears the guard when the dialog is closed in other ways, such as by the back key,
            // and not only through OK; without this, every later alert would be dropped.
            builder.setOnDismissListener(d -> alertShowing = false);

            Log.d("SignUpActivity", "Showing alert dialog: " + msg);
            builder.create().show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showBillInfoDialog(String title, String content) {
        // Built with its own theme rather than through DialogFactory, and it is not limited by
        // alertShowing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.StatusThemeDialogue);

        builder.setTitle(title);
        builder.setMessage(content);

        builder.setPositiveButton(R.string.pay_now, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Dismisses first, then starts the payment chain, which shows its own progress
                // dialog. Cancel only closes the dialog and keeps the fetched amount stored.
                requestPaymentNonce();
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // remember to create the dialog using the builder object
        final AlertDialog dialog = builder.create();

        // button colors
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface p1) {
                Button nbutton = dialog.getButton(dialog.BUTTON_NEGATIVE);
                nbutton.setTextColor(getResources().getColor(R.color.red));

                Button pbutton = dialog.getButton(dialog.BUTTON_POSITIVE);
                pbutton.setTextColor(getResources().getColor(R.color.appTheme));
            }
        });

        // Only touches outside the dialog are ignored; the back key can still cancel it without
        // starting a payment.
        dialog.setCanceledOnTouchOutside(false);

        // show alert dialog.
        dialog.show();
    }

    void requestPaymentNonce() {
        // This progress dialog covers both the nonce request and the payment request; it is hidden
        // on nonce failure or in sendBillPayment's callbacks.
        showProgress();
        DomainBillPayApi.makeNonceRequestForBillPay(new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.info(TAG, "onSuccess response :" + response);
                nonce = DomainBillPayApi.getNonce(response);
                sendBillPayment(nonce);
            }

            @Override
            public void onFailed(String response) {
                hideProgress();
                showAlert(getString(R.string.error_title), getString(R.string.bill_pay_failed));
            }
        });
    }

    void sendBillPayment(String nonce) {
        DomainBillPayApi.billPaymentRequestWithNonce(new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.debug(TAG, "sendBillPaymentRequestWithNonce response " + response);
                hideProgress();
                // Every value defaults to "", so a missing key fails the comparisons below. For
                // example, a reply without errorCode reaches the failure alert and shows
                // errorReason or the default text.
                String statusCode = "", errorCode = "", errorReason = "", status = "", msg = "";
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.has("statusCode")) {
                        statusCode = jsonObject.getString("statusCode");
                    }

                    // Checked before any other key. The method returns with no alert, the progress
                    // dialog is already hidden, and the OTP dialog shows it again when the user
                    // continues.
                    if (statusCode.equalsIgnoreCase("199")) {
                        // show otp dialog
                        showOtpDialog();
                        return;
                    }

                    if (jsonObject.has("errorCode")) {
                        errorCode = jsonObject.getString("errorCode");
                    }
                    if (jsonObject.has("errorReason")) {
                        errorReason = jsonObject.getString("errorReason");
                    }
                    if (jsonObject.has("status")) {
                        status = jsonObject.getString("status");
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }

                    // Success only when errorCode equals "200", ignoring case. An empty msg is
                    // replaced by the resource text, and an empty errorReason is treated the same
                    // way in the failure branch.
                    if (errorCode.equalsIgnoreCase("200")) {
                        // success
                        if (msg.length() == 0) {
                            msg = getString(R.string.bill_pay_success);
                        }
                        showAlert(getString(R.string.success_title), msg);

                    } else {
                        // failure
                        if (errorReason.length() == 0) {
                            errorReason = getString(R.string.bill_pay_failed);
                        }

                        showAlert(getString(R.string.error_title), errorReason);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON ends in the generic failure alert instead of
                    // crashing the callback.
                    showAlert(getString(R.string.error_title), getString(R.string.bill_pay_failed));
                }

            }

            @Override
            public void onFailed(String response) {
                hideProgress();
                showAlert(getString(R.string.error_title), getString(R.string.bill_pay_failed));
            }
        }, invoiceId, totalPayableAmount, nonce);
    }

    /**
     * Opens an OTP entry dialog from an inflated layout. Continue closes it, shows progress and
     * sends the OTP text as typed, without trimming.
     */
    void showOtpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.balance_transfer_otp_alert, null);

        TextView resend = (TextView) dialogLayout.findViewById(R.id.tv_resend);
        TextView cont = (TextView) dialogLayout.findViewById(R.id.tv_continue);
        EditText otpInput = (EditText) dialogLayout.findViewById(R.id.etotp);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(dialogLayout);
        // Closing the dialog by back or an outside touch sends nothing, and the payment chain ends
        // there.
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();

        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showProgress();
                confirmOtp(otpInput.getText().toString());
            }
        });

        // The window exists once create() has run, which is why the background is set between
        // create() and show().
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_gray_round_corner_bg);
        dialog.show();
    }

    /**
     * Sends the stored invoiceId, totalPayableAmount and nonce fields with the OTP. Unlike
     * sendBillPayment, it uses literal English texts for its alerts and does not check statusCode.
     */
    void confirmOtp(String otp) {
        DomainBillPayApi.billPaymentRequestWithNonceAndOTP(new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.debug(TAG, "sendBillPaymentRequestWithNonce response " + response);
                hideProgress();
                String errorCode = "", errorReason = "", status = "", msg = "";
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.has("errorCode")) {
                        errorCode = jsonObject.getString("errorCode");
                    }
                    if (jsonObject.has("errorReason")) {
                        errorReason = jsonObject.getString("errorReason");
                    }
                    if (jsonObject.has("status")) {
                        status = jsonObject.getString("status");
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }

                    // Uses the same success rule as the payment reply: errorCode "200", ignoring
                    // case, otherwise errorReason or the fixed failure text.
                    if (errorCode.equalsIgnoreCase("200")) {
                        // success
                        if (msg.length() == 0) {
                            msg = "Bill payment successful";
                        }
                        showAlert("Success", msg);
                    } else {
                        // failure
                        if (errorReason.length() == 0) {
                            errorReason = "Bill Payment Failed";
                        }

                        showAlert("Error", errorReason);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showAlert("Error", "Bill Payment Failed");
                }
            }

            @Override
            public void onFailed(String response) {
                hideProgress();
                showAlert("Error", "Bill Payment Failed");
            }
        }, invoiceId, totalPayableAmount, nonce, otp);
    }

    /**
     * encInvId is the nonce from the first request. The plain invoiceId field is sent alongside
     * it.
     */
    void requestBillInfo(String encInvId) {
        DomainBillPayApi.fetchDomainBillInfoWithNonce(new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.debug(TAG, "onSuccess  " + response);
                hideProgress();
                // Lines are added only for keys that are present. For example, totalPayableAmt
                // "500" and serviceName "X" give "totalPayableAmt: 500\nserviceName: X"; if
                // totalPayableAmt is missing, the text begins with a newline.
                StringBuilder msgContent = new StringBuilder();
                String errorCode = "", msg = "";
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("totalPayableAmt")) {
                        // Updated only when the key is present; otherwise the field keeps the
                        // value it held before, and that value is what "pay now" sends.
                        totalPayableAmount = jsonObject.getString("totalPayableAmt");
                        msgContent.append("totalPayableAmt: " + totalPayableAmount);
                    }
                    if (jsonObject.has("vatAmt")) {
                        msgContent.append("\n" + "vatAmt: " + jsonObject.getString("vatAmt"));
                    }

                    if (jsonObject.has("serviceName")) {
                        msgContent.append("\n" + "serviceName: " + jsonObject.getString("serviceName"));
                    }
                    if (jsonObject.has("clientEmail")) {
                        msgContent.append("\n" + "clientEmail: " + jsonObject.getString("clientEmail"));
                    }

                    if (jsonObject.has("errorCode")) {
                        errorCode = jsonObject.getString("errorCode");
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }

                } catch (JSONException e) {
                    // The error is only printed. The branch below then works with whatever was
                    // read before the failure; for example, an unparseable reply leaves errorCode
                    // empty and leads to the failure alert.
                    e.printStackTrace();
                }

                // A "200" errorCode, ignoring case, shows the bill info dialog that leads to
                // payment. Any other value shows msg, or "Not payable" when msg is empty.
                if (errorCode.equalsIgnoreCase("200")) {
                    // success
                    showBillInfoDialog(getString(R.string.bill_info), msgContent.toString());
                } else {
                    // failure
                    if (msg.length() <= 0) {
                        msg = "Not payable";
                    }
                    showAlert(getString(R.string.bill_pay), msg);
                }
            }

            @Override
            public void onFailed(String response) {
                hideProgress();
                Logger.debug(TAG, "onFailed " + response);
                showAlert(getString(R.string.error_title), getString(R.string.bill_info_fetch_failed));
            }
        }, invoiceId, encInvId);
    }

}
