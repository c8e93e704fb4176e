/*
 * Resends a stored MessageBag by passing its saved group, text, call id, timestamps, edit count
 * and burn time to the owner's SIPProvider.sendStoredMessage. The burn flag and send mode come
 * from the constructor, and the fixed true argument is passed on every resend.
 */
package app.dialer.task;

import com.solnetro.base.apputil.utils.services.MessageBag;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

public final class MessageResendTask implements Runnable {

    public final OutgoingMessageDispatcher owner;
    public final MessageBag message;
    public final short burnFlag;
    public final int mode;

    public MessageResendTask(OutgoingMessageDispatcher owner, MessageBag message,
                             short burnFlag, int mode) {
        this.owner = owner;
        this.message = message;
        this.burnFlag = burnFlag;
        this.mode = mode;
    }

    @Override
    public final void run() {
        short binaryFlag = burnFlag;
        int sendMode = mode;
        SIPProvider sipProvider = owner.sipProvider;
        sipProvider.sendStoredMessage(
                message.getGroupId(),
                message.getMessageData(),
                message.getCallId(),
                message.getFutureMessageTimeMillis(),
                message.getTimeStamp(),
                message.getEditCount(),
                true, binaryFlag,
                message.getBurnTimeInMillies(),
                sendMode
        );
    }
}
