package com.solnetro.base.data.db.repo;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;

import app.chat.model.MessageEntry;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.values.Constants;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.util.ChatListItem;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.dao.MessageDao;
import com.solnetro.base.data.db.entities.chat.ImagePreviewInfo;
import com.solnetro.base.data.db.entities.chat.QueryItemChatList;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.db.typeConverter.RoomMimeTypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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

    private static final List<MimeType> DOCUMENTS = Arrays.asList(MimeType.Document);
    private static final List<MimeType> IMAGE_VIDEO_AUDIO = Arrays.asList(MimeType.Image, MimeType.Video, MimeType.Audio);
    private static final List<MimeType> LINKS = Arrays.asList(MimeType.Link);
    /** What a chat's shared media shows: its documents, images, videos, audio and links. */
    private static final List<MimeType> SHARED_MEDIA = Arrays.asList(MimeType.Document, MimeType.Image, MimeType.GIF, MimeType.Video, MimeType.Audio, MimeType.Link);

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

    /** Delivery status of a received file held back by the data usage setting (the restricted bubble). */
    private static final int DATA_USAGE_RESTRICTED = 7347;
    /** Delivery status of a received file not downloaded for lack of storage permission. */
    private static final int LACK_OF_STORAGE_PERMISSION = 4137;
    /** Delivery status of a file being downloaded. */
    private static final int DOWNLOADING = 2;

    /** The call ids of the group's unread messages of the message type. */
    public List<String> getUnreadMessagesForGroup(String groupId, int messageType) {
        return dao().getUnreadMessageIds(groupId, true, messageType);
    }

    public List<String> getUnreadMessagesForUser(String number, int messageType) {
        return dao().getUnreadMessageIds(number, false, messageType);
    }

    public List<Message> getMessagesWithPendingDataUsageRestrictedFiles() {
        return dao().getMessagesByDeliveryStatus(DATA_USAGE_RESTRICTED);
    }

    /** Null when the message is not (or no longer) held back by the data usage setting. */
    public Message getMessageWithPendingDataUsageRestrictedFile(String callId) {
        return dao().getMessageByCallIdAndDeliveryStatus(callId, DATA_USAGE_RESTRICTED);
    }

    public List<Message> getPendingFileMMessagesLackOfStoragePermission() {
        return dao().getMessagesByDeliveryStatus(LACK_OF_STORAGE_PERMISSION);
    }

    /** The files left for lack of storage permission are downloaded now. */
    public void makeUnDownloadedReceivingDownloadLakeOfStoragePermission() {
        dao().changeDeliveryStatus(LACK_OF_STORAGE_PERMISSION, DOWNLOADING);
    }

    /** The messages not yet handed to the server (delivery status MESSAGE_ENTRY_PENDING). */
    public List<Message> getAllPendingMessages() {
        return dao().getMessagesByDeliveryStatus(MessageTypes.MESSAGE_ENTRY_PENDING);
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

    /** An SMS from the SMS history API is stored under its reference id as call id. */
    public boolean doesAPISMSExist(String requestId) {
        return isMessageAlreadyInDb(requestId);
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

    private static List<String> names(List<MimeType> mimeTypes) {
        List<String> names = new ArrayList<>(mimeTypes.size());
        for (MimeType mimeType : mimeTypes) {
            names.add(RoomMimeTypeConverter.toString(mimeType));
        }
        return names;
    }

    public List<Message> getAllSharedMediaByNumber(String number) {
        return dao().getMessagesOfTypes(number, false, names(SHARED_MEDIA));
    }

    public List<Message> getAllSharedMediaByGroupId(String groupId) {
        return dao().getMessagesOfTypes(groupId, true, names(SHARED_MEDIA));
    }

    public LiveData<List<Message>> getAllLiveSharedMediaByNumber(String number) {
        return dao().getLiveMessagesOfTypes(number, false, names(SHARED_MEDIA));
    }

    public LiveData<List<Message>> getAllLiveSharedMediaByGroupId(String groupId) {
        return dao().getLiveMessagesOfTypes(groupId, true, names(SHARED_MEDIA));
    }

    public LiveData<Integer> getAllLiveSharedMediaCount(String number) {
        return dao().getLiveCountOfTypes(number, false, names(SHARED_MEDIA));
    }

    public LiveData<Integer> getAllLiveSharedMediaCountForGroup(String groupId) {
        return dao().getLiveCountOfTypes(groupId, true, names(SHARED_MEDIA));
    }

    public LiveData<List<Message>> getSharedDocumentMessagesByNumber(String number) {
        return dao().getLiveMessagesOfTypes(number, false, names(DOCUMENTS));
    }

    public LiveData<List<Message>> getSharedDocumentMessagesByGroupId(String groupId) {
        return dao().getLiveMessagesOfTypes(groupId, true, names(DOCUMENTS));
    }

    public LiveData<List<Message>> getSharedImageVideoAudioByNumber(String number) {
        return dao().getLiveMessagesOfTypes(number, false, names(IMAGE_VIDEO_AUDIO));
    }

    public LiveData<List<Message>> getSharedImageVideoAudioByGroupId(String groupId) {
        return dao().getLiveMessagesOfTypes(groupId, true, names(IMAGE_VIDEO_AUDIO));
    }

    public LiveData<List<Message>> getSharedLinkedMessagesByNumber(String number) {
        return dao().getLiveMessagesOfTypes(number, false, names(LINKS));
    }

    public LiveData<List<Message>> getSharedLinkedMessagesByGroupId(String groupId) {
        return dao().getLiveMessagesOfTypes(groupId, true, names(LINKS));
    }

    /** The chat's pictures of the given kinds, oldest first, as the image preview pages them. */
    public LiveData<List<ImagePreviewInfo>> getImagePreviewInfoListByNumber(String number, ArrayList<MimeType> mimeTypes) {
        return dao().getImagePreviewInfoList(number, false, names(mimeTypes));
    }

    public LiveData<List<ImagePreviewInfo>> getImagePreviewInfoListByGroupId(String groupId, ArrayList<MimeType> mimeTypes) {
        return dao().getImagePreviewInfoList(groupId, true, names(mimeTypes));
    }

    /** The burn messages due to burn by now. */
    public List<Message> getAlreadyShouldBeBurntMessagesForTimer(long now) {
        return dao().getBurnMessagesDueBy(now);
    }

    public LiveData<List<Message>> getAlreadyShouldBeBurntMessages(long now) {
        return dao().getLiveBurnMessagesDueBy(now);
    }

    public void createMessageLog(Message message) {
        dao().insert(message);
    }

    /** Stores a sent or received message as the chat window's MessageEntry describes it. */
    public void createMessageLog(MessageEntry entry) {
        storeMessage(this, new Message(), entry);
    }

    /**
     * Logs the welcome text sign-up brought as an unread message from the app, with the sender,
     * call id and broadcast marks the dialer service gives the welcome text it receives.
     */
    public void welComeMessage(String content) {
        MessageEntry entry = new MessageEntry();
        entry.content = content;
        entry.number = Supplier.getString(R.string.app_name);
        entry.deliveryStatus = 3210;
        entry.time = System.currentTimeMillis();
        entry.type = 1;
        entry.status = 1;
        entry.callerId = entry.number.hashCode() + PreferenceDataManager.getUserName();
        entry.groupId = "";
        entry.broadcastSeq = 999L;
        entry.broadcastId = String.valueOf(999);
        createMessageLog(entry);
    }

    /** Fills message from entry and stores it (a message of the same call id is replaced). */
    public static void storeMessage(MessageRepo repo, Message message, MessageEntry entry) {
        message.fillFromMessageEntry(entry);
        repo.createMessageLog(message);
    }

    /** The stored message as a MessageEntry, null when none has the call id. */
    public MessageEntry getMessageEntryByCallId(String callId) {
        Message message = getMessageByCallId(callId);
        if (message == null) return null;
        MessageEntry entry = new MessageEntry();
        entry.callerId = message.callerId;
        entry.groupId = message.groupId;
        entry.isGroup = !TextUtils.isEmpty(message.groupId);
        entry.number = message.number;
        entry.content = message.content;
        entry.filePath = message.filePath;
        entry.mimeType = message.mimeType == null ? null : RoomMimeTypeConverter.toString(message.mimeType);
        entry.quoteData = message.quotePreviewContent;
        entry.quoteFromUser = message.quoteFromUser;
        entry.quoteMessageFilePath = message.quoteFilePath;
        entry.type = (short) message.messageType;
        entry.status = (short) message.notification;
        entry.deliveryStatus = (short) message.deliveryStatus;
        entry.time = message.date.getTime();
        entry.recvTime = message.received == null ? 0 : message.received.getTime();
        entry.futureSendTime = message.futureSendTime;
        entry.sendOriginalTimestampFlag = (short) message.sendOriginalTimeStamp;
        entry.editCount = message.editCount;
        entry.broadcastId = message.broadCastMessageId;
        entry.isMulticast = (short) message.isBroadcastMessage;
        entry.queryId = message.queryId;
        entry.isConfide = message.isConfined;
        entry.isEncrypted = message.isEncrypted ? 1 : 0;
        entry.isDecrypted = message.isDecrypted ? 1 : 0;
        entry.longMessage = message.longMessage;
        entry.burnTimerMillis = message.burnTimerMillis;
        entry.burnScheduledTimeStamp = message.burnScheduledTimeStamp;
        entry.ocid = message.ocid;
        entry.qcid = message.qcid;
        entry.isReadyForView = message.isReadyToView ? 1 : 0;
        return entry;
    }

    /** The message of the call id, paged as the message status screen shows it. */
    public DataSource.Factory<Integer, Message> getMessageByCallerId(String callId) {
        return dao().getPagedMessageByCallId(callId);
    }

    public DataSource.Factory<Integer, Message> getAllImportantLivedPagedSingleMessage(String number) {
        return dao().getPagedImportantMessages(number, false);
    }

    public DataSource.Factory<Integer, Message> getAllImportantLivedPagedGroupMessage(String groupId) {
        return dao().getPagedImportantMessages(groupId, true);
    }

    public LiveData<Integer> getAllImportantSingleMessageCount(String number) {
        return dao().getLiveImportantMessageCount(number, false);
    }

    /** How many of the group's messages carry shared media. */
    public int getCountOfImsWithMediaByGroupId(String groupId) {
        return dao().getCountOfTypes(groupId, true, names(SHARED_MEDIA));
    }

    /** A chat partner changed numbers: the messages stored under the old one move to the new one. */
    public void updateAccordingToNumberChange(String newNumber, String oldNumber) {
        dao().updateNumber(newNumber, oldNumber);
    }

    /** Stores a system message in the group's thread; the time is stored as given, as every create here does. */
    public void createSystemMessage(String callId, String groupId, String content, long time, short notification, int e2e) {
        createSystemMessageWithNoTimeShifting(callId, groupId, content, time, notification, e2e);
    }

    /** Stores a system message in the group's thread at exactly the given time. */
    public void createSystemMessageWithNoTimeShifting(String callId, String groupId, String content, long time, short notification, int e2e) {
        storeSystemMessage(callId, "system", groupId, content, time, notification, e2e == 1);
    }

    /** Stores a system message in the one-to-one thread of number. */
    public void createSystemMessageForSingleUser(String callId, String number, String content, long time, boolean e2e) {
        storeSystemMessage(callId, number, "", content, time, 1, e2e);
    }

    /** Stores a session notice (e.g. end-to-end setup failed) in the number's thread, now. */
    public void createSystemMessageForSessionUpdate(String callId, String number, String content) {
        storeSystemMessage(callId, number, "", content, System.currentTimeMillis(), 1, true);
    }

    private void storeSystemMessage(String callId, String number, String groupId, String content, long time, int notification, boolean encrypted) {
        Message message = new Message();
        message.callerId = callId;
        message.number = number;
        message.groupId = groupId;
        message.content = content;
        message.mimeType = MimeType.System;
        message.messageType = 1;
        message.notification = notification;
        message.isEncrypted = encrypted;
        message.isReadyToView = true;
        message.date = new Date(time);
        message.displayTime = new Date(time);
        createMessageLog(message);
    }

    /** Gives the number's messages of the encryption flag and status the new delivery status. */
    public void bulkStatusUpdate(String number, int isEncrypted, short deliveryStatus, short newDeliveryStatus) {
        dao().bulkStatusUpdate(number, isEncrypted, deliveryStatus, newDeliveryStatus);
    }

    /** The number's encrypted messages that failed for want of a session, to go again once it is made. */
    public List<Message> getAllNoSessionMessages(String number) {
        return dao().getNoSessionMessages(number);
    }

    /** How many chat windows hold unseen messages; the dashboard's chat tab shows it. */
    public LiveData<Integer> getUnseenMessagesWindowCountLiveData() {
        return dao().getLiveUnseenChatCount();
    }

    /** The group's latest "group call started" notice counts as seen once the user opens the call. */
    public void makeLastGroupCallStartedMessageSeen(String groupId) {
        dao().markLastMessageWithPrefixAsRead(groupId, Constants.Call.VIDEO_CONFERNECE_PREFIX);
    }

    /** True when the group's message of that time is already stored (the main history brought it). */
    public boolean isGroupFetchedWithMainHistory(Long time, Long groupId) {
        return dao().countMessagesAtDate(String.valueOf(groupId), true, time) > 0;
    }

    /** True when the one-to-one message with the peer of that time is already stored. */
    public boolean isIMFetchedWithMainHistory(Long time, String peer) {
        return dao().countMessagesAtDate(peer, false, time) > 0;
    }

    /** The group chats deleted for myself on another device stop showing their messages. */
    public void hideDeletedForMyselfThreadGroups(List<String> groupIds) {
        dao().hideGroupMessages(groupIds);
    }

    /** With end-to-end chat on, the messages sent or received in plain go. */
    public void deleteAllNormalMessages() {
        dao().deleteNormalMessages();
    }

    /** The groups holding messages, end-to-end (true) or plain (false); the list takes additions. */
    public List<String> allActiveGroupMessageGroupId(boolean encrypted) {
        return dao().getActiveGroupIds(encrypted);
    }

    /** The one-to-one chats deleted for myself on another device stop showing their messages. */
    public void hideDeletedForMyselfThread(List<String> numbers, boolean encrypted) {
        if (numbers.isEmpty()) return;
        dao().hideSingleChats(numbers, encrypted);
    }

    /** The messages deleted for myself on another device stop showing. */
    public void hideDeletedForMyselfMessages(List<String> callIds) {
        if (callIds.isEmpty()) return;
        dao().hideMessages(callIds);
    }

    /** A confided (secret) message, which the delete notices leave alone. */
    public boolean isSecretMessage(String callId) {
        return dao().getIsConfined(callId) == 1;
    }

    public int getViewableSingleMessageCount(String number) {
        return dao().countViewableMessages(number, false);
    }

    public int getViewableGroupMessageCount(String groupId) {
        return dao().countViewableMessages(groupId, true);
    }

    /** Clears the chat's messages of that encryption, keeping a "chat cleared" trace at its last message's time. */
    public void clearSingleChatByNumberWithEncryptionSupport(String number, boolean isSingle, boolean encrypted) {
        clearSingleChatByNumberWithEncryptionSupport(number, isSingle, encrypted, lastMessageDate(number));
    }

    /**
     * Clears the number's one-to-one messages of that encryption; a traceTime above 0 leaves a
     * "chat cleared" notice at that time. isSingle (one chat cleared alone) changes nothing stored.
     */
    public void clearSingleChatByNumberWithEncryptionSupport(String number, boolean isSingle, boolean encrypted, long traceTime) {
        if (dao().deleteChatMessages(number, false, encrypted) > 0 && traceTime > 0) {
            storeChatCleared(number + "clearchat" + traceTime, number, "", traceTime, encrypted);
        }
    }

    /** Clears the group's messages of that encryption, keeping a "chat cleared" trace at its last message's time. */
    public void clearGroupChatByGroupIdWithEncryptionSupport(String groupId, boolean isSingle, boolean encrypted) {
        Long last = dao().getLastGroupMessageDate(groupId);
        if (dao().deleteChatMessages(groupId, true, encrypted) > 0 && last != null) {
            storeChatCleared(groupId + "clearchat" + last, "", groupId, last, encrypted);
        }
    }

    private void storeChatCleared(String callId, String number, String groupId, long time, boolean encrypted) {
        Message message = new Message();
        message.callerId = callId;
        message.number = number;
        message.groupId = groupId;
        message.mimeType = MimeType.ChatCleared;
        message.messageType = 1;
        message.isEncrypted = encrypted;
        message.isReadyToView = true;
        message.date = new Date(time);
        message.displayTime = new Date(time);
        createMessageLog(message);
    }

    /** Leaves the "chat cleared" placeholder for the number at the given time. */
    public void dummyWithDate(String number, long date) {
        storeChatCleared(number + "clearchat" + date, number, "", date, false);
    }

    /** Live count of the groups the number is in together with this user. */
    public LiveData<Integer> getGroupInCommonLiveDataCount(String number) {
        return AppDatabase.get().groupDao().getGroupInCommonCount("%" + number + "%");
    }

    /** The groups the number is in together with this user, whose name is LIKE filter. */
    public DataSource.Factory<Integer, QueryItemChatList> getGroupInCommonLiveData(String number, String filter) {
        return dao().getPagedGroupsInCommon(number, filter);
    }

    /** Every chat, newest first, whose number or group id is LIKE filter ("%%" for all). */
    public DataSource.Factory<Integer, QueryItemChatList> getPagedChatHistoryListWithFilter(String filter) {
        return dao().getPagedChatList(ListMessageType.ALL, filter, false, null);
    }

    public DataSource.Factory<Integer, QueryItemChatList> getPagedChatHistoryListWithFilterIMS(String filter) {
        return dao().getPagedChatList(ListMessageType.IM, filter, false, null);
    }

    /** The IM chats whose number, group id or contact or group name is LIKE filter. */
    public DataSource.Factory<Integer, QueryItemChatList> getPagedChatHistoryListWithFilterIMSWithContact(String filter) {
        return dao().getPagedChatList(ListMessageType.IM, filter, true, null);
    }

    /** The picker's chats: as above, without the chat with the user's own number. */
    public DataSource.Factory<Integer, QueryItemChatList> getPagedChatHistoryListWithFilterIMSWithContact(String userId, String filter) {
        return dao().getPagedChatList(ListMessageType.PICKER, filter, true, userId);
    }

    public DataSource.Factory<Integer, QueryItemChatList> getPagedChatHistoryListWithFilterSMS(String filter) {
        return dao().getPagedChatList(ListMessageType.SMS, filter, true, null);
    }

    public DataSource.Factory<Integer, QueryItemChatList> getPagedChatHistoryListWithFilterIMSBroadcast(String filter) {
        return dao().getPagedChatList(ListMessageType.BROADCAST, filter, true, null);
    }

    /**
     * The dashboard's chat list of that kind (DashBoardKTHelper pages it), whose number, group id
     * or name is LIKE filter, as chat list rows; the picker's leaves out the user's own chat.
     */
    public PagingSource getPagedChatHistoryListWithFilterPagingSource(String filter, ListMessageType type) {
        String excludedNumber = type == ListMessageType.PICKER ? PreferenceDataManager.getUserName() : null;
        return dao().getPagedChatList(type, filter, true, excludedNumber).map(ChatListItem::fromQueryItem).asPagingSourceFactory().invoke();
    }

    /** Every message, newest first, as ChatWindowKTHelper pages it. */
    public PagingSource<Integer, Message> getAllPagingSource() {
        return dao().getPagedAllMessages().asPagingSourceFactory().invoke();
    }

    /** The chat's messages scheduled for later, newest first. */
    public PagingSource<Integer, Message> getSpecificFutureMessages(String target, boolean isEncrypted, boolean isGroup) {
        return dao().getPagedFutureMessages(target, isGroup, isEncrypted).asPagingSourceFactory().invoke();
    }

    /** The group chat window's messages of that encryption and of the message types, newest first. */
    public PagingSource<Integer, Message> getAllRegularLivedPagedGroupMessage(String groupId, boolean isEncrypted, List<Integer> messageTypes) {
        return dao().getPagedChatMessages(groupId, true, isEncrypted, messageTypes).asPagingSourceFactory().invoke();
    }

    public PagingSource<Integer, Message> getAllRegularLivedPagedSingleMessage(String number, boolean isEncrypted, List<Integer> messageTypes) {
        return dao().getPagedChatMessages(number, false, isEncrypted, messageTypes).asPagingSourceFactory().invoke();
    }

    public DataSource.Factory<Integer, Message> getAllRegularLivedPagedGroupFutureMessage(String groupId) {
        return dao().getPagedFutureMessages(groupId, true, null);
    }

    public DataSource.Factory<Integer, Message> getAllRegularLivedPagedSingleFutureMessage(String number) {
        return dao().getPagedFutureMessages(number, false, null);
    }

    public LiveData<List<String>> getAllRegularGroupMessageContents(String groupId, boolean isEncrypted, List<Integer> messageTypes) {
        return dao().getLiveChatMessageColumn("messagecontent", groupId, true, isEncrypted, messageTypes);
    }

    public LiveData<List<String>> getAllRegularSingleMessageContents(String number, boolean isEncrypted, List<Integer> messageTypes) {
        return dao().getLiveChatMessageColumn("messagecontent", number, false, isEncrypted, messageTypes);
    }

    public LiveData<List<MimeType>> getAllRegularGroupMessageMimeType(String groupId, boolean isEncrypted, List<Integer> messageTypes) {
        return Transformations.map(dao().getLiveChatMessageColumn("mime_type", groupId, true, isEncrypted, messageTypes), MessageRepo::toMimeTypes);
    }

    public LiveData<List<MimeType>> getAllRegularSingleMessageMimeType(String number, boolean isEncrypted, List<Integer> messageTypes) {
        return Transformations.map(dao().getLiveChatMessageColumn("mime_type", number, false, isEncrypted, messageTypes), MessageRepo::toMimeTypes);
    }

    private static List<MimeType> toMimeTypes(List<String> names) {
        List<MimeType> mimeTypes = new ArrayList<>(names.size());
        for (String name : names) {
            mimeTypes.add(RoomMimeTypeConverter.toMimeType(name));
        }
        return mimeTypes;
    }

    public LiveData<List<String>> getAllRegularGroupMessageOCID(String groupId, boolean isEncrypted, List<Integer> messageTypes) {
        return dao().getLiveChatMessageColumn("ocid", groupId, true, isEncrypted, messageTypes);
    }

    public LiveData<List<String>> getAllRegularSingleMessageOCID(String number, boolean isEncrypted, List<Integer> messageTypes) {
        return dao().getLiveChatMessageColumn("ocid", number, false, isEncrypted, messageTypes);
    }

    /** The call ids of the group chat window's messages not yet read. */
    public LiveData<List<String>> getAllRegularGroupUnSeenMessageMap(String groupId, boolean isEncrypted, List<Integer> messageTypes) {
        return dao().getLiveUnseenChatMessageIds(groupId, true, isEncrypted, messageTypes);
    }

    public LiveData<List<String>> getAllRegularSingleUnSeenMessageMap(String number, boolean isEncrypted, List<Integer> messageTypes) {
        return dao().getLiveUnseenChatMessageIds(number, false, isEncrypted, messageTypes);
    }

    public LiveData<Integer> getFutureMessageCount(String target, boolean isGroup, boolean isEncrypted) {
        return dao().getLiveFutureMessageCount(target, isGroup, isEncrypted);
    }

    /** Scheduled messages whose time has come count as regular ones from then on. */
    public void updateAllExpiredFutureMessages(long time) {
        dao().clearExpiredFutureSendTimes(time);
    }

    /** The call ids of the group's messages (any type) of that encryption not yet read. */
    public LiveData<List<String>> getUnseenMessageCallerIdByGroupId(String groupId, boolean isEncrypted) {
        return dao().getLiveUnseenChatMessageIds(groupId, true, isEncrypted, ALL_MESSAGE_TYPES);
    }

    public LiveData<List<String>> getUnseenMessageCallerIdByNumber(String number, boolean isEncrypted) {
        return dao().getLiveUnseenChatMessageIds(number, false, isEncrypted, ALL_MESSAGE_TYPES);
    }

    /** Message types 0 to 5: sent and received IMs, system messages and SMS. */
    private static final List<Integer> ALL_MESSAGE_TYPES = Arrays.asList(0, 1, 2, 3, 4, 5);

    public LiveData<List<Message>> getUnDecryptedMessages(String target, int isEncrypted) {
        return dao().getLiveUnDecryptedMessages(target, isEncrypted);
    }

    public List<Message> getPendingSMS() {
        return dao().getPendingSms();
    }

    public LiveData<List<Message>> getPendingSMS(String number) {
        return dao().getLivePendingSms(number);
    }
}
