package com.elvalio.itelmobiledialer.util;

import com.elvalio.itelmobiledialer.imbackend.database.repo.UserDeviceRepo;
import com.elvalio.itelmobiledialer.imbackend.e2e.E2EMessaging;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessage;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;
import com.solnetro.base.data.db.Executor;

import java.util.List;
import java.util.UUID;

import app.call.summary.BackgroundDataTask;

/**
 * This device's end-to-end identity: its device id and the sending of its group sender keys.
 */
public final class DeviceIdentity {

    private static int deviceId = -1;

    private DeviceIdentity() {
    }

    /** This device's id, read once from the stored devices (by our own identity key). */
    public static int getDeviceId() {
        if (deviceId == -1) {
            deviceId = UserDeviceRepo.get().getOwnDeviceId();
            DeviceConstants.deviceId = String.valueOf(deviceId);
        }
        return deviceId;
    }

    /** Sends our sender key of the group to each recipient. */
    public static void sendGroupKey(String groupId, List<String> recipients) {
        for (String recipient : recipients) {
            sendGroupKeyToMember(recipient, groupId);
        }
    }

    /** Builds our sender key of the group for the member and sends it (BackgroundDataTask's key branch). */
    public static void sendGroupKeyToMember(String member, String groupId) {
        Executor.ex(new BackgroundDataTask(groupId, member, 10));
    }

    /** Sends the serialized sender-key distribution message to the user as a sender-key message. */
    public static void sendSenderKey(String user, String groupId, byte[] key) {
        WSMessageBody body = new WSMessageBody();
        body.setType(MessageTypes.SINGLE_MESSAGE_SENDER_KEY);
        body.setGroupId(groupId);
        body.setSenderkey(new String(key));
        WSSingleMessage msg = new WSSingleMessage();
        msg.setReceiver(user);
        msg.setMsg(body);
        msg.setMessageId(UUID.randomUUID().toString().replaceAll("-", ""));
        msg.setEditCount(0);
        E2EMessaging.getInstance().sendSenderKey(msg);
    }
}
