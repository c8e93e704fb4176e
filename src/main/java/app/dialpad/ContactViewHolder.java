/*
 * Row holder for the contact list. It keeps the row's view binding and a reference to its adapter,
 * and the binding's root, which must be a LinearLayout, becomes the item view.
 */
package app.dialpad;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ContactViewBinding;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final ContactViewBinding binding;
    public final ContactAdapter adapter;

    public ContactViewHolder(ContactAdapter contactAdapter, ContactViewBinding contactViewBinding) {
        super((LinearLayout) contactViewBinding.root);
        this.adapter = contactAdapter;
        this.binding = contactViewBinding;
    }
}
