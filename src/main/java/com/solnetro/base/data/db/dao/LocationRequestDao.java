/*
 * Adds to the base DAO for LocationRequest a long lookup by content string and a list of all rows.
 */
package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.LocationRequest;

import java.util.List;

public interface LocationRequestDao extends BaseDao<LocationRequest> {
    long expireTime(String content);

    List<LocationRequest> getAll();
}
