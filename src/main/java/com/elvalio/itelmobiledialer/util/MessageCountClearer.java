package com.elvalio.itelmobiledialer.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.solnetro.base.data.api.did.api.CallIdActionTask;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;

/**
 * Clears the unread count of a chat when the user opens one of its messages, and remembers the
 * senders whose messages the chat list has already counted as seen.
 */
public final class MessageCountClearer {

    private static MessageCountClearer instance;

    /** Nothing in the tree turns counting off. */
    public boolean active = true;

    /** The callerIds already counted, so each is counted once. */
    public final Bundle seenSenders = new Bundle();

    /** The backup to upload when an image preview opens; none is set in the tree. */
    public ChatBackupHelper chatBackupHelper;

    public static synchronized MessageCountClearer getInstance() {
        if (instance == null) {
            instance = new MessageCountClearer();
        }
        return instance;
    }

    /** The messages of the message's chat (its group, else its number) are marked read. */
    public void clearMessageCount(Message message) {
        if (TextUtils.isEmpty(message.groupId)) {
            MessageRepo.get().updateMessageNotificationAsReadByNumber(message.number);
        } else {
            MessageRepo.get().updateMessageNotificationAsReadByGroupID(message.groupId);
        }
    }

    public void clearCount(Message message) {
        clearMessageCount(message);
    }

    /** A received message shown in the window: its chat is marked read and the sender gets the seen receipt. */
    public static void countMessage(Message message) {
        getInstance().clearMessageCount(message);
        Executor.ex(new CallIdActionTask(message.callerId, 20));
    }
}
