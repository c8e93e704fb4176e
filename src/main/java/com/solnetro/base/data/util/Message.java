package com.solnetro.base.data.util;

import android.database.Cursor;
import android.text.TextUtils;

import com.solnetro.base.data.db.entities.Reaction;
import com.solnetro.base.data.db.repo.ReactionRepo;
import com.solnetro.base.data.db.typeConverter.RoomMimeTypeConverter;
import com.solnetro.base.data.mime.MimeType;

import java.util.List;

/**
 * One stored message as the chat screens show it, read from the current row of a cursor on the
 * messages table; a column the query did not select stays null or 0. sender is the row's number,
 * filePathLocal its file on this device, reactions those given to it (by its ocid). from() makes
 * one from a stored row read already.
 */
public class Message {
    public String callerId;
    public String groupId;
    public String content;
    public String sender;
    public String filePathLocal;
    public String linkPreviewInfo;
    public String ocid;
    public MimeType mimeType;
    public int messageType;
    public long burnTimerMillis;
    public List<Reaction> reactions;

    private Message() {
    }

    public static Message from(com.solnetro.base.data.db.entities.message.Message stored) {
        Message message = new Message();
        message.callerId = stored.callerId;
        message.groupId = stored.groupId;
        message.content = stored.content;
        message.sender = stored.number;
        message.filePathLocal = stored.filePath;
        message.linkPreviewInfo = stored.linkPreviewInfo;
        message.ocid = stored.ocid;
        message.mimeType = stored.mimeType;
        message.messageType = stored.messageType;
        message.burnTimerMillis = stored.burnTimerMillis;
        message.readReactions();
        return message;
    }

    public Message(Cursor cursor) {
        callerId = text(cursor, "callerid");
        groupId = text(cursor, "groupid");
        content = text(cursor, "messagecontent");
        sender = text(cursor, "number");
        filePathLocal = text(cursor, "filepath");
        linkPreviewInfo = text(cursor, "link_preview_info");
        ocid = text(cursor, "ocid");
        mimeType = RoomMimeTypeConverter.toMimeType(text(cursor, "mime_type"));
        int index = cursor.getColumnIndex("messagetype");
        messageType = index < 0 ? 0 : cursor.getInt(index);
        index = cursor.getColumnIndex("burn_timer_millis");
        burnTimerMillis = index < 0 ? 0 : cursor.getLong(index);
        readReactions();
    }

    private void readReactions() {
        if (!TextUtils.isEmpty(ocid)) {
            reactions = ReactionRepo.get().getReactionsByOCID(ocid);
        }
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }
}
