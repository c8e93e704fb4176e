/*
 * Reads an audio file's duration from its container metadata through MediaMetadataRetriever and
 * returns it either as display text or as milliseconds. Both public methods share one reader, and
 * each turns failure into a fixed fallback, "--:--" or 0, instead of throwing.
 */
package com.solnetro.base.apputil.chat.media;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.solnetro.base.apputil.utils.date_time.ChatDateTimeFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import timber.log.Timber;

public class ChatMediaUtil {

    /**
     * The stream is closed, and then the retriever released, however the read ends.
     */
    private static String readDurationMetadata(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (FileInputStream inputStream = new FileInputStream(path)) {
            retriever.setDataSource(inputStream.getFD());
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            retriever.release();
        }
    }

    /**
     * The metadata value is in milliseconds; it is parsed as an int and formatted by
     * ChatDateTimeFormatter.getDuration. A missing file raises IOException and a non-numeric value
     * raises NumberFormatException, and the outer catch logs both.
     */
    public static String getAudioFileDuration(String filePath) {
        try {
            String duration;
            try {
                Timber.d("File %s \n Exists: %s Length %s ", filePath, new File(filePath).exists(), new File(filePath).length());
                duration = readDurationMetadata(filePath);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return "--:--";
            }

            if (duration != null) {
                return ChatDateTimeFormatter.getDuration(Integer.parseInt(duration));
            }
        } catch (Exception e) {
            Timber.e(e, "Failed to Get Duration");
        }

        return "--:--";
    }

    public static long getAudioFileDurationInMs(String filePath) {
        // An empty or null path returns 0 before any file is opened, and the value is parsed as a
        // long so long durations don't overflow.
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }
        try {
            String duration;
            try {
                duration = readDurationMetadata(filePath);
            } catch (IllegalArgumentException e) {
                return 0;
            }

            if (duration != null) {
                return Long.parseLong(duration);
            }
        } catch (Exception e) {
            // duration unavailable, fall back to 0
        }

        return 0;
    }

}
