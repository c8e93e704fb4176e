/*
 * Singleton that encrypts outgoing direct and group instant messages with libsignal and decrypts
 * incoming ones. Outgoing direct messages are first stored as SendMessage rows; allocateSession
 * then fans each one out into one MessageTransmission row per known session of the receiver and of
 * the user's own devices, and sendSessionAllocatedMessage encrypts due rows and pushes them
 * through WebSocketManager. Group messages are stored as GroupMessage rows and encrypted with a
 * sender-key GroupCipher under the group's distribution id. Incoming direct messages are decrypted
 * as pre-key or regular Signal messages depending on the session's sent flag, with delayed retries
 * after a session reset, and decrypted ids are remembered so repeats are only re-acknowledged.
 * Decrypted text, failures and status changes leave through the WebSocketCallbacksE2E given to
 * setCallbacksE2E.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.elvalio.itelmobiledialer.imbackend.Executor;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupMessage;
import com.elvalio.itelmobiledialer.imbackend.database.entities.MessageTransmission;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SendMessage;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionEntity;
import com.elvalio.itelmobiledialer.imbackend.database.repo.E2EGroupRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.GroupMessageRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.MessageTransmissionRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.SendMessageRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.SessionRecordRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.SessionRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.UserDeviceRepo;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.REVEGroupCipher;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.REVESessionCipher;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores.E2ESenderKeyStore;
import com.elvalio.itelmobiledialer.imbackend.listeners.WebSocketCallbacksE2E;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EMessageDeliveryNotification;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EReceivedGroupMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EReceivedMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESendGroupOrSessionMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESendMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESendMsgResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.E2EGroupMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSE2EMessageData;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessage;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.signal.libsignal.protocol.DuplicateMessageException;
import org.signal.libsignal.protocol.InvalidMessageException;
import org.signal.libsignal.protocol.NoSessionException;
import org.signal.libsignal.protocol.SessionCipher;
import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.UntrustedIdentityException;
import org.signal.libsignal.protocol.groups.GroupCipher;
import org.signal.libsignal.protocol.message.PreKeySignalMessage;
import org.signal.libsignal.protocol.message.SignalMessage;

import timber.log.Timber;

public class E2EMessaging {


    public static final int MAX_GROUP_DECODE_TRY = 5;
    public static final int RECONNECT_MAX_WAIT_TIME_MS = 2500;
    /**
     * Minimum gap in milliseconds before a pending transmission or group message is sent again.
     * For example, a group message stamped at t=10,000 is skipped by a pass at t=13,000 (3,000 <
     * 5,000) and sent by a pass at t=15,000.
     */
    public static final int IM_MAX_WAIT_TIME_MS = 5000;

    /**
     * Own device id shared by every instance method, with -1 meaning it has not been loaded yet;
     * storeOwnDeviceId fills it.
     */
    private static int deviceId = -1;
    private static E2EMessaging instance = null;

    HashMap<String, Long> messageIDMap = new HashMap<>();

    /**
     * Stays null until setCallbacksE2E is called; decrypted messages and status updates reach the
     * app only through it.
     */
    private WebSocketCallbacksE2E callbacksE2E = null;

    /**
     * Maps a message id to the edit count last decrypted for it. A later message with the same id
     * and edit count counts as a duplicate, while a different edit count, such as an edited
     * message, is decrypted again.
     */
    private Bundle messageDecryptedMap = new Bundle();


    /**
     * Returns the cached id at once. Otherwise it schedules storeOwnDeviceId on the Executor and
     * spins, logging on each pass, until that background load writes a value other than -1 into
     * the static field.
     */
    private int getDeviceID() {
        if (deviceId != -1) {
            return deviceId;
        }
        Executor.ex(() -> storeOwnDeviceId());
        while (true) {
            if (deviceId != -1) {
                break;
            }
            Timber.tag("websocket").e("Id Not Set Yet");
        }
        return deviceId;
    }

    /**
     * Private so the single instance can only come from getInstance.
     */
    private E2EMessaging() {
    }

    /**
     * Double-checked locking: the class lock is taken only while no instance exists, and the
     * second check stops two racing threads from each creating one.
     */
    public static E2EMessaging getInstance() {
        if (instance == null) {
            synchronized (E2EMessaging.class) {
                if (instance == null)
                    instance = new E2EMessaging();
            }
        }
        return instance;

    }


    /**
     * Used by decodeMessage when a message fails both as a pre-key and as a regular Signal
     * message. The session is marked reset first, and then decodeMessageSecondAttempt retries
     * after its own one-second sleep.
     */
    void resetSessionAndDecode(String sessionId, WSE2EReceivedMessage message) {
        SessionRepo.get().setSessionReset(sessionId);
        decodeMessageSecondAttempt(message);
    }

    /**
     * Used after an UntrustedIdentityException. It waits one second here and
     * decodeMessageSecondAttempt waits one more, so the retry starts about two seconds later. If
     * interrupted, it only prints the trace and the message is not retried.
     */
    public void decodeMessageDelayed(WSE2EReceivedMessage message) {
        try {
            Thread.sleep(1000);
            decodeMessageSecondAttempt(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as resetSessionAndDecode, called from decodeMessage's branch where this side has
     * already sent on the session.
     */
    void resetSessionAndDecodeRetry(String sessionId, WSE2EReceivedMessage message) {
        SessionRepo.get().setSessionReset(sessionId);
        decodeMessageSecondAttempt(message);
    }


    /**
     * Marks the session reset without decoding again, so a failed second attempt ends the retry
     * chain instead of scheduling another one.
     */
    private static void applySessionReset(String sessionId) {
        SessionRepo.get().setSessionReset(sessionId);
    }

    /**
     * Runs on the Executor from getDeviceID, and the value it writes is what ends that method's
     * wait loop.
     */
    private static void storeOwnDeviceId() {
        deviceId = UserDeviceRepo.get().getOwnDeviceId();
    }

    /**
     * Stores the message as an unallocated text SendMessage keyed by message id and edit count,
     * then runs the direct and group send passes. Those passes also send any other pending rows
     * that are due, not only this one.
     */
    public void storeAndSendMessage(WSSingleMessage message) {
        storeTextMessageInDb(message.getReceiver(), new Gson().toJson(message.getMsg()), message.getMessageId(), message.getEditCount());
        sendAllMyUnsentPendingMessage();
        sendAllMyUnsentPendingGroupMessage();
    }

    /**
     * Runs on the Executor after a 200 response: the acknowledged message id goes to
     * updatePendingMessage, and then rows that are no longer pending are cleared.
     */
    static void updatePendingAndClear(WSE2ESendMsgResponse response) {
        MessageTransmissionRepo.get().updatePendingMessage(response.getMessageId());
        MessageTransmissionRepo.get().clearNotPendingMessages();
    }

    /**
     * Runs after a 404 response. It removes the Signal session record for the receiver and device,
     * the device info, the session row and every transmission on that session, so a later
     * allocateSession no longer counts that device. If getSessionInfo returns null, reading
     * deviceId throws and the empty catch leaves everything in place.
     */
    static void deleteSessionsForResponse(WSE2ESendMsgResponse response) {
        try {
            // The numeric session id is turned into the string key that SessionRepo uses.
            int deviceId = SessionRepo.get().getSessionInfo("" + response.getSessionId()).deviceId;
            SessionRecordRepo.get().deleteSession(response.getReceiver(), deviceId);
            UserDeviceRepo.get().deleteDeviceInfo(deviceId);
            SessionRepo.get().deleteSession("" + response.getSessionId());
            MessageTransmissionRepo.get().deleteAllTransmissionBySession(response.getSessionId());
        } catch (Exception ignored) {

        }
    }

    /**
     * Queues a message for the one session it names. If that session is unknown, it falls back to
     * a SendMessage row so that allocateSession fans it out later. Otherwise it upserts the
     * session's transmission: a negative edit count always overwrites, and a non-negative one
     * overwrites only a lower stored count. For example, stored 2 and new 3 is replaced, new 2 is
     * ignored, and new -1 is replaced.
     */
    private void storeDirectSessionTransmission(WSSingleMessage message, boolean senderKeyDistributionMessage) {
        SessionEntity entity = SessionRepo.get().getSessionInfo(message.getSessionId());
        if (entity == null) {
            if (senderKeyDistributionMessage) {
                storeSenderKeyMessageInDb(message.getReceiver(), new Gson().toJson(message.getMsg()), message.getMessageId(), message.getEditCount());
            } else {
                storeTextMessageInDb(message.getReceiver(), new Gson().toJson(message.getMsg()), message.getMessageId(), message.getEditCount());
            }
        } else {
            MessageTransmission transmission = MessageTransmissionRepo.get().getDataByMessageIdAndSessionId(message.getMessageId(), message.getSessionId());
            if (transmission == null)
                transmission = new MessageTransmission();
            if (message.getEditCount() < 0 || transmission.editCount < message.getEditCount()) {
                transmission.messageId = message.getMessageId();
                transmission.sessionId = message.getSessionId();
                transmission.messageData = new Gson().toJson(message.getMsg());
                transmission.isPending = true;
                transmission.editCount = message.getEditCount();
                // Zero makes the row due immediately, since the current time minus 0 is far above
                // IM_MAX_WAIT_TIME_MS.
                transmission.lastSentTime = 0L;
                transmission.originalDestination = message.getReceiver();
                transmission.isSenderKey = senderKeyDistributionMessage;
                MessageTransmissionRepo.get().insert(transmission);
                // Sends this row together with every other pending transmission that is due.
                sendSessionAllocatedMessage();
            }
        }

    }

    /**
     * Marks the session as having received a message and records the edit count that later
     * duplicate checks compare against.
     */
    private void onSuccessFullDecryption(String sessionId, String messageID, int editCount) {
        SessionRepo.get().setReceivedSession(sessionId);
        messageDecryptedMap.putInt(messageID, editCount);
    }

    /**
     * Time of the last full redistribution request per "groupId_sender" key.
     */
    Bundle redisRequestMap = new Bundle();
    /**
     * Time of the last follow-up request per message id, used only while the group and sender pair
     * is inside its throttle window.
     */
    Bundle redisRequestMapMSGID = new Bundle();
    /**
     * Throttle window in milliseconds for sender-key redistribution requests.
     */
    final Long MIN_TRY_DIFF = 5000L;

    /**
     * Asks the sender to send its group sender key again, as a direct message sent through
     * sendMessage and so stored and encrypted per session. Example: m1 fails at t=0 and a full
     * request with the group id is sent, stamping the pair at 0. m2 fails at t=2,000, inside the
     * pair window; it has never been seen, so a follow-up is sent and m2 is stamped. m2 at t=3,000
     * returns silently. m3 at t=6,000 is past the pair window, so a full request goes out again.
     */
    private void requestSenderKeyRedistribuition(String groupId, String destination, String messageID) {
        String key = groupId + "_" + destination;
        long time = System.currentTimeMillis();
        Timber.d("RedisRequestFor %s", messageID);
        // Only full requests refresh the pair's timestamp, so follow-ups never extend the window.
        if (redisRequestMap.containsKey(key) && (time - redisRequestMap.getLong(key, 0)) < MIN_TRY_DIFF) {
            // An unseen id reads 0, and the current time minus 0 is never below the window, so the
            // first follow-up for a message always goes out.
            if (time - redisRequestMapMSGID.getLong(messageID, 0) < MIN_TRY_DIFF)
                return;
            redisRequestMapMSGID.putLong(messageID, time);

            WSSingleMessage msg = new WSSingleMessage();
            msg.setReceiver(destination);
            WSMessageBody redis = new WSMessageBody();
            redis.setRedisSenderKey(true);
            redis.setType(5005);
            redis.setMessageId(messageID);

            msg.setMsg(redis);
            // The follow-up carries no group id and reuses the failed message's id with a
            // "__REDIS" suffix, so repeats for one message map to one stored row id.
            msg.setMessageId(messageID + "__REDIS");
            msg.setEditCount(0);
            Timber.d("E2EGroup Sending %s", new Gson().toJson(msg.getMsg()));
            sendMessage(msg);
            return;
        }
        // Stamps the pair so requests for other messages from this sender and group within five
        // seconds take the follow-up path.
        redisRequestMap.putLong(key, System.currentTimeMillis());
        Timber.tag("E2EGroup").e("org.signal.libsignal Requesting For Sender Key %s %s", groupId, messageID);

        WSSingleMessage msg = new WSSingleMessage();
        msg.setReceiver(destination);
        WSMessageBody redis = new WSMessageBody();
        redis.setRedisSenderKey(true);
        redis.setType(5005);
        redis.setGroupId(groupId);

        redis.setMessageId(messageID);

        msg.setMsg(redis);
        // A random UUID with its dashes removed gives each full request its own 32-character hex
        // id.
        msg.setMessageId(UUID.randomUUID().toString().replaceAll("-", ""));
        msg.setEditCount(0);
        Timber.d("E2EGroup Sending %s", new Gson().toJson(msg.getMsg()));
        sendMessage(msg);
    }


    /**
     * Encrypts and sends every pending group message that has not been sent in the last five
     * seconds. One GroupCipher, built for the user's own address, is reused across the loop and
     * encrypts under each group's stored distribution id. A NoSessionException hands the group id
     * to the callback. Any other failure only logs, and the loop moves on to the next message.
     */
    private synchronized void sendAllMyUnsentPendingGroupMessage() {
        Timber.tag("GroupEncryption").d("Encrypting %s", WebSocketManager.Companion.getCurrentUserConfiguration().getUsername());
        long time = System.currentTimeMillis();
        List<GroupMessage> messages = GroupMessageRepo.get().getPendingGroupMessages();
        // getDeviceID may block here until the own device id has been loaded.
        SignalProtocolAddress sender = new SignalProtocolAddress(WebSocketManager.Companion.getCurrentUserConfiguration().getUsername(), getDeviceID());
        REVEGroupCipher cipher = new REVEGroupCipher(new GroupCipher(new E2ESenderKeyStore(), sender));
        for (GroupMessage message : messages) {
            try {
                long sentTime = GroupMessageRepo.get().getMessageSentTime(message.messageId);
                if (time - sentTime < IM_MAX_WAIT_TIME_MS)
                    continue;

                WSE2ESendGroupOrSessionMessage message_obj = new WSE2ESendGroupOrSessionMessage();
                message_obj.setMessageId(message.messageId);
                // A group id that is not numeric throws NumberFormatException, and the generic
                // catch skips the message for this pass.
                message_obj.setGroupId(Integer.parseInt(message.groupId));
                message_obj.setEditCount(message.editCount);
                WSE2EMessageData messageData = new WSE2EMessageData();
                // The multicast field is set only when the stored value is 1 and otherwise left at
                // its default.
                if (message.multicast == 1) {
                    messageData.setMulticast(message.multicast);
                }
                String distributionId = E2EGroupRepo.get().getDistributionId(message.groupId);

                Timber.tag("GroupEncryption").d("message %s", message.message);

                // If the group has no stored distribution id, UUID.fromString(null) throws and the
                // message is skipped with a log. The cipher output is base64 encoded without line
                // breaks, matching the NO_WRAP decode in decodeGroupMessage.
                byte[] encrypted = Base64.encode(cipher.encrypt(UUID.fromString(distributionId), message.message.getBytes()).serialize(), Base64.NO_WRAP);
                messageData.setMsgData(new String(encrypted));
                messageData.setDeviceId(UserDeviceRepo.get().getOwnDeviceId());
                message_obj.setSessionId(-1L);
                message_obj.setMessage(messageData);
                WebSocketManager manager = WebSocketManager.Companion.getManager();
                try {
                    WSMessageBody body = new Gson().fromJson(message.message, WSMessageBody.class);
                    if (true) {
                        // The timestamp and the optional future-send time come from the callback.
                        // Any exception here, including a null callback, is swallowed and the
                        // message is still sent with the default timestamp.
                        long image_progress = callbacksE2E.getFileSendRequestTime(message.messageId);
                        message_obj.setTimeStamp(image_progress);
                        long futureSend = callbacksE2E.getFutureSendRequestTime(message.messageId);
                        if (futureSend > 0)
                            message_obj.setFutureSendTimeStamp(futureSend);
                    }

                } catch (Exception e) {

                }
                // Stamped before the send, so even when no manager is available the message waits
                // IM_MAX_WAIT_TIME_MS before its next try.
                GroupMessageRepo.get().setMessageSentTime(message.messageId, System.currentTimeMillis());
                Timber.w("SendOrReceiveE2E sending group Message to %s at %s", message_obj.getGroupId(), new Date(message_obj.getTimeStamp()).toString());
                if (manager != null)
                    manager.sendMessage(message_obj);
            } catch (NoSessionException e) {
                // Raised when the own sender key for the distribution id is missing. The callback
                // is told which group needs its sender keys sent again.
                Timber.tag("libsignal").e(e, "Failed to Send Message, Resending Sender Keys %s", callbacksE2E);
                if (callbacksE2E != null) {
                    callbacksE2E.onGroupNoSessionException(message.groupId);
                }
            } catch (Exception e) {
                Timber.tag("websocket").e("Failed to Send Message");
            }
        }
    }

    private synchronized void storeGroupMessageInDb(String receiverId, String plainMessage, String messageID, int edit) {
        GroupMessage message = new GroupMessage();
        message.groupId = receiverId;
        message.message = plainMessage;
        message.messageId = messageID;
        message.editCount = edit;
        message.isPending = true;
        message.multicast = 0;
        GroupMessageRepo.get().insert(message);
    }

    /**
     * Stores a group message as pending with the given multicast flag; the other overload stores
     * multicast 0. Nothing is sent until sendAllMyUnsentPendingGroupMessage runs.
     */
    private synchronized void storeGroupMessageInDb(String receiverId, String plainMessage, String messageID, int edit, int multicast) {
        GroupMessage message = new GroupMessage();
        message.groupId = receiverId;
        message.message = plainMessage;
        message.messageId = messageID;
        message.editCount = edit;
        message.isPending = true;
        message.multicast = multicast;
        GroupMessageRepo.get().insert(message);
    }

    /**
     * Marks the row as a sender-key message, so updateMessageTable copies isSenderKey into its
     * transmissions and sendMessageUsingSessionId sets senderKey 1 on them.
     */
    private synchronized void storeSenderKeyMessageInDb(String receiverId, String plainMessage, String messageID, int editCount) {
        SendMessage message = new SendMessage();
        message.receiver = receiverId;
        message.message = plainMessage;
        message.message_id = messageID;
        message.editCount = editCount;
        message.isSessionAllocated = false;
        message.isSenderKey = true;
        SendMessageRepo.get().insert(message);
    }

    /**
     * Stores a plain direct message that is not yet allocated to any session; allocateSession
     * picks it up later.
     */
    private synchronized void storeTextMessageInDb(String receiverId, String plainMessage, String messageID, int editCount) {
        SendMessage message = new SendMessage();
        message.receiver = receiverId;
        message.message = plainMessage;
        message.message_id = messageID;
        message.editCount = editCount;
        message.isSessionAllocated = false;
        message.isSenderKey = false;
        SendMessageRepo.get().insert(message);
    }

    /**
     * For each unallocated SendMessage, gathers the session ids of the receiver's devices that
     * have a SessionEntity. If none exist, it requests session creation and leaves the message
     * unallocated for a later pass. Otherwise it adds the sessions of the user's own username's
     * devices, so own devices get a copy, and writes the transmissions through updateMessageTable.
     * Example: receiver devices 1, 2 and 3 with sessions for 1 and 3, plus one own device with a
     * session, gives three session ids.
     */
    public synchronized void allocateSession() {

        List<SendMessage> messagesList = SendMessageRepo.get().getAllSessionUnallocatedMessages();

        for (SendMessage recordEntity : messagesList) {
            List<Integer> receiverDeviceList = SessionRecordRepo.get().getDevicesOfReceiver(recordEntity.receiver);
            ArrayList<String> sessionList = new ArrayList<>();
            ArrayList<String> activeReceiverUserDeviceList = new ArrayList<>();
            Timber.d("SessionManagement receiverDeviceList %s", receiverDeviceList);
            // Covers both a null list and an empty list, because the receiver has no known devices
            // either way.
            if (receiverDeviceList == null || receiverDeviceList.size() == 0) {

                SessionManagement.makeCreateSessionRequest(recordEntity.receiver);

            } else {
                int activeReceiverDeviceCount = 0;
                for (Integer deviceId : receiverDeviceList) {
                    SessionEntity entity = SessionRepo.get().getSessionInfo(recordEntity.receiver, deviceId);
                    Timber.d("SessionManagement entity %s", entity);
                    if (entity != null) {
                        activeReceiverDeviceCount++;
                        sessionList.add(entity.sessionId);
                    }
                }

                // Devices can be known without a session entity; in that case session creation is
                // requested again.
                if (activeReceiverDeviceCount <= 0) {
                    SessionManagement.makeCreateSessionRequest(recordEntity.receiver);

                } else {
                    List<Integer> activeDeviceList = SessionRecordRepo.get().getDevicesOfReceiver(WebSocketManager.Companion.getCurrentUserConfiguration().getUsername());
                    for (Integer deviceId : activeDeviceList) {
                        SessionEntity entity = SessionRepo.get().getSessionInfo(WebSocketManager.Companion.getCurrentUserConfiguration().getUsername(), deviceId);
                        Timber.d("SessionManagement entity %s ", entity);
                        if (entity == null) {
                            continue;
                        }
                        sessionList.add(entity.sessionId);
                    }
                    Timber.d("SessionManagement sessionlist %s", sessionList);

                    updateMessageTable(recordEntity.message_id, sessionList);
                }
            }
        }
    }



    /**
     * Sender-key messages with no session id are stored for fan-out to every session of the
     * receiver. Those naming a session are queued for that session alone, through the Executor.
     * Then one direct pass and one group pass run, and any exception is logged without rethrowing.
     */
    public void sendAllSenderKeyAtOnce(ArrayList<WSSingleMessage> list) {
        Timber.d("SendOrReceiveE2E %s", list);
        try {
            for (WSSingleMessage message : list) {
                if (TextUtils.isEmpty(message.getSessionId()))
                    storeSenderKeyMessageInDb(message.getReceiver(), new Gson().toJson(message.getMsg()), message.getMessageId(), message.getEditCount());
                else
                    storeDirectSessionTransmissionEntity(message, true);
            }
            sendAllMyUnsentPendingMessage();
            sendAllMyUnsentPendingGroupMessage();
        } catch (Exception e) {
            Timber.e("SendOrReceiveE2E\n %s", Log.getStackTraceString(e));
        }
    }


    /**
     * Decrypts one group message with the sender-key GroupCipher for the sender's address and
     * device. On success it records the id and edit count and passes the text, with multicast
     * defaulting to 0, to the callback. On NoSessionException or InvalidMessageException it asks
     * the sender for its key and reports a placeholder failure. Other errors are only logged.
     */
    public synchronized void decodeGroupMessage(final WSE2EReceivedGroupMessage message) {
        {
            // A message without an id skips the duplicate check. The -999 default means an unseen
            // id never matches a real edit count, and a match is acknowledged to the server again,
            // with the group id, without being decrypted.
            if (!TextUtils.isEmpty(message.getMessageId()) && messageDecryptedMap.getInt(message.getMessageId(), -999) == message.getEditCount()) {
                Timber.d("Duplicate_Message avoiding %s", message.getMessageId());
                try {
                    WebSocketManager manager = WebSocketManager.Companion.getManager();
                    manager.sendMessageDeliveredStatus(message.getMessageId(), true, message.getEditCount(), message.getGroupId());
                } catch (Exception e) {
                    Timber.e(e, "Manager not ready");
                }
                return;
            }
            Timber.tag("GroupMessageDecryption").d("WSE2EReceivedMessage %s", new Gson().toJson(message.getMessage()));

            long sessionId = message.getSessionId();
            String groupId = message.getGroupId() + "";
            int deviceId = message.getMessage().getDeviceId();
            String sender = message.getFromUser();
            final String messageId = message.getMessageId();
            try {
                SignalProtocolAddress senderAddress = new SignalProtocolAddress(message.getFromUser(), deviceId);
                REVEGroupCipher cipher = new REVEGroupCipher(new GroupCipher(new E2ESenderKeyStore(), senderAddress));

                String cipherText = message.getMessage().getMsgData();
                byte[] msgText = cipher.decrypt(Base64.decode(cipherText, Base64.NO_WRAP));
                String decoded = new String(msgText);
                // Recorded before the callback check, so the group path marks a message decrypted
                // even when no callback is set.
                messageDecryptedMap.putInt(message.getMessageId(), message.getEditCount());
                if (callbacksE2E != null) {
                    int multicast = 0;
                    if(message.getMessage().getMulticast()!=null)
                        multicast = message.getMessage().getMulticast();
                    callbacksE2E.onE2EGroupMessageReceived(sender, decoded, message.getMessageId(), sessionId + "", deviceId, message.getMessage().getToUser(), 1, message.getEditCount(), message.getGroupId(), message.getTimeStamp(),multicast);
                }
            } catch (NoSessionException | InvalidMessageException ex) {
                Timber.e(ex, "GroupMessageDecryption E2EIM Error libsignal from %s Session iD: %s", message.getFromUser(), message.getSessionId());
                // The sender is asked to redistribute its key, throttled by
                // requestSenderKeyRedistribuition.
                requestSenderKeyRedistribuition(groupId, sender, messageId);
                if (callbacksE2E!=null)
                    callbacksE2E.onE2EGroupMessageDecryptionFailed(sender, "Decrypting Message Please wait.", message.getMessageId(), sessionId + "", deviceId, message.getMessage().getToUser(), 1, message.getEditCount(), message.getGroupId(), message.getTimeStamp());
                return;
            } catch (Exception e) {
                Timber.e(e, "GroupMessageDecryption E2EIM Error libsignal from %s Session iD: %s", message.getFromUser(), message.getSessionId());
                return;
            }
        }
    }

    /**
     * Decrypts one direct message. Delivery is acknowledged before decryption is tried. If the
     * session id is unknown, any old session for the same sender and device is replaced by a new
     * entity marked received, and creating a session is requested. Then the message is parsed as a
     * pre-key or a regular Signal message, as chosen by hasSent_msg_yet. Decryption failures
     * schedule a delayed retry on the Executor, and DuplicateMessageException or any other error
     * reports a failure delivery status.
     */
    public synchronized void decodeMessage(final WSE2EReceivedMessage message) {
        if (!TextUtils.isEmpty(message.getMessageId()) && messageDecryptedMap.getInt(message.getMessageId(), -999) == message.getEditCount()) {
            Timber.d("Duplicate_Message avoiding %s", message.getMessageId());
            try {
                WebSocketManager manager = WebSocketManager.Companion.getManager();
                // A duplicate is acknowledged again with -1L and not decrypted a second time.
                manager.sendMessageDeliveredStatus(message.getMessageId(), true, message.getEditCount(), -1L);
            } catch (Exception e) {
                Timber.e(e, "Manager not ready");
            }
            return;
        }

        try {
            WebSocketManager manager = WebSocketManager.Companion.getManager();
            // The delivery acknowledgement goes out before decryption. A later failure sends a
            // second status carrying the failure text.
            manager.sendMessageDeliveredStatus(message.getMessageId(), true, message.getEditCount(), "");
            String plainMessageText = "";
            String sessionId = message.getSessionId() + "";
            int deviceId = message.getMessage().getDeviceId();
            String sender = message.getFromUser();
            SessionEntity sessionEntity = SessionRepo.get().getSessionInfo(sessionId);
            // An unknown session id means the sender opened a new session; the stale entity for
            // that sender and device is removed first so that only one entity maps to them.
            if (sessionEntity == null) {
                SessionEntity oldSession = SessionRepo.get().getSessionInfo(sender, deviceId);
                if (oldSession != null)
                    SessionRepo.get().deleteSession(oldSession.sessionId);
                sessionEntity = new SessionEntity();
                sessionEntity.receiverId = sender;
                sessionEntity.sessionId = sessionId;
                sessionEntity.deviceId = deviceId;
                sessionEntity.hasReceived_msg_yet = true;
                sessionEntity.hasSent_msg_yet = false;
                SessionRepo.get().insertSessionInfo(sessionEntity);
                SessionManagement.makeCreateSessionRequest(sender);
            }
            SignalProtocolAddress senderAddress = new SignalProtocolAddress(message.getFromUser(), deviceId);
            REVESessionCipher cipher = new REVESessionCipher(new SessionCipher(SessionManagement.signalProtocolStore, senderAddress));
            // While this side has not sent on the session, the peer may still be sending pre-key
            // messages, so that form is tried first and the plain Signal form only if parsing as a
            // pre-key message fails.
            if (!sessionEntity.hasSent_msg_yet) {
                try {
                    Timber.tag("websocket").d("libsignal \nmessage " + message.getMessage().getMsgData() + "\n\ndata " + new String(Base64.decode(message.getMessage().getMsgData(), Base64.NO_WRAP)) + "\n\nsession " + sessionEntity.toString());
                    byte[] msgText = cipher.decrypt(new PreKeySignalMessage(Base64.decode(message.getMessage().getMsgData(), Base64.NO_WRAP)));
                    plainMessageText = new String(msgText);
                    Timber.i("e2eSignal decoded msg %s", plainMessageText);

                }
                catch (UntrustedIdentityException e) {
                    Timber.e("E2EIM Error libsignal %s", Log.getStackTraceString(e));
                    // An untrusted identity is retried about two seconds later without a session
                    // reset.
                    Executor.ex(() -> decodeMessageDelayed(message));
                    return;
                }
                catch (InvalidMessageException e) {
                    // Not a pre-key message: try it as a regular Signal message
                    try {
                        Timber.tag("websocket").d("libsignal \nmessage " + message.getMessage().getMsgData() + "\n\ndata " + new String(Base64.decode(message.getMessage().getMsgData(), Base64.NO_WRAP)) + "\n\nsession " + sessionEntity.toString());
                        byte[] msgText = cipher.decrypt(new SignalMessage(Base64.decode(message.getMessage().getMsgData(), Base64.NO_WRAP)));
                        plainMessageText = new String(msgText);
                        Timber.i("e2eSignal decoded msg %s", plainMessageText);
                    } catch (InvalidMessageException e1) {
                        Timber.e("E2EIM Error libsignal %s", Log.getStackTraceString(e));
                        // Both message forms failed, so the session is marked reset and decoding
                        // is retried on the Executor.
                        Executor.ex(() -> resetSessionAndDecode(sessionId, message));
                        e.printStackTrace();
                        return;
                    }
                }

            } else {
                try {
                    Timber.tag("websocket").d("libsignal \nmessage " + message.getMessage().getMsgData() + "\n\ndata " + new String(Base64.decode(message.getMessage().getMsgData(), Base64.NO_WRAP)) + "\n\nsession " + sessionEntity.toString());

                    byte[] msgText = cipher.decrypt(new SignalMessage(Base64.decode(message.getMessage().getMsgData(), Base64.NO_WRAP)));
                    plainMessageText = new String(msgText);
                    Timber.i("e2eSignal decoded msg %s", plainMessageText);

                } catch (InvalidMessageException e) {
                    Timber.e("E2EIM Error libsignal %s", Log.getStackTraceString(e));
                    // With the sent flag set, only the plain Signal form is tried; a failure marks
                    // the session reset and retries.
                    Executor.ex(() -> resetSessionAndDecodeRetry(sessionId, message));
                    e.printStackTrace();
                    return;
                }
            }
            // Success is recorded, and the text delivered, only when a callback is set.
            if (callbacksE2E != null) {
                onSuccessFullDecryption(sessionId, message.getMessageId(), message.getEditCount());
                callbacksE2E.onE2EMessageReceived(sender, plainMessageText, message.getMessageId(), message.getSessionId() + "", deviceId, message.getMessage().getToUser(), 1, message.getEditCount(), message.getTimeStamp());
            }
        } catch (DuplicateMessageException duplicate) {
            Timber.e("Duplicate_Message Exception in %s", message.getMessageId());
            Timber.e(duplicate, "E2EIM Error Duplicate libsignal from %s", message.getFromUser());
            try {
                WebSocketManager.Companion.getManager().sendMessageDeliveredStatus(message.getMessageId(), true, message.getEditCount(), MessageTypes.DeliveryMessage.Failure.getText());
            } catch (Exception e) {
                Timber.e(duplicate, "Manager not ready");
            }
        } catch (Exception e) {
            Timber.e(e, "E2EIM Error libsignal from %s", message.getFromUser());
            try {
                WebSocketManager.Companion.getManager().sendMessageDeliveredStatus(message.getMessageId(), true, message.getEditCount(), MessageTypes.DeliveryMessage.Failure.getText());
            } catch (Exception e1) {
                Timber.e(e, "Manager not ready");
            }
        }
    }

    /**
     * Retry path. It sleeps one second, then decrypts like decodeMessage but without the duplicate
     * check or the initial acknowledgement. The pre-key branch has no fallback, so any failure
     * there reaches the outer catch and sends a failure status. A failed plain Signal message only
     * marks the session reset, which ends the retries, and no status is sent. An interrupted sleep
     * also lands in the outer catch.
     */
    public void decodeMessageSecondAttempt(WSE2EReceivedMessage message) {
        try {
            Thread.sleep(1000);
            String plainMessageText = "";
            String sessionId = message.getSessionId() + "";
            int deviceId = message.getMessage().getDeviceId();
            String sender = message.getFromUser();
            SessionEntity sessionEntity = SessionRepo.get().getSessionInfo(sessionId);
            if (sessionEntity == null) {
                SessionEntity oldSession = SessionRepo.get().getSessionInfo(sender, deviceId);
                if (oldSession != null) {
                    SessionRepo.get().deleteSession(oldSession.sessionId);
                    // Unlike decodeMessage, it also deletes the stored Signal session record for
                    // this sender and device, so the next pre-key message builds a fresh session.
                    SessionRecordRepo.get().deleteSession(sender, deviceId);
                }
                sessionEntity = new SessionEntity();
                sessionEntity.receiverId = sender;
                sessionEntity.sessionId = sessionId;
                sessionEntity.deviceId = deviceId;
                sessionEntity.hasReceived_msg_yet = true;
                sessionEntity.hasSent_msg_yet = false;
                SessionRepo.get().insertSessionInfo(sessionEntity);
                SessionManagement.makeCreateSessionRequest(sender);
            }
            SignalProtocolAddress senderAddress = new SignalProtocolAddress(message.getFromUser(), deviceId);
            REVESessionCipher cipher = new REVESessionCipher(new SessionCipher(SessionManagement.signalProtocolStore, senderAddress));
            if (!sessionEntity.hasSent_msg_yet) {
                Timber.tag("websocket").d("libsignal \nmessage " + message.getMessage().getMsgData() + "\n\ndata " + new String(Base64.decode(message.getMessage().getMsgData(), Base64.NO_WRAP)) + "\n\nsession " + sessionEntity.toString());
                byte[] msgText = cipher.decrypt(new PreKeySignalMessage(Base64.decode(message.getMessage().getMsgData(), Base64.NO_WRAP)));
                plainMessageText = new String(msgText);
                Timber.i("e2eSignal decoded msg %s", plainMessageText);

            } else {
                try {
                    Timber.tag("websocket").d("libsignal \nmessage " + message.getMessage().getMsgData() + "\n\ndata " + new String(Base64.decode(message.getMessage().getMsgData(), Base64.NO_WRAP)) + "\n\nsession " + sessionEntity.toString());

                    byte[] msgText = cipher.decrypt(new SignalMessage(Base64.decode(message.getMessage().getMsgData(), Base64.NO_WRAP)));
                    plainMessageText = new String(msgText);
                    Timber.i("e2eSignal decoded msg %s", plainMessageText);

                }
                catch (InvalidMessageException e) {
                    Timber.e("E2EIM Error libsignal %s", Log.getStackTraceString(e));
                    Executor.ex(() -> applySessionReset(sessionId));
                    e.printStackTrace();
                    return;
                }
            }
            if (callbacksE2E != null) {
                onSuccessFullDecryption(sessionId, message.getMessageId(), message.getEditCount());
                callbacksE2E.onE2EMessageReceived(sender, plainMessageText, message.getMessageId(), message.getSessionId() + "", deviceId, message.getMessage().getToUser(), 1, message.getEditCount(), message.getTimeStamp());
            }
        } catch (Exception e) {
            Timber.e(e, "E2EIM Error libsignal %s", message.getFromUser());
            Timber.e(e, "E2EIM Error libsignal from %s", message.getFromUser());
            try {
                WebSocketManager.Companion.getManager().sendMessageDeliveredStatus(message.getMessageId(), true, message.getEditCount(), MessageTypes.DeliveryMessage.Failure.getText());
            } catch (Exception e1) {
                Timber.e(e, "Manager not ready");
            }
        }
    }


    /**
     * Encrypts text with the pairwise session for the given receiver and device and returns it
     * base64 encoded without line breaks. Any failure, including a missing session, returns an
     * empty string, which callers must treat as failure.
     */
    public synchronized String encryptBackupMessage(String plainText, String receiver, int deviceId) {
        String cipherText = "";
        try {
            SignalProtocolAddress destinationAddress = new SignalProtocolAddress(receiver, deviceId);
            REVESessionCipher cipher = new REVESessionCipher(new SessionCipher(SessionManagement.signalProtocolStore, destinationAddress));
            byte[] encrypted = Base64.encode(cipher.encrypt(plainText.getBytes()).serialize(), Base64.NO_WRAP);
            cipherText = new String(encrypted);
        } catch (Exception ignore) {

        }
        return cipherText;
    }


    /**
     * Stores a sender-key message and runs both send passes on the caller's thread, unlike
     * sendMessage, which hands the work to the Executor.
     */
    public void sendSenderKey(WSSingleMessage msg) {
        storeSenderKeyMessageInDb(msg.getReceiver(), new Gson().toJson(msg.getMsg()), msg.getMessageId(), msg.getEditCount());
        sendAllMyUnsentPendingMessage();
        sendAllMyUnsentPendingGroupMessage();
    }


    /**
     * Returns at once; storing and sending run on the Executor.
     */
    public void sendMessage(WSSingleMessage msg) {
        Executor.ex(() -> storeAndSendMessage(msg));
    }

    /**
     * Stores the group message and then runs the direct pass before the group pass, so due direct
     * rows such as sender-key messages go out first.
     */
    public void sendGroupMessage(E2EGroupMessage message) {
        storeGroupMessageInDb(message.getReceiver(), message.getMsg(), message.getMessageId(), message.getEditCount(), message.getMulticast());
        sendAllMyUnsentPendingMessage();
        sendAllMyUnsentPendingGroupMessage();
    }

    /**
     * Stores the message again and runs only the group pass, leaving direct rows untouched.
     */
    public void reSendGroupMessage(E2EGroupMessage message) {
        storeGroupMessageInDb(message.getReceiver(), message.getMsg(), message.getMessageId(), message.getEditCount(), message.getMulticast());
        sendAllMyUnsentPendingGroupMessage();
    }

    /**
     * Allocation must come first, so that newly stored messages have transmission rows before the
     * send pass reads them.
     */
    public void sendAllMyUnsentPendingMessage() {
        allocateSession();
        sendSessionAllocatedMessage();
    }


    /**
     * Requires callbacksE2E to be set. The callback first resends messages that waited for this
     * session, then allocation and sending run.
     */
    public void sendAllMyUnsentPendingMessageOnSessionResponse(String sessionId) {
        callbacksE2E.resendNoSessionMessages(sessionId);
        allocateSession();
        sendSessionAllocatedMessage();
    }

    /**
     * Sends due regular transmissions first and sender-key transmissions second, skipping any row
     * sent within the last IM_MAX_WAIT_TIME_MS.
     */
    public synchronized void sendSessionAllocatedMessage() {
        List<MessageTransmission> messages = MessageTransmissionRepo.get().getPendingMessagesForTransmission();
        for (MessageTransmission message : messages) {
            long lastSentTime = message.lastSentTime;
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastSentTime < IM_MAX_WAIT_TIME_MS)
                continue;
            sendMessageUsingSessionId(message);
        }

        List<MessageTransmission> senderKeyTransmission = MessageTransmissionRepo.get().getPendingSenderKeyMessagesForTransmission();

        for (MessageTransmission message : senderKeyTransmission) {
            long lastSentTime = message.lastSentTime;
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastSentTime < IM_MAX_WAIT_TIME_MS)
                continue;
            sendMessageUsingSessionId(message);
        }
    }


    /**
     * Encrypts one transmission for its session's receiver and device and sends it. A session that
     * no longer exists makes the row be skipped silently. The outer toUser is the session's
     * receiver, while the inner toUser keeps the original destination, which differs when the copy
     * goes to one of the user's own devices.
     */
    public synchronized void sendMessageUsingSessionId(MessageTransmission message) {
        SessionEntity entity = SessionRepo.get().getSessionInfo(message.sessionId);
        if (entity == null)
            return;

        int deviceId = entity.deviceId;
        String receiver = entity.receiverId;
        SignalProtocolAddress destinationAddress = new SignalProtocolAddress(receiver, deviceId);
        REVESessionCipher cipher = new REVESessionCipher(new SessionCipher(SessionManagement.signalProtocolStore, destinationAddress));
        try {
            // The type label is only used in the log below and is matched by substring, with the
            // longer "e2eSenderKeyRedis" checked before "e2eSenderKey".
            String type = "normal";
            if (message.messageData.contains("e2eSenderKeyRedis"))
                type = "Redistribution Request";
            else if (message.messageData.contains("e2eSenderKey"))
                type = "SenderKey";
            Timber.d("SendOrReceiveE2E Sending %s Messsage to %s on device %s real-%s", type, receiver, entity.deviceId, message.originalDestination);
            Timber.d("E2EMESSAGE Before Encryption %s", message.messageData);
            byte[] encrypted = Base64.encode(cipher.encrypt(message.messageData.getBytes()).serialize(), Base64.NO_WRAP);
            String encodedText = new String(encrypted);
            WSE2ESendMessage message_obj = new WSE2ESendMessage();
            message_obj.setMessageId(message.messageId);
            // A session id that is not numeric throws here, and the outer catch logs it as an
            // encryption error.
            message_obj.setSessionId(Integer.parseInt(message.sessionId));
            message_obj.setToUser(receiver);
            message_obj.setEditCount(message.editCount);
            WSE2EMessageData messageData = new WSE2EMessageData();
            messageData.setMsgData(encodedText);
            messageData.setToUser(message.originalDestination);
            messageData.setDeviceId(UserDeviceRepo.get().getOwnDeviceId());
            if (message.isSenderKey) {
                messageData.setSenderKey(1);
            }
            // Set before sending, even when no manager is available. From then on, incoming
            // messages on this session are decoded as regular Signal messages.
            if (!entity.hasSent_msg_yet)
                SessionRepo.get().setFlagFirstMessageSent(message.sessionId);
            message_obj.setMessage(messageData);
            WebSocketManager manager = WebSocketManager.Companion.getManager();
            // Timestamps come from the callback, and any failure, including a null callback, is
            // swallowed so the message still goes out.
            try {
                long image_progress = callbacksE2E.getFileSendRequestTime(message.messageId);
                message_obj.setTimeStamp(image_progress);
                long futureSend = callbacksE2E.getFutureSendRequestTime(message.messageId);
                if (futureSend > 0)
                    message_obj.setFutureSendTimeStamp(futureSend);
            } catch (Exception e) {

            }
            if (manager != null)
                manager.sendMessage(message_obj);

        } catch (Exception e) {
            Timber.e(e, "Encryption Error");
        }
    }

    /**
     * Expects a SendMessage row for messageID. The row is marked allocated, then each session gets
     * a transmission upserted with the same edit-count rule as storeDirectSessionTransmission,
     * with lastSentTime 0 so it is due on the next pass.
     */
    public void updateMessageTable(String messageID, List<String> sessionIds) {
        SendMessage sendMessage = SendMessageRepo.get().getMessageByMessageId(messageID);
        SendMessageRepo.get().setSessionAllocated(messageID);
        for (String sessionId : sessionIds) {
            MessageTransmission transmission = MessageTransmissionRepo.get().getDataByMessageIdAndSessionId(messageID, sessionId);
            if (transmission == null)
                transmission = new MessageTransmission();
            if (sendMessage.editCount < 0 || transmission.editCount < sendMessage.editCount) {
                transmission.messageId = messageID;
                transmission.sessionId = sessionId;
                transmission.messageData = sendMessage.message;
                transmission.isPending = true;
                transmission.editCount = sendMessage.editCount;
                transmission.lastSentTime = 0L;
                transmission.originalDestination = sendMessage.receiver;
                transmission.isSenderKey = sendMessage.isSenderKey;
                MessageTransmissionRepo.get().insert(transmission);
            }
        }
    }


    /**
     * Forwards the status unchanged when a callback is set and otherwise drops it.
     */
    public void updateDeliveryStatus(String messageId, int status) {
        if (callbacksE2E != null)
            callbacksE2E.updateE2EMessageStatus(messageId, status);

    }

    /**
     * Does nothing without a callback. A 200 reports status 103 to the callback and updates
     * pending rows on the Executor. A 404 removes that session's state on the Executor. Any other
     * status of 400 or above goes to handleMessageError, and other statuses are ignored.
     */
    public void setMessagePending(WSE2ESendMsgResponse response) {
        if (callbacksE2E != null) {
            if (response.getStatus() == 200) {
                callbacksE2E.updateE2EMessageStatus(response.getMessageId(), 103);
                Executor.ex(() -> updatePendingAndClear(response));
            } else if (response.getStatus() == 404) {
                Executor.ex(() -> deleteSessionsForResponse(response));
            } else if (response.getStatus() >= 400) {
                callbacksE2E.handleMessageError(response);
            }
        }
    }

    /**
     * A notification that carries a message body goes to handleDeliveryWithMessage, and any other
     * notification is treated as a delivery or seen update; without a callback both are dropped.
     */
    public void setMessageDeliveryStatus(WSE2EMessageDeliveryNotification notification) {
        if (notification.getMessage() != null && callbacksE2E != null) {
            callbacksE2E.handleDeliveryWithMessage(notification.getMessageId(), notification.getMessage());
        } else if (callbacksE2E != null) {
            callbacksE2E.updateE2EMessageDeliveryAndSeen(notification);
        }
    }


    /**
     * A null message is ignored, and storage runs on the Executor, so this returns before the
     * transmission row exists.
     */
    public void storeDirectSessionTransmissionEntity(WSSingleMessage message, boolean senderKeyDistributionMessage) {
        if (message == null)
            return;
        Executor.ex(() -> storeDirectSessionTransmission(message, senderKeyDistributionMessage));
    }


    /**
     * Replaces the callback used by every receive, send and status path; passing null turns
     * delivery to the app off.
     */
    public void setCallbacksE2E(WebSocketCallbacksE2E callbacksE2E) {
        this.callbacksE2E = callbacksE2E;
    }
}
