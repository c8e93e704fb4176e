package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where a photo taken with the camera app goes: a new time-stamped file in the app's pictures
 * folder, handed to the camera as a file URI.
 */
public final class CameraUtils {

    public enum MediaFileType {
        IMAGE
    }

    private CameraUtils() {
    }

    /**
     * Null when the pictures folder cannot be made.
     */
    public static Uri getOutputMediaFileUri(MediaFileType type, Context context) {
        File file = getOutputMediaFile(context);
        return file == null ? null : Uri.fromFile(file);
    }

    private static File getOutputMediaFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "IMG_" + timeStamp + ".jpg");
    }
}
