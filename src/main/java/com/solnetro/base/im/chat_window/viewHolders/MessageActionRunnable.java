/*
 * Wraps one message and an action code so that a message operation from several view holder
 * classes can be posted or queued as a plain Runnable. The code, fixed at construction, picks a
 * single static method from the empty, media, retry/progress, system, text and account-delete
 * holders. That method receives only the message, never a holder instance.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import com.solnetro.base.data.db.entities.message.Message;

// Runnable that runs a message action of a view holder, selected by its action id.
public final class MessageActionRunnable implements Runnable {
    public final Message message;
    public final int action;

    public MessageActionRunnable(Message message, int action) {
        this.action = action;
        this.message = message;
    }

    @Override
    public final void run() {
        // Codes 0 to 13 map one to one onto the cases below. Code 14 and any value outside that
        // range, negative ones included, reach the default branch that calls deleteIfSubscriber,
        // so an unlisted code still runs that action.
        switch (action) {
            case 0:
                EmptyMessageViewHolder.deleteMessage(message);
                return;
            case 1:
                MediaMessageViewHolder.updateMediaMessage(message);
                return;
            case 2:
                RetryAndProgressMessageViewHolder.updateMessageState(message);
                return;
            case 3:
                RetryAndProgressMessageViewHolder.saveMessageState(message);
                return;
            case 4:
                RetryAndProgressMessageViewHolder.refreshMessageState(message);
                return;
            case 5:
                RetryAndProgressMessageViewHolder.persistMessageState(message);
                return;
            case 6:
                SystemMessageViewHolder.hideDeletedMessages(message);
                return;
            case 7:
                TextMessageViewHolder.updateMessage(message);
                return;
            case 8:
                TextMessageViewHolder.saveMessage(message);
                return;
            case 9:
                TextMessageViewHolder.refreshMessage(message);
                return;
            case 10:
                TextMessageViewHolder.persistMessage(message);
                return;
            case 11:
                TextMessageViewHolder.syncMessage(message);
                return;
            case 12:
                TextMessageViewHolder.storeMessage(message);
                return;
            case 13:
                TextMessageViewHolder.applyMessageUpdate(message);
                return;
            default:
                UserAccountDeleteViewHolder.deleteIfSubscriber(message);
                return;
        }
    }
}
