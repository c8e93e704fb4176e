package com.koushikdutta.ion;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.RateCountryItemBinding;

import com.solnetro.base.data.api.rates.Rate;
import com.solnetro.base.util.Country;
import com.elvalio.itelmobiledialer.ui.feature.rates.CountryViewHolder;
import com.elvalio.itelmobiledialer.ui.feature.rates.RateAdapter;

import java.util.List;

/**
 * Fills one expanded rate country row when RatesResponseHandler has the country's rates: f with
 * the whole list, d with one summary Rate, c with an error text. Each ends the row's loading state,
 * on the row's thread, as the answer may come from a network thread.
 */
public final class k_2 {
    public final CountryViewHolder holder;
    public final Country country;

    public k_2(CountryViewHolder holder, Country country) {
        this.holder = holder;
        this.country = country;
    }

    public final void f(List rates) {
        holder.itemView.post(() -> {
            RateCountryItemBinding binding = holder.binding;
            binding.sublist.setLayoutManager(new LinearLayoutManager(holder.adapter.activity));
            binding.sublist.setAdapter(new RateAdapter(holder.adapter.activity, rates));
            binding.progressBar.setVisibility(View.GONE);
            binding.sublist.setVisibility(View.VISIBLE);
            binding.drawUpButton.setVisibility(View.VISIBLE);
        });
    }

    public final void d(Rate rate) {
        holder.itemView.post(() -> {
            RateCountryItemBinding binding = holder.binding;
            binding.phoneCallRateView.setText(rate.getPhoneCallRate());
            binding.mobileCallRateView.setText(rate.getMobileCallRate());
            binding.messageRateView.setText(rate.getSmsRate());
            binding.progressBar.setVisibility(View.GONE);
            binding.rateHolder.setVisibility(View.VISIBLE);
            binding.drawUpButton.setVisibility(View.VISIBLE);
        });
    }

    public final void c(String message) {
        holder.itemView.post(() -> {
            RateCountryItemBinding binding = holder.binding;
            binding.progressBar.setVisibility(View.GONE);
            binding.dropDownButton.setVisibility(View.VISIBLE);
            Toast.makeText(holder.adapter.activity, message, Toast.LENGTH_SHORT).show();
        });
    }
}
