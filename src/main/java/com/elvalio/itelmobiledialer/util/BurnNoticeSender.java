package com.elvalio.itelmobiledialer.util;

import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSendPublishRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSingleSendMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsBlockRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsUnBlockRequest;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;

import java.util.ArrayList;

/**
 * The app's IM sender. DialerService connects the web socket and hands its manager to this
 * sender (DialerServiceTask); until then every request is dropped.
 */
public class BurnNoticeSender {
    private static BurnNoticeSender instance;
    public static final ArrayList pendingMessages = new ArrayList();
    public WebSocketManager webSocketManager;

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

    public void send(WSBaseRequest request) {
        if (webSocketManager != null) {
            webSocketManager.sendMessage(request);
        }
    }

    public void sendMessage(WSBaseRequest request) {
        send(request);
    }

    public void sendRequest(WSBaseRequest request) {
        send(request);
    }

    public void sendBlockRequest(WsBlockRequest request) {
        send(request);
    }

    public void sendUnBlockRequest(WsUnBlockRequest request) {
        send(request);
    }

    public void dispatch(WSSingleSendMessage message) {
        send(message);
    }

    public void publish(WSSendPublishRequest request) {
        send(request);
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
        publish(request);
    }

    public void sendPresence(int openStatus, int availability, int expireTime, String note) {
        publishPresence(openStatus, availability, expireTime, note);
    }
}
