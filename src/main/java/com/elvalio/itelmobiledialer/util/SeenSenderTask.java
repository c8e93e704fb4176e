package com.elvalio.itelmobiledialer.util;

import com.solnetro.base.data.db.entities.message.Message;

/**
 * Run when the chat window shows a message that is counted as seen without being counted (kind 0:
 * a system, call or deleted message; kind 1: a received SMS): the message's chat is marked read.
 */
public final class SeenSenderTask implements Runnable {
    public final Message message;
    public final int kind;

    public SeenSenderTask(Message message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        MessageCountClearer.getInstance().clearMessageCount(message);
    }
}
