package com.elvalio.itelmobiledialer.imbackend.database.repo;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;

/**
 * Singleton over the sender_key table: every method calls the DAO directly.
 */
public class SenderKeyRepo {

    private static final SenderKeyRepo instance = new SenderKeyRepo();

    private SenderKeyRepo() {
    }

    public static SenderKeyRepo get() {
        return instance;
    }

    /** The sender's stored key record of the distribution (null when there is none); deviceId as text. */
    public String getSessionRecord(String distributionId, String senderId, String deviceId) {
        return WSSDatabase.get().senderKeyDao().getSenderKey(distributionId, senderId, Integer.parseInt(deviceId));
    }

    public void updateUsername(String newUser, String oldUser) {
        WSSDatabase.get().senderKeyDao().updateUsername(newUser, oldUser);
    }
}
