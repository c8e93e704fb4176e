package app.firebase.core;

import android.content.Context;
import android.text.TextUtils;

import com.solnetro.base.apputil.arch.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * Where long message texts are kept as files: a message too long to send inline is written to a
 * file that is uploaded instead, and downloaded ones land in the same folder, where the history
 * fetcher looks for them (the app's files folder, under "<app name>/files/media").
 */
public final class FileStorage {

    private FileStorage() {
    }

    public static File getStorageDirectory(Context context) {
        String appName = AppContext.getAccess().getName();
        File directory = new File(context.getExternalFilesDir(null),
                (TextUtils.isEmpty(appName) ? "dload" : appName) + File.separator + "files" + File.separator + "media");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * Writes content as UTF-8 to a file of that name in the storage folder and returns its path,
     * or null when the file cannot be written.
     */
    public static String saveContentToFile(Context context, String fileName, String content) {
        File file = new File(getStorageDirectory(context), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return file.getAbsolutePath();
        } catch (IOException e) {
            Timber.e(e, "could not write %s", file);
            return null;
        }
    }
}
