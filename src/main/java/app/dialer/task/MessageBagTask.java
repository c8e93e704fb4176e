/*
 * Sends one chat message through the dispatcher's SIP provider, either now or as a future message.
 * The choice is fixed by which constructor was used, since both take the same four arguments in a
 * different order. run reads the MessageBag's data, call id, timestamps, edit count, group flag
 * and burn time, and adds this task's callId as the target and timeStamp as the last-but-one or
 * last argument.
 */
package app.dialer.task;

import com.solnetro.base.apputil.utils.services.MessageBag;

public final class MessageBagTask implements Runnable {
    public final MessageBag message;
    public final String callId;
    public final int timeStamp;
    public final OutgoingMessageDispatcher owner;
    public final int type;

    /**
     * Putting the MessageBag before callId selects type 1, the scheduled send.
     */
    public MessageBagTask(OutgoingMessageDispatcher chatMessageStore, MessageBag messageBag, String callId, int timeStamp) {
        this.type = 1;
        this.owner = chatMessageStore;
        this.message = messageBag;
        this.callId = callId;
        this.timeStamp = timeStamp;
    }

    /**
     * Putting callId before the MessageBag selects type 0, the immediate send.
     */
    public MessageBagTask(OutgoingMessageDispatcher chatMessageStore, String callId, MessageBag messageBag, int timeStamp) {
        this.type = 0;
        this.owner = chatMessageStore;
        this.callId = callId;
        this.message = messageBag;
        this.timeStamp = timeStamp;
    }

    @Override
    public final void run() {
        OutgoingMessageDispatcher chatMessageStore;
        String target;
        int value;
        MessageBag messageBag;
        if (this.type != 0) {
            chatMessageStore = this.owner;
            target = this.callId;
            value = this.timeStamp;
            messageBag = this.message;
            // The provider takes the flag as a short, so true becomes 1 and false becomes 0.
            int sendingCurrentTimeStamp = messageBag.isSendingCurrentTimeStamp() ? 1 : 0;
            chatMessageStore.sipProvider.sendFutureMessage(target, messageBag.getMessageData(), messageBag.getCallId(), messageBag.getFutureMessageTimeMillis(), messageBag.getTimeStamp(), messageBag.getEditCount(), messageBag.isGroup(), (short) sendingCurrentTimeStamp, messageBag.getBurnTimeInMillies(), value);
            return;
        }
        chatMessageStore = this.owner;
        target = this.callId;
        value = this.timeStamp;
        messageBag = this.message;
        chatMessageStore.sipProvider.sendMessage(target, messageBag.getMessageData(), messageBag.getCallId(), messageBag.getTimeStamp(), messageBag.getEditCount(), messageBag.isGroup(), value, null, messageBag.getBurnTimeInMillies());
    }
}
