/*
 * Holds an activity, a string, a dialog and an int selector, and on click forwards all four plus
 * the clicked view to one static handler in GroupDetailsViewListenerImpl. Selector 0 opens contact
 * info, 1 starts an audio call and any other value starts a video call.
 */
package com.solnetro.base.im.group;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Dispatches a click to one of the GroupDetailsViewListenerImpl handlers, chosen by selector.
public final class GroupDetailsClickListener implements View.OnClickListener {
    public final GroupDetailsActivity activity;
    public final AlertDialog dialog;
    public final int selector;
    public final String value;

    public GroupDetailsClickListener(GroupDetailsActivity groupDetailsActivity, String str, AlertDialog dialog, int i) {
        this.selector = i;
        this.activity = groupDetailsActivity;
        this.value = str;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        GroupDetailsActivity groupDetailsActivity = this.activity;
        AlertDialog dialog = this.dialog;
        String str = this.value;
        switch (i) {
            case 0:
                GroupDetailsViewListenerImpl.openContactInfoClick(groupDetailsActivity, str, dialog, view);
                return;
            case 1:
                GroupDetailsViewListenerImpl.audioCallClick(groupDetailsActivity, str, dialog, view);
                return;
            // Every selector other than 0 and 1 lands here, so 2 or -1 both start a video call.
            default:
                GroupDetailsViewListenerImpl.videoCallClick(groupDetailsActivity, str, dialog, view);
                return;
        }
    }
}
