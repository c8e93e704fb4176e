/*
 * Handles the response to a bill-pay request. It reads the JSON field statusCode: 0 shows a
 * success alert, 199 opens the PIN dialog, and any other value or an unreadable body shows a
 * failure alert. When the call fails, the failure text is formatted with the raw response.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.telephoneBill.BTCLTelephoneBillPayApi;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class PayBillListener implements BTCLTelephoneBillPayApi.BTCLTelephoneBillPayListener {

    public final BillViewHolder holder;


    public PayBillListener(BillViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(String response) {
        BillViewHolder holderLocal = holder;
        Timber.d("onSuccess response %s", response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            int statusCode = jsonObject.getInt("statusCode");
            if (statusCode == 0) {
                BillAdapter.showAlert(holderLocal.adapter, Supplier.getString(R.string.successful), "Payment is successful");
            } else if (statusCode == 199) {
                BillViewHolder.showPinDialog(holderLocal);
            } else {
                BillAdapter.showAlert(holderLocal.adapter, Supplier.getString(R.string.failed), "Payment is failed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            BillAdapter.showAlert(holderLocal.adapter, Supplier.getString(R.string.failed), "Payment is failed");
        }
    }

    @Override
    public void onFailed(String response) {
        Timber.d("onFailed response %s", response);
        BillAdapter.showAlert(holder.adapter, Supplier.getString(R.string.failed), String.format(Supplier.getString(R.string.failed_to_payment), response));
    }
}
