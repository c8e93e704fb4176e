/*
 * A Runnable with three modes over two untyped fields. Modes 0 and 1 read first and second as a
 * call id and caller id and record a delivery or seen receipt. Any other mode reads them as a
 * ListenableFuture and its Completer, and fails the future with a timeout if it hasn't finished.
 * The constructor used must match the mode, because run casts the fields without checking, and a
 * mismatch throws ClassCastException. Delivery status 3210 is treated as final: delivery receipts
 * are dropped once a message has it, and seen receipts set it.
 */
package app.dialer.task;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.MessageStatusRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

public final class MessageStatusTask implements Runnable {

    /**
     * Strings in modes 0 and 1, or a future and its completer otherwise; timestamp is the receipt
     * time in modes 0 and 1, and the value quoted in the timeout message otherwise.
     */
    public final Object first;
    public final Object second;
    public final long timestamp;
    public final int mode;

    public MessageStatusTask(ListenableFuture first, CallbackToFutureAdapter.Completer second, long timestamp, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
    }

    public MessageStatusTask(String first, String second, long timestamp, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        int i = 0;


        switch (mode) {
            case 0:
                String callId = (String) this.first;
                String callerId = (String) this.second;
                long seenTime = this.timestamp;

                Message message = MessageRepo.get().getMessageByCallId(callId);
                if (message != null) {
                    // A message already at 3210 gets no delivery record. An unknown call id
                    // records nothing at all.
                    if (message.deliveryStatus == 3210) {
                        return;
                    }
                    MessageStatusRepo.get().delivered(callId, callerId, seenTime);
                }
                break;

            case 1:
                callId = (String) this.first;
                callerId = (String) this.second;
                seenTime = this.timestamp;

                Message messageObj = MessageRepo.get().getMessageByCallId(callId);
                if (messageObj != null) {
                    MessageStatusRepo.get().seen(callId, callerId, seenTime);

                    // For a group message, 3210 is set only when the seen count equals the number
                    // of participants, less one if the current user is among them. For example, a
                    // group number of "a;b;c" with user "a" needs 2 seen records.
                    if (messageObj.groupId != null && !messageObj.groupId.equals("")) {
                        String[] participnt = GroupRepo.get().getGroupById(messageObj.groupId).number.split(";");
                        int count = MessageStatusRepo.get().getMessageSeenCountByCallerId(callId);

                        List<String> list = Arrays.asList(participnt);
                        if (list.contains(PreferenceDataManager.getUserName())) {
                            i = 1;
                        }

                        if (list.size() - i == count) {
                            messageObj.deliveryStatus = 3210;
                        }
                    } else {
                        messageObj.deliveryStatus = 3210;
                    }

                    // The burn timer starts only if it hasn't been scheduled yet, so repeated seen
                    // receipts don't push it back. A 30000 ms timer ends 30 seconds after the
                    // first seen receipt is processed.
                    messageObj.seenTime = seenTime;
                    messageObj.futureSendTime = 0L;
                    if (messageObj.burnTimerMillis > 0 && messageObj.burnScheduledTimeStamp <= 0) {
                        messageObj.burnScheduledTimeStamp = System.currentTimeMillis() + messageObj.burnTimerMillis;
                    }

                    // The notification flag is cleared only once the message is fully seen.
                    if (messageObj.deliveryStatus == 3210) {
                        messageObj.notification = 0;
                    }

                    Timber.d("message.deliveryStatus " + messageObj.deliveryStatus);
                    MessageRepo.get().updateMessage(messageObj);

                } else {
                    Timber.d("onMessageSeenReceived Message NOT FOUND!!!");
                }
                break;

            default:
                Future future = (ListenableFuture) this.first;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.second;
                long time = this.timestamp;


                // A future that has already finished is left alone. Otherwise the completer is
                // failed first and the future is then cancelled, with interruption allowed.
                if (!future.isDone()) {
                    completer.setException(new TimeoutException("Cannot complete surfaceList within " + time));
                    future.cancel(true);
                }
        }
    }
}
