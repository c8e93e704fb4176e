package com.solnetro.base.data.db.repo;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.burn.BurnMessageInfo;

import java.util.List;

/** Singleton front for burnMessageInfoDao: the burn (self-destruct) state of each chat. */
public class BurnMessageInfoRepo {

    private static final BurnMessageInfoRepo ourInstance = new BurnMessageInfoRepo();

    private BurnMessageInfoRepo() {
    }

    public static BurnMessageInfoRepo get() {
        return ourInstance;
    }

    public void insertAll(List<BurnMessageInfo> entries) {
        AppDatabase.get().burnMessageInfoDao().insertAll(entries);
    }
}
