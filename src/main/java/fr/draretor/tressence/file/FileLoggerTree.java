package fr.draretor.tressence.file;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import timber.log.Timber;

/**
 * A Timber tree that writes every line at or above its minimum priority to rotating log files:
 * the file name's %g is the file number, each file holds at most sizeLimit bytes and fileLimit
 * files rotate.
 */
public class FileLoggerTree extends Timber.Tree {

    private final Logger logger;
    private final FileHandler fileHandler;
    private final int minPriority;

    public FileLoggerTree(Logger logger, FileHandler fileHandler, int minPriority) {
        this.logger = logger;
        this.fileHandler = fileHandler;
        this.minPriority = minPriority;
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= minPriority;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        StringBuilder line = new StringBuilder();
        line.append(levelLetter(priority)).append('/').append(tag == null ? "" : tag).append(": ").append(message);
        logger.log(priority >= Log.WARN ? Level.WARNING : Level.INFO, line.toString());
    }

    private static char levelLetter(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return 'V';
            case Log.DEBUG:
                return 'D';
            case Log.INFO:
                return 'I';
            case Log.WARN:
                return 'W';
            case Log.ERROR:
                return 'E';
            default:
                return 'A';
        }
    }

    public static final class Builder {

        private String fileName = "log";
        private String dirName = "";
        private int sizeLimit = 1048576;
        private int fileLimit = 3;
        private int minPriority = Log.VERBOSE;
        private boolean appendToFile = true;

        public Builder withFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder withDirName(String dirName) {
            this.dirName = dirName;
            return this;
        }

        public Builder withSizeLimit(int sizeLimit) {
            this.sizeLimit = sizeLimit;
            return this;
        }

        public Builder withFileLimit(int fileLimit) {
            this.fileLimit = fileLimit;
            return this;
        }

        public Builder withMinPriority(int minPriority) {
            this.minPriority = minPriority;
            return this;
        }

        public Builder appendToFile(boolean appendToFile) {
            this.appendToFile = appendToFile;
            return this;
        }

        public FileLoggerTree build() throws IOException {
            String path = dirName + File.separator + fileName;
            Logger logger = Logger.getLogger(path);
            logger.setUseParentHandlers(false);
            FileHandler fileHandler = new FileHandler(path, sizeLimit, fileLimit, appendToFile);
            fileHandler.setFormatter(new LineFormatter());
            logger.addHandler(fileHandler);
            return new FileLoggerTree(logger, fileHandler, minPriority);
        }
    }

    /** One line per record: the time, then the message. */
    static final class LineFormatter extends Formatter {

        private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        @Override
        public String format(LogRecord record) {
            return dateFormat.format(new Date(record.getMillis())) + " " + record.getMessage() + "\n";
        }
    }
}
