package com.elvalio.itelmobiledialer.util;

import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryResponseHandler;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSIMHistoryFetchResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessageData;

/** Takes one message of an IM history answer in as the socket's received messages are taken, with the mark its status gives. */
public final class HistoryMessageHandler {

    private HistoryMessageHandler() {
    }

    /** ownFutureMessage: the user's own message whose send time is still ahead. */
    public static void handle(Message message, WSIMHistoryFetchResponse response, boolean ownFutureMessage, WebSocketManager webSocketManager) {
        WSSingleMessageData data = message.getMessageContentJson();
        if (data == null || data.getMsgData() == null) return;
        WSMessageBody body = data.getMsgData();
        Integer groupId = message.getGroupID();
        MessageStatusNotifier.onMessageReceived(message.getSender(), body, message.getCallID(), body.getQcid(), 0, message.getReceiver(), 0,
                message.getEditCount(), groupId == null ? -1L : groupId, data.getMulticast() == null ? 0 : data.getMulticast(),
                ownFutureMessage ? message.getSendInFutureTime() : message.getTime(), webSocketManager,
                IMHistoryResponseHandler.deliveryStatusOf(message.getStatus()));
    }
}
