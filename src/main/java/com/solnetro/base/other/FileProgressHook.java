package com.solnetro.base.other;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The last progress (percent, as text) of each file transfer still running, by message id.
 */
public final class FileProgressHook {

    public static final ConcurrentHashMap<String, String> sizeMap = new ConcurrentHashMap<>();

    private FileProgressHook() {
    }

    public static void publishProgress(String messageId, String progress) {
        sizeMap.put(messageId, progress);
    }

    public static void removeFromSizeMap(String messageId) {
        sizeMap.remove(messageId);
    }
}
