/*
 * Passes messaging work from DialerService to background tasks. Received messages, group updates
 * and flushes are each wrapped in a task that keeps this object as its owner and is handed to
 * Executor.ex, so callers return at once. The tasks reach MessagingManager through the owner's
 * dialerService. initMessaging creates that manager, and MessageReceiveTask expects it to exist.
 */
package app.dialer.task;

import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessagingManager;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import listeners.CallEventListener2;
import timber.log.Timber;

public final class MessagePusher implements CallEventListener2 {
    public final DialerService dialerService;

    public MessagePusher(DialerService dialerService) {
        this.dialerService = dialerService;
    }

    public void pushReceivedMessage(ByteArray recvMsg, String cseq, int statusCode, int sequenceNumber,
                                    MessageType messageType, MessageStatus messageStatus) {
        Timber.d("pushFromReceivedThread(ByteArray recvMsg, String cseq, int statusCode, int sequenceNumber, MessageType type, MessageStatus status)");
        // Every received-message field is passed on unchanged; the queuing itself happens in
        // MessageReceiveTask on the executor.
        Executor.ex(new MessageReceiveTask(this, recvMsg, cseq, statusCode, sequenceNumber, messageType, messageStatus));
    }

    public void pushGroupMessage(String receiver, String groupName, String groupId, String members,
                                 String groupType, int e2e, MessageStatus status,
                                 MessageType type) {
        Timber.d("pushGroupRelatedMessage(String receiver, String groupName, String groupId, String members, String groupType, int e2e, MessageStatus status, MessageType type");
        Executor.ex(new ChatMessageSendTask(this, receiver, groupName, groupId, members, groupType, e2e, status, type));
    }

    public void flushMessages() {
        Executor.ex(new ServiceTaskRunner(this, 14));
    }

    public void initMessaging() {
        DialerService dialerService = this.dialerService;
        // A manager is created only when none exists and the SIP config enables IM; otherwise the
        // current one, or null, is kept.
        if (dialerService.messagingManager == null && SIPProvider.getConfig().IM && dialerService.messagingManager == null) {
            dialerService.messagingManager = MessagingManager.getInstance(dialerService, DialerService.sipProvider);
        }
        // The worker is notified whenever a manager exists, whether it was just created or already
        // existed.
        if (dialerService.messagingManager != null) {
            dialerService.messagingManager.notifyWorker();
        }
    }
}
