/*
 * Row holder for a credit item; the adapter assigns binding right after construction, and it stays
 * null until then.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RelativeLayoutBinding;

public final class PurchaseItemViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayoutBinding binding;

    public PurchaseItemViewHolder(View view) {
        super(view);
    }
}
