/*
 * Builds one outgoing chat Message from the values captured at construction plus values computed
 * per send, then queues it on the messaging manager and wakes that manager's worker. The sequence
 * number comes from the manager's shared counter, the Call-ID is generated for the current user,
 * the from tag is derived from that Call-ID, and the timestamp adds the stored time adjustment to
 * the device clock. Queuing comes before the notify so the worker finds the message when it wakes.
 */
package app.dialer.task;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;
import com.elvalio.itelmobiledialer.signalling.message.Message;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessagingManager;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

public final class ChatMessageSendTask implements Runnable {
    public final MessagePusher         sender;
    public final String                user;
    public final String                groupName;
    public final String                groupId;
    public final String                groupMembers;
    public final String                groupType;
    public final MessageStatus         msgStatus;
    public final MessageType           msgType;
    public final int                   e2e;
    /**
     * A null msgStatus or msgType leaves the Message's own value unchanged.
     */
    public ChatMessageSendTask(MessagePusher sender, String user, String groupName, String groupId, String groupMembers, String groupType, int e2e, MessageStatus msgStatus, MessageType msgType) {
        this.sender          = sender;
        this.user            = user;
        this.groupName       = groupName;
        this.groupId         = groupId;
        this.groupMembers    = groupMembers;
        this.groupType       = groupType;
        this.e2e             = e2e;
        this.msgStatus       = msgStatus;
        this.msgType         = msgType;

    }
    @Override
    public final void run() {
        MessagingManager messageManager = sender.dialerService.messagingManager;
        // Pre-increment on the shared counter: a counter at 41 becomes 42, and 42 is this
        // message's number.
        int sequenceNumber = ++messageManager.sequenceCounter;
        Message message = new Message();
        message.setCallID(MessagingManager.generateCallId(SIPProvider.getCurrentUser()));
        message.setFromUser(SIPProvider.getCurrentUser());
        // The hash in decimal with its first character removed; 123456 gives "23456", -98765 gives
        // "98765", and a single digit such as 7 gives an empty tag.
        message.setFromTag(("" + message.getCallID().hashCode()).substring(1));
        if (msgStatus != null) {
            message.setMsgStatus(msgStatus);
        }
        if (msgType != null) {
            message.setMsgType(msgType);
        }
        message.setGroupType(groupType);
        message.setSequenceNumber(sequenceNumber);
        long currentTimeMillis = System.currentTimeMillis();
        // The adjustment is added to the device clock; an adjustment of 500 with a clock reading
        // of 1000 gives 1500.
        message.setTimeStamp(PreferenceDataManager.getTimeAdjustment() + currentTimeMillis);
        message.setToTag(messageManager.sipProvider.localTag.toString());
        message.setUser(user);
        message.setGroupId(groupId);
        message.setE2E(e2e);
        message.setGroupName(groupName);
        message.setGroupMembers(groupMembers);
        ByteArray branch = new ByteArray();
        // A fixed prefix plus random digits, so each message gets its own branch.
        branch.append("z-andrd-21584");
        SIPProvider.appendRandomNumber(branch);
        message.setBranch(branch.toString());
        // Queued first, so the worker already finds the message when notifyWorker wakes it.
        messageManager.enqueueOutgoing(message);
        messageManager.notifyWorker();
    }
}
