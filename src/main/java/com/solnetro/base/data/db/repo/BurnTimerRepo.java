package com.solnetro.base.data.db.repo;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.burn.BurnTimer;

/**
 * Singleton front for burnTimerDao: the burn (self-destruct) timer set for a chat, by its target
 * (a number or a group id).
 */
public class BurnTimerRepo {

    private static final BurnTimerRepo ourInstance = new BurnTimerRepo();

    private BurnTimerRepo() {
    }

    public static BurnTimerRepo get() {
        return ourInstance;
    }

    public BurnTimer getBurnTimerForTarget(String target) {
        return AppDatabase.get().burnTimerDao().getBurnTimeForTarget(target);
    }

    public LiveData<BurnTimer> getLiveBurnTimer(String target) {
        return AppDatabase.get().burnTimerDao().getBurnTimeLive(target);
    }

    public LiveData<Boolean> isBurnTimeAlreadyExistsForTarget(String target) {
        return AppDatabase.get().burnTimerDao().isBurnTimeAlreadyExistsForTarget(target);
    }

    public void insert(BurnTimer burnTimer) {
        AppDatabase.get().burnTimerDao().insert(burnTimer);
    }

    public void deleteBurnTimerForTargetIfExists(String target) {
        AppDatabase.get().burnTimerDao().deleteBurnTimerForTargetIfExists(target);
    }
}
