package com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores;

import android.util.Base64;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SignedPreKey;

import org.signal.libsignal.protocol.InvalidKeyException;
import org.signal.libsignal.protocol.InvalidKeyIdException;
import org.signal.libsignal.protocol.InvalidMessageException;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;
import org.signal.libsignal.protocol.state.SignedPreKeyStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Signed pre-keys in the signed_prekey table, records in Base64.
 */
public class E2ESignedPreKeyStore implements SignedPreKeyStore {

    @Override
    public SignedPreKeyRecord loadSignedPreKey(int signedPreKeyId) throws InvalidKeyIdException {
        String record = WSSDatabase.get().signedPreKeyDao().getSignedPreKeyRecord(signedPreKeyId);
        if (record == null) {
            throw new InvalidKeyIdException("No such signed pre-key: " + signedPreKeyId);
        }
        try {
            return new SignedPreKeyRecord(Base64.decode(record, Base64.NO_WRAP));
        } catch (InvalidMessageException e) {
            throw new InvalidKeyIdException(e);
        }
    }

    @Override
    public List<SignedPreKeyRecord> loadSignedPreKeys() {
        List<SignedPreKeyRecord> results = new ArrayList<>();
        for (String record : WSSDatabase.get().signedPreKeyDao().getAllSignedPreKeyRecords()) {
            try {
                results.add(new SignedPreKeyRecord(Base64.decode(record, Base64.NO_WRAP)));
            } catch (InvalidMessageException e) {
                throw new AssertionError(e);
            }
        }
        return results;
    }

    @Override
    public void storeSignedPreKey(int signedPreKeyId, SignedPreKeyRecord record) {
        SignedPreKey signedPreKey = new SignedPreKey();
        signedPreKey.signedPreKeyId = signedPreKeyId;
        signedPreKey.record = Base64.encodeToString(record.serialize(), Base64.NO_WRAP);
        try {
            signedPreKey.signed_preKey_public_key = Base64.encodeToString(record.getKeyPair().getPublicKey().serialize(), Base64.NO_WRAP);
        } catch (InvalidKeyException e) {
            signedPreKey.signed_preKey_public_key = null;
        }
        WSSDatabase.get().signedPreKeyDao().insert(signedPreKey);
    }

    @Override
    public boolean containsSignedPreKey(int signedPreKeyId) {
        return Boolean.TRUE.equals(WSSDatabase.get().signedPreKeyDao().containsSignedPreKey(signedPreKeyId));
    }

    @Override
    public void removeSignedPreKey(int signedPreKeyId) {
        WSSDatabase.get().signedPreKeyDao().deleteFromTable(signedPreKeyId);
    }
}
