/*
 * Runs one of two loops over the MessagingManager's shared state, chosen by mode, for as long as
 * the manager's workPending flag stays true. In MODE_SEND it drains sendQueue one item at a time
 * and hands each item to the manager's executor as a backend task. In any other mode it repeatedly
 * snapshots messageMap and sorts it. It then posts each message not yet marked successful through
 * postMessage and passes it to enqueueOutgoing. When a pass finds nothing pending it saves the
 * multipart map and waits on this thread object; otherwise it waits 100 ms and scans again.
 */
package com.elvalio.itelmobiledialer.signalling.newMessaging;

import android.text.TextUtils;

import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;
import com.elvalio.itelmobiledialer.signalling.message.Message;

import app.view.helper.ItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import timber.log.Timber;

public final class MessageSenderThread extends Thread {
    public static final int MODE_SEND = 0;
    /**
     * MODE_SEND (0) selects the queue loop; any other value selects the retransmission loop.
     */
    public final int mode;
    public final MessagingManager manager;

    public MessageSenderThread(MessagingManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case MODE_SEND: { // Process message queue while workPending is true
                // Unlike the default branch, this loop does not set workPending itself, so if the
                // flag is false when the thread starts, the thread exits at once.
                while (manager.workPending) {
                    try {
                        Timber.e("RECEIVED QUEUE SIZE: %s", manager.sendQueue.size());
                        // Errors from take or execute are only logged, so one bad item does not
                        // end the loop.
                        QueuedMessage msg = manager.sendQueue.take();
                        manager.executor.execute(new ImBackendTask(22, this, msg));
                    } catch (Exception e) {
                        Timber.w(e, "exception");
                    }
                }
                break;
            } default: {
                // Set before the loop so the scan starts even if the flag was cleared earlier;
                // clearing it elsewhere stops the loop after the current pass.
                manager.workPending = true;
                while (manager.workPending) {
                    try {
                        // Works on a copy, so entries removed from messageMap during this pass do
                        // not disturb the iteration.
                        List<Message> snapshot = new ArrayList<>(manager.messageMap.values());
                        Collections.sort(snapshot, new ItemComparator(20));

                        Timber.i("Sending message");
                        // While the app is not published the pass is skipped and retried once a
                        // second; if the sleep is interrupted, the pass goes on anyway.
                        if (!SIPProvider.appPublished) {
                            try {
                                Timber.i("App not published :(");
                                Thread.sleep(1000);
                                continue;
                            } catch (Exception ex) {
                                Timber.e(ex);
                            }
                        }
                        boolean idle = true;
                        for (int i = 0; i < snapshot.size(); i++) {
                            Message message = snapshot.get(i);
                            // Messages flagged successful are never posted again; idle stays true
                            // only if every message in the pass is flagged.
                            if (message.isSuccessful) continue;
                            // Cleared before the checks below, so a message held back by the
                            // retransmission limit or the 295 ms gap still keeps the loop polling
                            // every 100 ms instead of entering the long wait.
                            idle = false;

                            Timber.i("processesing " + message.msgType + " for " +
                                    message.msgContent + " caller id " + message.callID +
                                    " retransmissionCount: " + message.retransmissionCount
                            );

                            MessageType type = message.msgType;
                            // A message with no type is dropped from the map without being sent.
                            if (type == null) {
                                manager.messageMap.remove(message.callID);
                                try {
                                    Thread.sleep(2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                continue;
                            }

                            // From 16 retransmissions on, this loop no longer posts the message;
                            // only IM_GROUP_INFO_SEND is also removed, and other types stay in the
                            // map. This loop never changes retransmissionCount itself.
                            if (message.retransmissionCount > 15) {
                                if (type == MessageType.IM_GROUP_INFO_SEND) {
                                    this.manager.messageMap.remove(message.callID);
                                }
                                try {
                                    Thread.sleep(2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                continue;
                            }

                            String user;
                            // A message cannot be sent when its type is IM_100_TRYING, its user is
                            // null or empty, or its user contains any whitespace, e.g. "ann lee".
                            boolean canSend = type != MessageType.IM_100_TRYING &&
                                    !TextUtils.isEmpty(user = message.getUser()) &&
                                    !Pattern.compile("\\s").matcher(user).find();

                            if (!canSend) {
                                // The unsendable message is marked successful on its entry in
                                // messageMap and enqueued without being posted, so later passes
                                // skip it.
                                Message assignedMessage = manager.messageMap.get(message.callID);
                                assignedMessage.isSuccessful = true;
                                manager.enqueueOutgoing(assignedMessage);

                                try {
                                    Thread.sleep(2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                continue;
                            }
                            // Resend gap: with lastSentTime 1000, a message is skipped at 1295
                            // (gap 295) and posted at 1296 or later.
                            if (System.currentTimeMillis() - message.lastSentTime <= 295) continue;
                            Timber.i("caller id " + message.callID + " m.lastSentTime: " +
                                    message.lastSentTime + " timeDiff: " +
                                    (System.currentTimeMillis() - message.lastSentTime)
                            );
                            manager.postMessage(message);
                            Timber.i("caller id " + message.callID + " m.lastSentTime: " +
                                    message.lastSentTime);

                            // Only IM_GROUP_SUBSCRIBE_RECV, IM_ACK_SEND, IM_GROUP_UPDATE_RECV and
                            // IM_SEEN_RECV are flagged after one post. Other types stay unflagged
                            // and are posted again on later passes once the gap has passed, and
                            // INVALID is removed from messageMap.
                            switch (message.msgType) {
                                case IM_GROUP_SUBSCRIBE_RECV:
                                    Timber.i("sending ok for " + message.msgContent + " caller id " + message.callID);
                                    message.isSuccessful = true;
                                    break;
                                case IM_GROUP_SUBSCRIBE_SEND:
                                    Timber.i("sending " + message.getMsgContent() + " caller id " + message.callID);
                                    break;
                                case IM_SEND:
                                    Timber.i("sending " + message.getMsgContent() + " caller id " + message.callID);
                                    break;
                                case IM_RECEIVE:
                                    Timber.i("sending ok for " + message.msgContent + " caller id " + message.callID);
                                    break;
                                case IM_ACK_SEND:
                                    Timber.i("sending ack for " + message.msgContent + " caller id " + message.callID);
                                    message.isSuccessful = true;
                                    break;
                                case INVALID:
                                    manager.messageMap.remove(message.callID);
                                    break;
                                case IM_GROUP_UPDATE_SEND:
                                    Timber.i("sending ack for " + message.msgContent + " caller id " + message.callID);
                                    break;
                                case IM_GROUP_UPDATE_RECV:
                                    Timber.i("sending ack for " + message.msgContent + " caller id " + message.callID);
                                    message.isSuccessful = true;
                                    break;
                                case IM_SEEN_RECV:
                                    message.isSuccessful = true;
                                    break;
                                default:
                                    break;
                            }
                            // Every posted message is enqueued whatever its type, including
                            // INVALID after its removal.
                            manager.enqueueOutgoing(message);
                        }

                        try {
                            // Nothing pending: persist and wait until notified
                            if (idle) {
                                this.manager.saveMultiPartMap();
                                synchronized (this) {
                                    // Integer.MAX_VALUE ms is about 24.8 days, so in practice the
                                    // thread waits until it is notified on this object or
                                    // interrupted.
                                    wait((long) Integer.MAX_VALUE);
                                }
                            } else {
                                synchronized (this) {
                                    // A short pause between passes while some message is still
                                    // pending.
                                    wait((long) 100);
                                }
                            }
                        } catch (Exception e2) {
                            Timber.e(e2);
                        }
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                }
            }
        }
    }

}
