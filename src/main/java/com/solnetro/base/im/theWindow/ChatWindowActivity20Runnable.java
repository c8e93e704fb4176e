/*
 * Runnable bound to a MessageScrollCallback. It runs scrollToTopMessages for kind 0 and
 * showRegularMessages for any other kind.
 */
package com.solnetro.base.im.theWindow;

public final class ChatWindowActivity20Runnable implements Runnable {


    public final ChatWindowActivity.MessageScrollCallback target;

    /**
     * Fixed at construction. Any value other than 0, such as 1 or -1, takes the default branch.
     */
    public final int kind;

    public ChatWindowActivity20Runnable(ChatWindowActivity.MessageScrollCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ChatWindowActivity.MessageScrollCallback target = this.target;
        switch(kind) {
            case 0:
                ChatWindowActivity.MessageScrollCallback.scrollToTopMessages(target);
                break;
            default:
                ChatWindowActivity.MessageScrollCallback.showRegularMessages(target);
        }
    }
}
