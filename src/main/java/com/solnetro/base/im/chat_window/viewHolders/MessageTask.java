package com.solnetro.base.im.chat_window.viewHolders;

import com.solnetro.base.data.db.entities.message.Message;

/** A bound row's work on the executor: kind 6 a cleared-chat notice, kind 14 a deleted-account notice. */
public final class MessageTask implements Runnable {
    public final Message message;
    public final int kind;

    public MessageTask(Message message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                SystemMessageViewHolder.hideDeletedMessages(message);
                return;
            case 14:
                UserAccountDeleteViewHolder.deleteIfSubscriber(message);
                return;
            default:
                return;
        }
    }
}
