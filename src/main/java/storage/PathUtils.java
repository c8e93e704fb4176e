package storage;

import android.content.Context;

import java.io.File;

/**
 * The directory the app's native libraries are unpacked to, as a path without a trailing
 * separator, so that callers append File.separator and a library's file name.
 */
public final class PathUtils {

    public static String normalizePath(Context context) {
        String dir = context.getApplicationInfo().nativeLibraryDir;
        return dir.endsWith(File.separator) ? dir.substring(0, dir.length() - 1) : dir;
    }
}
