package notifycompat;

import android.content.Context;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.data.model.MessagesToCallID;

import java.util.Collection;

import app.notification2.ChatNotificationManager;

/**
 * What a chat notification is made from, filled field by field by whoever has a message to tell
 * of (ChatNotificationManager.createSyncTask starts one); build() turns it into the
 * ChatNotificationManager that shows it. The callers name the chat's other party number, to or
 * fromNumber, and the messages waiting to be told of messages or pendingMessages.
 */
public final class ChatSyncTask {

    public boolean enabled;
    public boolean visible;
    public boolean persistent;

    public Context context;
    public DialerService service;
    public String groupId;
    public String title;
    public String number;
    public String to;
    public String fromNumber;
    public int chatType;
    public Collection messages;
    public Collection pendingMessages;
    public boolean encrypted;
    public boolean showPopup;
    public boolean shouldNotify = true;
    public boolean notifyUser = true;
    public boolean forceSend;
    public boolean directReply;
    public String rawSMSText;
    public int subscriptionId;

    public final ChatNotificationManager build() {
        ChatNotificationManager notification = new ChatNotificationManager();
        notification.context = context != null ? context : service;
        notification.groupId = groupId;
        notification.title = title;
        notification.contactId = number != null ? number : to != null ? to : fromNumber;
        notification.chatType = chatType;
        notification.type = chatType;
        notification.isEncrypted = encrypted;
        notification.isReply = directReply;
        notification.text = rawSMSText != null ? rawSMSText : newestMessage(pendingMessages);
        notification.isSilent = !shouldNotify || !notifyUser;
        return notification;
    }

    /** The newest of the messages waiting to be told of; the notification shows it. */
    private static String newestMessage(Collection pending) {
        String text = null;
        if (pending != null) {
            for (Object message : pending) {
                text = ((MessagesToCallID) message).message;
            }
        }
        return text;
    }
}
