/*
 * Group distribution data access, adding lookup of a group's distribution id.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupDistribution;

public interface E2EGroupDao extends BaseDao<GroupDistribution> {
    String getDistributionId(String groupId);

}
