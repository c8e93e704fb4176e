package com.solnetro.base.data.db.entities.message;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.chat.model.MessageEntry;

import com.solnetro.base.data.db.typeConverter.RoomMimeTypeConverter;
import com.solnetro.base.data.mime.MimeType;

import java.util.Date;

/**
 * One chat message, a row of the messages table. The call id (callerid) is its key.
 */
@Entity(tableName = "messages")
public class Message {

    public long _id;

    @ColumnInfo(name = "groupid")
    public String groupId;

    @ColumnInfo(name = "filepath")
    public String filePath;

    @ColumnInfo(name = "messagetype")
    public int messageType;

    @ColumnInfo(name = "deliverystatus")
    public int deliveryStatus;

    public int notification;

    public Date received;

    @ColumnInfo(name = "editcount")
    public int editCount;

    @ColumnInfo(name = "futuresendtime")
    public long futureSendTime;

    @ColumnInfo(name = "send_original_timestamp")
    public long sendOriginalTimeStamp;

    @ColumnInfo(name = "seentime")
    public long seenTime;

    @ColumnInfo(name = "query_id")
    public String queryId;

    @ColumnInfo(name = "mime_type")
    public MimeType mimeType = MimeType.Text;

    @ColumnInfo(name = "is_decrypted")
    public boolean isDecrypted;

    @ColumnInfo(name = "is_encrypted")
    public boolean isEncrypted;

    public String ocid;

    public String qcid;

    @ColumnInfo(name = "quote_preview_content")
    public String quotePreviewContent;

    @ColumnInfo(name = "quote_from_user")
    public String quoteFromUser;

    @ColumnInfo(name = "quote_file_path")
    public String quoteFilePath;

    @ColumnInfo(name = "is_emo_only")
    public boolean isEmoOnly;

    @ColumnInfo(name = "long_message")
    public String longMessage;

    @ColumnInfo(name = "is_im_ready_for_view")
    public boolean isReadyToView;

    @ColumnInfo(name = "burn_timer_millis")
    public long burnTimerMillis;

    @ColumnInfo(name = "burn__scheduled_timestamp")
    public long burnScheduledTimeStamp;

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "callerid")
    public String callerId = "";

    @NonNull
    public String number = "";

    @NonNull
    public Date date = new Date();

    @NonNull
    @ColumnInfo(name = "messagecontent")
    public String content = "";

    @NonNull
    @ColumnInfo(name = "display_time")
    public Date displayTime = new Date();

    @ColumnInfo(name = "link_preview_info")
    public String linkPreviewInfo;

    public int test;

    @ColumnInfo(name = "is_confined")
    public boolean isConfined;

    @ColumnInfo(name = "importance_status")
    public boolean isImportantMessage;

    @ColumnInfo(name = "broadcast_message_id")
    public String broadCastMessageId;

    @ColumnInfo(name = "is_broadcast_message")
    public int isBroadcastMessage;

    /** A new message with the fields of entry, not yet stored. */
    public static Message createFromMessageEntry(MessageEntry entry) {
        Message message = new Message();
        message.fillFromMessageEntry(entry);
        return message;
    }

    /** Fills this message from entry (MessageRepo.storeMessage stores it afterwards). */
    public void fillFromMessageEntry(MessageEntry entry) {
        this.callerId = entry.callerId;
        this.groupId = entry.groupId;
        this.number = entry.number;
        this.content = entry.content;
        this.filePath = entry.filePath;
        MimeType mimeType = RoomMimeTypeConverter.toMimeType(entry.mimeType);
        this.mimeType = mimeType == null ? MimeType.Text : mimeType;
        this.quotePreviewContent = entry.quoteData;
        this.quoteFromUser = entry.quoteFromUser;
        this.quoteFilePath = entry.quoteMessageFilePath;
        this.messageType = entry.type;
        this.notification = entry.status;
        this.deliveryStatus = entry.deliveryStatus;
        this.date = new Date(entry.time);
        this.displayTime = new Date(entry.time);
        this.received = entry.recvTime > 0 ? new Date(entry.recvTime) : null;
        this.futureSendTime = entry.futureSendTime;
        this.sendOriginalTimeStamp = entry.sendOriginalTimestampFlag;
        this.editCount = entry.editCount;
        this.broadCastMessageId = entry.broadcastId;
        this.isBroadcastMessage = entry.isMulticast;
        this.queryId = entry.queryId;
        this.isConfined = entry.isConfide;
        this.isEncrypted = entry.isEncrypted == 1;
        this.isDecrypted = entry.isDecrypted == 1;
        this.longMessage = entry.longMessage;
        this.burnTimerMillis = entry.burnTimerMillis;
        this.burnScheduledTimeStamp = entry.burnScheduledTimeStamp;
        this.ocid = entry.ocid;
        this.qcid = entry.qcid;
        this.isReadyToView = entry.isReadyForView == 1;
    }

    public Message() {
    }
}
