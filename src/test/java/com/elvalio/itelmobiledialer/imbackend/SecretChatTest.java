package com.elvalio.itelmobiledialer.imbackend;

import static com.elvalio.itelmobiledialer.imbackend.ImChatTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.imbackend.ImChatTest.Peer;
import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.repo.SignedPreKeyRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.UserDeviceRepo;
import com.elvalio.itelmobiledialer.imbackend.e2e.E2EMessaging;
import com.elvalio.itelmobiledialer.imbackend.e2e.SessionManagement;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.util.ChatRefresher;
import com.elvalio.itelmobiledialer.util.DeviceIdentity;
import com.elvalio.itelmobiledialer.util.ForwardCallback;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.im.theWindow.ChatWindowActivity;
import com.solnetro.base.im.ui.SignalFingerPrintActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.signal.libsignal.protocol.IdentityKey;
import org.signal.libsignal.protocol.IdentityKeyPair;
import org.signal.libsignal.protocol.SessionCipher;
import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.ecc.Curve;
import org.signal.libsignal.protocol.ecc.ECKeyPair;
import org.signal.libsignal.protocol.fingerprint.NumericFingerprintGenerator;
import org.signal.libsignal.protocol.groups.GroupCipher;
import org.signal.libsignal.protocol.groups.GroupSessionBuilder;
import org.signal.libsignal.protocol.message.SenderKeyDistributionMessage;
import org.signal.libsignal.protocol.message.PreKeySignalMessage;
import org.signal.libsignal.protocol.state.PreKeyRecord;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;
import org.signal.libsignal.protocol.state.impl.InMemorySignalProtocolStore;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.state.FeatureFlags2;

/**
 * A secret (end-to-end) chat against the IM stand-in: the app signs its device up with its key
 * bundle, fetches the other user's bundle, and the text goes encrypted; the other user (a second
 * client with its own Signal store) decrypts it and answers encrypted; the fingerprint screen
 * shows the fingerprint both sides compute. A member of an end-to-end group gets our sender key and
 * reads our group text.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretChatTest {

    static final String ME = "8801711000011";
    ServiceController<DialerService> controller;
    DialerService service;

    @Before
    public void logInWithEndToEndOn() throws Exception {
        // An earlier test's device ids and sign-up time are not this device's.
        for (Class<?> holder : new Class<?>[]{DeviceIdentity.class, E2EMessaging.class}) {
            Field deviceId = holder.getDeclaredField("deviceId");
            deviceId.setAccessible(true);
            deviceId.setInt(null, -1);
        }
        WebSocketManager.Companion.setLast_sign_in_request(0L);
        FeatureFlags2.isE2eEnabled = true;
        // One IM stand-in for the chat tests: the app keeps the address it first read.
        controller = ImChatTest.logIn(ME);
        service = controller.get();
        // The log-in signs the device up for end-to-end (its own device id comes back); a sign-up still
        // pending at the end would run in the next test beside that one's and mix their keys.
        until(() -> offMain(() -> UserDeviceRepo.get().getOwnDeviceId()) > 0);
    }

    @After
    public void disconnect() throws InterruptedException {
        FeatureFlags2.isE2eEnabled = false;
        DialerService.webSocketManager.removeCallBacks(service);
        DialerService.webSocketManager.disconnectWebSocket(false);
        DialerService.webSocketManager = null;
        BurnNoticeSender.getInstance().webSocketManager = null;
        controller.destroy();
        ImChatTest.endHistoryFetchTimeOuts();
        Thread worker = new Thread(() -> {
            AppDatabase.get().clearAllTables();
            WSSDatabase.get().clearAllTables();
        });
        worker.start();
        worker.join();
    }

    @Test
    public void aSecretTextIsEncryptedWithThePeersPublishedKeysAndTheReplyDecryptedAndTheFingerprintShown() throws Exception {
        SignalPeer peer = new SignalPeer("8801711000012");
        ForwardCallback chat = ChatRefresher.getInstance().obtainCallback();
        chat.target = peer.user;
        chat.encrypted = true;
        chat.apply();
        ChatRefresher.getInstance().sendText("meet at noon");

        JSONObject relayed = peer.next();
        assertEquals(53, relayed.getInt("type"));
        JSONObject data = relayed.getJSONObject("msg");
        assertFalse(data.getString("msgData").contains("noon"));
        SignalProtocolAddress me = new SignalProtocolAddress(ME, data.getInt("dvID"));
        PreKeySignalMessage first = new PreKeySignalMessage(Base64.decode(data.getString("msgData"), Base64.NO_WRAP));
        IdentityKey myKey = first.getIdentityKey();
        SessionCipher cipher = new SessionCipher(peer.store, me);
        assertTrue(new String(cipher.decrypt(first)).contains("meet at noon"));

        byte[] reply = cipher.encrypt("{\"type\":5001,\"text\":\"see you\"}".getBytes()).serialize();
        peer.send(new JSONObject().put("type", 53).put("to", ME).put("ssnid", relayed.getLong("ssnid")).put("msgId", "e2e-1").put("ecnt", 0)
                .put("msg", new JSONObject().put("dvID", peer.device).put("to", ME).put("msgData", base64(reply))));
        until(() -> MessageRepo.get().getMessageByCallId("e2e-1") != null);
        assertTrue(MessageRepo.get().getMessageByCallId("e2e-1").content.contains("see you"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignalFingerPrintActivity.class)
                .putExtra("number", peer.user).putExtra("dvId", (long) peer.device);
        SignalFingerPrintActivity screen = Robolectric.buildActivity(SignalFingerPrintActivity.class, intent).setup().get();
        CountDownLatch keysLookedUp = new CountDownLatch(1);
        Executor.ex(keysLookedUp::countDown);
        assertTrue(keysLookedUp.await(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String shown = ((TextView) screen.findViewById(R.id.tvFingerprint)).getText().toString().replaceAll("\\s", "");
        SignalProtocolAddress peerAddress = new SignalProtocolAddress(peer.user, peer.device);
        String expected = new NumericFingerprintGenerator(5200).createFor(2, String.valueOf(peerAddress.hashCode()).getBytes(), peer.identity.getPublicKey(),
                String.valueOf(me.hashCode()).getBytes(), myKey).getDisplayableFingerprint().getDisplayText();
        assertEquals(expected, shown);
        screen.finish();
        peer.close();
    }

    @Test
    public void aSecretTextToAUserWithNoEndToEndDeviceFailsAndItsOpenWindowShowsTheWarning() throws Exception {
        ActivityController<ChatWindowActivity> window = Robolectric.buildActivity(ChatWindowActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatWindowActivity.class).putExtra("KEY_NUMBER", "8801711000013").putExtra("KEY_IS_ENCRYPTED", true)).setup();
        ForwardCallback chat = ChatRefresher.getInstance().obtainCallback();
        chat.target = "8801711000013";
        chat.encrypted = true;
        chat.apply();
        ChatRefresher.getInstance().sendText("anyone there");
        until(() -> MessageRepo.get().getMessageListByCallId("%").stream().anyMatch(m -> chat.target.equals(m.number)));
        // The IM server found no E2E device of the user (rType 52, 404).
        service.warnUserNotAvailableForSecretChat(chat.target);
        until(() -> MessageRepo.get().getMessageListByCallId("%").stream()
                .anyMatch(m -> chat.target.equals(m.number) && m.deliveryStatus == 405));
        until(() -> window.get().chatAdapter.snapshot().stream().anyMatch(m -> m != null && m.mimeType == MimeType.System));
        window.pause().stop().destroy();
    }

    @Test
    public void aMemberOfAnEndToEndGroupGetsOurSenderKeyAndDecryptsOurGroupText() throws Exception {
        SignalPeer peer = new SignalPeer("8801711000013");
        peer.send(new JSONObject().put("type", 54).put("uid", peer.user).put("ts", System.currentTimeMillis())
                .put("body", new JSONObject().put("gn", "Secret").put("ctor", peer.user).put("e2e", 1).put("mem", new JSONArray().put(ME))));
        String groupId = String.valueOf(peer.next().getLong("gid"));

        JSONObject keyMessage = peer.next();
        JSONObject data = keyMessage.getJSONObject("msg");
        assertEquals(1, data.getInt("isSenderKey"));
        SignalProtocolAddress me = new SignalProtocolAddress(ME, data.getInt("dvID"));
        byte[] plain = new SessionCipher(peer.store, me).decrypt(new PreKeySignalMessage(Base64.decode(data.getString("msgData"), Base64.NO_WRAP)));
        String senderKey = new JSONObject(new String(plain)).getString("e2eSenderKey");
        new GroupSessionBuilder(peer.store).process(me, new SenderKeyDistributionMessage(Base64.decode(senderKey, Base64.NO_WRAP)));

        ForwardCallback chat = ChatRefresher.getInstance().obtainCallback();
        chat.target = groupId;
        chat.isGroup = true;
        chat.encrypted = true;
        chat.apply();
        ChatRefresher.getInstance().sendText("group secret");

        JSONObject relayed = peer.next();
        while (!relayed.has("gid")) { // the sender key again: the app sends a transmission until the server acks it
            relayed = peer.next();
        }
        assertEquals(groupId, relayed.get("gid").toString());
        byte[] text = new GroupCipher(peer.store, me).decrypt(Base64.decode(relayed.getJSONObject("msg").getString("msgData"), Base64.NO_WRAP));
        assertTrue(new String(text).contains("group secret"));
        peer.close();
    }

    @Test
    public void theServersCallForNewOneTimeKeysStoresASignedPreKeySignedByOurIdentity() throws Exception {
        int before = offMain(() -> SignedPreKeyRepo.get().getLastSignedPreKeyId());
        // The IM server asks for a new set of one-time keys (type 64).
        new WebSocketEvents(DialerService.webSocketManager).onWebSocketMessage(new JSONObject().put("type", 64));
        until(() -> offMain(() -> SignedPreKeyRepo.get().getLastSignedPreKeyId()) > before);
        SignedPreKeyRecord record = offMain(() -> SessionManagement.signedPreKeyStore.loadSignedPreKey(before + 1));
        IdentityKeyPair identity = offMain(() -> SessionManagement.identityKeyStore.getIdentityKeyPair());
        assertTrue(identity.getPublicKey().getPublicKey().verifySignature(record.getKeyPair().getPublicKey().serialize(), record.getSignature()));
    }

    /** A second client with its own Signal store, its key bundle published to the stand-in (type 51). */
    static final class SignalPeer extends Peer {
        final IdentityKeyPair identity = IdentityKeyPair.generate();
        final InMemorySignalProtocolStore store = new InMemorySignalProtocolStore(identity, 4711);
        final int device;

        SignalPeer(String user) throws Exception {
            super(user);
            ECKeyPair signed = Curve.generateKeyPair();
            byte[] signature = Curve.calculateSignature(identity.getPrivateKey(), signed.getPublicKey().serialize());
            store.storeSignedPreKey(1, new SignedPreKeyRecord(1, System.currentTimeMillis(), signed, signature));
            ECKeyPair oneTime = Curve.generateKeyPair();
            store.storePreKey(7, new PreKeyRecord(7, oneTime));
            send(new JSONObject().put("type", 51).put("uid", user).put("regid", "4711")
                    .put("idk", base64(identity.getPublicKey().serialize()))
                    .put("spk", "1:" + base64(signed.getPublicKey().serialize())).put("sig", base64(signature))
                    .put("otpkeys", new JSONArray().put(new JSONObject().put("otpk", "7:" + base64(oneTime.getPublicKey().serialize())))));
            device = next().getJSONArray("dList").getJSONObject(0).getInt("dvID");
        }
    }

    /** The database answers off the main thread only. */
    private static <T> T offMain(Callable<T> query) {
        FutureTask<T> task = new FutureTask<>(query);
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
