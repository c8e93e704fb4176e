/*
 * Extends BaseDao for SenderKey with a string lookup and a delete, both keyed on username,
 * receiver and edit_count, plus deleteAll and updateUsername.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SenderKey;

public interface SenderKeyDao extends BaseDao<SenderKey> {
    String getSenderKey(String username, String receiver, int edit_count);

    void deleteFromTable(String username, String receiver, int edit_count);

    void deleteAll();

    void updateUsername(String oldUsername, String newUsername);

}
