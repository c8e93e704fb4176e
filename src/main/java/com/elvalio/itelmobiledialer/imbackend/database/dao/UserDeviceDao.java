/*
 * Declares lookups, updates and deletes for UserDevice entities, keyed by userName and deviceId,
 * on top of the generic operations inherited from BaseDao. Several lookups come both as a plain
 * return and as a LiveData form for observation.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.lifecycle.LiveData;

import com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice;

import java.util.ArrayList;
import java.util.List;

public interface UserDeviceDao extends BaseDao<UserDevice> {

    /**
     * Returns a raw LiveData, so callers must cast the observed value themselves.
     */
    LiveData getAll();

    List<UserDevice> getDeviceInfo(String userName);

    LiveData getLiveDeviceInfo(String userName);

    UserDevice getDeviceInfoFromDeviceId(String userName, int deviceId);

    LiveData getDeviceInfoLive(String userName, int deviceId);

    String getIdentityKey(String userName, int deviceId);

    int getUserDeviceIdByIdk(String identityKey);

    String getuserOfThisDevice(long senderId);

    void updateUsername(String oldUsername, String newUsername);

    void deleteDeviceInfo(int userDeviceId);

    void deleteDeviceInfoExceptList(String userName, ArrayList<Integer> deviceIdsToKeep);

    LiveData getLastVerifiedInfo(int userDeviceId);

    void setLastVerifiedInfo(int userDeviceId, long lastVerifyTime);
}
