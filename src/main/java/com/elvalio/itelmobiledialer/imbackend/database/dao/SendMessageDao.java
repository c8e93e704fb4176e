/*
 * Declares the SendMessage DAO on top of BaseDao, adding a lookup by message id, a per-message
 * setter, a list query and a delete keyed by receiver id.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SendMessage;

import java.util.List;

public interface SendMessageDao extends BaseDao<SendMessage> {

    SendMessage getMessageByMessageId(String messageId);

    void setSessionAllocated(String messageId);

    List<SendMessage> messagesWithUnallocatedSession();

    void deleteAllMessagesOfThisUser(String receiverId);


}
