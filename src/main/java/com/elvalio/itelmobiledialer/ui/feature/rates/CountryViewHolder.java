/*
 * Holds one country row's binding and the adapter that made it, so binding reaches both the
 * adapter's list and the row's views without any lookups.
 */
package com.elvalio.itelmobiledialer.ui.feature.rates;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RateCountryItemBinding;

public final class CountryViewHolder extends RecyclerView.ViewHolder {

    public final RateCountryItemBinding binding;

    public final CountryAdapter adapter;

    public CountryViewHolder(CountryAdapter adapter, RateCountryItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
