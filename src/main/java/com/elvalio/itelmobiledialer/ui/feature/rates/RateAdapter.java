/*
 * Lists Rate entries in a RecyclerView, one row per entry, showing each entry's name and its rate
 * written through the unit_per_min string.
 */
package com.elvalio.itelmobiledialer.ui.feature.rates;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.solnetro.base.data.api.rates.Rate;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class RateAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List rates;

    public RateAdapter(Activity activity, List rates) {
        this.context = activity;
        this.rates = rates;
    }

    @Override
    public RateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given at construction; the parent is passed with attach set to
        // false, so the row gets the parent's layout params without being added to it yet.
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        View itemView = layoutInflater.inflate(R.layout.rate_sub_lv_single_item, parent, false);
        return new RateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RateViewHolder holder = (RateViewHolder) viewHolder;
        Rate rate = (Rate)this.rates.get(position);
        // A null entry is skipped, so that row's text views keep whatever they last showed.
        if (rate != null) {
            TextView nameView = holder.nameView;
            nameView.setText(rate.getName());
            StringBuilder rateString = new StringBuilder();
            // The rate is formatted in the device's default locale; Arrays.copyOf only copies the
            // one-element argument array.
            String format  = String.format(Locale.getDefault(), this.context.getString(R.string.unit_per_min), Arrays.copyOf(new Object[]{rate.getRate()}, 1));
            rateString.append(format);
            TextView rateView = holder.rateView;
            rateView.setText(rateString.toString());
        }

    }

    @Override
    public int getItemCount() {
        // The list is not copied, so its current size is the row count.
        return this.rates.size();
    }
}
