package com.solnetro.base.apputil.chat.media;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.solnetro.base.apputil.utils.date_time.ChatDateTimeFormatter;

import java.io.File;
import java.io.FileInputStream;

import timber.log.Timber;

public class ChatMediaUtil {

    /**
     * Returns "--:--" when the source cannot be read or reports no duration.
     */
    public static String getAudioFileDuration(String filePath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String duration;
            try (FileInputStream inputStream = new FileInputStream(filePath)) {
                Timber.d("File %s \n Exists: %s Length %s ", filePath, new File(filePath).exists(), new File(filePath).length());
                retriever.setDataSource(inputStream.getFD());
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return "--:--";
            } finally {
                retriever.release();
            }

            if (duration != null) {
                // The duration metadata is milliseconds as text. A value that will not parse falls
                // to the outer catch.
                return ChatDateTimeFormatter.getDuration(Integer.parseInt(duration));
            }
        } catch (Exception e) {
            Timber.e(e, "Failed to Get Duration");
        }

        return "--:--";
    }

    /**
     * Returns 0 for an empty path, a read failure or missing metadata, so 0 does not tell a
     * failure from an empty clip.
     */
    public static long getAudioFileDurationInMs(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String duration;
            try (FileInputStream inputStream = new FileInputStream(filePath)) {
                retriever.setDataSource(inputStream.getFD());
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } catch (IllegalArgumentException e) {
                return 0;
            } finally {
                retriever.release();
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
