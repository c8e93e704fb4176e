/*
 * Serves as a base RecyclerView adapter that inflates one data-binding layout for every row and
 * keeps its own ArrayList of items, while subclasses supply item identity, content equality and
 * binding. submitList diffs the held list against the new one through ListDiffCallback, which
 * calls back into the two abstract comparison methods. It then replaces the contents and
 * dispatches the resulting insert, remove, move and change notifications.
 */
package com.elvalio.itelmobiledialer.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class DataBindingListAdapter extends RecyclerView.Adapter {

    public final int layoutId;
    public final ArrayList items;

    public DataBindingListAdapter(int layoutId) {
        this.layoutId = layoutId;
        this.items = new ArrayList<>();
    }

    public abstract boolean areContentsTheSame(Object oldItem, Object newItem);

    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

    public abstract void bindItem(DataBindingViewHolder dataBindingViewHolder, int position, Object item);

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataBindingViewHolder dataBindingViewHolder = (DataBindingViewHolder) holder;
        bindItem(dataBindingViewHolder, position, this.items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(from, this.layoutId, parent, false);
        return new DataBindingViewHolder(binding);
    }

    /**
     * The diff must run before clear(), because ListDiffCallback keeps a reference to this same
     * ArrayList as its old list, not a copy; clearing first would make the old list appear empty.
     * The diff is computed synchronously on the calling thread.
     */
    public final void submitList(List list) {
        ArrayList arrayList = this.items;
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this, arrayList, list));
        arrayList.clear();
        arrayList.addAll(list);
        // Notifications go out after the items are replaced, so the adapter already reports the
        // new size when RecyclerView reacts.
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }
}
