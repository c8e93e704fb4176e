/*
 * Row holder for the picker list; onCreateViewHolder assigns binding right after construction, so
 * it is null until then.
 */
package com.elvalio.itelmobiledialer.contact.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContactListItemBinding;

public final class ContactViewHolder extends RecyclerView.ViewHolder{
    public ContactListItemBinding binding;

    public ContactViewHolder(View itemView) {
        super(itemView);
    }
}
