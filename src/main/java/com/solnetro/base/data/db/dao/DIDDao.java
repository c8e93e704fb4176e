/*
 * Declares storage for DIDV3 records on top of BaseDao. It offers one-shot list and single-row
 * reads, LiveData variants that let callers observe the same data, and a raw Cursor over the
 * user's DIDs. It also offers bulk and by-id deletes and updates.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.model.did.DIDV3;

import java.util.List;

public interface DIDDao extends BaseDao<DIDV3> {
    void deleteAll();

    void deleteAllExceptInList(List<String> list);

    void deleteById(String str);

    List<DIDV3> getAll();

    LiveData<List<DIDV3>> getAllActive();

    LiveData<List<DIDV3>> getAllLive();

    DIDV3 getById(Integer num);

    LiveData<DIDV3> getLiveDidById(Integer did);

    Cursor getUserDIDsCursor();

    void updateById(Integer did, String name, Long expiryDate, Long startDate, String timezone, String state, Integer trunkId, Integer ownerId);

    void updateById(String str, String str2);

    void updateById(String str, boolean z);
}
