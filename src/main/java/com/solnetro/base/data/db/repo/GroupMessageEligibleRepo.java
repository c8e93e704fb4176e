package com.solnetro.base.data.db.repo;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.GroupMessageEligible;

import java.util.List;

/** Singleton front for groupMessageEligibleDao: how many group members each group message went to. */
public class GroupMessageEligibleRepo {

    private static final GroupMessageEligibleRepo ourInstance = new GroupMessageEligibleRepo();

    private GroupMessageEligibleRepo() {
    }

    public static GroupMessageEligibleRepo get() {
        return ourInstance;
    }

    public void insertAll(List<GroupMessageEligible> entries) {
        AppDatabase.get().groupMessageEligibleDao().insertAll(entries);
    }
}
