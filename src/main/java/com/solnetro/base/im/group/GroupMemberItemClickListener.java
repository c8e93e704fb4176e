/*
 * Forwards a member-row click to a static method on GroupMemberListAdapter.GroupMemberViewHolder,
 * passing the adapter, the member item and the view. Selector 0 calls onPhoneContactClick; any
 * other value calls onMemberItemClick.
 */
package com.solnetro.base.im.group;

import android.view.View;

// Dispatches a member row click to one of the GroupMemberViewHolder handlers, chosen by selector.
public final class GroupMemberItemClickListener implements View.OnClickListener {
    public final GroupMemberListAdapter adapter;
    public final AdapterGroupMemberItem member;
    public final int selector;

    /**
     * The fields are final, so a listener always acts on the adapter and item it was built with,
     * even if its row later shows another item.
     */
    public GroupMemberItemClickListener(GroupMemberListAdapter groupMemberListAdapter, AdapterGroupMemberItem adapterGroupMemberItem, int i) {
        this.selector = i;
        this.adapter = groupMemberListAdapter;
        this.member = adapterGroupMemberItem;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        AdapterGroupMemberItem adapterGroupMemberItem = this.member;
        GroupMemberListAdapter groupMemberListAdapter = this.adapter;
        switch (i) {
            case 0:
                GroupMemberListAdapter.GroupMemberViewHolder.onPhoneContactClick(groupMemberListAdapter, adapterGroupMemberItem, view);
                return;
            // Any selector but 0, such as 1, falls through to the general member click.
            default:
                GroupMemberListAdapter.GroupMemberViewHolder.onMemberItemClick(groupMemberListAdapter, adapterGroupMemberItem, view);
                return;
        }
    }
}
