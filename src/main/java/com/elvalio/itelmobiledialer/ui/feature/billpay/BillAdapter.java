/*
 * Shows a list of telephone bills and holds the state that the payment flow for those bills
 * shares. That state is the bill info with its transaction id and token, the phone number, the
 * index of the chosen bill, a flag that allows only one alert at a time, and a progress dialog.
 * Each bound row shows the bill's summed amount and gives its pay button a BillPayConfirmListener
 * that carries the bill, its position and the amount as both an integer and a formatted string.
 * Payment listeners call the static showAlert and dismissProgress helpers, passing this adapter.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.billPay.data.Bills;
import com.solnetro.base.data.api.telephoneBill.TelephoneBillInfo;
import com.solnetro.base.util.DataUtil;

import java.util.ArrayList;

import timber.log.Timber;

public final class BillAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList bills;
    /**
     * Index of the bill being paid. PayResultListener removes the bill at this index after a
     * successful payment. It starts at -1.
     */
    public int selectedPosition = -1;
    public final String phoneNumber;
    /**
     * While true, further showAlert calls are dropped rather than queued, so only one alert is on
     * screen at a time.
     */
    public boolean alertShowing = false;
    public final TelephoneBillInfo billInfo;


    /**
     * Created outside the shown code. dismissProgress closes it and sets it back to null.
     */
    public ProgressDialog progressDialog;

    public BillAdapter(TelephoneBillActivity context, TelephoneBillInfo billInfo, ArrayList list, String number) {
        this.billInfo = billInfo;
        this.context = context;
        this.bills = list;
        this.phoneNumber = number;
    }

    /**
     * The flag is set before the dialog is built, so a second call that arrives while this one is
     * showing does nothing.
     */
    public static void showAlert(BillAdapter adapter, String title, String message) {
        if (!adapter.alertShowing) {
            adapter.alertShowing = true;
            try {
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(adapter.context);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(message);
                // OK closes the alert and lets the next one show.
                dialogBuilder.setPositiveButton(Supplier.getString(R.string.ok), (dialog, which) -> {
                    adapter.alertShowing = false;
                    dialog.dismiss();
                });
                // Any other way of closing it (the back key) lets the next alert show too.
                dialogBuilder.setOnDismissListener(dialog -> adapter.alertShowing = false);
                Timber.d("Showing alert dialog: %s", message);
                dialogBuilder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, then clears the field so later calls do
     * nothing. Any exception is printed and swallowed.
     */
    public static void dismissProgress(BillAdapter adapter) {
        BillAdapter adapterLocal = adapter;
        try {
            if (adapterLocal.progressDialog != null && adapterLocal.progressDialog.isShowing()) {
                adapterLocal.progressDialog.dismiss();
                adapterLocal.progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Nothing is shown until both the bill info and the list are set.
        return billInfo != null && bills != null ? bills.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.telephone_bill_item, parent, false);
        return new BillViewHolder(this, inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (billInfo != null && bills != null && bills.size() > 0) {
            BillViewHolder viewHolder = (BillViewHolder) holder;
            // viewHolder.adapter is this adapter, because onCreateViewHolder passes this to every
            // holder.
            Bills bill = (Bills) viewHolder.adapter.bills.get(position);
            if (bill != null) {
                // The integer sum in hundredths is what the payment request sends. For example,
                // 13500 becomes total 135.0, and finalAmount becomes "135.00" in the default
                // locale.
                int amount = BillViewHolder.computeTotal(bill);
                // amounts are kept in hundredths
                double total = BillViewHolder.computeTotal(bill) / 100.0;
                String finalAmount = String.format("%.2f", total);

                // String.valueOf(double) drops trailing zeros, so 135.0 is shown as "135.0" and
                // not "135.00".
                viewHolder.totalAmount.setText("Total Bill:" + DataUtil.getAmountWithCurrency(String.valueOf(total)));
                viewHolder.billNo.setText("Bill No: " + bill.getBillNo());
                viewHolder.dueDate.setText("Bill Month: " + bill.getBillMonth());
                viewHolder.payButton.setOnClickListener(new BillPayConfirmListener(viewHolder, position, bill, amount, finalAmount));
            }
        }
    }
}
