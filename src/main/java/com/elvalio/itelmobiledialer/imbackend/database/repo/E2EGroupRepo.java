package com.elvalio.itelmobiledialer.imbackend.database.repo;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;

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
}
