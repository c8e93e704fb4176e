/*
 * Opens a key exchange with one peer when the SIP provider reports e2e support. It encodes a
 * request for the peer id, sends it to the server address, registers a PeerSession in
 * KeyPacketHandler.sessions unless one exists, and starts a RetryTask thread recorded in
 * ThreadRegistry.threads under that id. Mode 0 uses the simple encoding and stores the id as the
 * session owner. Any other mode uses the alternate encoding, stores the id as the session's remote
 * id and gives the retry task kind 1.
 */
package e2e;

import app.chat.util.ChatCoreUtils;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.net.DatagramPacket;

import timber.log.Timber;

public final class KeyInitTask implements Runnable {
    public final int mode;
    public final String peerId;

    public KeyInitTask(String str, int mode) {
        this.mode = mode;
        this.peerId = str;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                String peerId = this.peerId;
                if (SIPProvider.getInstance().e2eSupport != 0) {
                    try {
                        // The encoder fills this 1000-byte buffer and returns the byte count,
                        // which sets the datagram length.
                        byte[] bArr = new byte[1000];
                        int encodeSimplePacket = ChatCoreUtils.encodeSimplePacket(peerId, bArr);
                        DatagramPacket datagramPacket = new DatagramPacket(bArr, encodeSimplePacket);
                        datagramPacket.setSocketAddress(ChatCoreUtils.sipProvider.serverAddress);
                        ChatCoreUtils.sipProvider.sendPacket(datagramPacket);
                        PeerSession peerSession = new PeerSession(peerId, null);
                        // An existing session is kept, so the RetryTask below may watch this new
                        // object rather than the one in the map.
                        if (!KeyPacketHandler.sessions.containsKey(peerId)) {
                            KeyPacketHandler.sessions.put(peerId, peerSession);
                        }
                        Runnable retryTask = new RetryTask(peerSession, 0);
                        Thread thread = new Thread(retryTask);
                        // put replaces an earlier thread for the same peer without interrupting
                        // it.
                        ThreadRegistry.threads.put(peerId, thread);
                        thread.start();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                return;
            }
            default: {
                String peerId = this.peerId;
                if (SIPProvider.getInstance().e2eSupport != 0) {
                    try {
                        byte[] bArr = new byte[1000];
                        int encodeSimplePacketAlt = ChatCoreUtils.encodeSimplePacketAlt(peerId, bArr);
                        DatagramPacket datagramPacket = new DatagramPacket(bArr, encodeSimplePacketAlt);
                        datagramPacket.setSocketAddress(ChatCoreUtils.sipProvider.serverAddress);
                        ChatCoreUtils.sipProvider.sendPacket(datagramPacket);
                        PeerSession peerSession = new PeerSession(null, peerId);
                        if (!KeyPacketHandler.sessions.containsKey(peerId)) {
                            KeyPacketHandler.sessions.put(peerId, peerSession);
                        }
                        Runnable retryTask = new RetryTask(peerSession, 1);
                        Thread thread = new Thread(retryTask);
                        ThreadRegistry.threads.put(peerId, thread);
                        thread.start();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                return;
            }
        }
    }
}
