/*
 * Holds one scheduled-roaming row's binding together with the owning adapter, so row listeners can
 * reach the item list and the delegate.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AbstractItemBinding;

public final class ScheduleRoamingViewHolder extends RecyclerView.ViewHolder {
    public final ScheduleRoamingListAdapter adapter;
    public final AbstractItemBinding binding;

    public ScheduleRoamingViewHolder(ScheduleRoamingListAdapter adapter, ViewDataBinding binding){
        super(binding.getRoot());
        this.adapter=adapter;
        // Throws ClassCastException if the inflated binding is not an AbstractItemBinding.
        this.binding=(AbstractItemBinding) binding;
    }
}
