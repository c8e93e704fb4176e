/*
 * Copies one row of a message query into a plain value object, reading every column by name, so
 * the cursor's projection must include all of them. The stored MIME type text is turned into a
 * MimeType through MimeTypeResolver, and the edit count is reduced to a flag. toString lists the
 * fields on separate lines for logging.
 */
package com.elvalio.itelmobiledialer.model;

import android.database.Cursor;

import com.elvalio.itelmobiledialer.chat.mimeType.MimeType;
import com.elvalio.itelmobiledialer.chat.mimeType.MimeTypeResolver;

public class Message {

    public String phoneNumber;
    public String content;
    public String filePath;
    public long time;
    public int status;
    public int type;
    public String groupId;
    public String callId;
    public MimeType mimeType;
    public boolean isEdited;

    public String ocid;
    public String qcid;

    public String quoteFromUser;
    public String quoteData;
    public String quoteFilePath;
    public String longMessage;

    /**
     * The cursor must be non-null and positioned on a row. Several column names differ from the
     * fields: date fills time, deliverystatus fills status, messagetype fills type, callerid fills
     * callId, number fills phoneNumber and quote_preview_content fills quoteData.
     */
    public Message(Cursor c) {
        this.content = c.getString(c.getColumnIndex("content"));
        this.filePath = c.getString(c.getColumnIndex("filepath"));
        this.time = c.getLong(c.getColumnIndex("date"));
        this.status = c.getInt(c.getColumnIndex("deliverystatus"));
        this.type = c.getInt(c.getColumnIndex("messagetype"));
        this.groupId = c.getString(c.getColumnIndex("groupid"));
        this.callId = c.getString(c.getColumnIndex("callerid"));
        this.mimeType = MimeTypeResolver.resolve(c.getString(c.getColumnIndex("mime_type")));
        // Any positive count marks the message edited: 0 gives false, 1 or 3 gives true.
        this.isEdited = c.getInt(c.getColumnIndex("editcount")) > 0;
        this.phoneNumber = c.getString(c.getColumnIndex("number"));

        this.ocid = c.getString(c.getColumnIndex("ocid"));
        this.qcid = c.getString(c.getColumnIndex("qcid"));

        this.quoteFromUser = c.getString(c.getColumnIndex("quote_from_user"));
        this.quoteData = c.getString(c.getColumnIndex("quote_preview_content"));
        this.quoteFilePath = c.getString(c.getColumnIndex("quote_file_path"));
        this.longMessage = c.getString(c.getColumnIndex("long_message"));
    }

    /**
     * longMessage is left out of this text.
     */
    @Override
    public String toString() {
        return "model.Message{" +
                "phoneNumber=" + phoneNumber +
                "\n, content=" + content +
                "\n, filePath=" + filePath +
                "\n, time=" + time +
                "\n, status=" + status +
                "\n, type=" + type +
                "\n, groupId=" + groupId +
                "\n, callId=" + callId +
                "\n, mimeType=" + mimeType +
                "\n, isEdited=" + isEdited +
                "\n, ocid=" + ocid +
                "\n, qcid=" + qcid +
                "\n, quoteFromUser=" + quoteFromUser +
                "\n, quoteData=" + quoteData +
                "\n, quoteFilePath=" + quoteFilePath +
                "\n}";
    }
}
