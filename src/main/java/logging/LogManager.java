/*
 * Configures Timber output and packs logs into an encrypted archive. setupLogging plants a
 * file-writing tree and a call-site tree, each only when no tree of that type is already planted,
 * so repeated calls do not duplicate output. zipLogs gathers a directory's ".log" files, and
 * optionally ".raw" recordings, into a password-protected zip beside them.
 */
package logging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import fr.draretor.tressence.file.FileLoggerTree;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.text.StringsKt;


import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import timber.log.Timber;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.model.ZipParameters;

public abstract class LogManager {

    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());


    public static void setupLogging(boolean enableCallSiteLogging, boolean recreateLogDirectory, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // When false, no directory is created and no file tree is planted.
        if (recreateLogDirectory) {
            try {
                File file = new File(context.getExternalFilesDir(null), "/Log");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The tree is built before the check below, so it is discarded when a file tree is
                // already planted.
                FileLoggerTree.Builder builder = new FileLoggerTree.Builder().withFileName("AppLog_%g.log");
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                // The size limit is 104857600 bytes, that is 100 × 1024 × 1024, with at most two
                // files and appending to existing ones.
                FileLoggerTree fileLoggerTree = builder.withDirName(absolutePath).withSizeLimit(104857600).withFileLimit(2).withMinPriority(2).appendToFile(true).build();
                Timber.Forest.getClass();
                Iterator iterator = Timber.Forest.forest().iterator();
                boolean alreadyPlanted = false;
                while (iterator.hasNext()) {
                    if (((Timber.Tree) iterator.next()) instanceof FileLoggerTree) {
                        alreadyPlanted = true;
                    }
                }
                if (!alreadyPlanted) {
                    Timber.Forest.plant(fileLoggerTree);
                }
            } catch (Exception e) {
                // Failures go to standard error rather than Timber, and setup continues with the
                // call-site step.
                e.printStackTrace();
            }
        }
        if (enableCallSiteLogging) {
            Timber.Forest.getClass();
            boolean alreadyPlanted = false;
            for (Timber.Tree tree : Timber.Forest.forest()) {
                if (tree instanceof CallSiteTree) {
                    alreadyPlanted = true;
                }
            }
            if (!alreadyPlanted) {
                Timber.Forest.plant(new CallSiteTree());
            }
        }
    }

    /**
     * The archive is always log.zip inside logDirectory, and this same File is returned whether or
     * not archiving succeeded, so the return value alone does not show success.
     */
    public static File zipLogs(Context context, String password, boolean includeRecordings, File logDirectory) {
        File file = new File(logDirectory, "log.zip");
        try {
            ZipParameters options = new ZipParameters();
            options.setCompressionMethod(CompressionMethod.DEFLATE);
            options.setCompressionLevel(CompressionLevel.MAXIMUM);
            // Each added entry is deflated at maximum level and encrypted with 256-bit AES under
            // the given password.
            options.setEncryptionMethod(EncryptionMethod.AES);
            options.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
            options.setEncryptFiles(true);
            // A null password throws here; the catch below logs it as a warning.
            char[] charArray = password.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
            ZipFile archive = new ZipFile(file, charArray);
            File[] logFiles = logDirectory.listFiles();
            if (logFiles != null) {
                for (File file2 : logFiles) {
                    String name = file2.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // Case-sensitive; the archive itself ends in .zip, so it is never added.
                    if (StringsKt.endsWith(name, ".log", false)) {
                        archive.addFile(file2, options);
                    }
                }
            }
            if (includeRecordings) {
                // Recordings come from a record folder under the app's external files directory,
                // not from logDirectory.
                File[] recordFiles = new File(context.getExternalFilesDir(null), "/record").listFiles();
                if (recordFiles != null) {
                    for (File file3 : recordFiles) {
                        String name2 = file3.getName();
                        Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                        if (StringsKt.endsWith(name2, ".raw", false)) {
                            archive.addFile(file3, options);
                        }
                    }
                }
            }
            return file;
        } catch (Exception e) {
            Timber.Forest.w(e);
            return file;
        }
    }

}
