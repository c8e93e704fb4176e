/*
 * Click handler for the telephone bill submit button that checks its preconditions in order. With
 * no connection, or a signup status other than 1, it shows an alert and stops. Otherwise it hides
 * the keyboard, stores the trimmed invoice id, shows progress and asks for the pending bills.
 * PendingBillsResponseListener takes the reply and hides progress.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import android.view.View;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.api.telephoneBill.BTCLTelephoneBillPayApi;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.KeyBoard;

public final class TelephoneBillSubmitListener implements View.OnClickListener {

    public final TelephoneBillActivity activity;

    public TelephoneBillSubmitListener(TelephoneBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!Util.hasConnection(activity)) {
            activity.alert("Failed", activity.getString(R.string.no_internet_message));
            return;
        }

        // check NID is verified

        if (PreferenceDataManager.getClientSignupStatus() != 1) {
            activity.alert("Failed", activity.getString(R.string.nid_alert_for_bill_pay));
            return;
        }

        KeyBoard.hideKeyBoard(v);

        // Stored on the activity because the response listener later passes it to the bill
        // adapter.
        activity.invoiceId = activity.invoiceInput.getText().toString().trim();

        activity.showProgress(activity.getString(R.string.please_wait));

        // The same trimmed id is sent, so the lookup and the stored value match.
        BTCLTelephoneBillPayApi.getInstance().getPendingBills(new PendingBillsResponseListener(this), activity.invoiceId);
    }

}
