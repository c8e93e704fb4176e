package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.chat.ImagePreviewInfo;
import com.solnetro.base.data.db.entities.chat.QueryItemChatList;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;
import com.solnetro.base.data.db.typeConverter.RoomMimeTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cursors.CursorColumnHelper;

/**
 * Room access object for messages. Writes run in their own transaction; reads release their cursor
 * and query when done, except getMessagesByOcidCursor, whose caller closes the cursor.
 */
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter<Message> __deletionAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new MessageInsertionAdapter(this, __db);
    this.__deletionAdapterOfMessage = new MessageDeletionAdapter(this, __db);
    this.__updateAdapterOfMessage = new MessageUpdateAdapter(this, __db);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMessage.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfMessage.insertAndReturnIdsList(messages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __deletionAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Message> getAll() {
    return DaoQueries.rows(__db, MessageDao_Impl::readMessage, "SELECT * FROM messages ORDER BY date");
  }

  @Override
  public List<String> getUnreadMessageIds(final String chatId, final boolean isGroup, final int messageType) {
    return DaoQueries.strings(__db, "SELECT callerid FROM messages WHERE " + chat(isGroup) + " AND messagetype = ? AND notification = 1", chatId, String.valueOf(messageType));
  }

  @Override
  public Message getMessageByCallIdAndDeliveryStatus(final String callId, final int deliveryStatus) {
    return DaoQueries.first(DaoQueries.rows(__db, MessageDao_Impl::readMessage, "SELECT * FROM messages WHERE callerid = ? AND deliverystatus = ? LIMIT 1", callId, String.valueOf(deliveryStatus)));
  }

  @Override
  public void changeDeliveryStatus(final int deliveryStatus, final int newDeliveryStatus) {
    DaoQueries.write(__db, "UPDATE messages SET deliverystatus = ? WHERE deliverystatus = ?", newDeliveryStatus, deliveryStatus);
  }

  @Override
  public Message getMessageByCallId(final String callId) {
    return DaoQueries.first(DaoQueries.rows(__db, MessageDao_Impl::readMessage, "SELECT * FROM messages WHERE callerid = ? LIMIT 1", callId));
  }

  @Override
  public List<Message> getMessagesByDeliveryStatus(final int deliveryStatus) {
    return DaoQueries.rows(__db, MessageDao_Impl::readMessage, "SELECT * FROM messages WHERE deliverystatus = ?", String.valueOf(deliveryStatus));
  }

  @Override
  public List<Message> getMessageListByCallIdLike(final String callIdPattern) {
    return DaoQueries.rows(__db, MessageDao_Impl::readMessage, "SELECT * FROM messages WHERE callerid LIKE ?", callIdPattern);
  }

  @Override
  public Message getMessageByOcid(final String ocid) {
    return DaoQueries.first(DaoQueries.rows(__db, MessageDao_Impl::readMessage, "SELECT * FROM messages WHERE ocid = ? LIMIT 1", ocid));
  }

  @Override
  public Cursor getMessagesByOcidCursor(final String ocid) {
    __db.assertNotSuspendingTransaction();
    return __db.query(DaoQueries.acquire("SELECT * FROM messages WHERE ocid = ?", ocid));
  }

  @Override
  public int getDeliveryStatus(final String callId) {
    return DaoQueries.integer(__db, "SELECT deliverystatus FROM messages WHERE callerid = ?", 0, callId);
  }

  @Override
  public int getEditCount(final String callId) {
    return DaoQueries.integer(__db, "SELECT editcount FROM messages WHERE callerid = ?", 0, callId);
  }

  @Override
  public Long getMessageDate(final String callId) {
    return DaoQueries.number(__db, "SELECT date FROM messages WHERE callerid = ?", null, callId);
  }

  @Override
  public long getFutureSendTime(final String callId) {
    return DaoQueries.number(__db, "SELECT futuresendtime FROM messages WHERE callerid = ?", 0L, callId);
  }

  @Override
  public long getBurnTimer(final String callId) {
    return DaoQueries.number(__db, "SELECT burn_timer_millis FROM messages WHERE callerid = ?", 0L, callId);
  }

  @Override
  public long getSendingOriginalTimeStamp(final String callId) {
    return DaoQueries.number(__db, "SELECT send_original_timestamp FROM messages WHERE callerid = ?", 0L, callId);
  }

  @Override
  public String getLongMessage(final String callId) {
    return DaoQueries.first(DaoQueries.strings(__db, "SELECT long_message FROM messages WHERE callerid = ?", callId));
  }

  @Override
  public String getMessageFilePath(final String callId) {
    return DaoQueries.first(DaoQueries.strings(__db, "SELECT filepath FROM messages WHERE callerid = ?", callId));
  }

  @Override
  public String getMessageGroupId(final String callId) {
    return DaoQueries.first(DaoQueries.strings(__db, "SELECT groupid FROM messages WHERE callerid = ?", callId));
  }

  @Override
  public int getMessageType(final String callId) {
    return DaoQueries.integer(__db, "SELECT messagetype FROM messages WHERE callerid = ?", -1, callId);
  }

  @Override
  public String getMessageNumber(final String callId) {
    return DaoQueries.first(DaoQueries.strings(__db, "SELECT number FROM messages WHERE callerid = ?", callId));
  }

  @Override
  public String getBroadCastIdByCallerId(final String callId) {
    return DaoQueries.first(DaoQueries.strings(__db, "SELECT broadcast_message_id FROM messages WHERE callerid = ?", callId));
  }

  @Override
  public int getIsBroadcastMessage(final String callId) {
    return DaoQueries.integer(__db, "SELECT is_broadcast_message FROM messages WHERE callerid = ?", 0, callId);
  }

  @Override
  public int countByCallId(final String callId) {
    return DaoQueries.integer(__db, "SELECT COUNT(*) FROM messages WHERE callerid = ?", 0, callId);
  }

  @Override
  public int countSingleChatMessages(final String number) {
    return DaoQueries.integer(__db, "SELECT COUNT(*) FROM messages WHERE number = ? AND (groupid IS NULL OR groupid = '')", 0, number);
  }

  @Override
  public int countGroupMessages(final String groupId) {
    return DaoQueries.integer(__db, "SELECT COUNT(*) FROM messages WHERE groupid = ?", 0, groupId);
  }

  @Override
  public int getMessageNotificationCount() {
    return DaoQueries.integer(__db, "SELECT COUNT(*) FROM messages WHERE notification = 1", 0);
  }

  @Override
  public Long lastMessageDate(final String number) {
    return DaoQueries.number(__db, "SELECT MAX(date) FROM messages WHERE number = ? AND (groupid IS NULL OR groupid = '')", null, number);
  }

  @Override
  public Long getOldestMessageDate(final String number) {
    return DaoQueries.number(__db, "SELECT MIN(date) FROM messages WHERE number = ? AND (groupid IS NULL OR groupid = '')", null, number);
  }

  @Override
  public Long getOldestMessageDateForGroup(final String groupId) {
    return DaoQueries.number(__db, "SELECT MIN(date) FROM messages WHERE groupid = ?", null, groupId);
  }

  @Override
  public List<String> getTimeStampPassedBurnMessageIds(final long now) {
    return DaoQueries.strings(__db, "SELECT callerid FROM messages WHERE burn__scheduled_timestamp > 0 AND burn__scheduled_timestamp <= ?", String.valueOf(now));
  }

  @Override
  public List<String> allActiveMessageParticipantPhoneNumbers() {
    return DaoQueries.strings(__db, "SELECT DISTINCT number FROM messages WHERE groupid IS NULL OR groupid = ''");
  }

  @Override
  public void updateMessageDeliveryStatus(final String callId, final int deliveryStatus) {
    DaoQueries.write(__db, "UPDATE messages SET deliverystatus = ? WHERE callerid = ?", deliveryStatus, callId);
  }

  @Override
  public void updateDeliveryStatusByQueryId(final String queryId, final int deliveryStatus) {
    DaoQueries.write(__db, "UPDATE messages SET deliverystatus = ? WHERE query_id = ?", deliveryStatus, queryId);
  }

  @Override
  public void updateQueryId(final String callId, final String queryId) {
    DaoQueries.write(__db, "UPDATE messages SET query_id = ? WHERE callerid = ?", queryId, callId);
  }

  @Override
  public void updateMessageFilePath(final String callId, final String filePath) {
    DaoQueries.write(__db, "UPDATE messages SET filepath = ? WHERE callerid = ?", filePath, callId);
  }

  @Override
  public void updateFilePathDeliveryStatus(final String callId, final String filePath, final int deliveryStatus) {
    DaoQueries.write(__db, "UPDATE messages SET filepath = ?, deliverystatus = ? WHERE callerid = ?", filePath, deliveryStatus, callId);
  }

  @Override
  public void updateMessageContent(final String callId, final String content) {
    DaoQueries.write(__db, "UPDATE messages SET messagecontent = ? WHERE callerid = ?", content, callId);
  }

  @Override
  public void updateMessageMimeType(final String callId, final String mimeType) {
    DaoQueries.write(__db, "UPDATE messages SET mime_type = ? WHERE callerid = ?", mimeType, callId);
  }

  @Override
  public void updateLinkPreviewInfo(final String callId, final String linkPreviewInfo) {
    DaoQueries.write(__db, "UPDATE messages SET link_preview_info = ? WHERE callerid = ?", linkPreviewInfo, callId);
  }

  @Override
  public void updateMessageNotificationAsReadByNumber(final String number) {
    DaoQueries.write(__db, "UPDATE messages SET notification = 0 WHERE number = ? AND (groupid IS NULL OR groupid = '')", number);
  }

  @Override
  public void updateMessageNotificationAsReadByGroupId(final String groupId) {
    DaoQueries.write(__db, "UPDATE messages SET notification = 0 WHERE groupid = ?", groupId);
  }

  @Override
  public void deleteMessageByCallId(final String callId) {
    DaoQueries.write(__db, "DELETE FROM messages WHERE callerid = ?", callId);
  }

  @Override
  public void deleteMessageByQueryId(final String queryId) {
    DaoQueries.write(__db, "DELETE FROM messages WHERE query_id = ?", queryId);
  }

  @Override
  public int deleteMessageByNumber(final String number) {
    return DaoQueries.write(__db, "DELETE FROM messages WHERE number = ? AND (groupid IS NULL OR groupid = '')", number);
  }

  @Override
  public int deleteMessageByGroupId(final String groupId) {
    return DaoQueries.write(__db, "DELETE FROM messages WHERE groupid = ?", groupId);
  }

  @Override
  public void deleteAllMessages() {
    DaoQueries.write(__db, "DELETE FROM messages");
  }

  @Override
  public List<Message> getMessagesOfTypes(final String chatId, final boolean isGroup, final List<String> mimeTypes) {
    return DaoQueries.rows(__db, MessageDao_Impl::readMessage, ofTypes("SELECT *", isGroup, mimeTypes) + " ORDER BY date DESC", chatArgs(chatId, mimeTypes));
  }

  @Override
  public LiveData<List<Message>> getLiveMessagesOfTypes(final String chatId, final boolean isGroup, final List<String> mimeTypes) {
    return DaoQueries.live(__db, "messages", () -> getMessagesOfTypes(chatId, isGroup, mimeTypes));
  }

  @Override
  public int getCountOfTypes(final String chatId, final boolean isGroup, final List<String> mimeTypes) {
    return DaoQueries.integer(__db, ofTypes("SELECT COUNT(*)", isGroup, mimeTypes), 0, chatArgs(chatId, mimeTypes));
  }

  @Override
  public LiveData<Integer> getLiveCountOfTypes(final String chatId, final boolean isGroup, final List<String> mimeTypes) {
    return DaoQueries.live(__db, "messages", () -> getCountOfTypes(chatId, isGroup, mimeTypes));
  }

  @Override
  public void updateNumber(final String newNumber, final String oldNumber) {
    DaoQueries.write(__db, "UPDATE messages SET number = ? WHERE number = ?", newNumber, oldNumber);
  }

  @Override
  public void bulkStatusUpdate(final String number, final int isEncrypted, final int deliveryStatus, final int newDeliveryStatus) {
    DaoQueries.write(__db, "UPDATE messages SET deliverystatus = ? WHERE number = ? AND is_encrypted = ? AND deliverystatus = ?",
        newDeliveryStatus, number, isEncrypted, deliveryStatus);
  }

  @Override
  public LiveData<List<ImagePreviewInfo>> getImagePreviewInfoList(final String chatId, final boolean isGroup, final List<String> mimeTypes) {
    final String _sql = ofTypes("SELECT callerid, filepath, deliverystatus, mime_type", isGroup, mimeTypes) + " ORDER BY date";
    return DaoQueries.live(__db, "messages", () -> DaoQueries.rows(__db, _cursor -> {
      final ImagePreviewInfo _item = new ImagePreviewInfo();
      _item.setCallerId(_cursor.getString(0));
      _item.setFilePath(_cursor.isNull(1) ? null : _cursor.getString(1));
      _item.setDeliveryStatus(_cursor.getInt(2));
      _item.setMimeType(RoomMimeTypeConverter.toMimeType(_cursor.getString(3)));
      return _item;
    }, _sql, chatArgs(chatId, mimeTypes)));
  }

  @Override
  public List<Message> getBurnMessagesDueBy(final long now) {
    return DaoQueries.rows(__db, MessageDao_Impl::readMessage, "SELECT * FROM messages WHERE burn__scheduled_timestamp > 0 AND burn__scheduled_timestamp <= ?", String.valueOf(now));
  }

  @Override
  public LiveData<List<Message>> getLiveBurnMessagesDueBy(final long now) {
    return DaoQueries.live(__db, "messages", () -> getBurnMessagesDueBy(now));
  }

  @Override
  public DataSource.Factory<Integer, Message> getPagedMessageByCallId(final String callId) {
    return DaoQueries.paged(__db, MessageDao_Impl::readMessage, "messages", "SELECT * FROM messages WHERE callerid = ?", callId);
  }

  @Override
  public DataSource.Factory<Integer, Message> getPagedImportantMessages(final String chatId, final boolean isGroup) {
    return DaoQueries.paged(__db, MessageDao_Impl::readMessage, "messages", "SELECT * FROM messages WHERE " + chat(isGroup) + " AND importance_status = 1 ORDER BY date DESC", chatId);
  }

  @Override
  public LiveData<Integer> getLiveImportantMessageCount(final String chatId, final boolean isGroup) {
    final String _sql = "SELECT COUNT(*) FROM messages WHERE " + chat(isGroup) + " AND importance_status = 1";
    return DaoQueries.live(__db, "messages", () -> DaoQueries.integer(__db, _sql, 0, chatId));
  }

  @Override
  public List<Message> getNoSessionMessages(final String number) {
    return DaoQueries.rows(__db, MessageDao_Impl::readMessage, "SELECT * FROM messages WHERE " + chat(false) + " AND is_encrypted = 1 AND deliverystatus = 405 ORDER BY date", number);
  }

  @Override
  public LiveData<Integer> getLiveUnseenChatCount() {
    return DaoQueries.live(__db, "messages", () -> DaoQueries.integer(__db,
        "SELECT COUNT(DISTINCT CASE WHEN groupid IS NULL OR groupid = '' THEN 'n' || number ELSE 'g' || groupid END) FROM messages WHERE notification = 1", 0));
  }

  @Override
  public void markLastMessageWithPrefixAsRead(final String groupId, final String contentPrefix) {
    DaoQueries.write(__db, "UPDATE messages SET notification = 0 WHERE _id = (SELECT _id FROM messages WHERE groupid = ? AND substr(messagecontent, 1, length(?)) = ? ORDER BY date DESC LIMIT 1)",
        groupId, contentPrefix, contentPrefix);
  }

  @Override
  public int countMessagesAtDate(final String chatId, final boolean isGroup, final long date) {
    return DaoQueries.integer(__db, "SELECT COUNT(*) FROM messages WHERE " + chat(isGroup) + " AND date = ?", 0, chatId, String.valueOf(date));
  }

  @Override
  public void hideGroupMessages(final List<String> groupIds) {
    DaoQueries.write(__db, "UPDATE messages SET is_im_ready_for_view = 0 WHERE groupid IN (" + DaoQueries.placeholders(groupIds.size()) + ")", groupIds.toArray());
  }

  @Override
  public void deleteNormalMessages() {
    DaoQueries.write(__db, "DELETE FROM messages WHERE is_encrypted = 0");
  }

  @Override
  public List<String> getActiveGroupIds(final boolean encrypted) {
    return DaoQueries.strings(__db, "SELECT DISTINCT groupid FROM messages WHERE groupid IS NOT NULL AND groupid != '' AND is_encrypted = ?", encrypted ? "1" : "0");
  }

  @Override
  public void hideSingleChats(final List<String> numbers, final boolean encrypted) {
    final List<Object> _args = new ArrayList<>(numbers.size() + 1);
    _args.add(encrypted ? 1 : 0);
    _args.addAll(numbers);
    DaoQueries.write(__db, "UPDATE messages SET is_im_ready_for_view = 0 WHERE (groupid IS NULL OR groupid = '') AND is_encrypted = ? AND number IN ("
        + DaoQueries.placeholders(numbers.size()) + ")", _args.toArray());
  }

  @Override
  public void hideMessages(final List<String> callIds) {
    DaoQueries.write(__db, "UPDATE messages SET is_im_ready_for_view = 0 WHERE callerid IN (" + DaoQueries.placeholders(callIds.size()) + ")", callIds.toArray());
  }

  @Override
  public int countViewableMessages(final String chatId, final boolean isGroup) {
    return DaoQueries.integer(__db, "SELECT COUNT(*) FROM messages WHERE " + chat(isGroup) + " AND is_im_ready_for_view = 1", 0, chatId);
  }

  @Override
  public int deleteChatMessages(final String chatId, final boolean isGroup, final boolean encrypted) {
    return DaoQueries.write(__db, "DELETE FROM messages WHERE " + chat(isGroup) + " AND is_encrypted = ?", chatId, encrypted ? 1 : 0);
  }

  @Override
  public Long getLastGroupMessageDate(final String groupId) {
    return DaoQueries.number(__db, "SELECT MAX(date) FROM messages WHERE groupid = ?", null, groupId);
  }

  @Override
  public int getIsConfined(final String callId) {
    return DaoQueries.integer(__db, "SELECT is_confined FROM messages WHERE callerid = ?", 0, callId);
  }

  /** The columns of a chat list row, read from the chat's newest message m and its group g. */
  private static final String CHAT_ROW = "SELECT m.callerid AS callerId, m.number AS number, m.groupid AS groupId, m.messagecontent AS content, m.mime_type AS mimeType, MAX(m.date) AS date, "
      + "m.messagetype AS messageType, m.deliverystatus AS deliveryStatus, IFNULL(SUM(m.notification = 1), 0) AS unreadCount, g.is_broadcast_group AS isBroadcast, ";

  @Override
  public DataSource.Factory<Integer, QueryItemChatList> getPagedChatList(final MessageRepo.ListMessageType type, final String filter, final boolean matchName, final String excludedNumber) {
    final String _single = "(m.groupid IS NULL OR m.groupid = '')";
    final String _kind;
    switch (type) {
      case SMS:
        _kind = " AND m.messagetype IN (4, 5)";
        break;
      case BROADCAST:
        _kind = " AND g.is_broadcast_group = 1";
        break;
      case IM:
      case PICKER:
        _kind = " AND m.messagetype NOT IN (4, 5)";
        break;
      default:
        _kind = "";
    }
    final String _sql = "SELECT * FROM (" + CHAT_ROW + "m.is_encrypted AS isEncrypted, "
        + "CASE WHEN " + _single + " THEN (SELECT c.name FROM contacts c WHERE c.processed_number = m.number OR c.number = m.number LIMIT 1) ELSE g.groupname END AS name, "
        + "CASE WHEN " + _single + " THEN (SELECT c.profilePicture FROM contacts c WHERE c.processed_number = m.number OR c.number = m.number LIMIT 1) ELSE g.groupimage END AS profilePicturePath, "
        + "IFNULL((SELECT s.presencestate FROM subscriber s WHERE s.number = m.number LIMIT 1), 0) AS presenceState "
        + "FROM messages m LEFT JOIN group_table g ON g.groupid = m.groupid WHERE m.is_im_ready_for_view = 1" + _kind
        + " GROUP BY CASE WHEN " + _single + " THEN 'n' || m.number ELSE 'g' || m.groupid END, m.is_encrypted) "
        + "WHERE (number LIKE ? OR groupId LIKE ?" + (matchName ? " OR name LIKE ?" : "") + ") AND (IFNULL(groupId, '') != '' OR number != IFNULL(?, '')) ORDER BY date DESC";
    final String[] _args = matchName ? new String[] {filter, filter, filter, excludedNumber} : new String[] {filter, filter, excludedNumber};
    return DaoQueries.paged(__db, MessageDao_Impl::readChatListRow, "messages", _sql, _args);
  }

  @Override
  public DataSource.Factory<Integer, QueryItemChatList> getPagedGroupsInCommon(final String number, final String filter) {
    final String _sql = CHAT_ROW + "g.is_encrypted_group AS isEncrypted, g.groupname AS name, g.groupimage AS profilePicturePath, 0 AS presenceState "
        + "FROM group_table g LEFT JOIN messages m ON m.groupid = g.groupid WHERE g.number LIKE '%' || ? || '%' AND IFNULL(g.groupname, '') LIKE ? GROUP BY g.groupid ORDER BY date DESC";
    return DaoQueries.paged(__db, MessageDao_Impl::readChatListRow, "group_table", _sql, number, filter);
  }

  private static QueryItemChatList readChatListRow(final Cursor _cursor) {
    final QueryItemChatList _item = new QueryItemChatList();
    _item.callerId = text(_cursor, "callerId");
    _item.number = text(_cursor, "number");
    _item.groupId = text(_cursor, "groupId");
    _item.name = text(_cursor, "name");
    _item.profilePicturePath = text(_cursor, "profilePicturePath");
    _item.content = text(_cursor, "content");
    _item.mimeType = RoomMimeTypeConverter.toMimeType(text(_cursor, "mimeType"));
    _item.date = RoomDateTypeConverter.toDate(boxedLong(_cursor, "date"));
    _item.messageType = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "messageType"));
    _item.deliveryStatus = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "deliveryStatus"));
    _item.unreadCount = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "unreadCount"));
    _item.isEncrypted = flag(_cursor, "isEncrypted");
    _item.isBroadcast = flag(_cursor, "isBroadcast");
    _item.presenceState = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "presenceState"));
    return _item;
  }

  /** The WHERE condition of one chat: its group id, or the number of a one-to-one chat. */
  private static String chat(final boolean isGroup) {
    return isGroup ? "groupid = ?" : "number = ? AND (groupid IS NULL OR groupid = '')";
  }

  /** select + " FROM messages WHERE" the chat and "mime_type IN (...)"; the values come from chatArgs. */
  private static String ofTypes(final String select, final boolean isGroup, final List<String> mimeTypes) {
    return select + " FROM messages WHERE " + chat(isGroup) + " AND mime_type IN (" + DaoQueries.placeholders(mimeTypes.size()) + ")";
  }

  private static String[] chatArgs(final String chatId, final List<String> mimeTypes) {
    final List<String> _args = new ArrayList<>(mimeTypes.size() + 1);
    _args.add(chatId);
    _args.addAll(mimeTypes);
    return _args.toArray(new String[0]);
  }

  private static Message readMessage(final Cursor _cursor) {
    final Message _item = new Message();
    _item._id = _cursor.getLong(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "_id"));
    _item.groupId = text(_cursor, "groupid");
    _item.filePath = text(_cursor, "filepath");
    _item.messageType = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "messagetype"));
    _item.deliveryStatus = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "deliverystatus"));
    _item.notification = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "notification"));
    _item.received = RoomDateTypeConverter.toDate(boxedLong(_cursor, "received"));
    _item.editCount = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "editcount"));
    _item.futureSendTime = _cursor.getLong(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "futuresendtime"));
    _item.sendOriginalTimeStamp = _cursor.getLong(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "send_original_timestamp"));
    _item.seenTime = _cursor.getLong(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "seentime"));
    _item.queryId = text(_cursor, "query_id");
    _item.mimeType = RoomMimeTypeConverter.toMimeType(text(_cursor, "mime_type"));
    _item.isDecrypted = flag(_cursor, "is_decrypted");
    _item.isEncrypted = flag(_cursor, "is_encrypted");
    _item.ocid = text(_cursor, "ocid");
    _item.qcid = text(_cursor, "qcid");
    _item.quotePreviewContent = text(_cursor, "quote_preview_content");
    _item.quoteFromUser = text(_cursor, "quote_from_user");
    _item.quoteFilePath = text(_cursor, "quote_file_path");
    _item.isEmoOnly = flag(_cursor, "is_emo_only");
    _item.longMessage = text(_cursor, "long_message");
    _item.isReadyToView = flag(_cursor, "is_im_ready_for_view");
    _item.burnTimerMillis = _cursor.getLong(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "burn_timer_millis"));
    _item.burnScheduledTimeStamp = _cursor.getLong(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "burn__scheduled_timestamp"));
    _item.callerId = text(_cursor, "callerid");
    _item.number = text(_cursor, "number");
    _item.date = RoomDateTypeConverter.toDate(boxedLong(_cursor, "date"));
    _item.content = text(_cursor, "messagecontent");
    _item.displayTime = RoomDateTypeConverter.toDate(boxedLong(_cursor, "display_time"));
    _item.linkPreviewInfo = text(_cursor, "link_preview_info");
    _item.test = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "test"));
    _item.isConfined = flag(_cursor, "is_confined");
    _item.isImportantMessage = flag(_cursor, "importance_status");
    _item.broadCastMessageId = text(_cursor, "broadcast_message_id");
    _item.isBroadcastMessage = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_broadcast_message"));
    return _item;
  }

  private static String text(final Cursor _cursor, final String column) {
    final int _index = CursorColumnHelper.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  private static Long boxedLong(final Cursor _cursor, final String column) {
    final int _index = CursorColumnHelper.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getLong(_index);
  }

  private static boolean flag(final Cursor _cursor, final String column) {
    return RoomBoolIntConverter.toBoolean(_cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, column)));
  }

  @Override
  public DataSource.Factory<Integer, Message> getPagedAllMessages() {
    return DaoQueries.paged(__db, MessageDao_Impl::readMessage, "messages", "SELECT * FROM messages ORDER BY date DESC");
  }

  /** " FROM messages WHERE" the chat window's messages of one chat; the values come from windowArgs. */
  private static String window(final boolean isGroup, final List<Integer> messageTypes) {
    return " FROM messages WHERE " + chat(isGroup) + " AND is_encrypted = ? AND futuresendtime = 0 AND is_im_ready_for_view = 1 AND messagetype IN ("
        + DaoQueries.placeholders(messageTypes.size()) + ")";
  }

  private static String[] windowArgs(final String chatId, final boolean encrypted, final List<Integer> messageTypes) {
    final List<String> _args = new ArrayList<>(messageTypes.size() + 2);
    _args.add(chatId);
    _args.add(encrypted ? "1" : "0");
    for (Integer type : messageTypes) {
      _args.add(String.valueOf(type));
    }
    return _args.toArray(new String[0]);
  }

  @Override
  public DataSource.Factory<Integer, Message> getPagedChatMessages(final String chatId, final boolean isGroup, final boolean encrypted, final List<Integer> messageTypes) {
    return DaoQueries.paged(__db, MessageDao_Impl::readMessage, "messages", "SELECT *" + window(isGroup, messageTypes) + " ORDER BY date DESC",
        windowArgs(chatId, encrypted, messageTypes));
  }

  @Override
  public LiveData<List<String>> getLiveChatMessageColumn(final String column, final String chatId, final boolean isGroup, final boolean encrypted, final List<Integer> messageTypes) {
    final String _sql = "SELECT " + column + window(isGroup, messageTypes) + " ORDER BY date DESC";
    return DaoQueries.live(__db, "messages", () -> DaoQueries.strings(__db, _sql, windowArgs(chatId, encrypted, messageTypes)));
  }

  @Override
  public LiveData<List<String>> getLiveUnseenChatMessageIds(final String chatId, final boolean isGroup, final boolean encrypted, final List<Integer> messageTypes) {
    final String _sql = "SELECT callerid" + window(isGroup, messageTypes) + " AND notification = 1 ORDER BY date DESC";
    return DaoQueries.live(__db, "messages", () -> DaoQueries.strings(__db, _sql, windowArgs(chatId, encrypted, messageTypes)));
  }

  @Override
  public DataSource.Factory<Integer, Message> getPagedFutureMessages(final String chatId, final boolean isGroup, final Boolean encrypted) {
    if (encrypted == null) {
      return DaoQueries.paged(__db, MessageDao_Impl::readMessage, "messages", "SELECT * FROM messages WHERE " + chat(isGroup) + " AND futuresendtime > 0 ORDER BY date DESC", chatId);
    }
    return DaoQueries.paged(__db, MessageDao_Impl::readMessage, "messages", "SELECT * FROM messages WHERE " + chat(isGroup) + " AND is_encrypted = ? AND futuresendtime > 0 ORDER BY date DESC",
        chatId, encrypted ? "1" : "0");
  }

  @Override
  public LiveData<Integer> getLiveFutureMessageCount(final String chatId, final boolean isGroup, final boolean encrypted) {
    final String _sql = "SELECT COUNT(*) FROM messages WHERE " + chat(isGroup) + " AND is_encrypted = ? AND futuresendtime > 0";
    return DaoQueries.live(__db, "messages", () -> DaoQueries.integer(__db, _sql, 0, chatId, encrypted ? "1" : "0"));
  }

  @Override
  public void clearExpiredFutureSendTimes(final long time) {
    DaoQueries.write(__db, "UPDATE messages SET futuresendtime = 0 WHERE futuresendtime > 0 AND futuresendtime <= ?", time);
  }

  @Override
  public LiveData<List<Message>> getLiveUnDecryptedMessages(final String target, final int isEncrypted) {
    return DaoQueries.live(__db, "messages", () -> DaoQueries.rows(__db, MessageDao_Impl::readMessage,
        "SELECT * FROM messages WHERE (number = ? OR groupid = ?) AND is_encrypted = ? AND is_encrypted = 1 AND is_decrypted = 0 ORDER BY date",
        target, target, String.valueOf(isEncrypted)));
  }

  @Override
  public LiveData<List<Message>> getLivePendingSms(final String number) {
    return DaoQueries.live(__db, "messages", () -> DaoQueries.rows(__db, MessageDao_Impl::readMessage,
        "SELECT * FROM messages WHERE number = ? AND messagetype = 3 AND deliverystatus = 0 ORDER BY date", number));
  }

  @Override
  public List<Message> getPendingSms() {
    return DaoQueries.rows(__db, MessageDao_Impl::readMessage,
        "SELECT * FROM messages WHERE messagetype = 3 AND deliverystatus = 0 ORDER BY date");
  }
}
