/*
 * Carries one int and an activity, and runs one of two view updates on the activity's binding. The
 * (activity, int) constructor sets selector 0, which smooth-scrolls the list to the int as an
 * adapter position; the (int, activity) constructor sets selector 1, which toggles the empty-chat
 * layout.
 */
package com.solnetro.base.im.group;

import android.view.View;

// The constructor's argument order decides which GroupInCommonActivity callback runs.
public final class GroupInCommonRunnable implements Runnable {
    public final GroupInCommonActivity activity;
    public final int groupId;
    public final int selector;

    public GroupInCommonRunnable(GroupInCommonActivity groupInCommonActivity, int i) {
        this.selector = 0;
        this.activity = groupInCommonActivity;
        this.groupId = i;
    }

    @Override
    public final void run() {
        int i = this.selector;
        GroupInCommonActivity groupInCommonActivity = this.activity;
        int groupId = this.groupId;
        switch (i) {
            case 0:
                groupInCommonActivity.binding.list.smoothScrollToPosition(groupId);
                return;
            default:
                // An int of 0 shows emptyChatLayout and any other value, e.g. 3, removes it with
                // GONE.
                groupInCommonActivity.binding.emptyChatLayout.setVisibility(groupId == 0 ? View.VISIBLE : View.GONE);
                return;
        }
    }

    public GroupInCommonRunnable(int i, GroupInCommonActivity groupInCommonActivity) {
        this.selector = 1;
        this.groupId = i;
        this.activity = groupInCommonActivity;
    }
}
