package com.elvalio.itelmobiledialer.imbackend.database.repo;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionEntity;

import java.util.List;

/**
 * Singleton over the session table, like UserDeviceRepo: every method calls the DAO directly.
 */
public class SessionRepo {

    private static final SessionRepo instance = new SessionRepo();

    private SessionRepo() {
    }

    public static SessionRepo get() {
        return instance;
    }

    public void insertSessionInfo(SessionEntity sessionEntity) {
        WSSDatabase.get().sessionDao().insert(sessionEntity);
    }

    public SessionEntity getSessionInfo(String sessionId) {
        return WSSDatabase.get().sessionDao().getSessionInfo(sessionId);
    }

    public SessionEntity getSessionInfo(long sessionId) {
        return WSSDatabase.get().sessionDao().getSessionInfo(sessionId);
    }

    public SessionEntity getSessionInfo(String receiverId, Integer deviceId) {
        return WSSDatabase.get().sessionDao().getSessionInfo(receiverId, deviceId);
    }

    public List<Integer> getDevicesOfReceiver(String receiverId) {
        return WSSDatabase.get().sessionDao().getDeviceListOfReceiver(receiverId);
    }

    public void deleteSession(String sessionId) {
        WSSDatabase.get().sessionDao().deleteSessionById(sessionId);
    }

    public void setFlagFirstMessageSent(String sessionId) {
        WSSDatabase.get().sessionDao().setFirstMessageSentFlag(sessionId);
    }

    public void setReceivedSession(String sessionId) {
        WSSDatabase.get().sessionDao().setReceivedSession(sessionId);
    }

    /**
     * Clears both flags, so the session counts as neither used for sending nor for receiving.
     */
    public void setSessionReset(String sessionId) {
        WSSDatabase.get().sessionDao().setReceivedSessionReset(sessionId);
        WSSDatabase.get().sessionDao().setSendSessionReset(sessionId);
    }

    public void updateUsername(String newUser, String oldUser) {
        WSSDatabase.get().sessionDao().updateUsername(newUser, oldUser);
    }
}
