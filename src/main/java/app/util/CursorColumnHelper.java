package app.util;

/** MessagingManager clears it before it reads the messages table again. */
public final class CursorColumnHelper {

    private CursorColumnHelper() {
    }

    public static void clear() {
        // Nothing in the tree shows what was cleared: the first commit's only call,
        // MessagingManager.loadMessagesFromDatabase, hands it nothing and reads nothing back, and
        // no other file names this class or any state of it.
    }
}
