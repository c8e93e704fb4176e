package app.signalling;

import static org.junit.Assert.assertEquals;

import com.elvalio.itelmobiledialer.signalling.ConnectivityChecker$NetworkType;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import sip.recv.TcpRecvThread;

@RunWith(RobolectricTestRunner.class)
public class TcpSignallingSocketManagerTest {

    /** The switch reads one request frame (2-byte length, then the packet) and answers on the same connection. */
    private static void answer(Socket atSwitch) throws Exception {
        InputStream in = atSwitch.getInputStream();
        int length = in.read() << 8 | in.read();
        assertEquals(length, in.readNBytes(length).length);
        byte[] reply = "SIP/2.0 200 OK\r\nCSeq: 1 OPTIONS\r\nCall-ID: t\r\n\r\n".getBytes(StandardCharsets.UTF_8);
        atSwitch.getOutputStream().write(new byte[] {0, (byte) reply.length});
        atSwitch.getOutputStream().write(reply);
        atSwitch.getOutputStream().flush();
    }

    @Test
    public void eachRequestsAnswerIsReadOnItsConnection() throws Exception {
        ConnectivityChecker$NetworkType network = SIPProvider.networkType;
        SIPProvider.networkType = ConnectivityChecker$NetworkType.ETI_3G;
        SIPProvider.running = true;
        TcpSignallingSocketManager manager = new TcpSignallingSocketManager(new SIPProvider(RuntimeEnvironment.getApplication()));
        try (ServerSocket signallingSwitch = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            for (int request = 0; request < 2; request++) {
                Socket socket = new Socket(InetAddress.getLoopbackAddress(), signallingSwitch.getLocalPort());
                Socket atSwitch = signallingSwitch.accept();
                atSwitch.setSoTimeout(5000);
                manager.signallingQueue.add(socket);
                manager.send(new ByteArray("OPTIONS sip:switch SIP/2.0\r\n\r\n"));
                answer(atSwitch);
                // The receiver reads the answer and then closes the connection, so the switch sees its end.
                assertEquals(-1, atSwitch.getInputStream().read());
                atSwitch.close();
            }
        } finally {
            SIPProvider.running = false;
            SIPProvider.networkType = network;
            for (TcpRecvThread receiver : manager.receivers) {
                receiver.running = false;
                receiver.interrupt();
            }
        }
    }
}
