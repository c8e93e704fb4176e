package com.solnetro.base.data.db.repo;

import android.database.Cursor;
import android.text.TextUtils;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.dao.MessageDao;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.db.typeConverter.RoomMimeTypeConverter;

import java.util.List;

/**
 * Singleton front for messageDao. Every call reaches the database through AppDatabase.get(); a
 * message is found by its call id (the callerid column).
 */
public class MessageRepo {

    /** The kinds of chat list that the dashboard tabs and the chat picker show. */
    public enum ListMessageType {
        ALL, IM, SMS, BROADCAST, PICKER
    }

    private static final MessageRepo ourInstance = new MessageRepo();

    private MessageRepo() {
    }

    public static MessageRepo get() {
        return ourInstance;
    }

    private static MessageDao dao() {
        return AppDatabase.get().messageDao();
    }

    public List<Message> getAll() {
        return dao().getAll();
    }

    public Message getMessageByCallId(String callId) {
        return dao().getMessageByCallId(callId);
    }

    /** callIdPattern is a LIKE pattern ("id_broadcast_im_%"). */
    public List<Message> getMessageListByCallId(String callIdPattern) {
        return dao().getMessageListByCallIdLike(callIdPattern);
    }

    public Message getMessagesByOcid(String ocid) {
        return dao().getMessageByOcid(ocid);
    }

    /** The caller closes the cursor. */
    public Cursor getMessagesByOCID(String ocid) {
        return dao().getMessagesByOcidCursor(ocid);
    }

    public void insertAll(List<Message> messages) {
        dao().insertAll(messages);
    }

    public void updateMessage(Message message) {
        dao().update(message);
    }

    public void delete(Message message) {
        dao().delete(message);
    }

    public void updateMessageDeliveryStatus(String callId, int deliveryStatus) {
        dao().updateMessageDeliveryStatus(callId, deliveryStatus);
    }

    public int getDeliveryStatus(String callId) {
        return dao().getDeliveryStatus(callId);
    }

    public int getEditCount(String callId) {
        return dao().getEditCount(callId);
    }

    /** The message's date in milliseconds, 0 when it is not stored. */
    public long getMessageDate(String callId) {
        Long date = dao().getMessageDate(callId);
        return date == null ? 0 : date;
    }

    public long getFutureSendTime(String callId) {
        return dao().getFutureSendTime(callId);
    }

    public long getBurnTimer(String callId) {
        return dao().getBurnTimer(callId);
    }

    public long getSendingOriginalTimeStamp(String callId) {
        return dao().getSendingOriginalTimeStamp(callId);
    }

    /** A message too long for one packet keeps its full text in long_message. */
    public boolean isLongMessage(String callId) {
        return !TextUtils.isEmpty(dao().getLongMessage(callId));
    }

    public String getMessageFilePath(String callId) {
        return dao().getMessageFilePath(callId);
    }

    public String getMessageGroupID(String callId) {
        return dao().getMessageGroupId(callId);
    }

    /** 0 for a sent message, 1 for a received one, -1 when it is not stored. */
    public int getMessageTypeFromMessageId(String callId) {
        return dao().getMessageType(callId);
    }

    /** The number the quoted message stands under: its sender when it was received. */
    public String getQuoteUserFromMessageId(String callId) {
        return dao().getMessageNumber(callId);
    }

    public String getBroadCastIdByCallerId(String callId) {
        return dao().getBroadCastIdByCallerId(callId);
    }

    public boolean isBroadCastGroupMessage(String callId) {
        return dao().getIsBroadcastMessage(callId) == 1;
    }

    public boolean isMessageAlreadyInDb(String callId) {
        return dao().countByCallId(callId) > 0;
    }

    /** True when a one-to-one chat with the number holds a message. */
    public boolean hasAnyMessage(String number) {
        return dao().countSingleChatMessages(number) > 0;
    }

    public boolean isMessageExistsForNumber(String number) {
        return hasAnyMessage(number);
    }

    public boolean isMessageExistsForGroup(String groupId) {
        return dao().countGroupMessages(groupId) > 0;
    }

    /** The messages not yet read (notification still set). */
    public int getMessageNotificationCount() {
        return dao().getMessageNotificationCount();
    }

    /** The newest message date of the one-to-one chat with the number, 0 when it has none. */
    public long lastMessageDate(String number) {
        Long date = dao().lastMessageDate(number);
        return date == null ? 0 : date;
    }

    public Long getOldestMessageDate(String number) {
        return dao().getOldestMessageDate(number);
    }

    public Long getOldestMessageDateForGroup(String groupId) {
        return dao().getOldestMessageDateForGroup(groupId);
    }

    /** The call ids of burn messages whose scheduled burn time is now or past. */
    public List<String> getTimeStampPassedBurnMessageIds(long now) {
        return dao().getTimeStampPassedBurnMessageIds(now);
    }

    public List<String> allActiveMessageParticipantPhoneNumbers() {
        return dao().allActiveMessageParticipantPhoneNumbers();
    }

    public void updateMessageFilePath(String callId, String filePath) {
        dao().updateMessageFilePath(callId, filePath);
    }

    public void updateFilePathDeliveryStatus(String callId, String filePath, int deliveryStatus) {
        dao().updateFilePathDeliveryStatus(callId, filePath, deliveryStatus);
    }

    public void updateMessageContent(String callId, String content) {
        dao().updateMessageContent(callId, content);
    }

    public void updateMessageMimeType(String callId, MimeType mimeType) {
        dao().updateMessageMimeType(callId, RoomMimeTypeConverter.toString(mimeType));
    }

    public void updateLinkPreviewInfo(String callId, String linkPreviewInfo) {
        dao().updateLinkPreviewInfo(callId, linkPreviewInfo);
    }

    /** The message stays in its chat as a deleted one. */
    public void markAsDeleted(String callId) {
        updateMessageMimeType(callId, MimeType.Deleted);
    }

    public void updateMessageNotificationAsReadByNumber(String number) {
        dao().updateMessageNotificationAsReadByNumber(number);
    }

    public void updateMessageNotificationAsReadByGroupID(String groupId) {
        dao().updateMessageNotificationAsReadByGroupId(groupId);
    }

    public void deleteMessageByCallID(String callId) {
        dao().deleteMessageByCallId(callId);
    }

    /** Deletes the one-to-one chat with the number; returns how many messages went. */
    public int deleteMessageByNumber(String number) {
        return dao().deleteMessageByNumber(number);
    }

    public int deleteMessageByGroupId(String groupId) {
        return dao().deleteMessageByGroupId(groupId);
    }

    public void deleteAllMessages() {
        dao().deleteAllMessages();
    }
}
