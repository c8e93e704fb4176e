/*
 * Shows detailed referral reports in a RecyclerView, one refer_history_single_item row per report
 * in the list's own order. onCreateViewHolder inflates the row and stores its binding on a
 * ReferralHistoryViewHolder. onBindViewHolder passes that holder, the report and the row's context
 * on to t_2 through Executor.ex.
 */
package com.elvalio.itelmobiledialer.ui.feature.referral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.t_2;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.solnetro.base.data.api.referral.ReferralDetailedReport;
import com.solnetro.base.data.db.Executor;

import app.ui.binding.InfoTextsBinding;

import java.util.List;

public final class ReferralHistoryAdapter extends RecyclerView.Adapter {
    public final List reports;

    public ReferralHistoryAdapter(List reports) {
        this.reports = reports;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReferralHistoryViewHolder historyViewHolder = (ReferralHistoryViewHolder) holder;
        Context context = historyViewHolder.itemView.getContext();
        ReferralDetailedReport detailedReport = (ReferralDetailedReport) reports.get(position);
        // Nothing is written to the row in this method itself.
        Executor.ex(new t_2(this, detailedReport, historyViewHolder, context,19));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        InfoTextsBinding binding = (InfoTextsBinding) DataBindingUtil.inflate(inflater, R.layout.refer_history_single_item, parent, false);
        ReferralHistoryViewHolder referralHistoryViewHolder = new ReferralHistoryViewHolder(binding.getRoot());
        // Attached right after construction because the holder's constructor takes only the root
        // view.
        referralHistoryViewHolder.binding = binding;
        return referralHistoryViewHolder;
    }
}
