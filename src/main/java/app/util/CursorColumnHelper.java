package app.util;

/** MessagingManager clears it before it reads the messages table again. */
public final class CursorColumnHelper {

    private CursorColumnHelper() {
    }

    public static void clear() {
        // body not in the tree
    }
}
