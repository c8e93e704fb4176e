package com.elvalio.itelmobiledialer.imbackend.database.repo;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.MessageTransmission;

import java.util.List;

/**
 * Singleton over the message_transmission table: every method calls the DAO directly.
 */
public class MessageTransmissionRepo {

    private static final MessageTransmissionRepo instance = new MessageTransmissionRepo();

    private MessageTransmissionRepo() {
    }

    public static MessageTransmissionRepo get() {
        return instance;
    }

    public void insert(MessageTransmission transmission) {
        WSSDatabase.get().messageTransmissionDao().insert(transmission);
    }

    public MessageTransmission getDataByMessageIdAndSessionId(String messageId, String sessionId) {
        return WSSDatabase.get().messageTransmissionDao().getDataByMsgIdAndSessionId(messageId, sessionId);
    }

    // Pending rows last sent before now; the caller decides which of them are due again.
    public List<MessageTransmission> getPendingMessagesForTransmission() {
        return WSSDatabase.get().messageTransmissionDao().getPendingMessages(System.currentTimeMillis());
    }

    public List<MessageTransmission> getPendingSenderKeyMessagesForTransmission() {
        return WSSDatabase.get().messageTransmissionDao().getPendingSenderKeyMessages(System.currentTimeMillis());
    }

    public void updatePendingMessage(String messageId) {
        WSSDatabase.get().messageTransmissionDao().updatePendingMessage(messageId);
    }

    public void updatePendingMessage(String messageId, String sessionId) {
        WSSDatabase.get().messageTransmissionDao().updatePendingMessage(messageId, sessionId);
    }

    public void clearNotPendingMessages() {
        WSSDatabase.get().messageTransmissionDao().clearNotPendingMessages();
    }

    public void deleteAllTransmissionBySession(long sessionId) {
        WSSDatabase.get().messageTransmissionDao().clearAllTransMissionsBySessionId(sessionId);
    }
}
