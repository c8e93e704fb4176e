/*
 * Turns a Message into the parameters of an update that rewrites all 36 columns of the `messages`
 * rows whose `callerid` matches the message's callerId, which Room runs once per entity. bind
 * fills placeholders 1 to 36 in the same way as MessageInsertionAdapter, then binds callerId again
 * at 37 for the WHERE clause. Rows are matched by callerId, not by `_id`, so `_id` is one of the
 * values written, and every row sharing that callerId receives the same values.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;
import com.solnetro.base.data.db.typeConverter.RoomMimeTypeConverter;

import kotlin.jvm.internal.Intrinsics;

class MessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<Message> {
    final MessageDao_Impl dao;

    public MessageUpdateAdapter(MessageDao_Impl messageDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = messageDao_Impl;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo only its own changes,
        // raising an error to the caller; the SET list must keep the same order as the bind
        // indices below.
        return "UPDATE OR ABORT `messages` SET `_id` = ?,`groupid` = ?,`filepath` = ?,`messagetype` = ?,`deliverystatus` = ?,`notification` = ?,`received` = ?,`editcount` = ?,`futuresendtime` = ?,`send_original_timestamp` = ?,`seentime` = ?,`query_id` = ?,`mime_type` = ?,`is_decrypted` = ?,`is_encrypted` = ?,`ocid` = ?,`qcid` = ?,`quote_preview_content` = ?,`quote_from_user` = ?,`quote_file_path` = ?,`is_emo_only` = ?,`long_message` = ?,`is_im_ready_for_view` = ?,`burn_timer_millis` = ?,`burn__scheduled_timestamp` = ?,`callerid` = ?,`number` = ?,`date` = ?,`messagecontent` = ?,`display_time` = ?,`link_preview_info` = ?,`test` = ?,`is_confined` = ?,`importance_status` = ?,`broadcast_message_id` = ?,`is_broadcast_message` = ? WHERE `callerid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Message message) {
        // Index 1 writes `_id` from the message, so the update can change a matched row's `_id` to
        // whatever the entity holds.
        sqlStatement.bindLong(1, message._id);
        String groupId = message.groupId;
        if (groupId == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, groupId);
        }
        String filePath = message.filePath;
        if (filePath == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, filePath);
        }
        // Message type, delivery status and notification are bound straight as numbers with no
        // conversion.
        sqlStatement.bindLong(4, message.messageType);
        sqlStatement.bindLong(5, message.deliveryStatus);
        sqlStatement.bindLong(6, message.notification);
        // A null converted date is bound as NULL, clearing the stored value, rather than unboxed,
        // which would throw.
        Long received = RoomDateTypeConverter.toLong(message.received);
        if (received == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindLong(7, received);
        }
        sqlStatement.bindLong(8, message.editCount);
        sqlStatement.bindLong(9, message.futureSendTime);
        sqlStatement.bindLong(10, message.sendOriginalTimeStamp);
        sqlStatement.bindLong(11, message.seenTime);
        String queryId = message.queryId;
        if (queryId == null) {
            sqlStatement.bindNull(12);
        } else {
            sqlStatement.bindString(12, queryId);
        }
        // The mime type is written as the converter's string form, or NULL when the converter
        // yields null.
        String mimeType = RoomMimeTypeConverter.toString(message.mimeType);
        if (mimeType == null) {
            sqlStatement.bindNull(13);
        } else {
            sqlStatement.bindString(13, mimeType);
        }
        // Boolean fields pass through RoomBoolIntConverter so they are written as integers,
        // matching how the insert stores them.
        sqlStatement.bindLong(14, RoomBoolIntConverter.toInt(message.isDecrypted));
        sqlStatement.bindLong(15, RoomBoolIntConverter.toInt(message.isEncrypted));
        String ocid = message.ocid;
        if (ocid == null) {
            sqlStatement.bindNull(16);
        } else {
            sqlStatement.bindString(16, ocid);
        }
        String qcid = message.qcid;
        if (qcid == null) {
            sqlStatement.bindNull(17);
        } else {
            sqlStatement.bindString(17, qcid);
        }
        String quotePreviewContent = message.quotePreviewContent;
        if (quotePreviewContent == null) {
            sqlStatement.bindNull(18);
        } else {
            sqlStatement.bindString(18, quotePreviewContent);
        }
        String quoteFromUser = message.quoteFromUser;
        if (quoteFromUser == null) {
            sqlStatement.bindNull(19);
        } else {
            sqlStatement.bindString(19, quoteFromUser);
        }
        String quoteFilePath = message.quoteFilePath;
        if (quoteFilePath == null) {
            sqlStatement.bindNull(20);
        } else {
            sqlStatement.bindString(20, quoteFilePath);
        }
        sqlStatement.bindLong(21, RoomBoolIntConverter.toInt(message.isEmoOnly));
        String longMessage = message.longMessage;
        if (longMessage == null) {
            sqlStatement.bindNull(22);
        } else {
            sqlStatement.bindString(22, longMessage);
        }
        sqlStatement.bindLong(23, RoomBoolIntConverter.toInt(message.isReadyToView));
        sqlStatement.bindLong(24, message.burnTimerMillis);
        sqlStatement.bindLong(25, message.burnScheduledTimeStamp);
        // Index 26 sets `callerid` to the same value that index 37 matches on, so the matched rows
        // keep their caller id.
        String callerId = message.callerId;
        if (callerId == null) {
            sqlStatement.bindNull(26);
        } else {
            sqlStatement.bindString(26, callerId);
        }
        String number = message.number;
        if (number == null) {
            sqlStatement.bindNull(27);
        } else {
            sqlStatement.bindString(27, number);
        }
        Long date = RoomDateTypeConverter.toLong(message.date);
        if (date == null) {
            sqlStatement.bindNull(28);
        } else {
            sqlStatement.bindLong(28, date);
        }
        String content = message.content;
        if (content == null) {
            sqlStatement.bindNull(29);
        } else {
            sqlStatement.bindString(29, content);
        }
        // As with the other dates, a null display time clears the column.
        Long displayTime = RoomDateTypeConverter.toLong(message.displayTime);
        if (displayTime == null) {
            sqlStatement.bindNull(30);
        } else {
            sqlStatement.bindLong(30, displayTime);
        }
        String linkPreviewInfo = message.linkPreviewInfo;
        if (linkPreviewInfo == null) {
            sqlStatement.bindNull(31);
        } else {
            sqlStatement.bindString(31, linkPreviewInfo);
        }
        sqlStatement.bindLong(32, message.test);
        sqlStatement.bindLong(33, RoomBoolIntConverter.toInt(message.isConfined));
        sqlStatement.bindLong(34, RoomBoolIntConverter.toInt(message.isImportantMessage));
        String broadCastMessageId = message.broadCastMessageId;
        if (broadCastMessageId == null) {
            sqlStatement.bindNull(35);
        } else {
            sqlStatement.bindString(35, broadCastMessageId);
        }
        // Index 36 is the last SET value; index 37 after it belongs to the WHERE clause, one more
        // than the column count.
        sqlStatement.bindLong(36, message.isBroadcastMessage);
        // Value for the WHERE `callerid` = ? clause
        String whereCallerId = message.callerId;
        // With a null callerId the clause becomes `callerid = NULL`, which SQL never treats as
        // true, so the update changes no row.
        if (whereCallerId == null) {
            sqlStatement.bindNull(37);
        } else {
            sqlStatement.bindString(37, whereCallerId);
        }
    }
}
