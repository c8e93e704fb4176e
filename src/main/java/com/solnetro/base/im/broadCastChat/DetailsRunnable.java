/*
 * Runnable that lets BroadcastChatDetailsActivity post one of four static tasks for itself: n 0
 * loads the creation date, 1 loads the encryption state, 2 shows an update failure, and any other
 * value deletes the group's messages.
 */
package com.solnetro.base.im.broadCastChat;

public final class DetailsRunnable implements Runnable {
    private final int n;
    private final BroadcastChatDetailsActivity broadcastChatDetailsActivity;

    public DetailsRunnable(BroadcastChatDetailsActivity broadcastChatDetailsActivity, int n) {
        this.n = n;
        this.broadcastChatDetailsActivity = broadcastChatDetailsActivity;
    }

    @Override
    public void run() {
        switch (n) {
            case 0: BroadcastChatDetailsActivity.loadCreationDate(broadcastChatDetailsActivity);break;
            case 1: BroadcastChatDetailsActivity.loadEncryptionState(broadcastChatDetailsActivity);break;
            case 2: BroadcastChatDetailsActivity.showUpdateFailure(broadcastChatDetailsActivity);break;
            default: BroadcastChatDetailsActivity.deleteGroupMessages(broadcastChatDetailsActivity);break;
        }

    }
}
