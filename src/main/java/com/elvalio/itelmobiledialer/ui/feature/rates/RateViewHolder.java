/*
 * Holds a rate row's name and rate text views, found once when the holder is made so that binding
 * needs no lookups.
 */
package com.elvalio.itelmobiledialer.ui.feature.rates;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;

public final class RateViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView rateView;

    public RateViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.tvName);
        // The rate text goes into the view with id tvPhoneCallRate.
        rateView = (TextView) itemView.findViewById(R.id.tvPhoneCallRate);
    }
}
