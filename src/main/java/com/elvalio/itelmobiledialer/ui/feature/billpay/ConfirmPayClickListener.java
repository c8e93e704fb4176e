/*
 * Button handler that starts the payment of one bill. It closes its dialog and checks the network.
 * With no connection it shows a no-internet alert. Otherwise it calls the bill-pay API with the
 * adapter's transaction id and token, the bill number, the amount and the phone number, and
 * PayBillListener receives the response.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import android.content.DialogInterface;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.telephoneBill.BTCLTelephoneBillPayApi;
import com.elvalio.itelmobiledialer.billPay.data.Bills;
import com.solnetro.base.data.api.telephoneBill.TelephoneBillInfo;

import app.helper.AppUtils;

public final class ConfirmPayClickListener implements DialogInterface.OnClickListener {


    public final Bills bills;
    public final int amount;
    public final BillViewHolder holder;

    public ConfirmPayClickListener(BillViewHolder holder, Bills bills, int amount) {
        this.holder = holder;
        this.bills = bills;
        this.amount = amount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closed first, so the alert or any later dialog does not stack on top of it.
        dialog.dismiss();
        BillViewHolder holderLocal = holder;
        if (!AppUtils.isNetworkAvailable(holderLocal.adapter.context)) {
            BillAdapter.showAlert(holderLocal.adapter, Supplier.getString(R.string.failed), Supplier.getString(R.string.no_internet_message));
        } else {
            BTCLTelephoneBillPayApi instance = BTCLTelephoneBillPayApi.getInstance();
            PayBillListener listener = new PayBillListener(holderLocal);
            BillAdapter adapterLocal = holderLocal.adapter;
            TelephoneBillInfo billInfo = adapterLocal.billInfo;
            // The amount is sent as the decimal string of the integer in hundredths. For example,
            // 13500 is sent as "13500", not "135.00".
            instance.payTelephoneBill(listener, billInfo.txnID, billInfo.token, bills.getBillNo(), "" + amount, adapterLocal.phoneNumber);
        }
    }
}
