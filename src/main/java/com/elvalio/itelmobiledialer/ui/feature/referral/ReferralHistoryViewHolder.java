/*
 * Row holder for ReferralHistoryAdapter; its binding is null until the adapter sets it right after
 * construction.
 */
package com.elvalio.itelmobiledialer.ui.feature.referral;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.InfoTextsBinding;

public final class ReferralHistoryViewHolder extends RecyclerView.ViewHolder {
    public InfoTextsBinding binding;

    public ReferralHistoryViewHolder(View view) {
        super(view);
    }
}
