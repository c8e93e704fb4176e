package com.elvalio.itelmobiledialer.util;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupCreationBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupCreationRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupCreationBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupCreationRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSendPublishRequest;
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
     * Asks the server to delete the message of this call id, for this user alone (forMe true) or
     * for everyone; sent off the main thread.
     */
    public void sendBurnNotice(String callId, boolean forMe) {
        Executor.ex(new p2_2(this, 7, callId, forMe));
    }
}
