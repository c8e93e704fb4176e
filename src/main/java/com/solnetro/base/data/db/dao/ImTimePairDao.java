/*
 * Declares the queries on stored ImTimePair rows, looked up by user id or group id, some taking a
 * start and end time, with LiveData variants for observers; generic writes are inherited from
 * BaseDao.
 */
package com.solnetro.base.data.db.dao;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.entities.ImTimePair;

import java.util.List;

public interface ImTimePairDao extends BaseDao<ImTimePair> {

    List<ImTimePair> getMatchedUserPairs(String userid, long startTime, long endTime);

    List<ImTimePair> getMatchedGroupPairs(String groupId, long startTime, long endTime);

    LiveData<List<ImTimePair>> getAllLiveTimePairsForChatList();

    LiveData<List<ImTimePair>> getAllLiveTimePairsForThisUser(String userId);

    List<ImTimePair> getAllTimePairsForThisUser(String userId);

    List<ImTimePair> getAllTimePairsForThisGroup(String groupId);

    LiveData<List<ImTimePair>> getAllLiveTimePairsForThisGroup(String groupId);

    /**
     * Removes every stored pair, not just those of one user or group.
     */
    void deleteAllPairs();

}
