/*
 * Packs a ChatWindowActivity, a helper_chat Group and a kind code into a Runnable. On run it
 * passes the activity and group to runGroupAction0, to runGroupAction1 or, for every other kind,
 * to runDefaultGroupAction.
 */
package com.solnetro.base.im.theWindow;

import com.solnetro.base.other.helper_chat.Group;

/**
 * Group here is com.solnetro.base.other.helper_chat.Group, not the db entity Group used by
 * ChatWindowLiveDataObserver.
 */
public final class ChatWindowGroupRunnable implements Runnable {
    public final ChatWindowActivity activity;
    public final int kind;
    /**
     * Forwarded as captured at construction; the runnable does not check it for null, so the
     * chosen handler must handle a null group.
     */
    public final Group group;

    public ChatWindowGroupRunnable(ChatWindowActivity chatWindowActivity, Group group, int kind) {
        this.kind = kind;
        this.activity = chatWindowActivity;
        this.group = group;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Group group = this.group;
        ChatWindowActivity chatWindowActivity = this.activity;
        switch (kind) {
            case 0:
                ChatWindowActivity.runGroupAction0(chatWindowActivity, group);
                return;
            case 1:
                ChatWindowActivity.runGroupAction1(chatWindowActivity, group);
                return;
            // Kinds other than 0 and 1, e.g. 2, fall through to the default handler rather than
            // failing.
            default:
                ChatWindowActivity.runDefaultGroupAction(chatWindowActivity, group);
                return;
        }
    }
}
