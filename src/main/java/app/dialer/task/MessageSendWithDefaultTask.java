/*
 * Hands an edited-message send to MessagingManager.sendEditedMessage, passing the caller's group
 * flag and a fixed timestamp flag of 0.
 */
package app.dialer.task;

public final class MessageSendWithDefaultTask implements Runnable {
    public final MessagePusher owner;
    public final String callIDStart;
    public final String receiver;
    public final String message;
    public final int messageFlag;
    public final boolean isGroup;
    public final int e2eFlag;
    public final String groupId;
    public final long timestamp;
    public final long expirationTime;

    public MessageSendWithDefaultTask(MessagePusher owner, String callIDStart, String receiver, String message, long timestamp,
                               int messageFlag, boolean isGroup, int e2eFlag, String groupId,
                               long expirationTime) {
        this.owner = owner;
        this.callIDStart = callIDStart;
        this.receiver = receiver;
        this.message = message;
        this.timestamp = timestamp;
        this.messageFlag = messageFlag;
        this.isGroup = isGroup;
        this.e2eFlag = e2eFlag;
        this.groupId = groupId;
        this.expirationTime = expirationTime;
    }

    @Override
    public void run() {
        // The manager must exist when this runs, or NullPointerException is thrown. groupId fills
        // the twelfth argument, after four nulls; MessageSendTask3 uses that slot for a file ID.
        owner.dialerService.messagingManager.sendEditedMessage
                (callIDStart, receiver, message, timestamp, messageFlag, isGroup,
                        e2eFlag, null, null, null, null, groupId, expirationTime, (short) 0);
    }
}
