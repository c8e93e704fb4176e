/*
 * Pulls parts out of file-transfer chat message strings: a server file path or a bare file name
 * from send-file messages, and the file path or leading text from broadcast messages. Each static
 * method works only on the string it is given and keeps no state between calls. It strips marker
 * prefixes with String.replace, then cuts at the caption separator or a closing suffix with
 * indexOf and substring. The markers are held in the constants below or, for broadcasts, written
 * inline as a regex.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.helper;

import android.util.Log;

import timber.log.Timber;

public class FileTransferViaHTTPHelper {
    public static final String SEND_FILE_URI_CAPTION = "caption";
    public static final String SEND_FILE_URI_REMOTE_CALL_ID = "remoteCallID";
    public static final String SEND_FILE_URI_CAPTION_SEPARATOR = ":::::";
    public static final String SEND_FILE_URI_RECEIVED_FILE_CAPTION_PREFIX = "{{";
    public static final String SEND_FILE_URI_RECEIVED_FILE_CAPTION_SUFFIX = "}},";
    public static final String BROADCAST_FILE_PREFIX = "file:{{";
    public static final String BROADCAST_FILE_SUFFIX = "}}";
    /**
     * These two markers are regular expressions with escaped braces, unlike the other markers, so
     * they only match as intended in regex-taking calls such as split or replaceAll, not in
     * contains or indexOf.
     */
    public static final String SEND_FILE_SIZE_PREFIX = "fileSize\\{\\{";
    public static final String SEND_FILE_SIZE_SUFFIX = "\\}\\}";
    public static final String SEND_FILE_PREFIX = "sendFILE:{{{";
    public static final String SEND_FILE_SUFFIX = "}}}";
    public static final String SEND_FILE_PREFIX_SENDER = "senderSendFILESender:{{{";
    public static final String SEND_FILE_SUFFIX_SENDER = "}}}";

    //filter the server file path from the sent file URI from sender
    public static String getFilePathFromIncomingMessage(String msg) {
        // Example: "sendFILE:{{{/up/a.jpg:::::hi}}}" becomes "/up/a.jpg:::::hi}}}" after the
        // prefix is removed, then "/up/a.jpg" after the cut at the separator; without a caption,
        // "/up/a.jpg}}}" is cut at the suffix to the same result.
        String SEND_FILE_PREFIX = FileTransferViaHTTPHelper.SEND_FILE_PREFIX;
        String SEND_FILE_SUFFIX = FileTransferViaHTTPHelper.SEND_FILE_SUFFIX;
        String SEND_FILE_URI_CAPTION_SEPARATOR = FileTransferViaHTTPHelper.SEND_FILE_URI_CAPTION_SEPARATOR;
        // replace drops every occurrence of the prefix, not only a leading one.
        String uploadedFilePath = msg.replace(SEND_FILE_PREFIX, "");
        if (uploadedFilePath.contains(SEND_FILE_URI_CAPTION_SEPARATOR)) {
            uploadedFilePath = uploadedFilePath.substring(0, uploadedFilePath.indexOf(SEND_FILE_URI_CAPTION_SEPARATOR));
        } else {
            // The message must contain the caption separator or the suffix, because otherwise
            // indexOf returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
            uploadedFilePath = uploadedFilePath.substring(0, uploadedFilePath.indexOf(SEND_FILE_SUFFIX));
        }
        Log.d("Abhi", "Server file Path of the uploaded file: " + uploadedFilePath);
        return uploadedFilePath;
    }

    //filter the file name from the sent file URI from sender and send as request param for multipart
    public static String getFileNameFromIncomingMessage(String msg) {
        String SEND_FILE_PREFIX = FileTransferViaHTTPHelper.SEND_FILE_PREFIX;
        String SEND_FILE_PREFIX_SENDER = FileTransferViaHTTPHelper.SEND_FILE_PREFIX_SENDER;
        String SEND_FILE_SUFFIX = FileTransferViaHTTPHelper.SEND_FILE_SUFFIX;
        String SEND_FILE_URI_CAPTION_SEPARATOR = FileTransferViaHTTPHelper.SEND_FILE_URI_CAPTION_SEPARATOR;
        // Both the receiver and sender prefixes are stripped, so either form of the message is
        // accepted.
        String uploadedFilePath = msg.replace(SEND_FILE_PREFIX, "");
        uploadedFilePath = uploadedFilePath.replace(SEND_FILE_PREFIX_SENDER, "");
        if (uploadedFilePath.contains(SEND_FILE_URI_CAPTION_SEPARATOR)) {
            uploadedFilePath = uploadedFilePath.substring(0, uploadedFilePath.indexOf(SEND_FILE_URI_CAPTION_SEPARATOR));
        }
        // Unlike the path method, both cuts here are optional, so a message without markers passes
        // through to the slash step unchanged.
        if (uploadedFilePath.contains(SEND_FILE_SUFFIX)) {
            uploadedFilePath = uploadedFilePath.substring(0, uploadedFilePath.indexOf(SEND_FILE_SUFFIX));
        }
        if (uploadedFilePath != null && uploadedFilePath.contains("/")) {
            int lastIndex = uploadedFilePath.lastIndexOf("/");
            // Trims to the part after the last slash only if at least two characters follow it.
            // For example, "/up/dir/a.jpg" has its last slash at 7 and length 13, and since 7 < 11
            // the result is "a.jpg". For "dir/x", 3 < 3 fails, so the value stays "dir/x".
            if (lastIndex < uploadedFilePath.length() - 2) {
                uploadedFilePath = uploadedFilePath.substring(lastIndex + 1);
            }
            Timber.e("Edited file name and set: %s from %s", uploadedFilePath, msg);
        }
        Timber.d("Server file Path of the uploaded file: %s", uploadedFilePath);
        return uploadedFilePath;
    }

    /**
     * Returns the text between the first "file:{{" and the next "}}". For example, "see
     * file:{{/up/b.png}}" gives "/up/b.png". Without the marker, split yields one element and
     * index 1 throws ArrayIndexOutOfBoundsException.
     */
    public static String getFilePathFromBroadcastMessage(String msg) {
        // split takes a regex, so the braces of the prefix are escaped
        String uploadedFilePath = msg.split("file:\\{\\{")[1];
        uploadedFilePath = uploadedFilePath.substring(0, uploadedFilePath.indexOf(BROADCAST_FILE_SUFFIX));
        Log.d("Abhi", "Server file Path of the uploaded file: " + uploadedFilePath);
        return uploadedFilePath;
    }

    /**
     * Returns everything before the first marker. For example, "see file:{{/up/b.png}}" gives "see
     * ", a message that starts with the marker gives "", and a message without the marker is
     * returned whole.
     */
    public static String getTextFromBroadcastMessage(String msg) {
        String temp = msg.split("file:\\{\\{")[0];
        Log.d("Abhi", "Server file Path of the uploaded file: " + temp);
        return temp;
    }

}
