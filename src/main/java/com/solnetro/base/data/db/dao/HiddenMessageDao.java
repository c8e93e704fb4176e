/*
 * Declares the queries for hidden message rows on top of BaseDao's insert, update and delete:
 * listing, removal by message or group id, and hidden-chat checks.
 */
package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.message.HiddenMessage;

import java.util.List;

public interface HiddenMessageDao extends BaseDao<HiddenMessage> {

    List<HiddenMessage> getAll();

    void deleteByNumber(String message_id);

    void deleteAllHiddenMessage();

    void deleteByGroupId(String groupId);

    boolean checkIfHiddenChatByNumberAndEncryption(String messageId, int encryptedOrNot);

    /**
     * Returns an int count, while the other two checks return a boolean.
     */
    int checkIfHiddenChatByNumber(String messageId);

    boolean checkIfHiddenChatByGroupId(String groupId);
}
