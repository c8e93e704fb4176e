/*
 * Adds target-keyed lookups and a delete to the BaseDao it extends, with one-shot reads and
 * LiveData reads that follow table changes.
 */
package com.solnetro.base.data.db.dao;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.entities.burn.BurnTimer;

public interface BurnTimerDao extends BaseDao<BurnTimer> {

    BurnTimer getBurnTimeForTarget(String target);

    void deleteBurnTimerForTargetIfExists(String target);

    LiveData<BurnTimer> getBurnTimeLive(String target);

    LiveData<Boolean> isBurnTimeAlreadyExistsForTarget(String target);
}
