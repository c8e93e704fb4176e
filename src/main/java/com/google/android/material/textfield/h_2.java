package com.google.android.material.textfield;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.notification.notification_intent_receiver.MessageNotificationIntentReceiver;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.GoogleInAppPurchaseLog;

import app.notification2.ChatNotificationManager;

/**
 * R8 holder of the project's lambdas, one kind each. Kind 12: BaseApplication.onCreate's task on
 * the database executor. Kind 19: MediaReceiver.resumeMedia's task on the main thread. Kind 20:
 * NotificationHelper.createChannels' task on the database executor. Kind 21:
 * ChatNotificationManager.show's background work, posting the chat's notification with its reply
 * and mark-as-read actions. Kind 23: ConsumeFinishedListener's local log of a consumed purchase.
 */
public final class h_2 implements Runnable {
    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
            case 19:
                // Nothing in the tree shows what these tasks did; they do nothing.
                return;
            case 20:
                // Nothing in the tree shows what this task did beside createChannels, which
                // registers every channel itself; it does nothing.
                return;
            case 21:
                showChatNotification((ChatNotificationManager) target);
                return;
            case 23:
                AppDatabase.get().googleInAppPurchaseDao().insert((GoogleInAppPurchaseLog) target);
                return;
            default:
        }
    }

    /**
     * One notification a chat, under the id ChatNotificationManager.idByKey keeps for its
     * "target-e2e-N" key (clearNotification cancels it). A tap opens the chat; the actions go to
     * MessageNotificationIntentReceiver, which reads them by the intent's type and the reply under
     * "key_text_reply" plus the notification id.
     */
    private static void showChatNotification(ChatNotificationManager chat) {
        Context context = chat.context;
        boolean isGroup = !TextUtils.isEmpty(chat.groupId);
        String target = isGroup ? chat.groupId : chat.contactId;
        int encrypted = chat.isEncrypted ? 1 : 0;
        String key = target + "-e2e-" + encrypted;
        Integer id = (Integer) ChatNotificationManager.idByKey.get(key);
        if (id == null) {
            id = key.hashCode() & 0xffffff;
            ChatNotificationManager.idByKey.put(key, id);
        }
        Intent open = new Intent().setClassName(context, "com.solnetro.base.im.theWindow.ChatWindowActivity")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("KEY_NUMBER", isGroup ? "" : target)
                .putExtra("KEY_GROUP_ID", isGroup ? target : "")
                .putExtra("KEY_IS_ENCRYPTED", chat.isEncrypted);
        RemoteInput replyInput = new RemoteInput.Builder("key_text_reply" + id).setLabel("Your reply...").build();
        NotificationCompat.Action reply = new NotificationCompat.Action.Builder(R.drawable.ic_send, "Send Message",
                action(context, "direct_reply", target, isGroup, encrypted, id)).addRemoteInput(replyInput).build();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "incoming_message_notification_channel-0")
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(TextUtils.isEmpty(chat.title) ? target : chat.title)
                .setContentText(chat.text)
                .setAutoCancel(true)
                .setSilent(chat.isSilent)
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .addAction(reply)
                .addAction(R.drawable.ic_notification_small, "Mark as read", action(context, "mark_as_read", target, isGroup, encrypted, id));
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }

    /** The receiver reads the action from the intent's type; the reply's intent must stay mutable for the typed text. */
    private static PendingIntent action(Context context, String type, String target, boolean isGroup, int encrypted, int id) {
        Intent intent = new Intent(context, MessageNotificationIntentReceiver.class).setType(type)
                .putExtra("target", target)
                .putExtra("is_group_chat", isGroup)
                .putExtra("is_encrypted", encrypted)
                .putExtra("notification_id", id);
        return PendingIntent.getBroadcast(context, id * 2 + (type.equals("direct_reply") ? 0 : 1), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
