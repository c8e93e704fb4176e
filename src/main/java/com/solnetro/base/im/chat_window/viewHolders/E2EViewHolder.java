/*
 * Holds a row with fixed content; binding takes no message, so bindView does nothing.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class E2EViewHolder extends RecyclerView.ViewHolder {

    public E2EViewHolder(View itemView) {
        super(itemView);
    }

    public void bindView() {

    }

}
