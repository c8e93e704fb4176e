package app.chat2;

import app.state.AppGlobals;

import android.content.Context;
import android.text.TextUtils;

import com.alaap.app.R;
import com.solnetro.base.apputil.chat.GenericFilePreview;
import com.solnetro.base.data.api.json.JsonFileMessage;
import com.solnetro.base.data.api.json.JsonFileStatus;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonMessageContentProvider;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.sms.SmsLogEntry;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SMSRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.mime.MimeTypeUtil;
import com.solnetro.base.data.model.MessagesToCallID;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.websocketim.fileExchange.WsFileExchangeInterface;
import com.solnetro.base.util.AppIconNotification;
import com.elvalio.itelmobiledialer.util.AppConstants;

import app.chat.model.MessageEntry;
import app.dialer.task.OutgoingMessageDispatcher;
import app.notification2.ChatNotificationManager;

import notifycompat.ChatSyncTask;

import java.util.Arrays;

import timber.log.Timber;

public final class PushMessageTask implements Runnable {

    public final int type;
    public final PushNotifier session;
    public final String[] messages;
    public final String pushType;
    public final String[] fromNumbers;
    public final String requestId;

    // Constructor for PUSH_TYPE_NEW_MEMBER_JOIN
    public PushMessageTask(PushNotifier session, String[] numbers, String[] names, String type, String messageId) {
        this.type = 0;
        this.session = session;
        this.messages = numbers;
        this.fromNumbers = names;
        this.pushType = type;
        this.requestId = messageId;
    }

    // Constructor for other push types
    public PushMessageTask(PushNotifier session, String[] messages, String pushType, String[] fromNumbers, String requestId) {
        this.type = 1;
        this.session = session;
        this.messages = messages;
        this.pushType = pushType;
        this.fromNumbers = fromNumbers;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // PUSH_TYPE_NEW_MEMBER_JOIN_NOTIFICATION handling
                Context context = session.context;
                try {
                    Contact contact = ContactRepo.get().getByPhoneNumber(messages[0]);
                    SubscriberRepo.get().createSubscriber(messages[0], messages[0]);
                    if (contact != null) {
                        PushNotifier.notifiedNumbers.add(messages[0]);
                        // Remove the number from the message text
                        if (fromNumbers[0].contains(messages[0])) {
                            fromNumbers[0] = fromNumbers[0].replace(messages[0], "");
                        }
                        Timber.d("type " + pushType + " message[0] " + fromNumbers[0]);
                        Timber.d("type " + pushType + " from_number " + messages[0]);
                        // Show join notification
                        session.showFriendJoinedNotification(messages[0], fromNumbers[0]);
                        // Create join message
                        MessageEntry joinMessage = new MessageEntry();
                        joinMessage.content = String.format(context.getString(R.string.i_have_joined),
                                context.getString(R.string.app_name));
                        Timber.d("PUSH_TYPE_NEW_MEMBER_JOIN_NOTIFICATION content %s", joinMessage.content);
                        // Handle file-based join messages
                        if (fromNumbers[0].contains("file:{{") && fromNumbers[0].endsWith("}}")) {
                            String filePath = fromNumbers[0].split("file:\\{\\{")[0];
                            Timber.d("Server file Path of the uploaded file: " + filePath);
                            joinMessage.content = filePath;
                        }
                        // Set join message properties
                        joinMessage.number = TextUtils.isEmpty(messages[0]) ?
                                context.getString(R.string.app_name) : messages[0];
                        joinMessage.deliveryStatus = 3210;
                        joinMessage.time = System.currentTimeMillis() +
                                PreferenceDataManager.getTimeAdjustment();
                        joinMessage.type = 1;
                        joinMessage.groupId = "";
                        joinMessage.status = 1;
                        joinMessage.isEncrypted = AppGlobals.isE2eEnabled() ? 1 : 0;
                        joinMessage.callerId = requestId.split("\\{\\{\\}\\}")[0] + "_joined_" +
                                System.currentTimeMillis() / 1000L;
                        MessageRepo.get().createMessageLog(joinMessage);
                    }
                } catch (Exception e) {
                    Timber.e("PUSH_TYPE_NEW_MEMBER_JOIN_NOTIFICATION Exception: %s", e.getMessage());
                }
                return;

            case 1:
            default:
                // handleMessagePushNotification logic
                Timber.d(Arrays.toString(messages));
                Timber.d("type " + pushType + " message[0] " + messages[0]);
                Timber.d("type " + pushType + " from_number " + fromNumbers[0]);

                String voiceMailPhrase = "you have received a voice mail from";
                if (messages[0].contains(voiceMailPhrase)) {
                    messages[0] = JsonMessageBuilder.getJsonSystemMessageOnVoiceMail();
                }

                // Get message content and convert to model
                MessageEntry messageEntry = new MessageEntry();
                messageEntry.content = messages[0];
                messageEntry.mimeType = MimeType.Text.name();

                // Handle file messages
                if (messages[0].contains("file:{{") && messages[0].endsWith("}}")) {
                    // Extract file information from message
                    String filePath = messages[0].split("file:\\{\\{")[0];
                    Timber.d("Server file Path of the uploaded file: " + filePath);
                    messageEntry.content = filePath;

                    String serverFilePath = messages[0].split("file:\\{\\{")[1];
                    serverFilePath = serverFilePath.substring(0, serverFilePath.indexOf("}}"));
                    Timber.d("Server file Path of the uploaded file: " + serverFilePath);

                    // Create file info JSON
                    messageEntry.filePath = serverFilePath;
                    messageEntry.mimeType = MimeTypeUtil.getMimeTypeFromFilePath(serverFilePath).name();
                    JsonFileMessage jsonFile = new JsonFileMessage();
                    GenericFilePreview filePreview = new GenericFilePreview(serverFilePath, PreferenceDataManager.getUserName());
                    jsonFile.originalFileName = filePreview.getTimeStampRemovedFilename();
                    jsonFile.caption = messageEntry.content;
                    jsonFile.encryptionKey = "";
                    jsonFile.fileStatus = JsonFileStatus.Companion.getPROCESSING();
                    jsonFile.localFilePath = serverFilePath;
                    jsonFile.serverFilePath = serverFilePath;

                    try {
                        messageEntry.content = JsonMessageBuilder.getE2EFileMessageBroadCast(jsonFile);
                    } catch (Exception e) {
                        Timber.e("PUSH_NOTIFICATION Exception: %s", e.getMessage());
                    }
                }

                // Clean up and set number properties
                if (fromNumbers[0].startsWith("+")) {
                    fromNumbers[0] = fromNumbers[0].substring(1);
                }

                String tempNumber = fromNumbers[0];
                messageEntry.number = TextUtils.isEmpty(tempNumber) ?
                        session.context.getString(R.string.app_name) : tempNumber;

                // Set remaining properties
                messageEntry.deliveryStatus = 3210;
                messageEntry.time = System.currentTimeMillis();
                messageEntry.type = 1;
                messageEntry.status = 1;
                messageEntry.callerId = requestId;
                messageEntry.groupId = "";

                // Handle broadcast messages
                if (!SubscriberRepo.get().checkForSubscriber(fromNumbers[0])) {
                    messageEntry.broadcastSeq = System.currentTimeMillis();
                    messageEntry.broadcastId = messageEntry.broadcastSeq + "";
                }
                Timber.d("push messageEntry content %s", messageEntry.content);

                if (!PushNotifier.pendingRequests.contains(messageEntry.callerId)) {
                    PushNotifier.pendingRequests.add(messageEntry.callerId);

                    if (AppGlobals.isE2eEnabled()) {
                        messageEntry.isEncrypted = 1;
                    }

                    if (!pushType.equals("110")) {
                        MessageRepo.get().createMessageLog(messageEntry);
                    }

                    // Add message to pending messages
                    if (OutgoingMessageDispatcher.getInstance().pendingMessages != null) {
                        OutgoingMessageDispatcher
                                .getInstance()
                                .pendingMessages
                                .add(
                                        new MessagesToCallID(
                                                JsonMessageContentProvider.getReadableMessage(messageEntry),
                                                null,
                                                null,
                                                "",
                                                false));
                    }

                    if (pushType.equals("110")) {
                        // Handle SMS notification
                        SmsLogEntry smsLogEntry =
                                SmsLogEntry.newBuilder()
                                        .number(messageEntry.number)
                                        .time(System.currentTimeMillis())
                                        .content(messageEntry.content)
                                        .status((short) 1)
                                        .request_id("" + requestId)
                                        .messagetype((short) 4)
                                        .build();

                        SMSRepo.get().createSMSLog(smsLogEntry, true);

                        ChatSyncTask state = ChatNotificationManager.createSyncTask();
                        state.context = session.context;
                        state.number = messageEntry.number;
                        state.pendingMessages = OutgoingMessageDispatcher.getInstance().pendingMessages;
                        state.groupId = messageEntry.groupId;
                        state.notifyUser = false;
                        state.forceSend = true;
                        state.build().show();
                    } else {
                        ChatSyncTask state = ChatNotificationManager.createSyncTask();
                        state.context = session.context;
                        state.number = messageEntry.number;
                        state.pendingMessages = OutgoingMessageDispatcher.getInstance().pendingMessages;
                        state.groupId = messageEntry.groupId;
                        state.notifyUser = false;
                        state.build().show();

                        OutgoingMessageDispatcher.getInstance().pendingMessages.clear();

                        if (!TextUtils.isEmpty(messageEntry.filePath)) {
                            WsFileExchangeInterface.Companion.downLoadBroadCastFile(
                                    messageEntry.filePath, requestId, messageEntry.groupId, true);
                        }

                        Timber.d("sendRegistrationMessage...");
                        AppConstants.sendRegistrationMessage(session.context);
                    }
                }

                AppIconNotification.setCountInAppIcon();
                return;
        }
    }
}
