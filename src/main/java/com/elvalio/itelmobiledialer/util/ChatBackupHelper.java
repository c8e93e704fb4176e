package com.elvalio.itelmobiledialer.util;

/**
 * The chat backup that an opened image preview would hand its message to
 * (MessageCountClearer.chatBackupHelper, which nothing in the tree sets).
 */
public final class ChatBackupHelper {

    public static void uploadBackup(ChatBackupHelper helper, String messageId) {
        // Nothing in the tree shows what the upload did: its only caller (TaskRunner 8, from
        // ImagePreviewAndDownloadFragment) runs it on MessageCountClearer.chatBackupHelper, which
        // nothing sets.
    }
}
