package com.solnetro.base.data.db.repo;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.RetryEntry;

import java.util.Date;

/**
 * Singleton front for retryDao: the messages (by caller id) waiting to be sent again. Every call
 * reaches the database through AppDatabase.get().
 */
public class RetryRepo {

    private static final RetryRepo ourInstance = new RetryRepo();

    private RetryRepo() {
    }

    public static RetryRepo get() {
        return ourInstance;
    }

    public boolean checkRetryExists(String callerId) {
        return AppDatabase.get().retryDao().checkRetryExistsByCallerId(callerId);
    }

    public int getRetryCountByCallerId(String callerId) {
        return AppDatabase.get().retryDao().getRetryCountByCallerId(callerId);
    }

    public void deleteRetryByCallerId(String callerId) {
        AppDatabase.get().retryDao().deleteRetryByCallerId(callerId);
    }

    /**
     * Stores a retry of {@code callerId} to {@code number} (a group id when {@code isGroup}) due
     * {@code retrySeconds} from now, with the retries made so far.
     */
    public void createRetryEntry(String callerId, int retrySeconds, String number, boolean isGroup, int retryCount) {
        RetryEntry entry = new RetryEntry();
        entry.callerId = callerId;
        entry.number = number;
        entry.retryTime = retrySeconds;
        entry.exactRetryTime = new Date(System.currentTimeMillis() + retrySeconds * 1000L);
        entry.retryCount = retryCount;
        entry.type = isGroup ? 1 : 0;
        AppDatabase.get().retryDao().insert(entry);
    }
}
