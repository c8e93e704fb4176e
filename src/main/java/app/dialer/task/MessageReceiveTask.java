/*
 * Runs on the executor for MessagePusher.pushReceivedMessage. It wraps a received SIP message and
 * its metadata in a QueuedMessage, offers that to the manager's sendQueue and keeps a send-mode
 * MessageSenderThread alive to drain it.
 */
package app.dialer.task;

import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessageSenderThread;
import com.elvalio.itelmobiledialer.signalling.newMessaging.QueuedMessage;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessagingManager;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

public final class MessageReceiveTask implements Runnable {
    public final MessagePusher owner;
    public final ByteArray message;
    public final String cseq;
    public final int statusCode;
    public final int sequenceNumber;
    public final MessageType messageType;
    public final MessageStatus messageStatus;

    public MessageReceiveTask(MessagePusher owner, ByteArray recvMsg, String cseq, int statusCode, int sequenceNumber, MessageType messageType, MessageStatus messageStatus) {
        this.owner = owner;
        message = recvMsg;
        this.cseq = cseq;
        this.statusCode = statusCode;
        this.sequenceNumber = sequenceNumber;
        this.messageType = messageType;
        this.messageStatus = messageStatus;
    }

    @Override
    public void run() {
        // MessagePusher.initMessaging must have created the manager; while it is null, reading
        // sendQueue throws NullPointerException.
        MessagingManager manager = owner.dialerService.messagingManager;
        QueuedMessage incoming = new QueuedMessage();
        incoming.payload = message;
        incoming.sequence = sequenceNumber;
        incoming.type = messageType;
        incoming.status = messageStatus;
        // The item is queued before the worker check, so a newly started thread finds it already
        // waiting.
        manager.sendQueue.offer(incoming);
        // Start the worker thread that drains the incoming queue if it is not running
        Thread thread = manager.retransmitter;
        // A finished Java thread cannot be started again, so a dead worker is replaced by a new
        // MessageSenderThread rather than restarted.
        if (thread == null || !thread.isAlive()) {
            (manager.retransmitter = new MessageSenderThread(manager, MessageSenderThread.MODE_SEND)).start();
        }
    }
}
