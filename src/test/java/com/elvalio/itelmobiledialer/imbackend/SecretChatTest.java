package com.elvalio.itelmobiledialer.imbackend;

import static com.elvalio.itelmobiledialer.imbackend.ImChatTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.imbackend.ImChatTest.Peer;
import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.repo.UserDeviceRepo;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.util.ChatRefresher;
import com.elvalio.itelmobiledialer.util.DeviceIdentity;
import com.elvalio.itelmobiledialer.util.ForwardCallback;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager.WebSocketConnectionState;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.signal.libsignal.protocol.IdentityKey;
import org.signal.libsignal.protocol.IdentityKeyPair;
import org.signal.libsignal.protocol.SessionCipher;
import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.ecc.Curve;
import org.signal.libsignal.protocol.ecc.ECKeyPair;
import org.signal.libsignal.protocol.fingerprint.NumericFingerprintGenerator;
import org.signal.libsignal.protocol.message.PreKeySignalMessage;
import org.signal.libsignal.protocol.state.PreKeyRecord;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;
import org.signal.libsignal.protocol.state.impl.InMemorySignalProtocolStore;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.state.FeatureFlags2;
import standin.ImServer;

/**
 * A secret (end-to-end) chat against the IM stand-in: the app signs its device up with its key
 * bundle, fetches the other user's bundle, and the text goes encrypted; the other user (a second
 * client with its own Signal store) decrypts it and answers encrypted; the fingerprint screen
 * shows the fingerprint both sides compute.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretChatTest {

    static final String ME = "8801711000011";
    static ImServer server;
    ServiceController<DialerService> controller;
    DialerService service;

    @Before
    public void logInWithEndToEndOn() throws Exception {
        if (server == null) {
            try (ServerSocket free = new ServerSocket(0)) {
                System.setProperty("dialer.im.url", "ws://127.0.0.1:" + free.getLocalPort());
            }
            server = ImServer.startFromSettings();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // An earlier test's device id (none signed up) is not this device's.
        Field deviceId = DeviceIdentity.class.getDeclaredField("deviceId");
        deviceId.setAccessible(true);
        deviceId.setInt(null, -1);
        FeatureFlags2.isE2eEnabled = true;
        PreferenceDataManager.setUserName(ME);
        PreferenceDataManager.setUserPassword("secret");
        controller = Robolectric.buildService(DialerService.class).create();
        service = controller.get();
        app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dialerguiintent").putExtra("start_registration", ""));
        BurnNoticeSender sender = BurnNoticeSender.getInstance();
        until(() -> sender.webSocketManager != null && sender.webSocketManager.getState() == WebSocketConnectionState.REGISTERED);
    }

    @After
    public void disconnect() throws InterruptedException {
        FeatureFlags2.isE2eEnabled = false;
        DialerService.webSocketManager.removeCallBacks(service);
        DialerService.webSocketManager.disconnectWebSocket(false);
        DialerService.webSocketManager = null;
        BurnNoticeSender.getInstance().webSocketManager = null;
        controller.destroy();
        Thread worker = new Thread(() -> {
            AppDatabase.get().clearAllTables();
            WSSDatabase.get().clearAllTables();
        });
        worker.start();
        worker.join();
    }

    @Test
    public void aSecretTextIsEncryptedWithThePeersPublishedKeysAndTheReplyDecryptedAndTheFingerprintShown() throws Exception {
        Peer peer = new Peer("8801711000012");
        IdentityKeyPair identity = IdentityKeyPair.generate();
        InMemorySignalProtocolStore store = new InMemorySignalProtocolStore(identity, 4711);
        ECKeyPair signed = Curve.generateKeyPair();
        byte[] signature = Curve.calculateSignature(identity.getPrivateKey(), signed.getPublicKey().serialize());
        store.storeSignedPreKey(1, new SignedPreKeyRecord(1, System.currentTimeMillis(), signed, signature));
        ECKeyPair oneTime = Curve.generateKeyPair();
        store.storePreKey(7, new PreKeyRecord(7, oneTime));
        peer.send(new JSONObject().put("type", 51).put("uid", peer.user).put("regid", "4711")
                .put("idk", base64(identity.getPublicKey().serialize()))
                .put("spk", "1:" + base64(signed.getPublicKey().serialize())).put("sig", base64(signature))
                .put("otpkeys", new JSONArray().put(new JSONObject().put("otpk", "7:" + base64(oneTime.getPublicKey().serialize())))));
        int peerDevice = peer.next().getJSONArray("dList").getJSONObject(0).getInt("dvID");
        until(() -> offMain(() -> UserDeviceRepo.get().getOwnDeviceId()) > 0);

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
        SessionCipher cipher = new SessionCipher(store, me);
        assertTrue(new String(cipher.decrypt(first)).contains("meet at noon"));

        byte[] reply = cipher.encrypt("{\"type\":5001,\"text\":\"see you\"}".getBytes()).serialize();
        peer.send(new JSONObject().put("type", 53).put("to", ME).put("ssnid", relayed.getLong("ssnid")).put("msgId", "e2e-1").put("ecnt", 0)
                .put("msg", new JSONObject().put("dvID", peerDevice).put("to", ME).put("msgData", base64(reply))));
        until(() -> MessageRepo.get().getMessageByCallId("e2e-1") != null);
        assertTrue(MessageRepo.get().getMessageByCallId("e2e-1").content.contains("see you"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignalFingerPrintActivity.class)
                .putExtra("number", peer.user).putExtra("dvId", (long) peerDevice);
        SignalFingerPrintActivity screen = Robolectric.buildActivity(SignalFingerPrintActivity.class, intent).setup().get();
        CountDownLatch keysLookedUp = new CountDownLatch(1);
        Executor.ex(keysLookedUp::countDown);
        assertTrue(keysLookedUp.await(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String shown = ((TextView) screen.findViewById(R.id.tvFingerprint)).getText().toString().replaceAll("\\s", "");
        SignalProtocolAddress peerAddress = new SignalProtocolAddress(peer.user, peerDevice);
        String expected = new NumericFingerprintGenerator(5200).createFor(2, String.valueOf(peerAddress.hashCode()).getBytes(), identity.getPublicKey(),
                String.valueOf(new SignalProtocolAddress(ME, data.getInt("dvID")).hashCode()).getBytes(), myKey).getDisplayableFingerprint().getDisplayText();
        assertEquals(expected, shown);
        screen.finish();
        peer.close();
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
