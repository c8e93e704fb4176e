/*
 * Click handler for one bill row's pay button. It first records the row as the adapter's selected
 * position. A user whose signup status is 1 then sees a confirmation dialog naming the account
 * number, and Yes hands the holder, bill and amount to ConfirmPayClickListener. Any other status
 * gets a long toast instead, and no dialog opens.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.billPay.data.Bills;
import com.solnetro.base.data.preference.PreferenceDataManager;

import timber.log.Timber;

public final class BillPayConfirmListener implements View.OnClickListener {

    public final BillViewHolder holder;
    public final int position;
    public final Bills bill;
    public final int amount;
    public final String accountNumber;

    public BillPayConfirmListener(BillViewHolder holder, int position, Bills bill, int amount, String accountNumber) {
        this.holder = holder;
        this.position = position;
        this.bill = bill;
        this.amount = amount;
        this.accountNumber = accountNumber;
    }

    @Override
    public void onClick(View v) {
        // The selection is stored before the signup check, so it changes even when the toast path
        // is taken.
        holder.adapter.selectedPosition = position;
        Timber.d("billPosition: " + holder.adapter.selectedPosition);

        // check signup status is verified or not

        if (PreferenceDataManager.getClientSignupStatus() == 1) {
            Bills sBill = bill;
            int payableAmount = amount;
            String invoiceID = accountNumber;
            Context context = holder.adapter.context;
            try {
                AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(context);
                dialogBuilder.setTitle(context.getApplicationContext().getResources().getString(R.string.confirm_title));
                // The account number fills the format slot of the message body.
                dialogBuilder.setMessage(String.format(context.getApplicationContext().getResources().getString(R.string.balance_transfer_message_body), "" + invoiceID));
                // The bill and amount captured at construction go to the listener that carries out
                // the payment once Yes is pressed.
                dialogBuilder.setPositiveButton(Supplier.getString(R.string.yes), new ConfirmPayClickListener(holder, sBill, payableAmount));
                dialogBuilder.setNegativeButton(Supplier.getString(R.string.no), (dialog, which) -> dialog.dismiss());
                dialogBuilder.create().show();
            } catch (Exception e) {
                // A failure while building or showing the dialog is only printed, so the user sees
                // nothing.
                e.printStackTrace();
            }

        } else {
            Context context = holder.adapter.context;
            Toast.makeText(context, context.getString(R.string.nid_alert_for_bill_pay), Toast.LENGTH_LONG).show();
        }
    }
}
