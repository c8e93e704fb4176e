package com.elvalio.itelmobiledialer.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.listeners.WebSocketCallbacksE2E;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupInfoFetchRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupCreationBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupCreationRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupCreationBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupCreationRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupInfoFetchRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInterUserCommunicationRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSendGroupMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSendPublishRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSingleSendMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.BurnMessageBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.E2EGroupMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessageData;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;

import androidx.camera.camera2.internal.p2_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's IM sender. DialerService connects the web socket and hands its manager to this
 * sender (DialerServiceTask); until then every request is dropped.
 */
public class BurnNoticeSender {
    private static BurnNoticeSender instance;
    public static final ArrayList pendingMessages = new ArrayList();
    public WebSocketManager webSocketManager;
    /** The end-to-end path's callbacks, which DialerServiceTask hands to the manager with it. */
    public final WebSocketCallbacksE2E e2eCallBacks = new E2EMessageCallbacks();

    public static synchronized BurnNoticeSender getInstance() {
        if (instance == null) {
            instance = new BurnNoticeSender();
        }
        return instance;
    }

    /** Starts the dialer service, which connects the web socket. */
    public void start() {
        DialerService.startServiceNormal(AppContext.getAccess().getContext());
    }

    /** Asks the server to delete the message of this call id: for this user only when forMe, else for all. */
    public void sendBurnNotice(String callId, boolean forMe) {
        Executor.ex(new p2_2(this, 7, callId, forMe));
    }

    /**
     * Tells the other side of a chat that this user (from) set its burn timer to burnTimeMillis (0
     * turns it off), as the inter-user body the receiver reads (TaskRunner case 12): a one-to-one
     * chat's notice goes to the number to, a group's (no to) to the group target. e2e is 1 for an
     * end-to-end chat, whose thread the receiver files the notice in.
     */
    public void sendBurnTimerUpdate(String to, String from, String target, int e2e, long burnTimeMillis) {
        BurnMessageBody body = new BurnMessageBody();
        body.setFrom(from);
        body.setBurnTimeInMs(burnTimeMillis);
        body.setE2e(e2e);
        WSInterUserCommunicationRequest request = new WSInterUserCommunicationRequest();
        if (TextUtils.isEmpty(to)) {
            body.setGroupId(target);
            request.setToGroup(target);
        } else {
            body.setToUser(to);
            request.setToUser(to);
        }
        request.setBody(body);
        send(request);
    }

    public void send(WSBaseRequest request) {
        if (webSocketManager != null) {
            webSocketManager.sendMessage(request);
        }
    }

    /**
     * Publishes the user's presence: openStatus 1 while the app is in use and 0 when it pauses,
     * availability as a PresenceState value, expireTime in seconds.
     */
    public void publishPresence(int openStatus, int availability, int expireTime, String note) {
        WSSendPublishRequest request = new WSSendPublishRequest();
        request.setExpireTime(expireTime);
        request.getBody().setOpenStatus(openStatus);
        request.getBody().setAvailablity(PresenceState.getState(availability).getText());
        request.getBody().setNote(note);
        send(request);
    }

    /**
     * Asks the server to create a group of the given members with this user as its creator. An
     * end-to-end group (e2e 1) goes as the E2E creation request.
     */
    public void createGroup(String[] members, int e2e, String groupName) {
        List<String> memberList = Arrays.asList(members);
        String creator = PreferenceDataManager.getUserName();
        if (e2e == 1) {
            WSE2EGroupCreationRequest request = new WSE2EGroupCreationRequest();
            WSE2EGroupCreationBody body = request.getBody();
            body.setMembers(memberList);
            body.setGroupName(groupName);
            body.setGroupCreator(creator);
            body.setE2e(e2e);
            send(request);
        } else {
            WSGroupCreationRequest request = new WSGroupCreationRequest();
            WSGroupCreationBody body = request.getBody();
            body.setMembers(memberList);
            body.setGroupName(groupName);
            body.setGroupCreator(creator);
            body.setE2e(e2e);
            send(request);
        }
    }

    /**
     * Sends a one-to-one chat text to the number under the stored message's call id; while the web
     * socket is not there it waits in pendingMessages until flush. An end-to-end chat's text goes
     * (kept the same way) through the manager's E2E path instead.
     */
    public void sendMessage(String to, String content, String messageId, int editCount, boolean e2e, boolean resend) {
        WSSingleSendMessage request = new WSSingleSendMessage();
        request.setToUser(to);
        request.setMessageId(messageId);
        request.setEditCount(editCount);
        request.setMessage(messageData(to, content, editCount, messageId));
        if (e2e) {
            WSSingleMessage message = new WSSingleMessage();
            message.setReceiver(to);
            message.setMessageId(messageId);
            message.setEditCount(editCount);
            message.setMsg(request.getMessage().getMsgData());
            sendOrKeep(message);
            return;
        }
        sendOrKeep(request);
    }

    /** Sends a chat text to the group (multicast 1 for a broadcast list); kept like sendMessage. */
    public void sendGroupMessage(String groupId, String content, boolean e2e, String messageId, int editCount, boolean resend, int multicast) {
        WSSendGroupMessage request = new WSSendGroupMessage();
        request.setGroupId(Integer.parseInt(groupId));
        request.setMessageId(messageId);
        request.setEditCount(editCount);
        request.setMulticast(multicast);
        WSSingleMessageData data = messageData("", content, editCount, messageId);
        data.getMsgData().setGroupId(groupId);
        data.setMulticast(multicast);
        request.setMessage(data);
        if (e2e) {
            E2EGroupMessage message = new E2EGroupMessage();
            message.setReceiver(groupId);
            message.setMessageId(messageId);
            message.setEditCount(editCount);
            message.setMulticast(multicast);
            message.setMsg(new Gson().toJson(data.getMsgData()));
            sendOrKeep(message);
            return;
        }
        sendOrKeep(request);
    }

    private static WSSingleMessageData messageData(String to, String content, int editCount, String messageId) {
        WSMessageBody body = new WSMessageBody();
        body.setText(content);
        body.setEditCount(editCount);
        // A reply carries the quoted message's id, author and data, stored with it (CallLogTask), as the receivers read them.
        Message stored = MessageRepo.get().getMessageByCallId(messageId);
        if (stored != null && stored.mimeType == MimeType.Text && !TextUtils.isEmpty(stored.qcid)) {
            body.setQcid(stored.qcid);
            body.setQuoteFromUser(stored.quoteFromUser);
            body.setQuoteData(stored.quotePreviewContent);
        }
        WSSingleMessageData data = new WSSingleMessageData();
        data.setToUser(to);
        data.setMsgData(body);
        return data;
    }

    private void sendOrKeep(Object request) {
        if (webSocketManager == null) {
            synchronized (pendingMessages) {
                pendingMessages.add(request);
            }
        } else {
            dispatch(request);
        }
    }

    /** A kept end-to-end text goes through the manager's E2E path, anything else as it is. */
    private void dispatch(Object request) {
        if (request instanceof WSSingleMessage) {
            webSocketManager.sendE2ESingleIM((WSSingleMessage) request);
        } else if (request instanceof E2EGroupMessage) {
            webSocketManager.sendE2EGroupIM((E2EGroupMessage) request);
        } else {
            send((WSBaseRequest) request);
        }
    }

    /** Asks the server for a group this device does not know (its E2E form when e2e). */
    public void handleGroup(String groupId, boolean e2e) {
        if (e2e) {
            WSE2EGroupInfoFetchRequest request = new WSE2EGroupInfoFetchRequest();
            request.setGroupId(Long.parseLong(groupId));
            send(request);
        } else {
            WSGroupInfoFetchRequest request = new WSGroupInfoFetchRequest();
            request.setGroupId(Long.parseLong(groupId));
            send(request);
        }
    }

    /** Sends the messages kept while the web socket was not there. */
    public void flush() {
        if (webSocketManager == null) {
            return;
        }
        synchronized (pendingMessages) {
            for (Object request : pendingMessages) {
                dispatch(request);
            }
            pendingMessages.clear();
        }
    }

    /**
     * Takes the messages out of the no-session state once a session with their number is made:
     * each is pending again and goes out under its own call id.
     */
    public static void removeMessages(List<Message> messages) {
        for (Message message : messages) {
            MessageRepo.get().updateMessageDeliveryStatus(message.callerId, -1);
            getInstance().sendMessage(message.number, message.content, message.callerId, message.editCount, true, true);
        }
    }

    /** The group's sender key has gone to every member again: no group waits for its session now. */
    public void onGroupKeysSent() {
        synchronized (DeviceConstants.pendingSessionGroups) {
            DeviceConstants.pendingSessionGroups.clear();
        }
    }
}
