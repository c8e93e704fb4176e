/*
 * Sets up end-to-end sessions with other users' devices over the web socket.
 * makeCreateSessionRequest sends a create-session request for a peer and marks that user as
 * pending. createSessionChatInitiatorWithSignal handles the reply: for each device it stores the
 * device row, builds a libsignal session through buildSignalSession and the shared
 * signalProtocolStore, saves the session row and sends an acknowledgement. After the loop, it
 * flushes queued messages if any session was created. The static stores and the pending-request
 * map in UserDataManager are shared state across these calls.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;
import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionEntity;
import com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice;
import com.elvalio.itelmobiledialer.imbackend.database.repo.LocalUserDataRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.SessionRecordRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.SessionRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.UserDeviceRepo;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.REVESessionBuilder;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores.E2EIdentityKeyStore;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores.E2EPreKeyStore;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores.E2ESessionStore;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores.E2ESignalProtocolStore;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores.E2ESignedPreKeyStore;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util.KeyHandler;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util.KeyValuePair;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ECreateSessionRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESessionCreationResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESessionCreationResponseAck;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSE2ESession;

import org.signal.libsignal.protocol.IdentityKey;
import org.signal.libsignal.protocol.SessionBuilder;
import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.ecc.ECPublicKey;
import org.signal.libsignal.protocol.state.IdentityKeyStore;
import org.signal.libsignal.protocol.state.PreKeyBundle;
import org.signal.libsignal.protocol.state.PreKeyStore;
import org.signal.libsignal.protocol.state.SessionStore;
import org.signal.libsignal.protocol.state.SignedPreKeyStore;

import timber.log.Timber;

public class SessionManagement {

    public static final int SESSION_CREATE_REQUEST_WAIT_TIME = 0;

    public static Bundle lastRequestTime = new Bundle();

    /**
     * These store instances are process-wide. WSE2EPreKeyUpdater reads the identity key pair from
     * identityKeyStore, while the session-building code below goes only through
     * signalProtocolStore.
     */
    public static IdentityKeyStore identityKeyStore = new E2EIdentityKeyStore();
    public static SessionStore sessionStore = new E2ESessionStore();
    public static SignedPreKeyStore signedPreKeyStore = new E2ESignedPreKeyStore();
    public static PreKeyStore preKeyStore =new E2EPreKeyStore();
    public static E2ESignalProtocolStore signalProtocolStore = new E2ESignalProtocolStore();
    public static String lastReceiver = "";

    /**
     * When session is received from server this method builds the session using signal
     */


    public static void buildSignalSession(WSE2ESession session, SessionEntity sessionEntity) {
        // Failures are caught at two levels and only logged. The outer catch covers deserializing
        // and parsing the key ids; the inner catch covers key decoding and processing the bundle.
        // The method therefore never throws, and its caller detects failure with containsSession.
        try {
            Timber.tag("websocket").i("e2eSingal creation Session with signal");
            Timber.i("getDeviceId %s\n   getIdentityKey %s\n   getSignatureKey %s\n   getSignedPreKey %s\n   getIdentityKey %s\n   getOtpkey %s\n", session.getDeviceId(),
                    session.getIdentityKey(), session.getSignatureKey(), session.getSignedPreKey(), session.getIdentityKey(), session.getOtpkey());
            // This address, made from the user name and device id, must equal the one checked with
            // containsSession after the call, or a session that was built would be treated as
            // missing.
            SignalProtocolAddress otherSideAddress = new SignalProtocolAddress(session.getToUser(), session.getDeviceId());

            SessionBuilder sessionBuilder = new SessionBuilder(signalProtocolStore, otherSideAddress);
            REVESessionBuilder reveSessionBuilder = new REVESessionBuilder(sessionBuilder);

            // KeyHandler splits the serialized signed pre-key into key, the numeric id as text,
            // and value, the base64 public key decoded below. If the id is not numeric, parseInt
            // throws into the outer catch.
            KeyValuePair signedPreKeyKeyValuePair = KeyHandler.deSerializePreKey(session.getSignedPreKey());

            Timber.e("Key %s",signedPreKeyKeyValuePair.key);

            int signedPreKeyID = Integer.parseInt(signedPreKeyKeyValuePair.key);

            String signedPerKeyPubKeyString = signedPreKeyKeyValuePair.value;


            // The one-time pre-key is optional. Without it, the id stays 0 and the key string
            // stays empty until the branch below sets the id to -1.
            String oneTimeKeyPubKeyString = "";
            KeyValuePair oneTimeKeyPairKeyValuePair;
            int oneTimeKey = 0;
            if(!TextUtils.isEmpty(session.getOtpkey())){
                oneTimeKeyPairKeyValuePair = KeyHandler.deSerializePreKey(session.getOtpkey());
                oneTimeKey = Integer.parseInt(oneTimeKeyPairKeyValuePair.key);
                oneTimeKeyPubKeyString = oneTimeKeyPairKeyValuePair.value;
            }


            try {
                ECPublicKey otPreKey = null;
                if(!TextUtils.isEmpty(oneTimeKeyPubKeyString)){
                    // For example, an empty otpkey yields a bundle with pre-key id -1 and a null
                    // pre-key, so only the signed pre-key and the identity key are used.
                    otPreKey = new ECPublicKey(Base64.decode(oneTimeKeyPubKeyString,Base64.NO_WRAP));
                }else{
                    // no one-time prekey in the bundle
                    oneTimeKey = -1;
                }

                // NO_WRAP decoding matches the NO_WRAP encoding that WSE2EPreKeyUpdater uses for
                // its own keys.
                ECPublicKey signedPreKeyPublic = new ECPublicKey(Base64.decode(signedPerKeyPubKeyString,Base64.NO_WRAP));

                IdentityKey remoteIdentityKey = new IdentityKey(Base64.decode(session.getIdentityKey(), Base64.NO_WRAP));

                // The argument order is: registration id (parsed from its string form), device id,
                // one-time pre-key id and key, signed pre-key id and public key, signature bytes,
                // then the remote identity key. A non-numeric registration id throws into the
                // inner catch.
                PreKeyBundle newReceiverBundle = new PreKeyBundle(Integer.parseInt(session.getRegistrationId()),
                        session.getDeviceId(), oneTimeKey, otPreKey, signedPreKeyID, signedPreKeyPublic,
                        Base64.decode(session.getSignatureKey(), Base64.NO_WRAP), remoteIdentityKey);

                reveSessionBuilder.process(newReceiverBundle);
            }catch (Exception e){
                Timber.e(e,"Failed to build Session \n%s",Log.getStackTraceString(e));
            }
        }catch (Exception e){
            Timber.e("Session build failed due to %s",e);
        }

    }

    public static void createSessionChatInitiatorWithSignal(WSE2ESessionCreationResponse response) {
        // Set once at least one session row is inserted, and it gates the single message flush
        // after the loop.
        boolean actSessionCreated = false;
        Timber.i("On Session Create Response: %s", response.getSessionList());
        for (WSE2ESession s :
                response.getSessionList()) {

            // A device is skipped only when both a session row with this id and a stored session
            // record for this user and device already exist. A row without a record is rebuilt and
            // inserted again.
            SessionEntity sessionInfo = SessionRepo.get().getSessionInfo(s.getSessionId());
            if (sessionInfo != null) {
                Timber.d("Session received %s",s);
                Timber.d("Session found %s", s);
                String sessionRecord = SessionRecordRepo.get().getSessionRecord(s.getToUser(),s.getDeviceId());
                Timber.d("Session record %s",sessionRecord);
                if (sessionRecord != null) {
                    continue;
                }
            }
            SessionEntity sessionEntity = new SessionEntity();
            sessionEntity.sessionId = "" + s.getSessionId();
            sessionEntity.receiverId = s.getToUser();
            sessionEntity.deviceId = s.getDeviceId();
            sessionEntity.registrationId = s.getRegistrationId();

            // The device row, with its identity key and optional description, is stored before the
            // session build, so it remains even when building fails.
            UserDevice userDevice = new UserDevice();
            userDevice.userIdentityPublicKey = s.getIdentityKey();
            userDevice.userId = s.getToUser();
            userDevice.userDeviceID = s.getDeviceId();
            if (s.getDeviceDescription() != null)
                userDevice.deviceDescription = s.getDeviceDescription();

            UserDeviceRepo.get().insertUserDeviceInfo(userDevice);

            // buildSignalSession swallows its errors, so whether it succeeded is read from the
            // store just below.
            buildSignalSession(s, sessionEntity);
            if (!signalProtocolStore.containsSession(new SignalProtocolAddress(s.getToUser(), s.getDeviceId()))) {
                // On failure the user's pending flag is cleared, and this device gets no session
                // row, no acknowledgement and no part in the flush.
                UserDataManager.Companion.getPendingCreateSessionRequest().put(s.getToUser(), false);
                continue;
            }

            // A newly created session starts with neither a sent nor a received message recorded.
            sessionEntity.hasReceived_msg_yet = false;
            sessionEntity.hasSent_msg_yet = false;
            Timber.e("New Session %s--dvid--%s--sessionId--%s",sessionEntity.receiverId,sessionEntity.deviceId, sessionEntity.sessionId);
            // The session row is inserted only when the store holds a session for this device.
            SessionRepo.get().insertSessionInfo(sessionEntity);
            // Clears the pending flag set by makeCreateSessionRequest, then acknowledges the
            // server's session id.
            UserDataManager.Companion.getPendingCreateSessionRequest().put(s.getToUser(), false);
            Timber.d("Created Session %s", s);
            sendSessionCreationResponseAckMessage(s.getSessionId());
            actSessionCreated = true;
        }
        if (actSessionCreated) {
            // The flush runs once per response and is keyed by the response's toUser, not by each
            // session's user.
            E2EMessaging.getInstance().sendAllMyUnsentPendingMessageOnSessionResponse(response.getToUser());
        }
    }


    public static void makeCreateSessionRequest(String toUser) {
        Timber.d("REQUESTING for %s from[%s]", toUser, WebSocketManager.Companion.getCurrentUserConfiguration().getUsername());
        long currentSystemTime = System.currentTimeMillis();

        String ownIdentityKey = LocalUserDataRepo.get().getIdentityPublicKey();
        // Without a stored identity public key, nothing is sent and the pending map is left
        // unchanged.
        if (ownIdentityKey == null) {
            return;
        }

        WSE2ECreateSessionRequest sendTo = new WSE2ECreateSessionRequest();
        sendTo.setIdentityKey(ownIdentityKey);
        sendTo.setToUser(toUser);
        WebSocketManager manager = WebSocketManager.Companion.getManager();
        Timber.tag("websocket").w("make session request");
        // The user is marked pending only when a socket manager exists and the message was handed
        // to it. With no manager, the call has no effect.
        if(manager != null){
            manager.sendMessage(sendTo);
            UserDataManager.Companion.getPendingCreateSessionRequest().put(toUser, true);
        }

    }

    /**
     * The acknowledgement carries only the server-assigned session id. It is not sent when no
     * socket manager exists.
     */
    public static void sendSessionCreationResponseAckMessage(long sessionId) {
        WSE2ESessionCreationResponseAck connectionInitializationResponse = new WSE2ESessionCreationResponseAck();
        connectionInitializationResponse.setSessionId(sessionId);
        WebSocketManager manager = WebSocketManager.Companion.getManager();
        if(manager != null) manager.sendMessage(connectionInitializationResponse);
    }
}
