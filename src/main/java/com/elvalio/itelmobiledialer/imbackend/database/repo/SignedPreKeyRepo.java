package com.elvalio.itelmobiledialer.imbackend.database.repo;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SignedPreKey;

/**
 * Singleton over the signed_prekey table: every method calls the DAO directly.
 */
public class SignedPreKeyRepo {

    private static final SignedPreKeyRepo instance = new SignedPreKeyRepo();

    private SignedPreKeyRepo() {
    }

    public static SignedPreKeyRepo get() {
        return instance;
    }

    public void insertSignedPreKey(SignedPreKey signedPreKey) {
        WSSDatabase.get().signedPreKeyDao().insert(signedPreKey);
    }

    // Null while no signed pre-key is stored.
    public Integer getLastSignedPreKeyId() {
        return WSSDatabase.get().signedPreKeyDao().getLastSignedPreKeyId();
    }
}
