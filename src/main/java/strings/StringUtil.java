package strings;

/** Writes count comma-separated "?" placeholders into an SQL text being built. */
public final class StringUtil {

    private StringUtil() {
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }
}
