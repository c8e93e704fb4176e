package logging;

/** One log entry: its level, its tag and the message text built up by the caller. */
public final class LogRecord {

    public final int level;
    public final String tag;
    public final StringBuilder message = new StringBuilder();

    public LogRecord(int level, String tag) {
        this.level = level;
        this.tag = tag;
    }

    /** Writes the entry's header, "[tag] level", into the builder. */
    public void appendTo(StringBuilder sb) {
        sb.append('[').append(tag).append("] ").append(level);
    }
}
