/*
 * Holder for one shared media tile. Its binding starts null and is set by the adapter right after
 * construction.
 */
package com.elvalio.itelmobiledialer.contact.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MessageBinding;

public final class SharedMediaViewHolder extends RecyclerView.ViewHolder {
    public MessageBinding binding;

    public SharedMediaViewHolder(View view) {
        super(view);
    }
}
