/*
 * Defers an edited-message send. run passes every captured value to sendEditedMessage on the
 * messaging manager it reaches through owner.dialerService.
 */
package app.dialer.task;

import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

/**
 * Holds every argument of sendEditedMessage so the send can run later as a Runnable. All fields are
 * passed through unchanged.
 */
public final class SipMessageSendTask implements Runnable {
    public final MessagePusher owner;
    public final String from;
    public final String to;
    public final String callId;
    public final long timeStamp;
    public final int editCount;
    public final boolean group;
    public final int burnTime;
    public final ByteArray data;
    public final String messageData;
    public final String extra;
    public final String empty;
    public final String futureTime;
    public final long sendTime;

    public SipMessageSendTask(MessagePusher owner, String from, String to, String callId, long timeStamp, int editCount, boolean group, int burnTime, ByteArray data, String messageData, String extra, String futureTime, long sendTime) {
        this.owner = owner;
        this.from = from;
        this.to = to;
        this.callId = callId;
        this.timeStamp = timeStamp;
        this.editCount = editCount;
        this.group = group;
        this.burnTime = burnTime;
        this.data = data;
        this.messageData = messageData;
        this.extra = extra;
        // This value is not a constructor argument, so every task passes an empty string in this
        // position.
        this.empty = "";
        this.futureTime = futureTime;
        this.sendTime = sendTime;
    }

    @Override
    public void run() {
        // The trailing (short) 0 is fixed, so every send from this task passes the same value as
        // the last argument.
        this.owner.dialerService.messagingManager.sendEditedMessage(this.from, this.to, this.callId, this.timeStamp, this.editCount, this.group, this.burnTime, this.data, this.messageData, this.extra, this.empty, this.futureTime, this.sendTime, (short) 0);
    }
}
