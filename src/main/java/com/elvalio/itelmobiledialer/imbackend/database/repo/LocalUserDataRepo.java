package com.elvalio.itelmobiledialer.imbackend.database.repo;

import com.elvalio.itelmobiledialer.imbackend.data.Constants;
import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.LocalUserData;

/**
 * Singleton over the local_user_data key and value table: every method calls the DAO directly.
 */
public class LocalUserDataRepo {

    private static final LocalUserDataRepo instance = new LocalUserDataRepo();

    private LocalUserDataRepo() {
    }

    public static LocalUserDataRepo get() {
        return instance;
    }

    public void insertLocalUserData(LocalUserData data) {
        WSSDatabase.get().localUserDataDao().insert(data);
    }

    public String getStringValue(String key) {
        return WSSDatabase.get().localUserDataDao().getStringValue(key);
    }

    public Integer getIntValue(String key) {
        return WSSDatabase.get().localUserDataDao().getIntValue(key);
    }

    public String getIdentityPublicKey() {
        return getStringValue(Constants.localIdentityPublickKey);
    }

    // Null until the first batch of one-time pre-keys is made.
    public Integer getCurrentlyGeneratedTotalOtpkCount() {
        return getIntValue(Constants.totalOtpkCount);
    }

    public void setCurrentlyGeneratedOtpkCount(int count) {
        LocalUserData data = new LocalUserData();
        data.key = Constants.totalOtpkCount;
        data.value = String.valueOf(count);
        insertLocalUserData(data);
    }
}
