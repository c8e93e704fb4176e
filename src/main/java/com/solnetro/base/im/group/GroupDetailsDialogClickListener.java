/*
 * On a dialog button press, forwards the dialog and the pressed button's index to a static confirm
 * handler in GroupDetailsViewListenerImpl: selector 0 confirms deleting the group, any other value
 * confirms leaving it.
 */
package com.solnetro.base.im.group;

import android.content.DialogInterface;

// Dispatches a dialog button click to one of the GroupDetailsViewListenerImpl handlers, chosen by selector.
public final class GroupDetailsDialogClickListener implements DialogInterface.OnClickListener {
    public final GroupDetailsActivity activity;
    public final int selector;

    public GroupDetailsDialogClickListener(GroupDetailsActivity groupDetailsActivity, int i) {
        this.selector = i;
        this.activity = groupDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int selector = this.selector;
        GroupDetailsActivity groupDetailsActivity = this.activity;
        switch (selector) {
            case 0:
                GroupDetailsViewListenerImpl.confirmDeleteGroup(groupDetailsActivity, dialogInterface, i);
                return;
            default:
                GroupDetailsViewListenerImpl.confirmLeaveGroup(groupDetailsActivity, dialogInterface, i);
                return;
        }
    }
}
