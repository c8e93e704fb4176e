/*
 * Holds a list row that shows no contact data. The constructor rejects a null view, and bindView
 * does nothing.
 */
package com.elvalio.itelmobiledialer.contact.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class EmptyContactViewHolder extends RecyclerView.ViewHolder {
    public EmptyContactViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    public void bindView() {}
}
