/*
 * Declares the queries for group message eligibility rows on top of BaseDao's generic insert,
 * update and delete.
 */
package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.GroupMessageEligible;

import java.util.List;

public interface GroupMessageEligibleDao extends BaseDao<GroupMessageEligible> {

    /**
     * Returns the stored eligibleCount value for a caller id, not a count of rows.
     */
    int eligiblePersonCountByCallId(String callId);

    boolean checkIfDataExists(String groupId, String callerId, int eligibleCount);

    List<GroupMessageEligible> getAll();
}
