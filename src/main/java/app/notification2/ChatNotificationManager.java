/*
 * Holds the data for one chat message notification and decides whether it may be shown. Static
 * maps shared by all instances track posted notification ids by key, and the static helpers cancel
 * them. updateMessage edits or deletes a message already in the conversation style, matched by
 * timestamp. show runs a chain of suppression and preference checks, then hands the instance to
 * the executor. Any one failed check ends the call without posting anything.
 */
package app.notification2;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import app.state.FeatureFlags2;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.model.MessagesToCallID;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.other.helper_chat.ChatProperties;

import java.util.HashMap;
import java.util.Set;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import app.notification.NotificationHelper;

import androidx.core.app.NotificationCompat.MessagingStyle;
import androidx.core.app.Person;
import notifycompat.ChatSyncTask;

public final class ChatNotificationManager {
    public String groupId;
    public String text;
    public int chatType;
    public Context context;
    public Person person;
    public String contactId;
    public boolean isAlerting;
    public PendingIntent contentIntent;
    public int type;
    public PendingIntent deleteIntent;
    public Person sender;
    public static MessagingStyle messageStyle;
    public boolean isGroupMessage;
    public PendingIntent replyIntent;
    public boolean isSilent;
    public MessagingStyle conversation;
    public String title;
    public String groupName;
    public String senderName;
    public boolean isReply;
    public boolean isMuted;
    public boolean isEncrypted;
    public boolean isMentioned;
    public IconCompat icon;

    /**
     * These static maps are shared across all instances and threads that touch them. idByKey maps
     * a conversation key to its system notification id, and cancelAll and clearNotification clear
     * it together with notificationMap.
     */
    public static final HashMap pendingIds = new HashMap();
    public static final HashMap notificationMap = new HashMap();
    public static final HashMap idByKey = new HashMap();

    /**
     * Cancels every notification id recorded in idByKey, then empties idByKey and notificationMap.
     * pendingIds and the GroupNotificationParams maps are left as they are.
     */
    public static void cancelAll() {
        Set<String> keys = idByKey.keySet();
        for (String key : keys) {
            Integer notificationId = (Integer) idByKey.get(key);
            if (notificationId != null) {
                NotificationHelper.instance.notificationManager.cancel(notificationId);
                NotificationHelper.instance.notificationManager.cancel(notificationId);
                NotificationHelper.instance.notificationManager.cancel(notificationId);
            }
        }
        idByKey.clear();
        notificationMap.clear();
    }

    /**
     * Returns a ChatSyncTask with enabled, visible and persistent all turned off.
     */
    public static ChatSyncTask createSyncTask() {
        ChatSyncTask task = new ChatSyncTask();
        task.enabled = false;
        task.visible = false;
        task.persistent = false;
        return task;
    }


    /**
     * Clears two kinds of entry for one target. The first is its group notification id and state
     * in GroupNotificationParams. The second is its end-to-end entry under the key target +
     * "-e2e-" + suffix. A null target throws before anything is touched.
     */
    public static void clearNotification(int e2eSuffix, String contactId) {
        Intrinsics.checkNotNullParameter(contactId, "target");

        // Normal group id cleanup
        if (GroupNotificationParams.notificationIds.containsKey(contactId)) {
            Integer id = (Integer) GroupNotificationParams.notificationIds.get(contactId);
            if (id != null) {
                NotificationHelper.instance.notificationManager.cancel(id);
                NotificationHelper.instance.notificationManager.cancel(id);
                NotificationHelper.instance.notificationManager.cancel(id);
            }
            GroupNotificationParams.notificationIds.remove(contactId);
        }

        if (GroupNotificationParams.notificationStates.containsKey(contactId)) {
            GroupNotificationParams.notificationStates.remove(contactId);
        }

        // Remove the E2E entry
        String key = contactId + "-e2e-" + e2eSuffix;

        // For example, target "abc" with suffix 2 looks up and removes the key "abc-e2e-2". Each
        // cancelled id is removed from the map so that a later call finds nothing.
        if (idByKey != null && idByKey.containsKey(key)) {
            Integer id = (Integer) idByKey.get(key);
            if (id != null) {
                NotificationHelper.instance.notificationManager.cancel(id);
                NotificationHelper.instance.notificationManager.cancel(id);
                NotificationHelper.instance.notificationManager.cancel(id);
            }
            idByKey.remove(key);
        }

        if (notificationMap != null) {
            notificationMap.remove(key);
        }
    }


    /**
     * Finds the first message in conversation whose timestamp equals the entity's and either
     * removes it or replaces its text. Returns true on a match and false when no timestamp
     * matches. conversation must already be set.
     */
    public final boolean updateMessage(MessagesToCallID messageEntity) {
        CharSequence oldText;

        for (int index = 0; index < conversation.getMessages().size(); index++) {
            MessagingStyle.Message message = conversation.getMessages().get(index);

            if (message.getTimestamp() == messageEntity.getTimestamp()) {

                // This exact text marks a deleted message; matching it removes the notification
                // line instead of showing the marker text.
                if (messageEntity.getMessage().equals("This message is deleted...")) {
                    oldText = message.getText();
                    conversation.getMessages().remove(message);
                    Timber.d("showNotification delete msg: %s", oldText);
                } else {
                    oldText = message.getText();

                    // The replacement keeps the original timestamp and person, so later updates
                    // can still find it by timestamp and the sender display is unchanged.
                    MessagingStyle.Message updated = new MessagingStyle.Message(messageEntity.getMessage(),
                            message.getTimestamp(),
                            message.getPerson());

                    conversation.getMessages().set(index, updated);
                    Timber.d("showNotification update msg: %s", oldText);
                }

                // Returning straight after the remove or set means the list is never iterated
                // again once it has been changed.
                return true;
            }
        }

        return false;
    }

    /**
     * Each gate returns early, in this order: chat on screen, global suppression, type 1 without
     * its feature flag, then the group and single preferences.
     */
    public final void show() {
        String contact = this.contactId;
        String group = this.groupId;
        int type = this.type;

        // Already viewing this chat → no notification
        if (ChatProperties.isActive(contact, group, type)) return;

        // Global suppression
        if (NotificationHelper.isNotificationSuppressed()) return;

        // Type 1 → disabled if the feature flag is off
        if (type == 1 && !FeatureFlags2.isTextReplyEnabled()) return;

        // Group message → also check group setting
        if (!TextUtils.isEmpty(group)) {
            // USER_READY_FOR_NOTIFICATION defaults to false and the show flags default to true.
            // Until the user-ready flag is stored as true, no group or single notification passes.
            if (!PreferenceDataManager.isReadyForUse()
                    || !PreferenceDataManager.quickGet(
                    "USER_READY_FOR_NOTIFICATION", false)
                    || !PreferenceDataManager.quickGet(
                    "show_group_im_notification", true)) {

                return;
            }
        }

        // Single chat → check single setting
        if (!TextUtils.isEmpty(contact)) {
            // If both a group id and a contact id are set, the group check and this single check
            // must both pass.
            if (!PreferenceDataManager.isReadyForUse()
                    || !PreferenceDataManager.quickGet(
                    "USER_READY_FOR_NOTIFICATION", false)
                    || !PreferenceDataManager.quickGet(
                    "show_single_im_notification", true)) {

                return;
            }
        }

        // All checks passed → schedule actual notification logic
        Executor.ex(new com.google.android.material.textfield.h_2(this, 21));
    }

}
