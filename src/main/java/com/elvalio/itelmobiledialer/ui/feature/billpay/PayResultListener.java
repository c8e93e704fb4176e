/*
 * Handles a bill-pay response like PayBillListener does, but it first closes the adapter's
 * progress dialog in every case. On statusCode 0 it removes the bill at the adapter's
 * selectedPosition and refreshes the list. Every other status, including 199, shows a failure
 * alert.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.telephoneBill.BTCLTelephoneBillPayApi;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class PayResultListener implements BTCLTelephoneBillPayApi.BTCLTelephoneBillPayListener {

    public final BillViewHolder holder;


    public PayResultListener(BillViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(String response) {
        BillViewHolder holderLocal = holder;
        // Closed before any branch, so the spinner also goes away on parse errors and failures.
        BillAdapter.dismissProgress(holderLocal.adapter);
        Timber.d("onSuccess response " + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int statusCode = jsonObject.getInt("statusCode");
            if (statusCode == 0) {
                BillAdapter.showAlert(holderLocal.adapter, Supplier.getString(R.string.successful), "Payment was successful");
                BillAdapter adapterLocal = holderLocal.adapter;
                // remove(int) removes by index. selectedPosition must point at the paid bill, and
                // the call throws if the index is out of range, for example while it is still -1.
                adapterLocal.bills.remove(adapterLocal.selectedPosition);
                // Rebinds every row, so the positions handed to the pay listeners match the
                // shorter list.
                holderLocal.adapter.notifyDataSetChanged();
            } else {
                BillAdapter.showAlert(holderLocal.adapter, Supplier.getString(R.string.failed), "Payment was failed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            BillAdapter.showAlert(holderLocal.adapter, Supplier.getString(R.string.failed), "Payment was failed");
        }
    }

    @Override
    public void onFailed(String response) {
        BillViewHolder holderLocal = holder;
        BillAdapter.dismissProgress(holderLocal.adapter);
        Timber.d("onFailed response %s", response);
        BillAdapter.showAlert(holderLocal.adapter, Supplier.getString(R.string.failed), String.format(Supplier.getString(R.string.failed_to_payment), response));
    }
}
