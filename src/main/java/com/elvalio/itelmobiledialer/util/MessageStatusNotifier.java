package com.elvalio.itelmobiledialer.util;

import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSIMHistoryFetchResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody;
import com.elvalio.itelmobiledialer.types.ChatWindowEvent;
import com.solnetro.base.other.helper_chat.ChatWindowEventHook;

import java.util.ArrayList;

/**
 * Tells the chat screens about messages whose status changed (200 delivered, 3210 seen) after the
 * status repo stored it, and takes the received and fetched messages of the IM backend.
 */
public final class MessageStatusNotifier {

    private MessageStatusNotifier() {
    }

    /** The open chat window redraws the message; the new status is already in the repo. */
    public static void notifyStatus(int status, String groupId, String callerId) {
        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.Update, callerId);
    }

    public static void processFutureMessages(ArrayList<Message> futureMessages) {
        // body not in the tree
    }

    public static void processHistory(WSIMHistoryFetchResponse response) {
        // body not in the tree
    }

    /** The thread's fetch bookkeeping is stored by the caller; the open chat window redraws. */
    public static void markThreadFetched(String target) {
        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.Update, target);
    }

    public static void onMessageReceived(String profileId, WSMessageBody msgData, String messageId, String qcid, int e2e,
                                         String toUser, int burnTimer, int editCount, long groupId, int multicast,
                                         long timeStamp, WebSocketManager webSocketManager) {
        // body not in the tree
    }
}
