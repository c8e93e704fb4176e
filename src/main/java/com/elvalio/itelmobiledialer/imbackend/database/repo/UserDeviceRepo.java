/*
 * Wraps access to the user-device table of WSSDatabase in one shared object, so callers reach
 * device rows through a single entry point. Nearly every method passes its arguments straight to
 * the user-device DAO and returns the DAO's result. There are two exceptions.
 * removeAllDevicesExceptThese also deletes matching rows through the session and session-record
 * DAOs. getOwnDeviceId first reads the local identity public key from LocalUserDataRepo and then
 * looks up the device row that carries it.
 */
package com.elvalio.itelmobiledialer.imbackend.database.repo;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice;

import java.util.ArrayList;
import java.util.List;

public class UserDeviceRepo {

    /**
     * The instance is created when the class loads and is returned by get. The private constructor
     * keeps this the only instance.
     */
    private static final UserDeviceRepo instance = new UserDeviceRepo();


    private UserDeviceRepo() {
    }

    public static UserDeviceRepo get() {
        return instance;
    }

    public void insertUserDeviceInfo(UserDevice userDevice) {
        WSSDatabase.get().userDeviceDao().insert(userDevice);
    }

    public void insertAllDeviceInfo(List<UserDevice> users) {
        WSSDatabase.get().userDeviceDao().insertAll(users);
    }


    public LiveData getAll() {
        return WSSDatabase.get().userDeviceDao().getAll();
    }

    public List<UserDevice> getDeviceInfo(String userId) {
        return WSSDatabase.get().userDeviceDao().getDeviceInfo(userId);
    }
    public LiveData getDeviceInfoLive(String userId, int deviceId) {
        return WSSDatabase.get().userDeviceDao().getDeviceInfoLive(userId, deviceId);
    }
    public UserDevice getDeviceInfoFromDeviceId(String userId, int deviceId) {
        return WSSDatabase.get().userDeviceDao().getDeviceInfoFromDeviceId(userId, deviceId);
    }

    public LiveData getLiveDeviceInfo(String userId) {
        return WSSDatabase.get().userDeviceDao().getLiveDeviceInfo(userId);
    }

    public void deleteDeviceInfo(int deviceId) {
        WSSDatabase.get().userDeviceDao().deleteDeviceInfo(deviceId);
    }

    /**
     * Keeps only the devices listed for toUser. For that user, rows whose device id is not in
     * deviceList are deleted from the device, session and session-record tables. These are three
     * separate DAO calls, made in that order. A null or empty toUser returns before any delete
     * runs, so no table is touched.
     */
    public void removeAllDevicesExceptThese(String toUser, ArrayList<Integer> deviceList) {
        if(TextUtils.isEmpty(toUser)) return;

        WSSDatabase.get().userDeviceDao().deleteDeviceInfoExceptList(toUser, deviceList);
        // also we need to remove stored sessions and records.
        WSSDatabase.get().sessionDao().deleteDeviceInfoExceptList(toUser, deviceList);
        WSSDatabase.get().sessionRecordDao().deleteDeviceInfoExceptList(toUser, deviceList);
    }

    /**
     * Takes the device id as a long, while the other lookups here take an int.
     */
    public String getUser(long deviceId) {
        return WSSDatabase.get().userDeviceDao().getuserOfThisDevice(deviceId);
    }

    public void updateUsername(String newUser, String oldUser) {
        WSSDatabase.get().userDeviceDao().updateUsername(newUser, oldUser);
    }

    public String getIdentityKeyOfUser(String userName, int deviceID) {
        return WSSDatabase.get().userDeviceDao().getIdentityKey(userName, deviceID);
    }

    public void setLastVerifiedInfo(int deviceId, long lastVerifiedInfo) {
        WSSDatabase.get().userDeviceDao().setLastVerifiedInfo(deviceId,lastVerifiedInfo);
    }

    public LiveData getLastVerifiedInfo(int deviceId) {
        return WSSDatabase.get().userDeviceDao().getLastVerifiedInfo(deviceId);
    }

    /**
     * Finds the local device's id by matching this install's identity public key against the
     * stored rows. The result depends on a device row with exactly that key having been stored
     * earlier.
     */
    public int getOwnDeviceId() {
        final String ownIdentityKey = LocalUserDataRepo.get().getIdentityPublicKey();
        return WSSDatabase.get().userDeviceDao().getUserDeviceIdByIdk(ownIdentityKey);
    }
}
