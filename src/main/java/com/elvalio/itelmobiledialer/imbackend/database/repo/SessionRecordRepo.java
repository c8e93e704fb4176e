package com.elvalio.itelmobiledialer.imbackend.database.repo;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionRecordEntity;

import java.util.List;

/**
 * Singleton over the session_record table: every method calls the DAO directly.
 */
public class SessionRecordRepo {

    private static final SessionRecordRepo instance = new SessionRecordRepo();

    private SessionRecordRepo() {
    }

    public static SessionRecordRepo get() {
        return instance;
    }

    public void insertSessionRecord(SessionRecordEntity record) {
        WSSDatabase.get().sessionRecordDao().insert(record);
    }

    public String getSessionRecord(String receiverId, int deviceId) {
        return WSSDatabase.get().sessionRecordDao().getSessionRecord(receiverId, deviceId);
    }

    public Boolean containsSession(String receiverId, int deviceId) {
        return WSSDatabase.get().sessionRecordDao().containsSession(receiverId, deviceId);
    }

    public List<Integer> getDevicesOfReceiver(String receiverId) {
        return WSSDatabase.get().sessionRecordDao().getDeviceListOfReceiver(receiverId);
    }

    public void deleteSession(String receiverId) {
        WSSDatabase.get().sessionRecordDao().deleteSession(receiverId);
    }

    public void deleteSession(String receiverId, int deviceId) {
        WSSDatabase.get().sessionRecordDao().deleteSession(receiverId, deviceId);
    }

    public void updateUsername(String newUser, String oldUser) {
        WSSDatabase.get().sessionRecordDao().updateUsername(newUser, oldUser);
    }
}
