/*
 * Produces the pre-key upload request. It generates the next signed pre-key from the stored
 * identity key pair and saves it locally. Only if that succeeds does it generate a batch of
 * one-time pre-keys numbered from a persisted counter and save those too. The public parts and the
 * signature are written into the static reqBuilder, which generateOTPSaveRequest returns.
 * reqBuilder is one object reused across calls, so each call overwrites its fields in place. A
 * call that fails part way returns it still holding whatever the last completed steps set.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e;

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
import com.elvalio.itelmobiledialer.imbackend.wsdto.OTPKeyRequest;

import java.util.ArrayList;
import java.util.List;

import org.signal.libsignal.protocol.IdentityKeyPair;
import org.signal.libsignal.protocol.InvalidKeyException;
import org.signal.libsignal.protocol.state.PreKeyRecord;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;

import timber.log.Timber;

public class WSE2EPreKeyUpdater {

    /**
     * These hold the most recently generated signed pre-key, its id and the identity pair used to
     * sign it. They are overwritten on each call.
     */
    private static int signedPreKeyId;
    private static IdentityKeyPair identityKeyPair;
    private static SignedPreKeyRecord signedPreKey;

    /**
     * A single request object shared by every call. The signed pre-key, the signature and the
     * one-time key list are each replaced whenever the matching step finishes.
     */
    static OTPKeyRequest reqBuilder = new OTPKeyRequest();

    private static void generateAndStoreSignedPreKey(){
        // The next id continues from the highest stored one. For example, a last id of 7 gives 8,
        // and no stored key gives 1.
        Integer lastPerKeyId = SignedPreKeyRepo.get().getLastSignedPreKeyId();
        Timber.i("Last signedPreKeyID %s", lastPerKeyId);
        if (lastPerKeyId == null) {
            signedPreKeyId = 1;
        }else{
            signedPreKeyId = lastPerKeyId+1;
        }
        try {
            // The signed pre-key is signed with the identity pair held by SessionManagement's
            // shared identity store.
            identityKeyPair = SessionManagement.identityKeyStore.getIdentityKeyPair();
            signedPreKey = KeyHelper.generateSignedPreKey(identityKeyPair, signedPreKeyId);

            byte[] key = signedPreKey.getKeyPair().getPublicKey().serialize();
            String signedPreKeyPublicKeyB64 = Base64.encodeToString(key,Base64.NO_WRAP);
            // The full serialized record, which includes the private key, is kept only in local
            // storage. Only the public key bytes go into the request.
            String localSignedPreKeyRecordB64 = Base64.encodeToString(signedPreKey.serialize(),Base64.NO_WRAP);

            SignedPreKey preKey = new SignedPreKey();
            preKey.signedPreKeyId = signedPreKeyId;
            preKey.record = localSignedPreKeyRecordB64;
            preKey.signed_preKey_public_key = signedPreKeyPublicKeyB64;
            SignedPreKeyRepo.get().insertSignedPreKey(preKey);

            Timber.i("Current signedPreKeyID %s", signedPreKeyId);

            byte[] signature = signedPreKey.getSignature();
            String signatureKeyB64 = Base64.encodeToString(signature,Base64.NO_WRAP);
            LocalUserData data = new LocalUserData();
            data.key="localSignatureKey";
            data.value = signatureKeyB64;

            //send signed preKey
            String preKeyPublicKeyDeserialized = KeyHandler.serializeSignedPreKey(key,""+signedPreKeyId);

            reqBuilder.setSignedPreKey(preKeyPublicKeyDeserialized);
            reqBuilder.setSignature(signatureKeyB64);

            // This step is reached only when the signed pre-key was generated and stored without
            // an exception, and it uses the batch size from Constants.optKeyCount.
            generateOtpKeys(Constants.optKeyCount);

        }catch (Exception e){
            Timber.e(e, "SignalE2E signed prekey generation failed");
        }

    }

    /**
     * generateAndStoreSignedPreKey catches its own exceptions, so this always returns reqBuilder,
     * whether or not generation succeeded.
     */
    public static OTPKeyRequest generateOTPSaveRequest() {
        try {
            generateAndStoreSignedPreKey();
        }catch (Exception e){
            e.printStackTrace();
            Timber.i("SignalE2E %s",e.getMessage());
        }
        return reqBuilder;
    }

    private static void generateOtpKeys(int count) {
        ArrayList<OneTimePreKey> preKeys = new ArrayList<>();
        ArrayList<OTPKey> otpKeysToSend = new ArrayList<>();
        // A persisted running total of one-time pre-keys ever generated, with null meaning none so
        // far.
        Integer totalOtpKey = LocalUserDataRepo.get().getCurrentlyGeneratedTotalOtpkCount();
        Timber.i("totalOtpKey: %s", totalOtpKey);
        if (totalOtpKey == null) {
            totalOtpKey = 0;
        }

        // The new ids continue after the total. For example, a total of 100 with a count of 50
        // gives ids 101 to 150 and saves 150. The counter is saved before the keys are stored, so
        // ids are not handed out again even if later steps fail.
        List<PreKeyRecord> records = KeyHelper.generatePreKeys(totalOtpKey + 1, count);
        LocalUserDataRepo.get().setCurrentlyGeneratedOtpkCount(totalOtpKey + count);

        for (PreKeyRecord next: records) {
            OneTimePreKey preKey = new OneTimePreKey();
            preKey.preKeyID = next.getId();
            // If reading the public key throws, the stored publicKey and the sent string are left
            // null for that key, and the loop goes on.
            String key=null;
            try {
                key = Base64.encodeToString(next.getKeyPair().getPublicKey().serialize(),Base64.NO_WRAP);
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }
            preKey.publicKey = key;
            // Like the signed pre-key, the stored record keeps the private key locally, while only
            // the public key and id are sent.
            preKey.record = Base64.encodeToString(next.serialize(),Base64.NO_WRAP);
            preKeys.add(preKey);

            OTPKey keyToSend = new OTPKey();
            String s = null;
            try {
                s = KeyHandler.serializeOneTimePreKey(next.getKeyPair().getPublicKey().serialize(), "" + next.getId());
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }
            keyToSend.setOneTimePreKey(s);
            otpKeysToSend.add(keyToSend);
        }
        // The whole batch is stored in one call. The request's one-time key list is then replaced
        // with this batch only.
        OneTimePreKeyRepo.insertAll(preKeys);
        reqBuilder.setOtpKeys(otpKeysToSend);
    }

}
