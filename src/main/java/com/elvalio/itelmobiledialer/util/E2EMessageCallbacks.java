package com.elvalio.itelmobiledialer.util;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.MessageStatusRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.e2e.E2EMessaging;
import com.elvalio.itelmobiledialer.imbackend.e2e.E2ESendResultTask;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.REVEGroupSessionBuilder;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores.E2ESenderKeyStore;
import com.elvalio.itelmobiledialer.imbackend.listeners.WebSocketCallbacksE2E;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EMessageDeliveryNotification;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESendMsgResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSLoginResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody;
import com.elvalio.itelmobiledialer.signalling.data.MessageDeliveryStatus;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;

import app.call.summary.BackgroundDataTask;
import app.mpesa.TaskRunner;
import app.sms.DbActionTask;

import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.groups.GroupSessionBuilder;
import org.signal.libsignal.protocol.message.SenderKeyDistributionMessage;

import timber.log.Timber;

/**
 * The app's side of the end-to-end path (BurnNoticeSender.e2eCallBacks, handed to E2EMessaging by
 * DialerServiceTask): decrypted messages go in as the socket's received messages do, sender keys
 * into the key store, and send results, deliveries and seen notices onto the stored messages. The
 * arguments come in E2EMessaging's order: sender, plain text, message id, session id, device id,
 * recipient, e2e flag, edit count, (group id,) time stamp (, multicast).
 */
public class E2EMessageCallbacks implements WebSocketCallbacksE2E {

    /** The device is signed up: the messages kept for want of it can go. */
    @Override
    public void onSuccessfulE2ESignup(WSLoginResponse response) {
        Executor.ex(() -> E2EMessaging.getInstance().sendAllMyUnsentPendingMessage());
    }

    /** A session is made: the messages kept for want of it can go. */
    @Override
    public void onE2ESessionCreation(WSLoginResponse response) {
        Executor.ex(() -> E2EMessaging.getInstance().sendAllMyUnsentPendingMessage());
    }

    /** The server took the message (103): a message still waiting (-1) is sent (100). */
    @Override
    public void updateE2EMessageStatus(String MessageId, int Status) {
        Executor.ex(new DbActionTask(MessageId, 9));
    }

    @Override
    public void updateE2EMessageSessionStatus(String pendingUserID, String messageID, int Status) {
        Executor.ex(() -> MessageRepo.get().updateMessageDeliveryStatus(messageID, Status));
    }

    @Override
    public void onE2EMessageReceived(String sender, String text, String messageId, String sessionId, int deviceId, String toUser, int e2e, int editCount, long timeStamp) {
        Executor.ex(new BackgroundDataTask(messageId, sessionId, 7));
        takeIn(sender, text, messageId, deviceId, toUser, e2e, editCount, -1L, 0, timeStamp);
    }

    @Override
    public void onE2EGroupMessageReceived(String sender, String text, String messageId, String sessionId, int deviceId, String toUser, int e2e, int editCount, long groupId, long timeStamp, int multicast) {
        Executor.ex(new BackgroundDataTask(messageId, sessionId, 8));
        takeIn(sender, text, messageId, deviceId, toUser, e2e, editCount, groupId, multicast, timeStamp);
    }

    /**
     * The group message waits for the sender's key (E2EMessaging asked for it): its place in the
     * chat shows the given notice until the message comes again under the same id.
     */
    @Override
    public void onE2EGroupMessageDecryptionFailed(String sender, String text, String messageId, String sessionId, int deviceId, String toUser, int e2e, int editCount, long groupId, long timeStamp) {
        if (MessageRepo.get().isMessageAlreadyInDb(messageId)) return;
        WSMessageBody body = new WSMessageBody();
        body.setText(text);
        MessageStatusNotifier.onMessageReceived(sender, body, messageId, "", e2e, toUser, 0, editCount, groupId,
                0, timeStamp, WebSocketManager.Companion.getManager());
        MessageRepo.get().updateMessageMimeType(messageId, MimeType.DecryptionFailed);
    }

    @Override
    public void updateE2EMessageDeliveryAndSeen(WSE2EMessageDeliveryNotification response) {
        updateDeliveryAndSeen(response.getMessageId(), response.getFromUser(), response.getDeliveryTime(), response.getSeenTime());
    }

    @Override
    public void updateE2EMessageDeliveryAndSeen(String callID, String JID, long deliveryTime, long seenTime, long burnAfterRead, String JIDa, String SenderDeviceID) {
        updateDeliveryAndSeen(callID, JID, deliveryTime, seenTime);
    }

    /**
     * The member's delivery (or seen) time goes into the message's statuses; a one-to-one message
     * (stored with no group id) takes the status itself too.
     */
    private static void updateDeliveryAndSeen(String callId, String member, long deliveryTime, long seenTime) {
        Executor.ex(() -> {
            long adjustedTime = PreferenceDataManager.getAdjustedTime();
            String groupId = MessageRepo.get().getMessageGroupID(callId);
            boolean group = !TextUtils.isEmpty(groupId);
            if (seenTime > 0) {
                MessageStatusRepo.get().seen(callId, member, seenTime);
                if (!group) Executor.ex(new ImBackendTask(6, callId, MessageDeliveryStatus.Seen));
                MessageStatusNotifier.notifyStatus(MessageDeliveryStatus.Seen.getValue(), groupId, callId);
            } else {
                MessageStatusRepo.get().delivered(callId, member, deliveryTime > 0 ? deliveryTime : adjustedTime);
                if (!group && MessageRepo.get().getDeliveryStatus(callId) != MessageDeliveryStatus.Seen.getValue()) {
                    Executor.ex(new ImBackendTask(6, callId, MessageDeliveryStatus.Successful));
                }
                MessageStatusNotifier.notifyStatus(MessageDeliveryStatus.Successful.getValue(), groupId, callId);
            }
        });
    }

    /** The delivery notice carries the recipient's answer: a failure ("fl") sends the message again. */
    @Override
    public void handleDeliveryWithMessage(String callID, String callerID) {
        Executor.ex(new BackgroundDataTask(callerID, callID, 6));
    }

    /** A group the server refuses the message to is left; a one-to-one message failed (404). */
    @Override
    public void handleMessageError(WSE2ESendMsgResponse response) {
        Timber.e("E2E message %s failed: %s", response.getMessageId(), response.getDescription());
        if (!TextUtils.isEmpty(response.getGroupId())) {
            Executor.ex(new E2ESendResultTask(response, 2));
        } else {
            Executor.ex(() -> MessageRepo.get().updateMessageDeliveryStatus(response.getMessageId(), MessageTypes.MESSAGE_ENTRY_FAILED));
        }
    }

    /** When the user sent the message (a file's, before its upload); now for one not stored. */
    @Override
    public long getFileSendRequestTime(String messageID) {
        long date = MessageRepo.get().getMessageDate(messageID);
        return date > 0 ? date : PreferenceDataManager.getAdjustedTime();
    }

    @Override
    public long getFutureSendRequestTime(String messageID) {
        return MessageRepo.get().getFutureSendTime(messageID);
    }

    /** A session with the number is made: its messages that failed for want of one go again. */
    @Override
    public void resendNoSessionMessages(String JID) {
        Executor.ex(new TaskRunner(10, this, JID));
    }

    /** Our sender key of the group is missing: it is made again and sent to the members. */
    @Override
    public void onGroupNoSessionException(String groupID) {
        Timber.e("E2E group %s has no sender key", groupID);
    }

    @Override
    public void updateFileUploadDate(long time, String messageID) {
        Timber.d("E2E file of %s uploaded at %s", messageID, time);
    }

    @Override
    public long getBurnTime(String messageID) {
        return MessageRepo.get().getBurnTimer(messageID);
    }

    /**
     * A decrypted message: a sender key (or a request for ours) is handled here, anything else
     * goes in as the socket's received messages do.
     */
    private static void takeIn(String sender, String text, String messageId, int deviceId, String toUser, int e2e, int editCount,
                               long groupId, int multicast, long timeStamp) {
        WSMessageBody body = new Gson().fromJson(text, WSMessageBody.class);
        if (body == null) {
            return;
        }
        if (body.getType() == MessageTypes.SINGLE_MESSAGE_SENDER_KEY) {
            if (Boolean.TRUE.equals(body.getRedisSenderKey())) {
                String keyGroupId = !TextUtils.isEmpty(body.getGroupId()) ? body.getGroupId() : MessageRepo.get().getMessageGroupID(body.getMessageId());
                if (!TextUtils.isEmpty(keyGroupId)) {
                    DeviceIdentity.sendGroupKeyToMember(sender, keyGroupId);
                }
            } else if (!TextUtils.isEmpty(body.getSenderkey())) {
                storeSenderKey(sender, deviceId, body.getSenderkey());
            }
            return;
        }
        MessageStatusNotifier.onMessageReceived(sender, body, messageId, body.getQcid(), e2e, toUser, 0, editCount, groupId,
                multicast, timeStamp, WebSocketManager.Companion.getManager());
    }

    /** The sender's key of a group, as DeviceIdentity.sendSenderKey sends it (Base64). */
    private static void storeSenderKey(String sender, int deviceId, String key) {
        try {
            SenderKeyDistributionMessage message = new SenderKeyDistributionMessage(Base64.decode(key, Base64.NO_WRAP));
            new REVEGroupSessionBuilder(new GroupSessionBuilder(new E2ESenderKeyStore())).process(new SignalProtocolAddress(sender, deviceId), message);
        } catch (Exception e) {
            Timber.tag("E2EGroup").e(e, "Sender key of %s not stored", sender);
        }
    }
}
