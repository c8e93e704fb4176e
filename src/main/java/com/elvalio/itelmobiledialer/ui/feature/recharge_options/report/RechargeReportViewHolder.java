/*
 * Looks up the four text views of one report row once, so the adapter can rebind a recycled row
 * without searching its views again; an id missing from the row layout leaves that field null.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alaap.app.R;

public final class RechargeReportViewHolder {
    public final TextView rechargeTypeView;
    public final TextView dateView;
    public final TextView amountView;
    public final TextView transactionIdView;

    public RechargeReportViewHolder(@NonNull final View view) {
        rechargeTypeView = view.findViewById(R.id.rechargeType);
        dateView = view.findViewById(R.id.date);
        amountView = view.findViewById(R.id.amount);
        transactionIdView = view.findViewById(R.id.transactionID);
    }
}
