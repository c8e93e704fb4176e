/*
 * Forwards a click, with the stored member item, activity, dialog and the clicked view, to a
 * static admin handler in GroupDetailsViewListenerImpl. Selector 0 calls dismissGroupAdminClick
 * and any other value calls makeGroupAdminClick.
 */
package com.solnetro.base.im.group;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Dispatches a member-related click to one of the GroupDetailsViewListenerImpl handlers, chosen by selector.
public final class GroupMemberClickListener implements View.OnClickListener {
    public final GroupDetailsActivity activity;
    public final AdapterGroupMemberItem member;
    public final AlertDialog dialog;
    public final int selector;

    /**
     * Takes the member item first and the selector last; the item is held by reference, so the
     * handler sees its state at click time, not at construction.
     */
    public GroupMemberClickListener(AdapterGroupMemberItem adapterGroupMemberItem, GroupDetailsActivity groupDetailsActivity, AlertDialog dialog, int i) {
        this.selector = i;
        this.member = adapterGroupMemberItem;
        this.activity = groupDetailsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        AdapterGroupMemberItem adapterGroupMemberItem = this.member;
        AlertDialog dialog = this.dialog;
        GroupDetailsActivity groupDetailsActivity = this.activity;
        switch (i) {
            case 0:
                GroupDetailsViewListenerImpl.dismissGroupAdminClick(adapterGroupMemberItem, groupDetailsActivity, dialog, view);
                return;
            default:
                GroupDetailsViewListenerImpl.makeGroupAdminClick(adapterGroupMemberItem, groupDetailsActivity, dialog, view);
                return;
        }
    }
}
