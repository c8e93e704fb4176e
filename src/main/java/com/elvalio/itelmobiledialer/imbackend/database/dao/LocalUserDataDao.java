/*
 * Adds two lookups by key, one returning a string and one an integer, to the BaseDao operations
 * for LocalUserData rows.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import com.elvalio.itelmobiledialer.imbackend.database.entities.LocalUserData;

public interface LocalUserDataDao extends BaseDao<LocalUserData> {
    Integer getIntValue( String key );

    String getStringValue( String key );
}
