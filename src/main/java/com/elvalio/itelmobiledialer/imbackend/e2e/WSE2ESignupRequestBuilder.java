/*
 * Builds the end-to-end signup request by creating and storing local key material in one fixed
 * chain: identity key pair, registration id, signed pre-key, then a batch of one-time pre-keys.
 * Each step saves its results through the local repositories, writes the public parts into the
 * shared static request, and then calls the next step, so the order lives in those calls. The
 * static key pair, signed pre-key id and record carry values from earlier steps to later ones.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e;

import util.StringUtil;

import android.util.Base64;

import com.elvalio.itelmobiledialer.imbackend.data.Constants;
import com.elvalio.itelmobiledialer.imbackend.database.entities.LocalUserData;
import com.elvalio.itelmobiledialer.imbackend.database.entities.OneTimePreKey;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SignedPreKey;
import com.elvalio.itelmobiledialer.imbackend.database.repo.LocalUserDataRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.OneTimePreKeyRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.SignedPreKeyRepo;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util.KeyHandler;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util.KeyHelper;
import com.elvalio.itelmobiledialer.imbackend.wsdto.OTPKey;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESignupRequest;

import java.util.ArrayList;
import java.util.List;

import org.signal.libsignal.protocol.IdentityKey;
import org.signal.libsignal.protocol.IdentityKeyPair;
import org.signal.libsignal.protocol.InvalidKeyException;
import org.signal.libsignal.protocol.ecc.ECPrivateKey;
import org.signal.libsignal.protocol.ecc.ECPublicKey;
import org.signal.libsignal.protocol.state.PreKeyRecord;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;

import timber.log.Timber;

public class WSE2ESignupRequestBuilder {
    /**
     * A static instance: every call to generateSignupRequest replaces it with a fresh request,
     * fills it and returns it.
     */
    static WSE2ESignupRequest reqBuilder = new WSE2ESignupRequest();
    /**
     * Set by generateAndStoreIdentityKey and used to sign the signed pre-key, so it must be
     * generated before that step runs.
     */
    private static IdentityKeyPair identityKeyPair;
    /**
     * One more than the highest stored signed pre-key id, or 1 when none is stored.
     */
    private static int signedPreKeyId;
    private static SignedPreKeyRecord signedPreKey;

    /**
     * Calling this alone runs every later step too, since each step ends by calling the next.
     */
    public static void generateAndStoreIdentityKey() {
        // A new request object is made first, so fields from an earlier run don't carry over; a
        // request already returned to a caller stays that older object.
        reqBuilder = new WSE2ESignupRequest();
        identityKeyPair = KeyHelper.generateIdentityKeyPair();

        IdentityKey identityKey = identityKeyPair.getPublicKey();
        ECPrivateKey identityPrivate = identityKeyPair.getPrivateKey();
        // NO_WRAP keeps each Base64 string on one line; the full pair, the public key and the
        // private key are all stored, but only the public key goes into the request.
        String serializedIdentityKeyPair = Base64.encodeToString(identityKeyPair.serialize(), Base64.NO_WRAP);
        String serializedIdentityPublicKey = Base64.encodeToString(identityKey.serialize(), Base64.NO_WRAP);
        String serializedIdentityPrivateKey = Base64.encodeToString(identityPrivate.serialize(), Base64.NO_WRAP);
        Timber.i("e2eSignal public %s", serializedIdentityPublicKey);
        LocalUserData l1 = new LocalUserData();
        l1.key = "localIdentityKeyPair";
        l1.value = serializedIdentityKeyPair;

        LocalUserData l2 = new LocalUserData();
        l2.key = "localIdentityPublicKey";
        l2.value = serializedIdentityPublicKey;

        LocalUserData l3 = new LocalUserData();
        l3.key = "localIdentityPrivateKey";
        l3.value = serializedIdentityPrivateKey;
        LocalUserDataRepo.get().insertLocalUserData(l1);
        LocalUserDataRepo.get().insertLocalUserData(l2);
        LocalUserDataRepo.get().insertLocalUserData(l3);
        reqBuilder.setIdentityKey(serializedIdentityPublicKey);
        generateAndStoreRegistrationID();

    }

    private static void generateAndStoreRegistrationID() {
        int regID = KeyHelper.generateRegistrationId(false);
        LocalUserData l1 = new LocalUserData();
        l1.key = "localRegistrationId";
        l1.value = StringUtil.concat("", regID);
        LocalUserDataRepo.get().insertLocalUserData(l1);
        reqBuilder.setRegId(regID + "");
        generateAndStoreSignedPreKey();
    }


    private static void generateAndStoreSignedPreKey() {
        // A null result means no signed pre-key is stored yet; for example a last id of 4 gives 5,
        // and none gives 1.
        Integer maxSignedPreKeyID = SignedPreKeyRepo.get().getLastSignedPreKeyId();
        Timber.i("Last signedPreKeyID %s", maxSignedPreKeyID);
        if (maxSignedPreKeyID == null) {
            signedPreKeyId = 1;
        } else {
            signedPreKeyId = maxSignedPreKeyID + 1;
        }
        try {
            signedPreKey = KeyHelper.generateSignedPreKey(identityKeyPair, signedPreKeyId);
            ECPublicKey signedPrePublicKey = signedPreKey.getKeyPair().getPublicKey();
            String serializedSignedPreKeyPublic = Base64.encodeToString(signedPrePublicKey.serialize(), Base64.NO_WRAP);
            String serializedSignedPreKey = Base64.encodeToString(signedPreKey.serialize(), Base64.NO_WRAP);
            SignedPreKey signedPreKeyData = new SignedPreKey();
            signedPreKeyData.signedPreKeyId = signedPreKeyId;
            signedPreKeyData.record = serializedSignedPreKey;
            signedPreKeyData.signed_preKey_public_key = serializedSignedPreKeyPublic;
            SignedPreKeyRepo.get().insertSignedPreKey(signedPreKeyData);

            Timber.i("Current signedPreKeyID %s", signedPreKeyId);
            String serializedSignature = Base64.encodeToString(signedPreKey.getSignature(), Base64.NO_WRAP);

            LocalUserData localSignatureKey = new LocalUserData();
            localSignatureKey.key = "localSignatureKey";
            localSignatureKey.value = serializedSignature;

            // The request's signed pre-key is the public key combined with the id text by
            // KeyHandler, while the signature goes in its own Base64 field.
            String serializedsignedPreKeyWithIdSignature = KeyHandler.serializeSignedPreKey(signedPrePublicKey.serialize(), signedPreKeyId + "");
            reqBuilder.setSignedPreKey(serializedsignedPreKeyWithIdSignature);
            reqBuilder.setSignature(serializedSignature);
            // One-time pre-keys are made only when every earlier line in this block succeeded;
            // otherwise the catch below skips them.
            generateOtpKeys(Constants.optKeyCount);

        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(e, "SignalE2E signed pre-key step did not complete");
        }
    }

    private static void generateOtpKeys(int n) {
        List<OneTimePreKey> unsentPreKeyDataList = new ArrayList<>();
        ArrayList<OTPKey> unsentPreKeys = new ArrayList<>();
        // The stored count of one-time pre-keys made so far sets the next start id, and null is
        // read as 0; with a count of 100 and n of 20, ids are asked from 101 and the count is
        // saved as 120.
        Integer totalOtpKey = LocalUserDataRepo.get().getCurrentlyGeneratedTotalOtpkCount();
        Timber.i("totalOtpKey: %s", totalOtpKey);
        if (totalOtpKey == null) {
            totalOtpKey = 0;
        }
        List<PreKeyRecord> list = KeyHelper.generatePreKeys(totalOtpKey + 1, n);
        // The count is saved before the keys are stored below, so it advances even if a later step
        // fails.
        LocalUserDataRepo.get().setCurrentlyGeneratedOtpkCount(totalOtpKey + n);

        for (PreKeyRecord record : list) {
            OneTimePreKey oneTimePreKey = new OneTimePreKey();
            oneTimePreKey.preKeyID = record.getId();
            String publicKey = null;
            try {
                publicKey = Base64.encodeToString(record.getKeyPair().getPublicKey().serialize(), Base64.NO_WRAP);
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }
            oneTimePreKey.publicKey = publicKey;
            oneTimePreKey.record = Base64.encodeToString(record.serialize(), Base64.NO_WRAP);
            unsentPreKeyDataList.add(oneTimePreKey);
            OTPKey otpKey = new OTPKey();
            String toSend;
            try {
                toSend = KeyHandler.serializeOneTimePreKey(record.getKeyPair().getPublicKey().serialize(), record.getId() + "");
            } catch (InvalidKeyException e) {
                // A null entry is still added, so the request list has one element for each
                // generated record.
                toSend = null;
                e.printStackTrace();
            }
            otpKey.setOneTimePreKey(toSend);
            unsentPreKeys.add(otpKey);
        }
        // The full records are kept locally, while the request carries only their public parts.
        OneTimePreKeyRepo.insertAll(unsentPreKeyDataList);
        reqBuilder.setOtpKeys(unsentPreKeys);
    }

    /**
     * Runs the whole chain and returns the current static request even after a caught failure, so
     * callers get whatever fields were filled before it.
     */
    public static WSE2ESignupRequest generateSignupRequest() {
        try {
            generateAndStoreIdentityKey();
        } catch (Exception e) {
            e.printStackTrace();
            Timber.i("SignalE2E %s", e.getMessage());
        }
        return reqBuilder;
    }


}
