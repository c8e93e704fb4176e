package com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores;

import android.util.Base64;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.OneTimePreKey;

import org.signal.libsignal.protocol.InvalidKeyException;
import org.signal.libsignal.protocol.InvalidKeyIdException;
import org.signal.libsignal.protocol.InvalidMessageException;
import org.signal.libsignal.protocol.state.PreKeyRecord;
import org.signal.libsignal.protocol.state.PreKeyStore;

/**
 * One-time pre-keys in the one_time_prekey table, records in Base64.
 */
public class E2EPreKeyStore implements PreKeyStore {

    @Override
    public PreKeyRecord loadPreKey(int preKeyId) throws InvalidKeyIdException {
        String record = WSSDatabase.get().oneTimePrekeyDao().getOneTimePrekeyRecord(preKeyId);
        if (record == null) {
            throw new InvalidKeyIdException("No such one-time pre-key: " + preKeyId);
        }
        try {
            return new PreKeyRecord(Base64.decode(record, Base64.NO_WRAP));
        } catch (InvalidMessageException e) {
            throw new InvalidKeyIdException(e);
        }
    }

    @Override
    public void storePreKey(int preKeyId, PreKeyRecord record) {
        OneTimePreKey preKey = new OneTimePreKey();
        preKey.preKeyID = preKeyId;
        preKey.record = Base64.encodeToString(record.serialize(), Base64.NO_WRAP);
        try {
            preKey.publicKey = Base64.encodeToString(record.getKeyPair().getPublicKey().serialize(), Base64.NO_WRAP);
        } catch (InvalidKeyException e) {
            preKey.publicKey = null;
        }
        WSSDatabase.get().oneTimePrekeyDao().insert(preKey);
    }

    @Override
    public boolean containsPreKey(int preKeyId) {
        return Boolean.TRUE.equals(WSSDatabase.get().oneTimePrekeyDao().containsOneTimePreKey(preKeyId));
    }

    @Override
    public void removePreKey(int preKeyId) {
        WSSDatabase.get().oneTimePrekeyDao().deletePreKey(preKeyId);
    }
}
