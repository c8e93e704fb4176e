/*
 * Packs a ChatWindowActivity, an int value and a kind code into a Runnable whose run hands the
 * activity and value to runIntAction0 when kind is 0 and to runDefaultIntAction otherwise.
 */
package com.solnetro.base.im.theWindow;

public final class ChatWindowIntRunnable implements Runnable {
    public final ChatWindowActivity activity;
    public final int kind;
    public final int value;

    /**
     * Mind the parameter order: value comes before kind, so new ChatWindowIntRunnable(a, 5, 0)
     * carries value 5 and runs runIntAction0.
     */
    public ChatWindowIntRunnable(ChatWindowActivity chatWindowActivity, int value, int kind) {
        this.kind = kind;
        this.activity = chatWindowActivity;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        ChatWindowActivity chatWindowActivity = this.activity;
        switch (kind) {
            case 0:
                ChatWindowActivity.runIntAction0(chatWindowActivity, value);
                return;
            default:
                ChatWindowActivity.runDefaultIntAction(chatWindowActivity, value);
                return;
        }
    }
}
