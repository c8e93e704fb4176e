package com.elvalio.itelmobiledialer.signalling;

import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import timber.log.Timber;

/**
 * Sends one provisioning request: over TLS (mode 2) or plain TCP (mode 0, the RTMP port) to the
 * given address, reading one answer back; or, given only the host, over UDP from the client's
 * socket to the signalling port, where the answer comes back on that socket.
 */
public final class ProvisioningRequestSender {

    public static final int MODE_TCP = 0;
    public static final int MODE_TLS = 2;

    final ProvisioningClient client;

    public ProvisioningRequestSender(ProvisioningClient client, InetSocketAddress address, ByteArray request, int mode) {
        this.client = client;
        send(client, address, request, mode == MODE_TLS);
    }

    public ProvisioningRequestSender(ProvisioningClient client, ByteArray request, String host) throws Exception {
        this.client = client;
        InetSocketAddress address = new InetSocketAddress(host, Integer.getInteger("signalling.port", 5060));
        DatagramPacket packet = new DatagramPacket(request.arr, request.offset, request.length, address);
        client.connection.socket.send(packet);
    }

    /** Sends on a stream socket in the background and hands the answer, if any, to the client. */
    static void send(ProvisioningClient client, InetSocketAddress address, ByteArray request, boolean tls) {
        byte[] data = request.getBytes();
        new Thread(() -> {
            try (Socket socket = tls ? SSLSocketFactory.getDefault().createSocket() : new Socket()) {
                socket.connect(address, 5000);
                socket.setSoTimeout(5000);
                // The server's certificate must be for the host asked, not just any trusted one.
                if (socket instanceof SSLSocket && !HttpsURLConnection.getDefaultHostnameVerifier()
                        .verify(address.getHostString(), ((SSLSocket) socket).getSession())) {
                    throw new SSLPeerUnverifiedException("certificate not for " + address.getHostString());
                }
                OutputStream out = socket.getOutputStream();
                out.write(data);
                out.flush();
                InputStream in = socket.getInputStream();
                byte[] buffer = new byte[4096];
                int n = in.read(buffer);
                if (n > 0) {
                    client.onResponse(new ByteArray(buffer, 0, n));
                }
            } catch (Exception e) {
                Timber.d("provisioning request to %s: %s", address, e.getMessage());
            }
        }, "ProvisioningRequest").start();
    }
}
