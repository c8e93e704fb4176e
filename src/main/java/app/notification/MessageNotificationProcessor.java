/*
 * Drains a priority queue of incoming chat messages, oldest first, and shows a chat notification
 * for each one. For a caller that has no entry yet in OutgoingMessageDispatcher.pendingMessages, a
 * new entry is added with a timestamp. Otherwise the caller's existing entry has its text
 * replaced. A ChatSyncTask is then built over the whole shared pending list, shown, and the list
 * is cleared. Errors for one message are logged and the loop moves on to the next.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;
import app.chat2.PushNotifier;
import app.dialer.task.OutgoingMessageDispatcher;
import app.notification2.ChatNotificationManager;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.model.MessagesToCallID;

import notifycompat.ChatSyncTask;

import timber.log.Timber;

import util.StringUtil;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

public final class MessageNotificationProcessor implements Runnable {
    public static MessageNotificationProcessor instance;
    /**
     * Set to true when run() starts and back to false when it finds the queue empty.
     */
    public static boolean running;

    public final ConcurrentHashMap entriesByKey;
    /**
     * Ordered by PendingMessage.compareTo, so take() yields the entry with the smallest
     * message.time first; run() casts every element to PendingMessage.
     */
    public final PriorityBlockingQueue queue;

    public MessageNotificationProcessor() {
        this.entriesByKey = new ConcurrentHashMap();
        this.queue = new PriorityBlockingQueue();
    }

    @Override
    public final void run() {
        try {
            running = true;
            // The loop ends the first time the queue is seen empty, so messages queued during a
            // run are handled only if they arrive before that check.
            while (!queue.isEmpty()) {
                PendingMessage pending = (PendingMessage) queue.take();
                if (null != pending) {
                    try {
                        Timber.Forest logTree = Timber.Forest;
                        logTree.d("messageEntry.mimeType: " + pending.message.mimeType + ", content: " + pending.message.content);
                        // A message whose content equals this marker gets no pending entry and no
                        // notification, and the shared list is left uncleared for it.
                        if (Intrinsics.areEqual(pending.message.content, "{{:VID_CONF:}}")) continue;

                        int callIndex = OutgoingMessageDispatcher.getInstance().indexOfPendingCall(pending.message.callerId);
                        int position = -1;

                        // An index of -1 means this caller has no entry in the dispatcher's
                        // pending list, so a new one is created.
                        if (callIndex == -1) {
                            String timestamp = String.valueOf(System.currentTimeMillis());
                            ArrayList pendingRequests = PushNotifier.pendingRequests;
                            if (pendingRequests.contains(pending.message.callerId)) {
                                timestamp = String.valueOf(PushNotifier.pushCache.get(pending.message.callerId));
                            }
                            boolean isGroupMessage = pending.message.isGroup;
                            String messageText = pending.text;
                            String callerId = pending.message.callerId;
                            String target = pending.message.number;
                            // For a group message the entry is labelled with groupId; otherwise it
                            // is labelled with the sender number, which is also the target.
                            String displayName = isGroupMessage ? pending.message.groupId : target;
                            OutgoingMessageDispatcher.getInstance().pendingMessages.add(new MessagesToCallID(messageText, callerId, displayName, target, isGroupMessage, timestamp));

                            // Once the caller is recorded here, later messages from it take their
                            // timestamp from PushNotifier.pushCache rather than from the current
                            // time.
                            pendingRequests.add(pending.message.callerId);
                        } else {
                            OutgoingMessageDispatcher dispatcher = OutgoingMessageDispatcher.getInstance();
                            String messageText = pending.text;
                            int targetIndex = OutgoingMessageDispatcher.getInstance().indexOfPendingCall(pending.message.callerId);
                            // Drains the pending entries, replacing the text of the one at the caller's index,
                            // then puts them back
                            ArrayList drained = new ArrayList();
                            // Example: with targetIndex 1 and entries A, B, C, position runs 0, 1,
                            // 2, so only B gets the new text, and A, B, C are added back in the
                            // order they were taken.
                            synchronized (dispatcher.pendingMessages) {
                                while (!dispatcher.pendingMessages.isEmpty()) {
                                    position++;
                                    try {
                                        MessagesToCallID entry = (MessagesToCallID) dispatcher.pendingMessages.take();
                                        if (position == targetIndex) {
                                            entry.message = messageText;
                                        }
                                        drained.add(entry);
                                    } catch (InterruptedException interrupted) {
                                        Timber.e("NotificationError");
                                    }
                                }
                                dispatcher.pendingMessages.addAll(drained);
                            }
                        }

                        ChatSyncTask task = ChatNotificationManager.createSyncTask();
                        // The task gets the dispatcher's collection itself, not a copy made here.
                        // That collection is cleared straight after show().
                        task.messages = OutgoingMessageDispatcher.getInstance().pendingMessages;
                        task.number = pending.message.number;
                        task.groupId = pending.message.groupId;
                        task.context = AppContext.getAccess().getContext();
                        // Only the exact value 1 marks the notification as encrypted; 0 or any
                        // other value gives false.
                        task.encrypted = pending.message.isEncrypted == 1;
                        task.showPopup = pending.showPopup;
                        task.shouldNotify = true;
                        task.build().show();

                        OutgoingMessageDispatcher.getInstance().pendingMessages.clear();
                    } catch (Exception e) {
                        String errorMessage = StringUtil.concat("handleMessageNotification Exception: ", e.getMessage());
                        Timber.Forest.e(e, errorMessage);
                    }
                }
            }

            running = false;
        } catch (Throwable thrown) {
            // Throwables from outside the per-message try block are rethrown unchanged, without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as the one from take() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
