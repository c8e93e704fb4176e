package com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores;

import android.util.Base64;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SenderKey;

import org.signal.libsignal.protocol.InvalidMessageException;
import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.groups.state.SenderKeyRecord;
import org.signal.libsignal.protocol.groups.state.SenderKeyStore;

import java.util.UUID;

/**
 * Sender-key records in the sender_key table, keyed by distribution, sender and device, in Base64.
 */
public class E2ESenderKeyStore implements SenderKeyStore {

    @Override
    public void storeSenderKey(SignalProtocolAddress sender, UUID distributionId, SenderKeyRecord record) {
        SenderKey entity = new SenderKey();
        entity.distributionId = distributionId.toString();
        entity.senderId = sender.getName();
        entity.deviceId = sender.getDeviceId();
        entity.record = Base64.encodeToString(record.serialize(), Base64.NO_WRAP);
        WSSDatabase.get().senderKeyDao().insert(entity);
    }

    @Override
    public SenderKeyRecord loadSenderKey(SignalProtocolAddress sender, UUID distributionId) {
        String record = WSSDatabase.get().senderKeyDao().getSenderKey(distributionId.toString(), sender.getName(), sender.getDeviceId());
        if (record == null) {
            return null;
        }
        try {
            return new SenderKeyRecord(Base64.decode(record, Base64.NO_WRAP));
        } catch (InvalidMessageException e) {
            return null;
        }
    }
}
