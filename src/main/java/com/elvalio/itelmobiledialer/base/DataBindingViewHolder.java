/*
 * Holds a row's inflated data binding and hands its root view to RecyclerView, so bindItem
 * implementations can reach the binding.
 */
package com.elvalio.itelmobiledialer.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class DataBindingViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public DataBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
