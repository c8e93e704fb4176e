/*
 * Hands a group message edit to MessagingManager.sendEditedMessage when run on a worker thread,
 * passing the captured values through unchanged.
 */
package app.dialer.task;

public final class MessageSendTask3 implements Runnable {
    public final MessagePusher owner;
    public final String callIDStart;
    public final String receiver;
    public final String message;
    public final long timestamp;
    public final int messageFlag;
    public final boolean isGroup;
    public final int e2eFlag;
    public final String fileId;
    public final long expirationTime;
    public final short messageTimestampFlag;

    public MessageSendTask3(MessagePusher owner, String callIDStart, String receiver, String message,
                     long timestamp, int messageFlag, int e2eFlag, String fileId,
                     long expirationTime, short flag) {
        this.owner = owner;
        this.callIDStart = callIDStart;
        this.receiver = receiver;
        this.message = message;
        this.timestamp = timestamp;
        this.messageFlag = messageFlag;
        // The constructor takes no group flag, so this is always true, and every send through this
        // task goes as a group message.
        this.isGroup = true;
        this.e2eFlag = e2eFlag;
        this.fileId = fileId;
        this.expirationTime = expirationTime;
        this.messageTimestampFlag = flag;
    }

    @Override
    public void run() {
        // The arguments are positional: fileId goes in the slot after four nulls, where
        // MessageSendWithDefaultTask puts its groupId, and the caller's timestamp flag is passed
        // last.
        owner.dialerService.messagingManager.sendEditedMessage
                (callIDStart, receiver, message, timestamp, messageFlag, isGroup,
                        e2eFlag, null, null, null, null, fileId,
                        expirationTime, messageTimestampFlag);
    }
}
