package com.solnetro.base.data.mime;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Maps stored names, file paths and file-message texts to a {@link MimeType}.
 */
public final class MimeTypeUtil {

    private MimeTypeUtil() {
    }

    /** The type stored under this name; null for a null or unknown name. */
    public static MimeType getMimeTypeByName(String name) {
        if (name == null) {
            return null;
        }
        try {
            return MimeType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The type of the file a "sendFILE:{{{...}}}" message text carries, read from the first
     * "{{type/subtype}}" part of it; null when the text names no MIME type.
     */
    public static MimeType getMimeType(String messageText) {
        if (messageText == null) {
            return null;
        }
        int start = messageText.indexOf("{{");
        while (start >= 0) {
            int end = messageText.indexOf("}}", start + 2);
            if (end < 0) {
                break;
            }
            String part = messageText.substring(start + 2, end).replace("{", "");
            if (part.matches("[\\w.+-]+/[\\w.+-]+")) {
                return fromMimeString(part);
            }
            start = messageText.indexOf("{{", end + 2);
        }
        return null;
    }

    /** The type of a file by the extension of its path: image, audio and video, else document. */
    public static MimeType getMimeTypeFromFilePath(String filePath) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        if ((extension == null || extension.isEmpty()) && filePath != null && filePath.lastIndexOf('.') >= 0) {
            extension = filePath.substring(filePath.lastIndexOf('.') + 1);
        }
        String mime = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        return fromMimeString(mime);
    }

    /** True for the types whose message carries a file. */
    public static boolean isFileMimeType(MimeType mimeType) {
        return mimeType == MimeType.Image || mimeType == MimeType.Audio || mimeType == MimeType.Video
                || mimeType == MimeType.Document || mimeType == MimeType.GIF;
    }

    public static boolean isPlainText(MimeType mimeType) {
        return mimeType == MimeType.Text;
    }

    private static MimeType fromMimeString(String mime) {
        if (mime == null) {
            return MimeType.Document;
        }
        if (mime.equals("image/gif")) {
            return MimeType.GIF;
        }
        if (mime.startsWith("image/")) {
            return MimeType.Image;
        }
        if (mime.startsWith("audio/")) {
            return MimeType.Audio;
        }
        if (mime.startsWith("video/")) {
            return MimeType.Video;
        }
        return MimeType.Document;
    }
}
