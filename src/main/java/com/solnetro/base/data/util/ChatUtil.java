package com.solnetro.base.data.util;

import com.solnetro.base.apputil.values.Constants;
import com.solnetro.base.data.api.json.JsonFileMessage;
import com.solnetro.base.data.api.json.JsonFileStatus;
import com.solnetro.base.data.api.json.JsonMessageData;
import com.solnetro.base.data.api.json.JsonMessageParser;

/**
 * Reads what a chat message's stored content says: a location request, the text a quote of it
 * carries, whether its file is being downloaded.
 */
public final class ChatUtil {

    private ChatUtil() {
    }

    /** A location request is sent as "askLocation:{{{" ... "}}}". */
    public static boolean isLocationRequestContent(String content) {
        return content.startsWith(Constants.ASK_LOCATION_MESSAGE_PREFIX) && content.endsWith(Constants.ASK_LOCATION_MESSAGE_SUFFIX);
    }

    /** What a quote of the message carries: its content, "" when the message is not stored. */
    public static String getQuoteMessageData(com.solnetro.base.data.db.entities.message.Message message) {
        return message == null ? "" : message.content;
    }

    public static boolean isDownloadingNow(com.solnetro.base.data.db.entities.message.Message message) {
        return isDownloadingNow(message.content);
    }

    public static boolean isDownloadingNow(Message message) {
        return isDownloadingNow(message.content);
    }

    /** A file message keeps its transfer state in its content; any other content is no download. */
    private static boolean isDownloadingNow(String content) {
        try {
            JsonMessageData data = JsonMessageParser.parse(content);
            return data instanceof JsonFileMessage && ((JsonFileMessage) data).fileStatus == JsonFileStatus.Companion.getDOWNLOADING();
        } catch (Exception e) {
            return false;
        }
    }
}
