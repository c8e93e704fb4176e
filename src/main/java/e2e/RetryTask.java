/*
 * Runs the background resend loop for one pending key exchange, on the thread that KeyInitTask
 * starts. Each of up to three rounds sleeps five seconds and then checks the session's keyState.
 * With no remoteId it resends the initial request. With a remoteId but no key material it sends
 * the signed follow-up. Otherwise it stops. Kind 0 addresses the session's ownerId with the simple
 * and signed encodings. Any other kind addresses its remoteId with the alternate encodings and
 * also waits on the challenge. Once the loop ends, the task removes its peer's entries from
 * ThreadRegistry.threads and KeyPacketHandler.sessions.
 */
package e2e;

import app.chat.util.ChatCoreUtils;
import app.history.ConfigPacketHandler;

import java.net.DatagramPacket;

import timber.log.Timber;

public final class RetryTask implements Runnable {
    public final int kind;
    public final PeerSession session;

    public RetryTask(PeerSession peerSession, int kind) {
        this.kind = kind;
        this.session = peerSession;
    }

    @Override
    public void run() {
        // Stays true while rounds keep resending, so three resends take about 3 × 5000 ms = 15 s
        // before the thread gives up.
        boolean retrying = true;
        switch (kind) {
            case 0:
                // Resend up to three times until the reply has arrived
                for (int i = 0; i < 3 && retrying; i++) {
                    try {
                        // An interrupt from KeyPacketHandler surfaces here as
                        // InterruptedException. It is logged, and then retrying is cleared, which
                        // ends the loop.
                        Thread.sleep(5000);
                        PeerSession peerSession = this.session;
                        ConfigPacketHandler ch = peerSession.keyState;
                        Object remoteId = ch.remoteId;
                        if (remoteId == null) {
                            byte[] bArr = new byte[1000];
                            int encodeSimplePacket = ChatCoreUtils.encodeSimplePacket(peerSession.ownerId, bArr);
                            DatagramPacket datagramPacket = new DatagramPacket(bArr, encodeSimplePacket);
                            datagramPacket.setSocketAddress(ChatCoreUtils.sipProvider.serverAddress);
                            ChatCoreUtils.sipProvider.sendPacket(datagramPacket);
                            continue;
                        }
                        // If either the key or the nonce is already set, nothing is sent and the
                        // loop ends.
                        if (ch.key == null && ch.nonce == null) {
                            byte[] bArr2 = new byte[1000];
                            // The signed follow-up pairs the remoteId learned in keyState with the
                            // session's ownerId.
                            int encodeSignedPacket = ChatCoreUtils.encodeSignedPacket((String) remoteId, peerSession.ownerId, bArr2);
                            DatagramPacket datagramPacket2 = new DatagramPacket(bArr2, encodeSignedPacket);
                            datagramPacket2.setSocketAddress(ChatCoreUtils.sipProvider.serverAddress);
                            ChatCoreUtils.sipProvider.sendPacket(datagramPacket2);
                            continue;
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    // Reached after a round that sent nothing or threw, so one such round stops
                    // all further retries.
                    retrying = false;
                }
                // Removal is by id, so it also drops entries that a newer KeyInitTask for the same
                // peer may have put since.
                if (ThreadRegistry.threads.containsKey(this.session.ownerId)) {
                    ThreadRegistry.threads.remove(this.session.ownerId);
                }
                if (KeyPacketHandler.sessions.containsKey(this.session.ownerId)) {
                    KeyPacketHandler.sessions.remove(this.session.ownerId);
                }
                return;
            default:
                for (int i2 = 0; i2 < 3 && retrying; i2++) {
                    try {
                        Thread.sleep(5000);
                        PeerSession peerSession = this.session;
                        ConfigPacketHandler keyState = peerSession.keyState;
                        Object remoteId = keyState.remoteId;
                        if (remoteId == null) {
                            byte[] bArr4 = new byte[1000];
                            int encodeSimplePacketAlt = ChatCoreUtils.encodeSimplePacketAlt(peerSession.remoteId, bArr4);
                            DatagramPacket datagramPacket4 = new DatagramPacket(bArr4, encodeSimplePacketAlt);
                            datagramPacket4.setSocketAddress(ChatCoreUtils.sipProvider.serverAddress);
                            ChatCoreUtils.sipProvider.sendPacket(datagramPacket4);
                            continue;
                        }
                        // This kind also waits for a challenge, and any one of the three fields
                        // being set stops the resends.
                        if (keyState.key == null && keyState.nonce == null && keyState.challenge == null) {
                            byte[] bArr3 = new byte[1000];
                            int encodeSignedPacketAlt = ChatCoreUtils.encodeSignedPacketAlt((String) remoteId, peerSession.remoteId, bArr3);
                            DatagramPacket datagramPacket3 = new DatagramPacket(bArr3, encodeSignedPacketAlt);
                            datagramPacket3.setSocketAddress(ChatCoreUtils.sipProvider.serverAddress);
                            ChatCoreUtils.sipProvider.sendPacket(datagramPacket3);
                            continue;
                        }
                    } catch (InterruptedException e2) {
                        Timber.e(e2);
                    }
                    retrying = false;
                }
                if (ThreadRegistry.threads.containsKey(this.session.remoteId)) {
                    ThreadRegistry.threads.remove(this.session.remoteId);
                }
                if (KeyPacketHandler.sessions.containsKey(this.session.remoteId)) {
                    KeyPacketHandler.sessions.remove(this.session.remoteId);
                }
                return;
        }
    }
}
