/*
 * Data access contract for group messages. Beyond the shared writes, it declares queries for
 * pending messages, a message's group id and its sent time, and for clearing the pending state.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupMessage;

import java.util.List;

public interface GroupMessageDao extends BaseDao<GroupMessage> {

    List<GroupMessage> getPendingGroupMessages();

    GroupMessage getMessageByMessageId(String messageId);

    void setMessageNotPendingAnymore(String messageId);

    void clearNotPendingMessages();

    String getGroupId(String messageId);

    long getMessageSentTime(String messageId);

    void setMessageSentTime(String messageId, long sentTime);
}
