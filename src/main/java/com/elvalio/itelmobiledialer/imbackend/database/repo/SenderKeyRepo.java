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

    public void updateUsername(String newUser, String oldUser) {
        WSSDatabase.get().senderKeyDao().updateUsername(newUser, oldUser);
    }
}
