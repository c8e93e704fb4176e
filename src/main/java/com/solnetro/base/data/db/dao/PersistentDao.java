/*
 * Adds nothing of its own, so Persistent rows get only BaseDao's operations.
 */
package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.Persistent;

public interface PersistentDao extends BaseDao<Persistent> {
}
