package placeholders;

/** Writes count comma-separated "?" placeholders into an SQL text being built. */
public final class PlaceholderAppender {

    private PlaceholderAppender() {
    }

    public static void append(int count, StringBuilder builder) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }
}
