package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.solnetro.base.data.db.entities.chat.ImagePreviewInfo;
import com.solnetro.base.data.db.entities.chat.QueryItemChatList;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;

import java.util.List;

/**
 * The messages table, keyed by callerid (the message's call id). A one-to-one message has an
 * empty or null groupid and the peer in number; a group message carries its groupid.
 */
public interface MessageDao extends BaseDao<Message> {

    List<Message> getAll();

    /** The call ids of the chat's unread messages (notification set) of the message type. */
    List<String> getUnreadMessageIds(String chatId, boolean isGroup, int messageType);

    Message getMessageByCallIdAndDeliveryStatus(String callId, int deliveryStatus);

    void changeDeliveryStatus(int deliveryStatus, int newDeliveryStatus);

    List<Message> getMessagesByDeliveryStatus(int deliveryStatus);

    Message getMessageByCallId(String callId);

    /** The messages whose call id matches a LIKE pattern. */
    List<Message> getMessageListByCallIdLike(String callIdPattern);

    Message getMessageByOcid(String ocid);

    Cursor getMessagesByOcidCursor(String ocid);

    int getDeliveryStatus(String callId);

    int getEditCount(String callId);

    Long getMessageDate(String callId);

    long getFutureSendTime(String callId);

    long getBurnTimer(String callId);

    long getSendingOriginalTimeStamp(String callId);

    String getLongMessage(String callId);

    String getMessageFilePath(String callId);

    String getMessageGroupId(String callId);

    int getMessageType(String callId);

    String getMessageNumber(String callId);

    String getBroadCastIdByCallerId(String callId);

    int getIsBroadcastMessage(String callId);

    int countByCallId(String callId);

    int countSingleChatMessages(String number);

    int countGroupMessages(String groupId);

    int getMessageNotificationCount();

    Long lastMessageDate(String number);

    Long getOldestMessageDate(String number);

    Long getOldestMessageDateForGroup(String groupId);

    List<String> getTimeStampPassedBurnMessageIds(long now);

    List<String> allActiveMessageParticipantPhoneNumbers();

    void updateMessageDeliveryStatus(String callId, int deliveryStatus);

    /** An SMS answer names the message by the query id the server gave it. */
    void updateDeliveryStatusByQueryId(String queryId, int deliveryStatus);

    void updateQueryId(String callId, String queryId);

    void updateMessageFilePath(String callId, String filePath);

    void updateFilePathDeliveryStatus(String callId, String filePath, int deliveryStatus);

    void updateMessageContent(String callId, String content);

    void updateMessageMimeType(String callId, String mimeType);

    void updateLinkPreviewInfo(String callId, String linkPreviewInfo);

    void updateMessageNotificationAsReadByNumber(String number);

    void updateMessageNotificationAsReadByGroupId(String groupId);

    void deleteMessageByCallId(String callId);

    void deleteMessageByQueryId(String queryId);

    int deleteMessageByNumber(String number);

    int deleteMessageByGroupId(String groupId);

    void deleteAllMessages();

    /** The chat's messages of the given mime types (names), newest first; isGroup picks groupid or number. */
    List<Message> getMessagesOfTypes(String chatId, boolean isGroup, List<String> mimeTypes);

    LiveData<List<Message>> getLiveMessagesOfTypes(String chatId, boolean isGroup, List<String> mimeTypes);

    LiveData<Integer> getLiveCountOfTypes(String chatId, boolean isGroup, List<String> mimeTypes);

    LiveData<List<ImagePreviewInfo>> getImagePreviewInfoList(String chatId, boolean isGroup, List<String> mimeTypes);

    /** The burn messages whose scheduled burn time is now or past. */
    List<Message> getBurnMessagesDueBy(long now);

    LiveData<List<Message>> getLiveBurnMessagesDueBy(long now);

    DataSource.Factory<Integer, Message> getPagedMessageByCallId(String callId);

    /** The chat's messages marked important, newest first; isGroup picks groupid or number. */
    DataSource.Factory<Integer, Message> getPagedImportantMessages(String chatId, boolean isGroup);

    LiveData<Integer> getLiveImportantMessageCount(String chatId, boolean isGroup);

    int getCountOfTypes(String chatId, boolean isGroup, List<String> mimeTypes);

    /** Moves the messages of the old number over to the new one. */
    void updateNumber(String newNumber, String oldNumber);

    /** Moves the number's messages of the given encryption and delivery status to a new status. */
    void bulkStatusUpdate(String number, int isEncrypted, int deliveryStatus, int newDeliveryStatus);

    /** The one-to-one chat's encrypted messages that failed for want of a session (status 405). */
    List<Message> getNoSessionMessages(String number);

    /** How many chats (numbers and groups) hold a message not yet read. */
    LiveData<Integer> getLiveUnseenChatCount();

    /** Marks read the group's newest message whose content starts with the prefix. */
    void markLastMessageWithPrefixAsRead(String groupId, String contentPrefix);

    /** How many of the chat's messages carry the given date (ms); isGroup picks groupid or number. */
    int countMessagesAtDate(String chatId, boolean isGroup, long date);

    /** Marks the messages of the groups not ready for view, so the chats no longer show them. */
    void hideGroupMessages(List<String> groupIds);

    /** Deletes every message not end-to-end encrypted. */
    void deleteNormalMessages();

    /** The ids of the groups whose messages of that encryption are stored. */
    List<String> getActiveGroupIds(boolean encrypted);

    /** Marks the numbers' one-to-one messages of that encryption not ready for view. */
    void hideSingleChats(List<String> numbers, boolean encrypted);

    /** Marks the messages of the call ids not ready for view. */
    void hideMessages(List<String> callIds);

    /** How many of the chat's messages are ready for view; isGroup picks groupid or number. */
    int countViewableMessages(String chatId, boolean isGroup);

    /** Deletes the chat's messages of that encryption; isGroup picks groupid or number. */
    int deleteChatMessages(String chatId, boolean isGroup, boolean encrypted);

    Long getLastGroupMessageDate(String groupId);

    int getIsConfined(String callId);

    /**
     * The chats of that kind, newest first, one row each, whose number or group id (and with
     * matchName their name) is LIKE filter; the chat with excludedNumber is left out.
     */
    DataSource.Factory<Integer, QueryItemChatList> getPagedChatList(MessageRepo.ListMessageType type, String filter, boolean matchName, String excludedNumber);

    /** The groups whose members include the number and whose name is LIKE filter, newest chat first. */
    DataSource.Factory<Integer, QueryItemChatList> getPagedGroupsInCommon(String number, String filter);

    /** Every message, newest first, paged. */
    DataSource.Factory<Integer, Message> getPagedAllMessages();

    /**
     * The chat window's list: the chat's messages of that encryption and of the message types,
     * not scheduled for later and ready for view, newest first; isGroup picks groupid or number.
     */
    DataSource.Factory<Integer, Message> getPagedChatMessages(String chatId, boolean isGroup, boolean encrypted, List<Integer> messageTypes);

    /** One column (messagecontent, mime_type, ocid) of the chat window's list, in its order. */
    LiveData<List<String>> getLiveChatMessageColumn(String column, String chatId, boolean isGroup, boolean encrypted, List<Integer> messageTypes);

    /** The call ids of the chat window's list not yet read (notification set), in its order. */
    LiveData<List<String>> getLiveUnseenChatMessageIds(String chatId, boolean isGroup, boolean encrypted, List<Integer> messageTypes);

    /** The chat's messages scheduled for later (futuresendtime set), newest first; encrypted null takes both. */
    DataSource.Factory<Integer, Message> getPagedFutureMessages(String chatId, boolean isGroup, Boolean encrypted);

    LiveData<Integer> getLiveFutureMessageCount(String chatId, boolean isGroup, boolean encrypted);

    /** Clears the schedule of the messages whose send time is at or before time. */
    void clearExpiredFutureSendTimes(long time);

    /** The number's or group's encrypted messages not decrypted (none when isEncrypted is 0). */
    LiveData<List<Message>> getLiveUnDecryptedMessages(String target, int isEncrypted);

    /** The sent SMS to the number still waiting for their delivery status (0). */
    LiveData<List<Message>> getLivePendingSms(String number);

    /** Every SMS still waiting to be sent (delivery status 0), oldest first. */
    List<Message> getPendingSms();
}
