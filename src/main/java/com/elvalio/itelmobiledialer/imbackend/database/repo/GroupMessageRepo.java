package com.elvalio.itelmobiledialer.imbackend.database.repo;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupMessage;

import java.util.List;

/**
 * Singleton over the group_message table: every method calls the DAO directly.
 */
public class GroupMessageRepo {

    private static final GroupMessageRepo instance = new GroupMessageRepo();

    private GroupMessageRepo() {
    }

    public static GroupMessageRepo get() {
        return instance;
    }

    public void insert(GroupMessage message) {
        WSSDatabase.get().groupMessageDao().insert(message);
    }

    public List<GroupMessage> getPendingGroupMessages() {
        return WSSDatabase.get().groupMessageDao().getPendingGroupMessages();
    }

    public void setMessageNotPending(String messageId) {
        WSSDatabase.get().groupMessageDao().setMessageNotPendingAnymore(messageId);
    }

    public void clearNotPendingMessages() {
        WSSDatabase.get().groupMessageDao().clearNotPendingMessages();
    }

    public long getMessageSentTime(String messageId) {
        return WSSDatabase.get().groupMessageDao().getMessageSentTime(messageId);
    }

    public void setMessageSentTime(String messageId, long sentTime) {
        WSSDatabase.get().groupMessageDao().setMessageSentTime(messageId, sentTime);
    }
}
