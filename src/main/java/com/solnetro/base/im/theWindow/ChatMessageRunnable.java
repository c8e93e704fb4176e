/*
 * Runnable that holds a chat window activity and a message. It calls handleMessageAction for kind
 * 0 and handleMessageUpdate for any other kind.
 */
package com.solnetro.base.im.theWindow;

import com.solnetro.base.data.db.entities.message.Message;

public final class ChatMessageRunnable implements Runnable {

    public final ChatWindowActivity target;

    public final int kind;

    /**
     * Captured when the runnable is built, so run works on this reference rather than on a message
     * looked up at run time.
     */
    public final Message message;

    public ChatMessageRunnable(ChatWindowActivity target, Message message, int kind) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Message message = this.message;
        ChatWindowActivity target = this.target;
        switch(kind) {
            case 0:
                ChatWindowActivity.handleMessageAction(target, message);
                break;
            default:
                ChatWindowActivity.handleMessageUpdate(target, message);
        }
    }
}
