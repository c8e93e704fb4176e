package app.chat2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The handlers that take a push ahead of PushNotifier; while one is registered PushNotifier leaves
 * the push to it. Nothing in this program registers one.
 */
final class UploadProgressRunnable {
    static final List<Object> handlers = new CopyOnWriteArrayList<>();

    private UploadProgressRunnable() {
    }
}
