package com.elvalio.itelmobiledialer.imbackend.database.repo;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupDistribution;

import java.util.UUID;

/**
 * Singleton over the group_distribution table: every method calls the DAO directly.
 */
public class E2EGroupRepo {

    private static final E2EGroupRepo instance = new E2EGroupRepo();

    private E2EGroupRepo() {
    }

    public static E2EGroupRepo get() {
        return instance;
    }

    public String getDistributionId(String groupId) {
        return WSSDatabase.get().e2EGroupDao().getDistributionId(groupId);
    }

    /**
     * A group this device takes part in gets the distribution id of its own sender key (a new random
     * UUID) the first time; the sender key sent to the members and the group messages use it.
     */
    public void createDistribution(String groupId) {
        if (getDistributionId(groupId) != null) {
            return;
        }
        GroupDistribution distribution = new GroupDistribution();
        distribution.groupId = groupId;
        distribution.isGroupReady = true;
        distribution.groupVersion = 1;
        distribution.distributionId = UUID.randomUUID().toString();
        WSSDatabase.get().e2EGroupDao().insert(distribution);
    }
}
