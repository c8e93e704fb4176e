package com.solnetro.base.data.util;

import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody;
import com.google.gson.Gson;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Reads what a stored chat message's content carries.
 */
public final class ChatContentParser {

    private ChatContentParser() {
    }

    /**
     * The original name of a sent file: content is JSON whose "message-data" holds the file's
     * metadata (as DocumentMessageViewHolder reads it). Null when the content carries none.
     */
    public static String getOriginalFileName(String content) {
        try {
            JSONObject attachment = new JSONObject(content);
            if (attachment.has("message-data")) {
                WSMessageBody metaData = new Gson().fromJson(attachment.getString("message-data"), WSMessageBody.class);
                return metaData.getOriginalFileName();
            }
        } catch (Exception e) {
            Timber.d("no file metadata in message content: %s", e.getMessage());
        }
        return null;
    }
}
