package com.elvalio.itelmobiledialer.signalling;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class QueuedSmsTest {

    @Test
    public void anSmsQueuedWhileTheSwitchIsOutOfReachGoesOnceItRegisters() throws Exception {
        try (DatagramSocket signallingSwitch = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            signallingSwitch.setSoTimeout(5000);
            System.setProperty("signalling.host", "127.0.0.1");
            System.setProperty("signalling.port", String.valueOf(signallingSwitch.getLocalPort()));
            Application app = RuntimeEnvironment.getApplication();
            PreferenceDataManager.setUserName("8801711111111");
            PreferenceDataManager.setUserPassword("secret");
            SIPProvider provider = new SIPProvider(app);
            DialerService.sipProvider = provider;
            SIPProvider.userName = "8801711111111";
            SIPProvider.registered = false;
            Robolectric.buildService(DialerService.class).create();

            app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dialerguiintent").putExtra("sendsms", "")
                    .putExtra("to1", new String[]{"8801722222222"}).putExtra("compose", "see you at six"));
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 100 && !queued(); i++) {
                Thread.sleep(50);
            }

            provider.start();
            provider.sendRegister();
            DatagramPacket packet = receive(signallingSwitch, "REGISTER ");
            byte[] ok = ("SIP/2.0 200 OK\r\nCSeq: 1 REGISTER\r\nCall-ID: r\r\n\r\n").getBytes(StandardCharsets.UTF_8);
            signallingSwitch.send(new DatagramPacket(ok, ok.length, packet.getSocketAddress()));

            packet = receive(signallingSwitch, "\u0001\u0001");
            String sms = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.ISO_8859_1);
            assertTrue(sms.contains("see you at six") && sms.contains("8801722222222"));
            provider.stop();
        }
    }

    /** Room refuses the main thread, which is the test's under Robolectric. */
    private static boolean queued() throws InterruptedException {
        boolean[] found = new boolean[1];
        Thread worker = new Thread(() -> found[0] = !MessageRepo.get().getPendingSMS().isEmpty());
        worker.start();
        worker.join();
        return found[0];
    }

    /** The next datagram to the switch that starts with prefix, skipping the others. */
    private static DatagramPacket receive(DatagramSocket signallingSwitch, String prefix) throws Exception {
        while (true) {
            DatagramPacket packet = new DatagramPacket(new byte[8192], 8192);
            signallingSwitch.receive(packet);
            if (new String(packet.getData(), 0, packet.getLength(), StandardCharsets.ISO_8859_1).startsWith(prefix)) {
                return packet;
            }
        }
    }
}
