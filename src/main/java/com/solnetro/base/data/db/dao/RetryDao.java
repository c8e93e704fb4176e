/*
 * Declares the retry-table operations keyed by caller id, alongside the generic inserts, updates
 * and deletes that come from BaseDao.
 */
package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.RetryEntry;

import java.util.List;

public interface RetryDao extends BaseDao<RetryEntry> {
    boolean checkRetryExistsByCallerId(String callerId);

    int deleteRetryByCallerId(String callerId);

    List<RetryEntry> getAll();

    int getRetryCountByCallerId(String callerId);
}
