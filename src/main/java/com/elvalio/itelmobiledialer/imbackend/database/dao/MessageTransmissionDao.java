/*
 * Declares the queries and writes for message transmission records, which are keyed by a message
 * id and a session id. It covers clearing the pending flag, fetching pending records older than a
 * given time split by sender-key status, looking up one record, and scoped deletes.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import com.elvalio.itelmobiledialer.imbackend.database.entities.MessageTransmission;

import java.util.List;

public interface MessageTransmissionDao extends BaseDao<MessageTransmission> {
    void updatePendingMessage(String messageId);

    void updatePendingMessage(String messageId, String sessionId);

    List<MessageTransmission> getPendingMessages(long time);

    List<MessageTransmission> getPendingSenderKeyMessages(long time);

    void clearNotPendingMessages();

    void clearAllTransMissions();

    MessageTransmission getDataByMsgIdAndSessionId(String messageId, String sessionId);

    void deleteAllMessagesForUser(String receiver);

    void clearAllTransMissionsBySessionId(long sessionId);
}
