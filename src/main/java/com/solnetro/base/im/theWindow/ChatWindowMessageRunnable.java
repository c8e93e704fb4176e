/*
 * Packs a ChatWindowActivity$4, a Message and a mode into a Runnable. On run it calls
 * handleMessageSelection when mode is 0 and showResendDialog for any other mode, both with the
 * stored owner and message.
 */
package com.solnetro.base.im.theWindow;

import com.solnetro.base.data.db.entities.message.Message;

public final class ChatWindowMessageRunnable implements Runnable {
    /**
     * Only 0 is tested, so e.g. 1 and 7 both lead to showResendDialog.
     */
    public final int mode;
    public final ChatWindowActivity$4 owner;
    public final Message message;

    public ChatWindowMessageRunnable(ChatWindowActivity$4 chatWindowActivity$4, Message message, int mode) {
        this.mode = mode;
        this.owner = chatWindowActivity$4;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Message message = this.message;
        ChatWindowActivity$4 chatWindowActivity$4 = this.owner;
        switch (mode) {
            case 0:
                ChatWindowActivity$4.handleMessageSelection(chatWindowActivity$4, message);
                return;
            default:
                ChatWindowActivity$4.showResendDialog(chatWindowActivity$4, message);
                return;
        }
    }
}
