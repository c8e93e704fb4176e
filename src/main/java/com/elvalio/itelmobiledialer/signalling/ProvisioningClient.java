package com.elvalio.itelmobiledialer.signalling;

import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.net.DatagramSocket;
import java.net.SocketException;

import timber.log.Timber;

/**
 * The client side of the provisioning probe: builds the request sent to each server and port, and
 * stops the probe once a server has answered. UDP requests go out from its own socket.
 */
public final class ProvisioningClient {

    /** The ports tried on every network; an empty list stops the probe. */
    public static int[] ports = {5060, 443, 80};

    public static final class Connection {
        public final DatagramSocket socket;

        Connection(DatagramSocket socket) {
            this.socket = socket;
        }
    }

    public int[] etiFreePorts = {443, 80};
    public int[] fallbackPorts = {5060};
    public volatile boolean stopped;
    public final Connection connection;
    public ByteArray response;

    public ProvisioningClient() throws SocketException {
        connection = new Connection(new DatagramSocket());
    }

    /** Writes a SIP OPTIONS request asking the server at the given port for the provisioning. */
    public void buildRequest(ByteArray out, int port) {
        out.reset();
        out.append("OPTIONS sip:");
        SIPProvider.appendDomain(out);
        out.append(":").append(port).append(" SIP/2.0\r\n");
        out.append("Via: SIP/2.0/UDP 0.0.0.0:").append(connection.socket.getLocalPort()).append(";branch=z9hG4bK");
        SIPProvider.appendBranchId(out);
        out.append("\r\nFrom: <sip:").append(SIPProvider.userName).append(">;tag=");
        SIPProvider.appendRandomToken(out);
        out.append("\r\nCall-ID: ");
        SIPProvider.appendUniqueSuffix(out);
        out.append("\r\nCSeq: 1 OPTIONS\r\nContent-Length: 0\r\n\r\n");
    }

    /** The first answer ends the probe. */
    public synchronized void onResponse(ByteArray answer) {
        if (stopped) {
            return;
        }
        response = answer;
        stopped = true;
        Timber.d("provisioning answered: %d bytes", answer.length);
    }

    public void stop() {
        stopped = true;
        connection.socket.close();
    }
}
