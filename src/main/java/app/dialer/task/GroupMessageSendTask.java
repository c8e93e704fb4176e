/*
 * Carries the fields of one group message and, when run, passes them to
 * messagingManager.sendMessage of the sender's DialerService. The manager is looked up through the
 * sender at run time, not at construction.
 */
package app.dialer.task;

public final class GroupMessageSendTask implements Runnable {
    public final MessagePusher         sender;
    public final String                user;
    public final String                groupName;
    public final String                groupMembers;
    public final long                  sequenceNumber;
    public final boolean               e2e;
    public final String                groupType;
    public final long                  timeStamp;
    public final int                   msgType;

    public GroupMessageSendTask(MessagePusher sender, String user, String groupName, String groupMembers, long sequenceNumber, String groupType, int msgType, long timeStamp) {
        this.sender = sender;
        this.user = user;
        this.groupName = groupName;
        this.groupMembers = groupMembers;
        this.sequenceNumber = sequenceNumber;
        // Fixed to false; the constructor has no parameter for it.
        this.e2e = false;
        this.groupType = groupType;
        this.msgType = msgType;
        this.timeStamp = timeStamp;
    }

    @Override
    public final void run() {
            // The arguments are positional; the four nulls, the second-to-last null and the short
            // 0 fill parameters this task never sets.
            sender.dialerService
                    .messagingManager
                    .sendMessage(user,
                            groupName,
                            groupMembers,
                            sequenceNumber,
                            e2e,
                            groupType, msgType,
                            null, null, null,
                            null, timeStamp,
                            (short) 0);
    }
}
