/*
 * Handles the two buttons of the bill info dialog.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import android.content.DialogInterface;

import com.alaap.app.R;
import com.solnetro.base.data.api.DomainBillPayApi;

public final class DomainBillDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DomainBillActivity activity;

    public DomainBillDialogListener(DomainBillActivity domainBillActivity, int action) {
        this.action = action;
        this.activity = domainBillActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Action 0 is pay now; any other value only dismisses the dialog.
        switch (action) {
            case 0:
                dialog.dismiss();
                int payNowAction = DomainBillActivity.PAY_NOW_ACTION;
                DomainBillActivity domainBillActivity = this.activity;
                // Progress stays visible through both requests of the chain;
                // DomainBillResponseListener hides it when the payment reply or a failure arrives.
                domainBillActivity.showProgress(domainBillActivity.getString(R.string.please_wait));
                // Action 1 makes the nonce reply trigger the payment request.
                DomainBillPayApi.makeNonceRequestForBillPay(new DomainBillResponseListener(domainBillActivity, 1));
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
