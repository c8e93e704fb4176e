/*
 * Holds the text views and pay button of one bill row, along with a back reference to the adapter.
 * The payment listeners use that reference to reach the context, the bill info and the alert
 * helpers. It also opens the PIN entry dialog and sums the parts of a bill into the amount in
 * hundredths that the adapter shows and pays.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.billPay.data.Bills;

import ui.settings.notification.GenericDismissListener;
import pincode.PinCodeBinding;
import app.signup.MultiActionClickListener;
import timber.log.Timber;

public final class BillViewHolder extends RecyclerView.ViewHolder {
    public final BillAdapter adapter;
    public final TextView totalAmount, billNo, dueDate;
    public final Button payButton;

    public BillViewHolder(BillAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        totalAmount = itemView.findViewById(R.id.total_amount);
        billNo = itemView.findViewById(R.id.bill_no);
        dueDate = itemView.findViewById(R.id.due_date);
        payButton = itemView.findViewById(R.id.buttonPay);
    }

    /**
     * The adapter's context is cast to Activity to get its layout inflater, so the adapter must be
     * built with an Activity. The dialog cannot be cancelled, which means only Continue or Cancel
     * closes it. Continue hands the holder and the PIN binding to MultiActionClickListener.
     */
    public static void showPinDialog(final BillViewHolder holder) {
        final BillAdapter adapterLocal = holder.adapter;
        PinCodeBinding pinDialogBinding = PinCodeBinding.inflate(((Activity) adapterLocal.context).getLayoutInflater());
        DialogFactory.getDialogBuilder(adapterLocal.context)
                .setTitle(Supplier.getString(R.string.enterThePinCode))
                .setMessage(Supplier.getString(R.string.enter_otp_msg))
                .setPositiveButton(Supplier.getString(R.string.continue_button), new MultiActionClickListener(6, holder, pinDialogBinding))
                .setNegativeButton(Supplier.getString(R.string.cancel), new GenericDismissListener(4))
                .setView(pinDialogBinding.root)
                .setCancelable(false)
                .create()
                .show();
    }

    public static final int viewType = 0;

    /**
     * Adds the three integer parts in hundredths. For example, 10000 + 2000 + 1500 = 13500, which
     * the adapter shows as 135.0.
     */
    public static int computeTotal(Bills bills) {
        Timber.d("bill BTCLAmount " + bills.getBTCLAmount() + " overDueAmount " + bills.getOverDueAmount() + " vat " + bills.getVAT());
        return bills.getBTCLAmount() + bills.getOverDueAmount() + bills.getVAT();
    }
}
