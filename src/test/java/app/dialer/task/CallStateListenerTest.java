package app.dialer.task;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants.CallPaymentTypes;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants.CallTypes;
import com.elvalio.itelmobiledialer.signalling.data.CallState;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class CallStateListenerTest {

    private static String receive(DatagramSocket socket) throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
        socket.receive(packet);
        return new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
    }

    @Test
    public void aGsmCallPutsTheAnsweredCallOnHold() throws Exception {
        try (DatagramSocket signallingSwitch = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            signallingSwitch.setSoTimeout(5000);
            System.setProperty("signalling.host", "127.0.0.1");
            System.setProperty("signalling.port", String.valueOf(signallingSwitch.getLocalPort()));
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            SIPProvider provider = new SIPProvider(app);
            DialerService.sipProvider = provider;
            SIPProvider.userName = "1001";
            // Created after the provider is in place, so the service wires up this one.
            var service = Robolectric.buildService(DialerService.class).create();
            provider.start();
            provider.placeCall("2002", new ByteArray("call-1"), CallPaymentTypes.FREE_CALL, CallTypes.CALLTYPE_AUDIO, false);
            assertTrue(receive(signallingSwitch).startsWith("INVITE sip:2002@"));

            byte[] ok = ("SIP/2.0 200 OK\r\nTo: <sip:2002@127.0.0.1>;tag=42\r\nCall-ID: call-1\r\nCSeq: 1 INVITE\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8);
            signallingSwitch.send(new DatagramPacket(ok, ok.length, new InetSocketAddress("127.0.0.1", provider.localPort)));
            assertTrue(receive(signallingSwitch).startsWith("ACK "));
            // The receive thread sets the state just after it sends the ACK.
            for (int i = 0; i < 50 && SIPProvider.callState != CallState._200_OK; i++) {
                Thread.sleep(20);
            }
            assertTrue(SIPProvider.callState == CallState._200_OK);

            TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);

            String reInvite = receive(signallingSwitch);
            assertTrue(reInvite.startsWith("INVITE ") && reInvite.contains("a=sendonly"));
            assertTrue(SIPProvider.holdByGsmCall);
            provider.endAllCalls(); // the call's media socket closes with it
            service.destroy(); // stops the provider; its command receiver leaves the shared LocalBroadcastManager
        }
    }
}
