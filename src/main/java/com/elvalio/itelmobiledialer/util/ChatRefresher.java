package com.elvalio.itelmobiledialer.util;

import android.text.TextUtils;

import com.elvalio.itelmobiledialer.imbackend.wsdto.models.ConcurrentMessageBody;
import com.elvalio.itelmobiledialer.types.ChatWindowEvent;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.solnetro.base.apputil.utils.services.MessageBag;
import com.solnetro.base.apputil.values.ChatConstants;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.other.helper_chat.ChatWindowEventHook;

import java.io.File;
import java.util.UUID;

import app.calllog.CallLogTask;
import app.dialer.task.OutgoingMessageDispatcher;
import app.chat.model.MessageEntry;

import forwarding.ForwardListener;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Sends the chat messages of the open chat: the target, its burn time and the send settings
 * (ForwardCallback) it sends with. A message is stored and handed to the IM sender on the
 * shared executor (CallLogTask, type 1).
 */
public class ChatRefresher {
    private static ChatRefresher instance;

    /** Read by the holders only to load the class. */
    public static int counter;
    public static int flags;

    public String targetId;
    public boolean groupMode;
    public long burnTimeMillis;
    public ForwardCallback currentCallback;

    public static synchronized ChatRefresher getInstance() {
        if (instance == null) {
            instance = new ChatRefresher();
        }
        return instance;
    }

    public ForwardCallback obtainCallback() {
        return new ForwardCallback();
    }

    /** Sends with the given settings from now on and reloads the target's burn time. */
    public void restoreCallback(ForwardCallback callback) {
        currentCallback = callback;
        targetId = callback.target;
        Executor.ex(new ActionTask(this, 13));
    }

    /**
     * Sends a text to the current target; with no target applied nothing is sent. A reply (i_2 25)
     * comes as ChatConstants.WebSocketMessage's JSON: its text goes with the quoted message's id,
     * author and data.
     */
    public void sendText(String text) {
        MessageBag.Builder builder = newBag();
        if (builder == null) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(text);
            if (ChatConstants.WebSocketMessage.JSON_KEY_VALUE.equals(reply.optString(ChatConstants.WebSocketMessage.JSON_KEY_STRING))) {
                builder.qcid(reply.getString(ChatConstants.WebSocketMessage.JSON_KEY_QCID))
                        .quoteFromUser(reply.optString(ChatConstants.WebSocketMessage.JSON_KEY_QCUSER, null))
                        .quoteMessageData(reply.optString(ChatConstants.WebSocketMessage.JSON_KEY_QUOTE_DATE));
                text = reply.getString(ChatConstants.WebSocketMessage.JSON_KEY_TEXT);
            }
        } catch (JSONException plainText) {
            // a text of its own
        }
        sendMessage(builder.messageData(text).build());
    }

    /** Sends a reaction (its JSON) to the message with the given ocid. */
    public void sendReaction(String data, String ocid) {
        MessageBag.Builder builder = newBag();
        if (builder != null) {
            send(builder.messageData(data).qcid(ocid).build(), MimeType.Reaction);
        }
    }

    /** Sends a poll vote (its JSON) to the poll with the given ocid. */
    public void sendPollVote(String data, String ocid) {
        MessageBag.Builder builder = newBag();
        if (builder != null) {
            send(builder.messageData(data).qcid(ocid).build(), MimeType.PollVote);
        }
    }

    /** Sends a location (live or once) as the live_location message the receivers parse. */
    public void sendLocation(LatLng location, boolean live) {
        MessageBag.Builder builder = newBag();
        if (builder == null) {
            return;
        }
        ConcurrentMessageBody body = new ConcurrentMessageBody();
        body.setLatitude(location.latitude);
        body.setLongitude(location.longitude);
        body.setLiveLocation(live);
        body.setLiveLocationRunning(live);
        try {
            send(builder.messageData(JsonMessageBuilder.getConcurrentMessage(body)).build(), MimeType.Location);
        } catch (JSONException e) {
            Timber.w(e);
        }
    }

    public void onLocationScreenClosed() {
        // Nothing in the tree shows what the close did here: its only caller, LocationSendActivity's
        // close button, finishes the screen itself, and nothing of the open chat waits on it.
    }

    /**
     * The live location of this message was sent its last time (LocationService): the message is
     * stored as no longer running, which its view shows as ended.
     */
    public void refreshMessage(Message message) {
        try {
            ConcurrentMessageBody body = new Gson().fromJson(new JSONObject(message.content).getString("message-data"), ConcurrentMessageBody.class);
            body.setLiveLocationRunning(false);
            MessageRepo.get().updateMessageContent(message.callerId, JsonMessageBuilder.getConcurrentMessage(body));
            ChatWindowEventHook.dispatchEvent(ChatWindowEvent.Update, message.callerId);
        } catch (JSONException e) {
            Timber.w(e);
        }
    }

    /** Sends a stored message again under its call id (its stored row is replaced). */
    public void resend(Message message) {
        Executor.ex(() -> {
            MessageEntry entry = MessageRepo.get().getMessageEntryByCallId(message.callerId);
            if (entry != null) {
                entry.deliveryStatus = -1;
                dispatch(entry);
            }
        });
    }

    /** A recorded voice message goes to the current target as a file. */
    public void onAudioRecorded(String path) {
        sendFile(path);
    }

    public void sendFile(String filePath) {
        sendFile(filePath, "");
    }

    /** A file picked to go as it is; sendFile compresses nothing either. */
    public void sendRawFile(String filePath, String caption) {
        sendFile(filePath, caption);
    }

    /** Stores the file as a file message of the current target and uploads it. */
    public void sendFile(String filePath, String caption) {
        MessageBag.Builder builder = newBag();
        if (builder != null) {
            OutgoingMessageDispatcher.sendFileUpload(builder.filePath(filePath)
                    .fileName(new File(filePath).getName()).caption(caption).build());
        }
    }

    /** A file message held until futureTime, stored and uploaded as sendFile does (FileSendingHelper's scheduled send). */
    public void sendFutureFile(String filePath, String caption, long futureTime, boolean isRaw, boolean isFile) {
        MessageBag.Builder builder = newBag();
        if (builder != null) {
            OutgoingMessageDispatcher.sendFileUpload(builder.filePath(filePath).fileName(new File(filePath).getName())
                    .caption(caption).futureMessageTimeMillis(futureTime).build());
        }
    }

    /** Sends a stored file (fileName) to the current target as newFileName, uploaded as sendFile does. */
    public void forwardFile(String fileName, String newFileName, String caption, String thumbnail, MimeType fileType, ForwardListener listener) {
        MessageBag.Builder builder = newBag();
        if (builder != null) {
            OutgoingMessageDispatcher.sendFileUpload(builder.filePath(fileName).fileName(newFileName).caption(caption).build());
        }
    }

    /** A bag addressed to the current target with its settings, or null when none is applied. */
    private MessageBag.Builder newBag() {
        ForwardCallback callback = currentCallback;
        if (callback == null || TextUtils.isEmpty(callback.target)) {
            return null;
        }
        MessageBag.Builder builder = MessageBag.newBuilder()
                .isGroup(callback.isGroup)
                .e2e(callback.encrypted ? 1 : 0)
                .callId(UUID.randomUUID().toString())
                .timeStamp(System.currentTimeMillis())
                .burnTimeInMillies(burnTimeMillis);
        return callback.isGroup ? builder.groupId(callback.target) : builder.number(callback.target);
    }

    /** Stores the bag's text as an outgoing message and sends it to the bag's number or group. */
    public void sendMessage(MessageBag bag) {
        send(bag, MimeType.Text);
    }

    private void send(MessageBag bag, MimeType mimeType) {
        boolean isGroup = !TextUtils.isEmpty(bag.getGroupId());
        String target = isGroup ? bag.getGroupId() : bag.getNumber();
        String callId = TextUtils.isEmpty(bag.getCallId()) ? UUID.randomUUID().toString() : bag.getCallId();
        MessageEntry entry = new MessageEntry();
        entry.content = bag.getMessageData();
        entry.longMessage = entry.content == null ? "" : entry.content;
        entry.number = isGroup ? "" : target;
        entry.groupId = isGroup ? target : "";
        entry.isGroup = isGroup;
        entry.time = bag.getTimeStamp() != 0 ? bag.getTimeStamp() : System.currentTimeMillis();
        entry.type = 0;
        entry.status = 0;
        entry.deliveryStatus = -1;
        entry.callerId = callId;
        entry.ocid = callId;
        entry.editCount = bag.getEditCount();
        entry.isEncrypted = bag.getE2e();
        entry.mimeType = mimeType.name();
        entry.qcid = bag.getQcid() == null ? "" : bag.getQcid();
        entry.quoteData = bag.getQuoteMessageData() == null ? "" : bag.getQuoteMessageData();
        entry.quoteFromUser = bag.getQuoteFromUser();
        entry.burnTimerMillis = bag.getBurnTimeInMillies();
        entry.futureSendTime = bag.getFutureMessageTimeMillis();
        dispatch(entry);
    }

    private void dispatch(MessageEntry entry) {
        String target = entry.isGroup ? entry.groupId : entry.number;
        Executor.ex(new CallLogTask(this, entry, entry.isGroup, target, entry.callerId, entry.isEncrypted == 1, 1));
    }
}
