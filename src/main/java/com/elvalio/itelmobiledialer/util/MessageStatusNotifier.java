package com.elvalio.itelmobiledialer.util;

import android.text.TextUtils;

import app.chat.model.MessageEntry;

import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSIMHistoryFetchResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.types.ChatWindowEvent;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;
import com.solnetro.base.data.api.json.JsonFileMessage;
import com.solnetro.base.data.api.json.JsonFileStatus;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonMessageContentProvider;
import com.solnetro.base.data.api.json.JsonMessageParser;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.typeConverter.RoomMimeTypeConverter;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.mime.MimeTypeUtil;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.other.helper_chat.ChatProperties;
import com.solnetro.base.other.helper_chat.ChatWindowEventHook;
import com.solnetro.base.util.AppIconNotification;

import java.util.ArrayList;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Tells the chat screens about messages whose status changed (200 delivered, 3210 seen) after the
 * status repo stored it, and takes the received and fetched messages of the IM backend.
 */
public final class MessageStatusNotifier {

    private MessageStatusNotifier() {
    }

    /** The open chat window redraws the message; the new status is already in the repo. */
    public static void notifyStatus(int status, String groupId, String callerId) {
        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.Update, callerId);
    }

    /**
     * The messages of a future-only history answer go in as the full answer's future messages do;
     * the user's own one whose send time is still ahead is stored at that time.
     */
    public static void processFutureMessages(ArrayList<Message> futureMessages) {
        for (Message message : futureMessages) {
            try {
                HistoryMessageHandler.handle(message, null, PreferenceDataManager.getAdjustedTime() < message.getSendInFutureTime()
                        && TextUtils.equals(message.getSender(), PreferenceDataManager.getUserName()), DialerService.webSocketManager);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    public static void processHistory(WSIMHistoryFetchResponse response) {
        // Nothing in the tree shows what else this did with a full history answer: its one caller,
        // i_2 kind 24, takes the answer's messages, future messages and fetch bookkeeping itself.
    }

    /** The thread's fetch bookkeeping is stored by the caller; the open chat window redraws. */
    public static void markThreadFetched(String target) {
        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.Update, target);
    }

    /**
     * A message the socket, the history fetch or the E2E path brought: it goes into the messages
     * table under its id (a group's under its group id, a multicast one into the sender's chat),
     * once; a higher edit count replaces the stored text, a negative one marks it deleted. The
     * sender gets the delivery receipt (an E2E one-to-one message had it from E2EMessaging), the
     * open chat window its update and the user a notification while that chat is not in front.
     * The user's own messages (sent from another device) go into the recipient's chat as sent.
     * It is stored as delivered.
     */
    public static void onMessageReceived(String sender, WSMessageBody msgData, String messageId, String qcid, int e2e,
                                         String toUser, int burnTimer, int editCount, long groupId, int multicast,
                                         long timeStamp, WebSocketManager webSocketManager) {
        onMessageReceived(sender, msgData, messageId, qcid, e2e, toUser, burnTimer, editCount, groupId, multicast, timeStamp,
                webSocketManager, (short) MessageTypes.MESSAGE_ENTRY_SUCCESSFUL);
    }

    /** As above, a new message stored with the given delivery status (a history answer's mark). */
    public static void onMessageReceived(String sender, WSMessageBody msgData, String messageId, String qcid, int e2e,
                                         String toUser, int burnTimer, int editCount, long groupId, int multicast,
                                         long timeStamp, WebSocketManager webSocketManager, short deliveryStatus) {
        if (msgData == null || TextUtils.isEmpty(messageId)) return;
        boolean own = sender != null && sender.equals(PreferenceDataManager.getUserName());
        String group = groupId > 0 && multicast != 1 ? String.valueOf(groupId) : "";
        if (!own && webSocketManager != null && (e2e != 1 || groupId > 0)) {
            webSocketManager.sendMessageDeliveredStatus(messageId, e2e == 1, editCount, groupId);
        }
        MessageEntry entry = new MessageEntry();
        entry.callerId = messageId;
        entry.ocid = messageId;
        entry.groupId = group;
        entry.isGroup = !group.isEmpty();
        entry.number = own && toUser != null ? toUser : sender;
        entry.type = (short) (own ? 0 : 1);
        entry.deliveryStatus = deliveryStatus;
        entry.status = (short) (own || ChatProperties.isActive(sender, group, e2e) ? 0 : 1);
        entry.time = timeStamp;
        entry.recvTime = PreferenceDataManager.getAdjustedTime();
        entry.editCount = editCount;
        entry.isEncrypted = e2e;
        entry.isMulticast = (short) multicast;
        Long burnTime = msgData.getBurnTimeInMs();
        entry.burnTimerMillis = burnTimer > 0 ? burnTimer : burnTime != null ? burnTime : 0;
        entry.qcid = TextUtils.isEmpty(qcid) ? msgData.getQcid() : qcid;
        entry.quoteData = msgData.getQuoteData();
        entry.quoteFromUser = msgData.getQuoteFromUser();
        MimeType mimeType = MimeType.Text;
        String content = msgData.getText();
        try {
            if (msgData.getType() == MessageTypes.SINGLE_MESSAGE_FILE || msgData.getType() == MessageTypes.SINGLE_MESSAGE_FILE_QUOTE) {
                JsonFileMessage file = new JsonFileMessage();
                file.length = msgData.getFileSize();
                file.caption = msgData.getCaption();
                file.encryptionKey = msgData.getEncryptionKey();
                file.initializeVector = msgData.getInitializeVector();
                file.originalFileName = msgData.getOriginalFileName();
                file.serverFilePath = msgData.getServerFilePath();
                file.fileStatus = JsonFileStatus.Companion.getPROCESSING();
                content = JsonMessageBuilder.getE2EFileMessage(file);
                entry.filePath = msgData.getServerFilePath();
                mimeType = MimeTypeUtil.getMimeTypeFromFilePath(msgData.getOriginalFileName() != null ? msgData.getOriginalFileName() : msgData.getServerFilePath());
            } else if (msgData.getType() == MessageTypes.SINGLE_MESSAGE_CONCURRENT && msgData.getConcurrentMessage() != null) {
                content = JsonMessageBuilder.getConcurrentMessage(msgData.getConcurrentMessage());
                mimeType = MimeType.Location;
            } else if (content != null && JsonMessageParser.checkIfJsonFileMessage(content)) {
                JsonFileMessage file = (JsonFileMessage) JsonMessageParser.parse(content);
                entry.filePath = file.serverFilePath;
                mimeType = MimeTypeUtil.getMimeTypeFromFilePath(file.originalFileName != null ? file.originalFileName : file.serverFilePath);
            } else if (content != null && content.contains("message-type")) {
                MimeType jsonType = JsonMessageParser.getMessageMimeType(content);
                if (jsonType != null) mimeType = jsonType;
            }
        } catch (JSONException e) {
            Timber.e(e, "message %s from %s", messageId, sender);
        }
        entry.content = content == null ? "" : content;
        entry.mimeType = RoomMimeTypeConverter.toString(editCount < 0 ? MimeType.Deleted : mimeType);

        com.solnetro.base.data.db.entities.message.Message stored = MessageRepo.get().getMessageByCallId(messageId);
        if (stored != null) {
            if (editCount < 0) {
                MessageRepo.get().markAsDeleted(messageId);
            } else if (editCount > stored.editCount || stored.mimeType == MimeType.DecryptionFailed) {
                stored.content = entry.content;
                stored.editCount = editCount;
                stored.mimeType = mimeType;
                MessageRepo.get().updateMessage(stored);
            } else {
                return;
            }
            ChatWindowEventHook.dispatchEvent(ChatWindowEvent.Update, messageId);
            return;
        }
        if (!group.isEmpty() && !GroupRepo.get().checkForGroup(group)) {
            BurnNoticeSender.getInstance().handleGroup(group, e2e == 1);
        }
        MessageRepo.get().createMessageLog(entry);
        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.Update, messageId);
        if (entry.status == 1 && editCount >= 0) {
            AppIconNotification.setCountInAppIcon();
            DialerService service = DialerService.instance;
            if (service != null) {
                String text = JsonMessageContentProvider.getReadableMessage(entry.content);
                if (group.isEmpty()) service.showMessageNotification(sender, text, sender);
                else service.showGroupNotification(sender, text, group);
            }
        }
    }
}
