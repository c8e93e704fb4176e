package com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores;

import android.util.Base64;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionRecordEntity;

import org.signal.libsignal.protocol.InvalidMessageException;
import org.signal.libsignal.protocol.NoSessionException;
import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.state.SessionRecord;
import org.signal.libsignal.protocol.state.SessionStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Session records in the session_record table, keyed by receiver and device id, in Base64.
 */
public class E2ESessionStore implements SessionStore {

    @Override
    public SessionRecord loadSession(SignalProtocolAddress address) {
        String record = WSSDatabase.get().sessionRecordDao().getSessionRecord(address.getName(), address.getDeviceId());
        if (record == null) {
            return new SessionRecord();
        }
        try {
            return new SessionRecord(Base64.decode(record, Base64.NO_WRAP));
        } catch (InvalidMessageException e) {
            return new SessionRecord();
        }
    }

    @Override
    public List<SessionRecord> loadExistingSessions(List<SignalProtocolAddress> addresses) throws NoSessionException {
        List<SessionRecord> records = new ArrayList<>();
        for (SignalProtocolAddress address : addresses) {
            if (!containsSession(address)) {
                throw new NoSessionException("No session for " + address);
            }
            records.add(loadSession(address));
        }
        return records;
    }

    @Override
    public List<Integer> getSubDeviceSessions(String name) {
        return WSSDatabase.get().sessionRecordDao().getDeviceListOfReceiver(name);
    }

    @Override
    public void storeSession(SignalProtocolAddress address, SessionRecord record) {
        SessionRecordEntity entity = new SessionRecordEntity();
        entity.receiverId = address.getName();
        entity.receiverDeviceId = address.getDeviceId();
        entity.record = Base64.encodeToString(record.serialize(), Base64.NO_WRAP);
        WSSDatabase.get().sessionRecordDao().insert(entity);
    }

    @Override
    public boolean containsSession(SignalProtocolAddress address) {
        return Boolean.TRUE.equals(WSSDatabase.get().sessionRecordDao().containsSession(address.getName(), address.getDeviceId()));
    }

    @Override
    public void deleteSession(SignalProtocolAddress address) {
        WSSDatabase.get().sessionRecordDao().deleteSession(address.getName(), address.getDeviceId());
    }

    @Override
    public void deleteAllSessions(String name) {
        WSSDatabase.get().sessionRecordDao().deleteSession(name);
    }
}
