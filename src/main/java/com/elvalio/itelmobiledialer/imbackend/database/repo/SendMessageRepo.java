package com.elvalio.itelmobiledialer.imbackend.database.repo;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SendMessage;

import java.util.List;

/**
 * Singleton over the message_entity table: every method calls the DAO directly.
 */
public class SendMessageRepo {

    private static final SendMessageRepo instance = new SendMessageRepo();

    private SendMessageRepo() {
    }

    public static SendMessageRepo get() {
        return instance;
    }

    public void insert(SendMessage message) {
        WSSDatabase.get().sendMessageDao().insert(message);
    }

    public SendMessage getMessageByMessageId(String messageId) {
        return WSSDatabase.get().sendMessageDao().getMessageByMessageId(messageId);
    }

    public void setSessionAllocated(String messageId) {
        WSSDatabase.get().sendMessageDao().setSessionAllocated(messageId);
    }

    public List<SendMessage> getAllSessionUnallocatedMessages() {
        return WSSDatabase.get().sendMessageDao().messagesWithUnallocatedSession();
    }

    public void deleteAllMessagesOfThisUser(String receiverId) {
        WSSDatabase.get().sendMessageDao().deleteAllMessagesOfThisUser(receiverId);
    }
}
