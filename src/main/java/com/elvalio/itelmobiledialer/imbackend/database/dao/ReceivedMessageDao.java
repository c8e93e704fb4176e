/*
 * Adds to BaseDao a lookup of the session id stored for a received message id.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import com.elvalio.itelmobiledialer.imbackend.database.entities.ReceivedMessage;

public interface ReceivedMessageDao extends BaseDao<ReceivedMessage> {

    String getSessionIdOfReceivedMessage(String messageID);
}
