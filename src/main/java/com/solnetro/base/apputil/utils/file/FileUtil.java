package com.solnetro.base.apputil.utils.file;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/** Copies, names and removes the app's local files. */
public final class FileUtil {

    private FileUtil() {
    }

    /** Copies what uri points at into target, making its folder; false when it cannot be read or written. */
    public static boolean copyFile(Context context, Uri uri, File target) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Timber.e(e, "copyFile %s", uri);
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * Removes the camera images the image picker leaves in the pictures folder: the named one, or
     * every one when name is null.
     */
    public static void deleteTempFile(Context context, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return;
        }
        if (name != null) {
            new File(dir, name).delete();
            return;
        }
        File[] files = dir.listFiles((d, fileName) -> fileName.startsWith("JPEG_") && fileName.endsWith(".jpg"));
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static String getFileExtensionFromUrl(String url) {
        return MimeTypeMap.getFileExtensionFromUrl(url);
    }

    /** The extension for uri's content type, or from its path for a file uri. */
    public static String getFileExtensionFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String type = context.getContentResolver().getType(uri);
            return type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        return MimeTypeMap.getFileExtensionFromUrl(uri.toString());
    }

    /** The name with the characters a file name may not hold replaced by '_'. */
    public static String sanitizeFileName(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }
}
