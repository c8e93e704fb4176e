/*
 * Packs a ChatWindowActivity, a String and a kind into a Runnable. On run it passes the activity
 * and text to runStringAction0 for kind 0, to runStringAction1 for kind 1, and to
 * runDefaultStringAction for any other kind.
 */
package com.solnetro.base.im.theWindow;

public final class ChatWindowStringRunnable implements Runnable {
    public final ChatWindowActivity activity;
    public final int kind;
    public final String text;

    /**
     * The trailing int selects the handler, as in the sibling runnables, and text is handed on as
     * is, null included.
     */
    public ChatWindowStringRunnable(ChatWindowActivity chatWindowActivity, String text, int kind) {
        this.kind = kind;
        this.activity = chatWindowActivity;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        String text = this.text;
        ChatWindowActivity chatWindowActivity = this.activity;
        switch (kind) {
            case 0:
                ChatWindowActivity.runStringAction0(chatWindowActivity, text);
                return;
            case 1:
                ChatWindowActivity.runStringAction1(chatWindowActivity, text);
                return;
            default:
                ChatWindowActivity.runDefaultStringAction(chatWindowActivity, text);
                return;
        }
    }
}
