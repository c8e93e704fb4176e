/*
 * RecyclerView adapter that shows a list of MoreItem tiles. onCreateViewHolder inflates one
 * data-bound tile layout per holder, and onBindViewHolder places the item at that position into
 * the binding and installs a click handler built from the holder and the item.
 */
package com.elvalio.itelmobiledialer.ui.fragment.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MoreFragmentBinding;
import app.snackbar.ClickActionListener;
import kotlin.jvm.internal.Intrinsics;

import com.alaap.app.R;

import java.util.ArrayList;
import java.util.List;

public final class MoreItemAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list is stored as given, not copied, so each position indexes straight into it.
     */
    public final List items;
    public final MoreItemClickListener clickListener;


    public MoreItemAdapter(ArrayList moreItems, MoreItemClickListener clickListener) {
        super();
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.items = moreItems;
        this.clickListener = clickListener;
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * A new click handler is created on every bind, so a recycled view acts on the item now at
     * that position rather than the item it showed before.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MoreItemViewHolder holder = (MoreItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        MoreItem moreItem = (MoreItem) items.get(position);
        Intrinsics.checkNotNullParameter(moreItem, "moreItem");
        MoreFragmentBinding binding = holder.binding;

        binding.setMoreViewModel(moreItem);
        binding.getRoot().setOnClickListener(new ClickActionListener(9, holder, moreItem));
    }

    /**
     * The context is taken from the parent on each call and kept in the field before the holder is
     * built with it.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;

        LayoutInflater inflate = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches item views itself.
        MoreFragmentBinding itemBinding = (MoreFragmentBinding) DataBindingUtil.inflate(inflate, R.layout.item_more_layout, parent, false);

        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");

        Context currentContext = this.context;
        if (currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        } else {
            return new MoreItemViewHolder(currentContext, clickListener, itemBinding);
        }
    }
}
