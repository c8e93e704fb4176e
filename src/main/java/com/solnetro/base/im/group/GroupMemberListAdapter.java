/*
 * Shows group members in a RecyclerView from a list that only this adapter holds. The host adds
 * members one at a time, clears them, or resets their updating indicator, and each change notifies
 * the view. Each row binds its member through data binding, asks the Callback to load the member's
 * image, and, except for the user's own entry, wires the image and row clicks back to the
 * Callback.
 */
package com.solnetro.base.im.group;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.im.R;
import com.solnetro.base.im.databinding.GroupDetailsGroupMemberSingleItemKtBinding;

import java.util.ArrayList;
import java.util.Iterator;

public final class GroupMemberListAdapter extends RecyclerView.Adapter<GroupMemberListAdapter.GroupMemberViewHolder> {

    private final Callback callback;
    /**
     * Starts empty and is changed only through the methods below, so adapter positions always
     * equal list indexes.
     */
    private ArrayList<AdapterGroupMemberItem> groupMemberList;

    public GroupMemberListAdapter(Callback callback) {
        this.callback = callback;
        this.groupMemberList = new ArrayList<>();
    }

    public final void addMember(AdapterGroupMemberItem groupMember) {
        this.groupMemberList.add(groupMember);
        // Notifies the index of the element just appended. For example, adding to a list of two
        // makes its size 3, so position 2 is inserted.
        notifyItemInserted(this.groupMemberList.size() - 1);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void clearAll() {
        // Removing every row at once is reported as a full data change rather than per position.
        this.groupMemberList.clear();
        notifyDataSetChanged();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void getAllMembers() {
        Iterator it = this.groupMemberList.iterator();
        while (it.hasNext()) {
            ((AdapterGroupMemberItem) it.next()).setUpdatingVisibility(View.GONE);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.groupMemberList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GroupMemberViewHolder holder, int position) {
        Object groupMember = this.groupMemberList.get(position);
        holder.onBind((AdapterGroupMemberItem) groupMember);
    }

    @NonNull
    @Override
    public GroupMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
        GroupDetailsGroupMemberSingleItemKtBinding inflate = (GroupDetailsGroupMemberSingleItemKtBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.group_details_group_member_single_item_kt, parent, false);
        return new GroupMemberViewHolder(inflate);
    }

    public final Callback getCallback() {
        return this.callback;
    }


    /**
     * Implemented by the host screen, which receives image loading and both kinds of click for
     * each bound member.
     */
    public interface Callback {
        void setImageButTextImageOnException(AdapterGroupMemberItem currentM, ShapeableImageView ivPhoneContactImage);

        void onItemClick(AdapterGroupMemberItem item);

        void onPhoneContactImageClick(String str);
    }

    public final class GroupMemberViewHolder extends RecyclerView.ViewHolder {

        private final GroupDetailsGroupMemberSingleItemKtBinding binding;

        public GroupMemberViewHolder(GroupDetailsGroupMemberSingleItemKtBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Passes only the member's phone number to the callback.
         */
        public static void onPhoneContactClick(GroupMemberListAdapter groupMemberListAdapter, AdapterGroupMemberItem groupMember, View view) {
            groupMemberListAdapter.getCallback().onPhoneContactImageClick(groupMember.getPhoneNumber());
        }

        /**
         * Passes the whole member item to the callback.
         */
        public static void onMemberItemClick(GroupMemberListAdapter groupMemberListAdapter, AdapterGroupMemberItem groupMember, View view) {
            groupMemberListAdapter.getCallback().onItemClick(groupMember);
        }

        public final void onBind(AdapterGroupMemberItem groupMember) {
            this.binding.setMember(groupMember);
            // Image loading is delegated to the callback on every bind, because a recycled holder
            // may still show another member's picture.
            GroupMemberListAdapter.this.getCallback().setImageButTextImageOnException(groupMember, binding.ivPhoneContactImage);
            // the own member entry is not clickable
            if (!groupMember.isSelfMemberItem()) {
                this.binding.ivPhoneContactImage.setOnClickListener(new GroupMemberItemClickListener(GroupMemberListAdapter.this, groupMember, 0));
                this.binding.rootView.setOnClickListener(new GroupMemberItemClickListener(GroupMemberListAdapter.this, groupMember, 1));
            } else {
                // A recycled holder may still hold another member's listeners.
                this.binding.ivPhoneContactImage.setOnClickListener(null);
                this.binding.rootView.setOnClickListener(null);
            }
        }

        /**
         * Exposes the row binding.
         */
        public final GroupDetailsGroupMemberSingleItemKtBinding getBinding() {
            return this.binding;
        }
    }
}
