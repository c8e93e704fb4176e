/*
 * Declares lookups, deletions and a rename for session records keyed by receiver id and device id,
 * on top of the inherited BaseDao operations; several methods share names and parameters with the
 * session DAO's receiver and device methods.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionRecordEntity;

import java.util.ArrayList;
import java.util.List;

public interface SessionRecordDao extends BaseDao<SessionRecordEntity> {
    Boolean containsSession(String receiverId, int deviceId);

    void deleteDeviceInfoExceptList(String receiverId, ArrayList<Integer> deviceIdList);

    void deleteSession(String receiverId);

    void deleteSession(String receiverId, int deviceId);

    List<Integer> getDeviceListOfReceiver(String receiverId);

    String getSessionRecord(String receiverId, int deviceId);

    void updateUsername(String newUserName, String oldUserName);
}
