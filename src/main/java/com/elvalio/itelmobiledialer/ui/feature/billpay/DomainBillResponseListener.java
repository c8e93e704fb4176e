/*
 * Callback for the domain bill requests. The action code picks which step a reply belongs to: 0 is
 * bill info, 1 is the nonce, 2 is the payment, and any other value is a payment reply handled
 * without the OTP check. The listener shares state through the activity's fields. Step 0 stores
 * totalPayable, step 1 stores nonce and chains the payment request as step 2, and every step
 * except 1 hides progress before showing a result.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import callback.ResultCallback;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.DomainBillPayApi;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class DomainBillResponseListener implements ResultCallback {
    public final int action;
    public final DomainBillActivity activity;

    public DomainBillResponseListener(DomainBillActivity domainBillActivity, int action) {
        this.action = action;
        this.activity = domainBillActivity;
    }

    @Override
    public final void onFailed(String response) {
        int action = this.action;
        DomainBillActivity domainBillActivity = this.activity;
        // Only a bill info failure gets a fixed alert. All other failures pass the body to
        // handleBillPayResponse, so a failure body with statusCode 199 still opens the OTP dialog.
        switch (action) {
            case 0:
                domainBillActivity.dismissProgress();
                Timber.e("onFailed response :%s", response);
                domainBillActivity.alert(domainBillActivity.getString(R.string.error_title), domainBillActivity.getString(R.string.bill_info_fetch_failed));
                return;
            case 1:
                Timber.e("onFailed response :%s", response);
                domainBillActivity.dismissProgress();
                DomainBillActivity.handleBillPayResponse(domainBillActivity, response);
                return;
            case 2:
                Timber.e("onFailed response :%s", response);
                domainBillActivity.dismissProgress();
                DomainBillActivity.handleBillPayResponse(domainBillActivity, response);
                return;
            default:
                Timber.e("onFailed response :%s", response);
                domainBillActivity.dismissProgress();
                DomainBillActivity.handleBillPayResponse(domainBillActivity, response);
                return;
        }
    }

    @Override
    public final void onSuccess(String response) {
        int action = this.action;
        // Shared by every case and starts empty, so an absent msg falls through to each case's
        // fallback text.
        String message = "";
        DomainBillActivity domainBillActivity = this.activity;
        switch (action) {
            case 0:
                Timber.d("onSuccess: %s", response);
                domainBillActivity.dismissProgress();
                // Builds one line per present key. For example, clientName A and totalPayableAmt
                // 500 give "Client Name: A\nTotal Payable: 500". Absent keys are skipped, and the
                // first present key keeps its leading newline unless it is clientName.
                StringBuilder billInfo = new StringBuilder();
                String errorCode = "";
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.has("clientName")) {
                        billInfo.append("Client Name: ");
                        billInfo.append(json.getString("clientName"));
                    }
                    if (json.has("clientEmail")) {
                        billInfo.append("\nClient Email: ");
                        billInfo.append(json.getString("clientEmail"));
                    }
                    if (json.has("totalPayableAmt")) {
                        domainBillActivity.totalPayable = json.getString("totalPayableAmt");
                        billInfo.append("\nTotal Payable: ");
                        billInfo.append(domainBillActivity.totalPayable);
                    }
                    if (json.has("vatAmt")) {
                        billInfo.append("\nIncluded VAT: ");
                        billInfo.append(json.getString("vatAmt"));
                    }
                    if (json.has("serviceName")) {
                        billInfo.append("\nService Name: ");
                        billInfo.append(json.getString("serviceName"));
                    }
                    if (json.has("errorCode")) {
                        errorCode = json.getString("errorCode");
                    }
                    if (json.has("msg")) {
                        message = json.getString("msg");
                    }
                } catch (Exception e) {
                    Timber.e("onFailed response :%s", e.getMessage());
                    e.printStackTrace();
                }
                // Only errorCode "200", in any letter case, counts as payable and offers the
                // pay-now dialog.
                if (errorCode.equalsIgnoreCase("200")) {
                    String title = domainBillActivity.getString(R.string.bill_info);
                    String text = billInfo.toString();
                    AlertDialog.Builder dialogBuilder = domainBillActivity.getDialogBuilder();
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setMessage(text);
                    dialogBuilder.setPositiveButton(R.string.pay_now, new DomainBillDialogListener(domainBillActivity, 0));
                    dialogBuilder.setNegativeButton(domainBillActivity.getString(R.string.cancel), new DomainBillDialogListener(domainBillActivity, 1));
                    Dialog dialog = dialogBuilder.create();
                    // Touching outside does not close the dialog, so the user must pick Pay now or
                    // Cancel.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    return;
                }
                if (message.length() <= 0) {
                    // The failure text falls back to Not payable when the server sent no msg.
                    message = "Not payable";
                }
                String errorTitle = domainBillActivity.getString(R.string.error_title);
                String failureText = String.format(Supplier.getString(R.string.failed_to_payment), message);
                domainBillActivity.alert(errorTitle, failureText);
                return;
            case 1:
                Timber.d("onSuccess response :%s", response);
                // Progress is not hidden here because the payment request follows right away.
                String nonce = DomainBillPayApi.getNonce(response);
                domainBillActivity.nonce = nonce;
                // Sends the invoice id and amount stored on the activity along with the fresh
                // nonce; the reply returns to this class as action 2.
                DomainBillPayApi.billPaymentRequestWithNonce(new DomainBillResponseListener(domainBillActivity, 2), domainBillActivity.invoiceId, domainBillActivity.totalPayable, nonce);
                return;
            case 2:
                Timber.d("sendBillPaymentRequestWithNonce response: %s", response);
                domainBillActivity.dismissProgress();
                try {
                    JSONObject json = new JSONObject(response);
                    // getString turns a numeric statusCode into text, so both 199 and "199" open
                    // the OTP dialog.
                    String statusCode = json.has("statusCode") ? json.getString("statusCode") : "";
                    if (statusCode.equalsIgnoreCase("199")) {
                        domainBillActivity.showOtpDialog();
                        return;
                    }
                    String paymentErrorCode = json.has("errorCode") ? json.getString("errorCode") : "";
                    String errorReason = json.has("errorReason") ? json.getString("errorReason") : "";
                    if (json.has("status")) {
                        json.getString("status");
                    }
                    if (json.has("msg")) {
                        message = json.getString("msg");
                    }
                    // errorCode "200" means success, shown with msg or the default success string;
                    // any other code shows errorReason or the default failure string.
                    if (paymentErrorCode.equalsIgnoreCase("200")) {
                        domainBillActivity.alert(domainBillActivity.getString(R.string.success_title), message.length() == 0 ? domainBillActivity.getString(R.string.bill_pay_success) : message);
                        return;
                    } else {
                        domainBillActivity.alert(domainBillActivity.getString(R.string.error_title), errorReason.length() == 0 ? domainBillActivity.getString(R.string.bill_pay_failed) : errorReason);
                        return;
                    }
                } catch (JSONException e) {
                    Timber.e("onFailed response :%s", e.getMessage());
                    e.printStackTrace();
                    domainBillActivity.alert(domainBillActivity.getString(R.string.error_title), domainBillActivity.getString(R.string.bill_pay_failed));
                    return;
                }
            // Same as case 2 but without the OTP check, and it uses literal titles and texts with
            // the four-argument alert.
            default:
                Timber.d("sendBillPaymentRequestWithNonce response: %s", response);
                domainBillActivity.dismissProgress();
                try {
                    JSONObject json = new JSONObject(response);
                    String paymentErrorCode = json.has("errorCode") ? json.getString("errorCode") : "";
                    String errorReason = json.has("errorReason") ? json.getString("errorReason") : "";
                    if (json.has("status")) {
                        json.getString("status");
                    }
                    if (json.has("msg")) {
                        message = json.getString("msg");
                    }
                    if (paymentErrorCode.equalsIgnoreCase("200")) {
                        domainBillActivity.alert("Success", message.length() == 0 ? "Bill payment successful" : message, false, true);
                        return;
                    } else {
                        domainBillActivity.alert("Error", errorReason.length() == 0 ? "Bill Payment Failed" : errorReason, false, false);
                        return;
                    }
                } catch (Exception e) {
                    Timber.e("onFailed response :%s", e.getMessage());
                    e.printStackTrace();
                    domainBillActivity.alert("Error", "Bill Payment Failed");
                    return;
                }
        }
    }
}
