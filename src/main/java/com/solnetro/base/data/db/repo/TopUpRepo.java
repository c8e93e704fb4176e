package com.solnetro.base.data.db.repo;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.topup.TopUpLog;

/**
 * Singleton front for topUpLogDao: the log of mobile top-ups and their status.
 */
public class TopUpRepo {

    private static final TopUpRepo ourInstance = new TopUpRepo();

    private TopUpRepo() {
    }

    public static TopUpRepo get() {
        return ourInstance;
    }

    public LiveData getAllLogs() {
        return AppDatabase.get().topUpLogDao().getAllLogs();
    }

    public LiveData getPendingTopUpIDs() {
        return AppDatabase.get().topUpLogDao().getPendingTopUpIDs();
    }

    public void createTopUpLog(TopUpLog log) {
        AppDatabase.get().topUpLogDao().insert(log);
    }
}
