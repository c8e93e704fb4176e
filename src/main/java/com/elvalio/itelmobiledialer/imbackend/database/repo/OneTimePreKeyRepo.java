package com.elvalio.itelmobiledialer.imbackend.database.repo;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.OneTimePreKey;

import java.util.List;

/**
 * The one_time_prekey table: a batch of new keys goes in at once.
 */
public class OneTimePreKeyRepo {

    private OneTimePreKeyRepo() {
    }

    public static void insertAll(List<OneTimePreKey> preKeys) {
        WSSDatabase.get().oneTimePrekeyDao().insertAll(preKeys);
    }
}
