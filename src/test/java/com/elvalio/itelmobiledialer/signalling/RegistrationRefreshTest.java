package com.elvalio.itelmobiledialer.signalling;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RegistrationRefreshTest {

    @Test
    public void aRegistrationIsRenewedBeforeTheExpiryTheSwitchGrants() throws Exception {
        try (DatagramSocket signallingSwitch = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            signallingSwitch.setSoTimeout(5000);
            System.setProperty("signalling.host", "127.0.0.1");
            System.setProperty("signalling.port", String.valueOf(signallingSwitch.getLocalPort()));
            Application app = RuntimeEnvironment.getApplication();
            SIPProvider provider = new SIPProvider(app);
            SIPProvider.userName = "8801711111111";
            provider.start();
            provider.sendRegister();
            DatagramPacket register = receiveRegister(signallingSwitch);
            // The switch grants one second.
            byte[] ok = "SIP/2.0 200 OK\r\nCSeq: 1 REGISTER\r\nCall-ID: r\r\nExpires: 1\r\n\r\n".getBytes(StandardCharsets.UTF_8);
            signallingSwitch.send(new DatagramPacket(ok, ok.length, register.getSocketAddress()));
            long granted = System.currentTimeMillis();

            String renewal = new String(receiveRegister(signallingSwitch).getData(), StandardCharsets.UTF_8);
            assertTrue(System.currentTimeMillis() - granted < 1000);
            assertTrue(renewal.contains("Expires: 3600"));
            provider.stop();
        }
    }

    private static DatagramPacket receiveRegister(DatagramSocket signallingSwitch) throws Exception {
        while (true) {
            DatagramPacket packet = new DatagramPacket(new byte[8192], 8192);
            signallingSwitch.receive(packet);
            if (new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).startsWith("REGISTER ")) {
                return packet;
            }
        }
    }
}
