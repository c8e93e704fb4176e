/*
 * Applies a GroupIdEvent to GroupChatCreationActivity through one of two static methods on that
 * class, each given the stored activity and event. Selector 0 calls applyGroupIdEvent; any other
 * value calls handleGroupIdEvent.
 */
package com.solnetro.base.im.groupcreation;

import group.event.GroupIdEvent;

// Runs one of the GroupChatCreationActivity callbacks for a GroupIdEvent, chosen by selector.
public final class GroupChatCreationRunnable implements Runnable {
    public final GroupChatCreationActivity activity;
    public final GroupIdEvent data;
    public final int selector;

    public GroupChatCreationRunnable(GroupChatCreationActivity groupChatCreationActivity, GroupIdEvent groupIdEvent, int i) {
        this.selector = i;
        this.activity = groupChatCreationActivity;
        this.data = groupIdEvent;
    }

    @Override
    public final void run() {
        int i = this.selector;
        GroupIdEvent groupIdEvent = this.data;
        GroupChatCreationActivity groupChatCreationActivity = this.activity;
        // The selector is fixed at construction, so the same event takes the same path however
        // many times run is called.
        switch (i) {
            case 0:
                GroupChatCreationActivity.applyGroupIdEvent(groupChatCreationActivity, groupIdEvent);
                return;
            default:
                GroupChatCreationActivity.handleGroupIdEvent(groupChatCreationActivity, groupIdEvent);
                return;
        }
    }
}
