package com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util;

import org.signal.libsignal.protocol.IdentityKeyPair;
import org.signal.libsignal.protocol.InvalidKeyException;
import org.signal.libsignal.protocol.ecc.Curve;
import org.signal.libsignal.protocol.ecc.ECKeyPair;
import org.signal.libsignal.protocol.state.PreKeyRecord;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;
import org.signal.libsignal.protocol.util.Medium;

import java.util.LinkedList;
import java.util.List;

/**
 * Makes the local key material of the Signal protocol with libsignal-client.
 */
public class KeyHelper {

    public static IdentityKeyPair generateIdentityKeyPair() {
        return IdentityKeyPair.generate();
    }

    public static int generateRegistrationId(boolean extendedRange) {
        return org.signal.libsignal.protocol.util.KeyHelper.generateRegistrationId(extendedRange);
    }

    /**
     * count pre-keys with the ids start, start + 1 and on, wrapping below Medium.MAX_VALUE.
     */
    public static List<PreKeyRecord> generatePreKeys(int start, int count) {
        List<PreKeyRecord> results = new LinkedList<>();
        start--;
        for (int i = 0; i < count; i++) {
            results.add(new PreKeyRecord(((start + i) % (Medium.MAX_VALUE - 1)) + 1, Curve.generateKeyPair()));
        }
        return results;
    }

    public static SignedPreKeyRecord generateSignedPreKey(IdentityKeyPair identityKeyPair, int signedPreKeyId) throws InvalidKeyException {
        ECKeyPair keyPair = Curve.generateKeyPair();
        byte[] signature = Curve.calculateSignature(identityKeyPair.getPrivateKey(), keyPair.getPublicKey().serialize());
        return new SignedPreKeyRecord(signedPreKeyId, System.currentTimeMillis(), keyPair, signature);
    }
}
