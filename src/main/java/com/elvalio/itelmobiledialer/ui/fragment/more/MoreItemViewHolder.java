/*
 * Holds the data binding of one tile, whose root becomes the holder's itemView, together with the
 * click listener taken from the adapter.
 */
package com.elvalio.itelmobiledialer.ui.fragment.more;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MoreFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MoreItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Matches the default view type 0, since the adapter does not override getItemViewType.
     */
    public static final int TYPE_ITEM = 0;
    public final MoreFragmentBinding binding;
    public final MoreItemClickListener clickListener;

    public MoreItemViewHolder(Context context, MoreItemClickListener clickListener, MoreFragmentBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.binding = binding;
        this.clickListener = clickListener;
    }
}
