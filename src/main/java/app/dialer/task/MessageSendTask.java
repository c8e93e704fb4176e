/*
 * Sends one chat message by forwarding its stored fields to the owner's
 * MessagingManager.sendMessage when run on a worker thread. Every field is final and set once in
 * the constructor. The tag argument is always the empty string, and the original-timestamp flag is
 * always 0.
 */
package app.dialer.task;

import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

public final class MessageSendTask implements Runnable {

    public final MessagePusher owner;
    public final String groupId;
    public final String callId;
    public final String messageData;
    public final long futureTimeMillis;
    public final boolean isGroup;
    public final String filePath;
    public final int e2eMode;
    public final ByteArray payload;
    public final String fromUser;
    public final String callSubject;
    public final String emptyTag;
    public final long burnTimeMillis;

    public MessageSendTask(MessagePusher owner, String groupId, String callId,
                           String messageData, long futureTimeMillis, boolean isGroup,
                           String filePath, int e2eMode, ByteArray payload,
                           String fromUser, String callSubject, long burnTimeMillis) {
        this.owner = owner;
        this.groupId = groupId;
        this.callId = callId;
        this.messageData = messageData;
        this.futureTimeMillis = futureTimeMillis;
        this.isGroup = isGroup;
        this.filePath = filePath;
        this.e2eMode = e2eMode;
        this.payload = payload;
        this.fromUser = fromUser;
        this.callSubject = callSubject;
        this.emptyTag = "";
        this.burnTimeMillis = burnTimeMillis;
    }

    @Override
    public final void run() {
		long burnAfterNSecond = burnTimeMillis;
		// callId is passed ahead of messageData here, which is the reverse of the order
		// FutureMessageTask uses for the same method.
		owner.dialerService.messagingManager.sendMessage(groupId, callId, messageData, futureTimeMillis, isGroup, filePath, e2eMode, payload, fromUser, callSubject, emptyTag, burnAfterNSecond,(short) 0);
    }
}
