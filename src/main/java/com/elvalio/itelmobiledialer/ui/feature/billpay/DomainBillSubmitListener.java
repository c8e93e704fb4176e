/*
 * Click handler for the domain bill submit button. It stops with an alert unless signup status is
 * 1. Otherwise it stores the trimmed invoice id on the activity, shows progress and starts a nonce
 * request. The id is saved first because later steps in the chain read it from the activity.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import android.view.View;

import androidx.camera.camera2.internal.i1_2;

import com.alaap.app.R;
import com.solnetro.base.data.api.DomainBillPayApi;
import com.solnetro.base.data.preference.PreferenceDataManager;


public final class DomainBillSubmitListener implements View.OnClickListener {
    public final DomainBillActivity domainBillActivity;

    public DomainBillSubmitListener(DomainBillActivity activity) {
        domainBillActivity = activity;
    }

    @Override
    public void onClick(View v) {

        // check NID is verified

        if (PreferenceDataManager.getClientSignupStatus() != 1) {
            domainBillActivity.alert(domainBillActivity.getString(R.string.error_title), domainBillActivity.getString(R.string.nid_alert_for_bill_pay));
            return;
        }

        // Trimmed so that leading or trailing spaces are not sent with the payment.
        domainBillActivity.invoiceId = domainBillActivity.invoiceInput.getText().toString().trim();

        // Progress stays visible until a later callback in the chain hides it.
        domainBillActivity.showProgress(domainBillActivity.getString(R.string.please_wait));
        DomainBillPayApi.makeNonceRequest(new i1_2(this, 1));
    }

}
