/*
 * A Runnable that deletes the files ending in ".log" from one directory; the variant number only
 * chooses which switch branch runs, and both branches perform the same steps.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class LogDirCleaner implements Runnable {
    /**
     * Zero selects the first branch; any other value falls to the default branch.
     */
    public final int variant;
    public final File logDirectory;

    public LogDirCleaner(File logDirectory, int variant) {
        this.variant = variant;
        this.logDirectory = logDirectory;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        File logDirectory = this.logDirectory;
        // Every variant removes the .log files from the directory.
        switch (variant) {
            case 0:
                // The null check sits outside the try, so a null directory throws out of run
                // instead of being logged.
                Intrinsics.checkNotNullParameter(logDirectory, "$logDirectory");
                try {
                    // listFiles returns null when the path is not a directory or cannot be read,
                    // and then nothing is deleted.
                    File[] files = logDirectory.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            String name = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                            // The match is case-sensitive, so "APP.LOG" is kept; the result of
                            // delete is not checked.
                            if (StringsKt.endsWith(name, ".log", false)) {
                                file.delete();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception during listing or deleting is reported as a Timber warning,
                    // and run returns normally.
                    Timber.Forest.w(e);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(logDirectory, "$logDirectory");
                try {
                    File[] files = logDirectory.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            String name = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                            if (StringsKt.endsWith(name, ".log", false)) {
                                file.delete();
                            }
                        }
                    }
                } catch (Exception e) {
                    Timber.Forest.w(e);
                }
                return;
        }
    }
}
