/*
 * Builds message info for a message using the call ID of the first entry in the given list, then
 * inserts it through MultipartMessageHelper. Every value of kind, including the default, takes the
 * same path, so kind does not change the result.
 */
package com.elvalio.itelmobiledialer.signalling.newMessaging;

import com.elvalio.itelmobiledialer.signalling.message.Message;

import app.util.MultipartMessageHelper;

import java.util.ArrayList;
import java.util.List;

public final class SendCallIdTask implements Runnable {
    public final int kind;
    public final MessagingManager manager;
    public final Message message;
    /**
     * A raw list whose first element must be a Message; an empty list or another element type
     * makes run throw.
     */
    public final List messages;

    public SendCallIdTask(MessagingManager messagingManager, Message message, ArrayList messages, int kind) {
        this.kind = kind;
        this.manager = messagingManager;
        this.message = message;
        this.messages = messages;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Message message = this.message;
        List list = this.messages;
        switch (kind) {
            case 0:
                // createMessageInfo pairs message with the call ID taken from list element 0, not
                // with message's own call ID.
                MultipartMessageHelper.insertMessage(MessagingManager.createMessageInfo(message, ((Message) list.get(0)).getCallID()));
                return;
            case 1:
                MultipartMessageHelper.insertMessage(MessagingManager.createMessageInfo(message, ((Message) list.get(0)).getCallID()));
                return;
            case 2:
                MultipartMessageHelper.insertMessage(MessagingManager.createMessageInfo(message, ((Message) list.get(0)).getCallID()));
                return;
            default:
                MultipartMessageHelper.insertMessage(MessagingManager.createMessageInfo(message, ((Message) list.get(0)).getCallID()));
                return;
        }
    }
}
