/*
 * Copies one row of a message query cursor into public fields, resolving the mime type by name and
 * turning the edit count into a flag. The cursor must already be positioned on a row, and columns
 * are looked up by name, so the query has to expose every column read here.
 */
package com.solnetro.base.data.model;

import android.annotation.SuppressLint;
import android.database.Cursor;

import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.mime.MimeTypeUtil;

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
     * Suppresses the lint check on getColumnIndex possibly returning -1; nothing here checks for a
     * missing column.
     */
    @SuppressLint("Range")
    public Message(Cursor data) {
        this.content = data.getString(data.getColumnIndex("content"));
        this.filePath = data.getString(data.getColumnIndex("filepath"));
        this.time = data.getLong(data.getColumnIndex("date"));
        this.status = data.getInt(data.getColumnIndex("deliverystatus"));
        this.type = data.getInt(data.getColumnIndex("messagetype"));
        this.groupId = data.getString(data.getColumnIndex("groupid"));
        this.callId = data.getString(data.getColumnIndex("callerid"));
        // Same name lookup the Room mime type converter uses, so both paths map a stored name to
        // the same MimeType.
        this.mimeType = MimeTypeUtil.getMimeTypeByName(data.getString(data.getColumnIndex("mime_type")));
        // Any positive count marks the message edited: 0 gives false, while 1 or 3 give true.
        this.isEdited = data.getInt(data.getColumnIndex("editcount")) > 0;
        this.phoneNumber = data.getString(data.getColumnIndex("number"));
        this.ocid = data.getString(data.getColumnIndex("ocid"));
        this.qcid = data.getString(data.getColumnIndex("qcid"));
        this.quoteFromUser = data.getString(data.getColumnIndex("quote_from_user"));
        this.quoteData = data.getString(data.getColumnIndex("quote_preview_content"));
        this.quoteFilePath = data.getString(data.getColumnIndex("quote_file_path"));
        this.longMessage = data.getString(data.getColumnIndex("long_message"));

    }

    @Override
    public String toString() {
        // longMessage is read by the constructor but is not included in this output.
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
