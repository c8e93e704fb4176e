package com.solnetro.base.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice;
import com.elvalio.itelmobiledialer.imbackend.database.repo.UserDeviceRepo;
import com.elvalio.itelmobiledialer.util.DeviceIdentity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.signal.libsignal.protocol.IdentityKeyPair;
import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.fingerprint.NumericFingerprintGenerator;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SignalFingerPrintActivityTest {

    /** The device list opens the screen for a device; with no identity keys stored it cannot compare them. */
    @Test
    public void aDeviceWithoutStoredKeysClosesTheScreen() throws InterruptedException {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignalFingerPrintActivity.class)
                .putExtra("number", "8801722222222").putExtra("dvId", 2L);
        SignalFingerPrintActivity activity = Robolectric.buildActivity(SignalFingerPrintActivity.class, intent).setup().get();
        assertEquals(2, activity.deviceId);

        CountDownLatch keysLookedUp = new CountDownLatch(1);
        Executor.ex(keysLookedUp::countDown);
        assertTrue(keysLookedUp.await(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Failed to obtain Keys", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** The user scans the QR code the peer's screen shows for this chat: its text is the peer's fingerprint. */
    @Test
    public void scanningThePeersCodeVerifiesTheDevice() throws Exception {
        PreferenceDataManager.setUserName("8801744444444");
        PreferenceDataManager.setUserPassword("secret");
        IdentityKeyPair mine = IdentityKeyPair.generate();
        IdentityKeyPair peers = IdentityKeyPair.generate();
        AtomicInteger myDevice = new AtomicInteger();
        Thread stored = new Thread(() -> {
            myDevice.set(DeviceIdentity.getDeviceId());
            UserDeviceRepo.get().insertUserDeviceInfo(device("8801744444444", myDevice.get(), mine));
            UserDeviceRepo.get().insertUserDeviceInfo(device("8801755555555", 5, peers));
        });
        stored.start();
        stored.join();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignalFingerPrintActivity.class)
                    .putExtra("number", "8801755555555").putExtra("dvId", 5L);
            SignalFingerPrintActivity activity = Robolectric.buildActivity(SignalFingerPrintActivity.class, intent).setup().get();
            for (int i = 0; i < 100 && activity.getGeneratedRawValue().isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // The peer's screen: its own address and key first, ours second; its QR holds the Base64 of that fingerprint.
            String peersQr = Base64.encodeToString(new NumericFingerprintGenerator(5200).createFor(2,
                    String.valueOf(new SignalProtocolAddress("8801755555555", 5).hashCode()).getBytes(), peers.getPublicKey(),
                    String.valueOf(new SignalProtocolAddress("8801744444444", myDevice.get()).hashCode()).getBytes(), mine.getPublicKey())
                    .getScannableFingerprint().getSerialized(), Base64.NO_WRAP);
            BitMatrix matrix = new MultiFormatWriter().encode(peersQr, BarcodeFormat.QR_CODE, 400, 400);
            int[] pixels = new int[400 * 400];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = matrix.get(i % 400, i / 400) ? 0xFF000000 : 0xFFFFFFFF;
            }
            Result scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels))));
            Thread decoder = new Thread(() -> activity.getCodeScanner().getDecodeCallback().onDecoded(scanned));
            decoder.start();
            decoder.join();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("Verified", ShadowToast.getTextOfLatestToast());
        } finally {
            Thread cleared = new Thread(() -> WSSDatabase.get().clearAllTables());
            cleared.start();
            cleared.join();
        }
    }

    private static UserDevice device(String user, int id, IdentityKeyPair identity) {
        UserDevice device = new UserDevice();
        device.userId = user;
        device.userDeviceID = id;
        device.userIdentityPublicKey = Base64.encodeToString(identity.getPublicKey().serialize(), Base64.NO_WRAP);
        return device;
    }
}
