/*
 * Shows a notification for an incoming chat message, or folds it into a pending one. The caller
 * fills the public fields before run(). If the chat is open, its pending entries are dropped and
 * nothing is shown. Otherwise the raw message text becomes a short readable line, which is added
 * to or merged into the pending list of OutgoingMessageDispatcher, shown through a ChatSyncTask
 * built from that list, and recorded in the service's messageMap by message id.
 */
package app.dialer.task;

import android.text.TextUtils;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.mime.MimeTypeUtil;
import com.solnetro.base.data.model.MessagesToCallID;
import com.solnetro.base.data.util.ChatUtil;
import com.solnetro.base.other.helper_chat.ChatProperties;
import com.elvalio.itelmobiledialer.service.DialerService;

import app.notification2.ChatNotificationManager;
import notifycompat.ChatSyncTask;
import formatter.TextFormatter;
import timber.log.Timber;

 public final class MessageNotificationTask implements Runnable {
    public final DialerService dialerService;
    public String messageText;
    public String fromNumber;
    public int chatType;
    public String groupId;
    public String timeStamp;
    public String messageId;


    public MessageNotificationTask(DialerService dialerService) {

        this.dialerService = dialerService;
    }

    @Override
    public final void run() {
        // messageText is held in caller_name, which is replaced by its readable form below.
        String caller_id = fromNumber;
        String caller_name = messageText;
        String groupId = this.groupId;
        String timeStamp = this.timeStamp;
        String messageId = this.messageId;
        int chatType = this.chatType;
        DialerService service = dialerService;

        Timber.d("showNotification message = " + caller_name);

        if (ChatProperties.isActive(caller_id, groupId, chatType)) {
            // The static isGroupChat flag decides whether pending entries are dropped by group id
            // or by sender.
            if (ChatProperties.isGroupChat)
                OutgoingMessageDispatcher.getInstance().removePendingForUser(groupId);

            else
                OutgoingMessageDispatcher.getInstance().removePendingForUser(caller_id);

            return;
        }



        // The order of these checks matters: a location request is tested before the plain
        // location prefix, and a zipped text/plain file is shown as a long message before any MIME
        // check.
        if ((caller_name.startsWith("sticker:{{") && caller_name.endsWith("}}")) || (caller_name.startsWith("static_sticker:{{") && caller_name.endsWith("}}"))) {
            caller_name = Supplier.getString(R.string.you_have_received_a_sticker_tap_to_see_it);
        } else if ((caller_name.startsWith("animated_gif:{{") && caller_name.endsWith("}}"))) {
            caller_name = Supplier.getString(R.string.you_have_received_a_gif_tap_to_see_it);
        } else if (ChatUtil.isLocationRequestContent(caller_name)) {
            caller_name = Supplier.getString(R.string.youHaveReceivedLocationRequest);
        } else if (caller_name.startsWith("location:{{")) {
            caller_name = Supplier.getString(R.string.you_have_received_location_tap_to_see_it);
        } else if (caller_name.startsWith("sendFILE:{{{")) {
            if (caller_name.contains("{{text/plain}},zipped{{true}}")) {
                caller_name = Supplier.getString(R.string.long_message_receivced);
            } else {
                MimeType type = MimeTypeUtil.getMimeType(caller_name);
                caller_name = Supplier.getString(R.string.you_have_received_file_tap_to_see_it);
                if (type != null) {
                    // Audio, video and image files get their own text; any other or unknown type
                    // keeps the generic file text.
                    if (type == MimeType.Audio) {
                        caller_name = Supplier.getString(R.string.you_have_received_an_audio_file);

                    }
                    if (type == MimeType.Video) {
                        caller_name = Supplier.getString(R.string.you_have_received_a_video_file);

                    }
                    if (type == MimeType.Image) {
                        caller_name = Supplier.getString(R.string.you_have_received_an_image_file);

                    }
                }
            }

        } else if (caller_name.startsWith("contact:{{")) {
            caller_name = Supplier.getString(R.string.contactInfoReceived);
        } else if (caller_name.contains("_:::*:::_")) {
            // When the marker is present, only the text before it is kept and an apostrophe is
            // appended, so "Ann_:::*:::_x" becomes "Ann'".
            String succeedingStuf = caller_name.substring(0, caller_name.indexOf("_:::*:::_"));
            caller_name = succeedingStuf + "'";
        } else if (caller_name.contains("@")) {
            caller_name = TextFormatter.formatText(caller_name);
        }

        // An entry with the same message id is updated in place. A null or new id appends an
        // entry: group messages are keyed by group id with the sender stored separately, and
        // one-to-one messages are keyed by sender.
        if (messageId != null && OutgoingMessageDispatcher.getInstance().indexOfPendingCall(messageId) != -1) {
            OutgoingMessageDispatcher.getInstance().updatePendingMessage(caller_name, messageId);

        } else {

            OutgoingMessageDispatcher.getInstance().pendingMessages.add(
                    new MessagesToCallID(caller_name, messageId, TextUtils.isEmpty(groupId) ? caller_id : groupId, TextUtils.isEmpty(groupId) ? "" : caller_id, (TextUtils.isEmpty(groupId) ? false : true), timeStamp));

        }

        ChatSyncTask task2 = ChatNotificationManager.createSyncTask();
        task2.service = service;
        task2.fromNumber = caller_id;
        // The shared list itself is passed, not a copy, and it is cleared right after show()
        // returns.
        task2.pendingMessages = OutgoingMessageDispatcher.getInstance().pendingMessages;
        task2.groupId = groupId;
        task2.chatType = chatType;

        task2.build().show();
        OutgoingMessageDispatcher.getInstance().pendingMessages.clear();

        // messageMap keeps an entry keyed by message id after the pending list is cleared; this
        // entry carries no timestamp.
        service.messageMap.put(messageId, new MessagesToCallID(caller_name, messageId, TextUtils.isEmpty(groupId) ? caller_id : groupId, TextUtils.isEmpty(groupId) ? "" : caller_id, (TextUtils.isEmpty(groupId) ? false : true)));
    }
}
