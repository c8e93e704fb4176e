package app.dialer.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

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
public class DialerCommandReceiverTest {

    @Test
    public void aStartCallCommandInvitesTheNumberAndOpensTheCallScreen() throws Exception {
        try (DatagramSocket signallingSwitch = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            signallingSwitch.setSoTimeout(5000);
            System.setProperty("signalling.host", "127.0.0.1");
            System.setProperty("signalling.port", String.valueOf(signallingSwitch.getLocalPort()));
            Application app = RuntimeEnvironment.getApplication();
            SIPProvider provider = new SIPProvider(app);
            DialerService.sipProvider = provider;
            SIPProvider.userName = "1001";
            var service = Robolectric.buildService(DialerService.class).create();
            provider.start();

            app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dialerguiintent").putExtra("startcall", "2002"));
            shadowOf(Looper.getMainLooper()).idle();

            DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
            signallingSwitch.receive(packet);
            assertTrue(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).startsWith("INVITE sip:2002@"));
            Intent screen = shadowOf(app).getNextStartedActivity();
            assertEquals("com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivityAppRTC", screen.getComponent().getClassName());
            assertEquals("2002", screen.getStringExtra("number"));
            assertEquals("outgoing", screen.getStringExtra("from_dialer"));
            provider.endAllCalls(); // the call's media socket closes with it
            service.destroy(); // stops the provider; its command receiver leaves the shared LocalBroadcastManager
        }
    }
}
