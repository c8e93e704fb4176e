/*
 * Runs a one-off pass through the key-generation helpers and libsignal store types inside a single
 * static call. It makes an identity key pair, a registration id, a batch of pre-keys, a signed
 * pre-key, an empty session record and a curve key pair. It then creates the four E2E store
 * objects and a SessionBuilder for a fixed remote address. The method returns nothing, and any
 * exception is caught and ignored.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e;

import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores.E2EIdentityKeyStore;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores.E2EPreKeyStore;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores.E2ESessionStore;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores.E2ESignedPreKeyStore;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util.KeyHelper;

import java.util.List;

import org.signal.libsignal.protocol.IdentityKeyPair;
import org.signal.libsignal.protocol.SessionBuilder;
import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.ecc.Curve;
import org.signal.libsignal.protocol.ecc.ECKeyPair;
import org.signal.libsignal.protocol.state.PreKeyRecord;
import org.signal.libsignal.protocol.state.SessionRecord;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;

public class Demo {
    public static void init(){
        try {
            int signalID = 1234;
            IdentityKeyPair IdentityKeyPair =  KeyHelper.generateIdentityKeyPair();
            int localRegistrationId = KeyHelper.generateRegistrationId(false);

            // The first argument is the starting pre-key id and the second is how many to make,
            // matching how WSE2EPreKeyUpdater calls it. Here that gives 100 records numbered from
            // 1234.
            List<PreKeyRecord> preKeyPairs = KeyHelper.generatePreKeys(signalID, 100);

            // The signed pre-key is signed with the identity key pair just generated and carries
            // id 5.
            SignedPreKeyRecord signedPreKey = KeyHelper.generateSignedPreKey(IdentityKeyPair, 5);
            SessionRecord sessionRecord = new SessionRecord();
            sessionRecord.serialize();


            ECKeyPair send = Curve.generateKeyPair();

            E2ESessionStore sessionStore = new E2ESessionStore();
            E2EPreKeyStore preKeyStore = new E2EPreKeyStore();
            E2ESignedPreKeyStore signedPreKeyStore = new E2ESignedPreKeyStore();
            E2EIdentityKeyStore identityKeyStore = new E2EIdentityKeyStore();

            byte[] identitySign = signedPreKey.getSignature();
            byte[] iden = signedPreKey.serialize();

            SignalProtocolAddress ads = new SignalProtocolAddress("15550000000",12334);
            // The builder is given the four separate stores rather than one combined protocol
            // store.
            SessionBuilder sessionBuilder = new SessionBuilder(sessionStore, preKeyStore, signedPreKeyStore, identityKeyStore, ads);

        }catch (Exception e){

        }
    }
}
