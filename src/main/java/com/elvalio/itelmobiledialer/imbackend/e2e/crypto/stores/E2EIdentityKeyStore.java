package com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores;

import android.util.Base64;

import com.elvalio.itelmobiledialer.imbackend.data.Constants;
import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice;

import org.signal.libsignal.protocol.IdentityKey;
import org.signal.libsignal.protocol.IdentityKeyPair;
import org.signal.libsignal.protocol.InvalidKeyException;
import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.state.IdentityKeyStore;

/**
 * The local identity from local_user_data and the peers' identity keys from user_device, keyed by
 * user name and device id.
 */
public class E2EIdentityKeyStore implements IdentityKeyStore {

    @Override
    public IdentityKeyPair getIdentityKeyPair() {
        String pair = WSSDatabase.get().localUserDataDao().getStringValue(Constants.localIdentityKeyPair);
        return new IdentityKeyPair(Base64.decode(pair, Base64.NO_WRAP));
    }

    @Override
    public int getLocalRegistrationId() {
        return Integer.parseInt(WSSDatabase.get().localUserDataDao().getStringValue(Constants.localRegistrationId));
    }

    /**
     * Returns true when a different key was stored for the device before.
     */
    @Override
    public boolean saveIdentity(SignalProtocolAddress address, IdentityKey identityKey) {
        String key = Base64.encodeToString(identityKey.serialize(), Base64.NO_WRAP);
        UserDevice device = WSSDatabase.get().userDeviceDao().getDeviceInfoFromDeviceId(address.getName(), address.getDeviceId());
        if (device == null) {
            device = new UserDevice();
            device.userId = address.getName();
            device.userDeviceID = address.getDeviceId();
            device.userIdentityPublicKey = key;
            WSSDatabase.get().userDeviceDao().insert(device);
            return false;
        }
        boolean replaced = device.userIdentityPublicKey != null && !device.userIdentityPublicKey.equals(key);
        device.userIdentityPublicKey = key;
        WSSDatabase.get().userDeviceDao().update(device);
        return replaced;
    }

    // A device with no stored key is trusted on first use.
    @Override
    public boolean isTrustedIdentity(SignalProtocolAddress address, IdentityKey identityKey, Direction direction) {
        IdentityKey stored = getIdentity(address);
        return stored == null || stored.equals(identityKey);
    }

    @Override
    public IdentityKey getIdentity(SignalProtocolAddress address) {
        String key = WSSDatabase.get().userDeviceDao().getIdentityKey(address.getName(), address.getDeviceId());
        if (key == null) {
            return null;
        }
        try {
            return new IdentityKey(Base64.decode(key, Base64.NO_WRAP));
        } catch (InvalidKeyException e) {
            return null;
        }
    }
}
