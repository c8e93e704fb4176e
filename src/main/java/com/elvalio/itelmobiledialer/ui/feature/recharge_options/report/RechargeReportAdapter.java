/*
 * Feeds ReportObj rows into a list view, reusing each row's views through a holder kept in the
 * view's tag. The reports field must be set before the adapter is used, since count and lookups
 * read it directly, and an item's id is simply its position. The second line of each row shows
 * either a formatted transaction id or the description, chosen by the global
 * AppConfig.showTransactionId flag at bind time.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.model.ReportObj;

import app.state.AppConfig;

import java.util.ArrayList;

public final class RechargeReportAdapter extends BaseAdapter {
    public ArrayList reports;

    @Override
    public int getCount() {
        return reports.size();
    }

    @Override
    public Object getItem(int position) {
        return reports.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeReportViewHolder viewHolder;
        // Only a newly inflated row searches its view tree; a recycled view already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_card_number_individual, null);
            viewHolder = new RechargeReportViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RechargeReportViewHolder) convertView.getTag();

        }

        // Both branches set the gateway type the same way; only the format string and the value
        // placed into it differ.
        if (AppConfig.showTransactionId) {
            viewHolder.rechargeTypeView.setText(((ReportObj) reports.get(position)).getGatewayType());
            String transactionIDInfo = String.format(Supplier.getString(R.string.trnx_id), ((ReportObj) reports.get(position)).getFormattedTransactionID());
            viewHolder.transactionIdView.setText(transactionIDInfo);
        } else {
            viewHolder.rechargeTypeView.setText(((ReportObj) reports.get(position)).getGatewayType());
            String transactionIDInfo = String.format(Supplier.getString(R.string.trnx_info), ((ReportObj) reports.get(position)).getDescription());
            viewHolder.transactionIdView.setText(transactionIDInfo);
        }

        viewHolder.dateView.setText(((ReportObj) reports.get(position)).getDate());
        String amountInfo = ((ReportObj) reports.get(position)).getFormattedAmount();
        viewHolder.amountView.setText(amountInfo);

        return convertView;
    }
}
