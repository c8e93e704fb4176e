/*
 * Declares lookup, presence check and deletion of one-time pre-key records by integer id.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import com.elvalio.itelmobiledialer.imbackend.database.entities.OneTimePreKey;

public interface OneTimePrekeyDao extends BaseDao<OneTimePreKey> {
    String getOneTimePrekeyRecord(int id);

    void deletePreKey(int id);

    Boolean containsOneTimePreKey(int id);
}
