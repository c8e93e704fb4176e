package com.solnetro.base.util;

import com.solnetro.base.apputil.Util;

import java.io.File;

/** A file's MIME type and size text, as apputil.Util works them out. */
public final class FileUtils {

    private FileUtils() {
    }

    /** The MIME type of the file's extension, or null when there is none. */
    public static String getMimeType(File file) {
        String type = Util.determineFileMimeType(file);
        return type.isEmpty() ? null : type;
    }

    public static String getReadableFileSize(long size) {
        return Util.getStyledByteCountFromLong(size);
    }
}
