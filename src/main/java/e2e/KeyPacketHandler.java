/*
 * Parses an incoming key-exchange packet and acts on it. A request carrying currentUser with a
 * peer or remote id is answered with a signed packet sent to the server. A reply carrying key
 * material completes the pending exchange. Completion hands the values to an executor task, copies
 * them into the PeerSession's keyState, removes that session from the shared map, and interrupts
 * and unregisters the retry thread that KeyInitTask stored in ThreadRegistry.threads.
 */
package e2e;

import app.chat.util.ChatCoreUtils;
import app.history.ConfigPacketHandler;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.websocketim.fileExchange.E2eUpdateTask;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import androidx.camera.camera2.internal.t_2;

import java.net.DatagramPacket;
import java.util.HashMap;

import timber.log.Timber;

public abstract class KeyPacketHandler {
    /**
     * Pending exchanges keyed by peer id. KeyInitTask adds them, and a completing reply here or a
     * finished RetryTask removes them.
     */
    public static final HashMap sessions = new HashMap();

    public static void handlePacket(byte[] buffer) {
        if (buffer == null || buffer.length < 4) {
            return;
        }
        // Bytes 2 and 3 hold a big-endian end offset for the attribute area, clamped to the buffer
        // size. For example, bytes 0x01,0x2C give 256 + 44 = 300.
        int end = (buffer[2] & 0xff) << 8 | buffer[3] & 0xff;
        if (end > buffer.length) {
            end = buffer.length;
        }
        String currentUser = null;
        String remoteId = null;
        String key = null;
        String nonce = null;
        String challenge = null;
        // Attributes start right after the 4-byte header.
        int pos = 4;
        String peerId = null;
        // Each attribute: 2-byte type, 2-byte length, then the value
        while (pos + 4 <= end) {
            int id = (buffer[pos] & 0xff) << 8 | buffer[pos + 1] & 0xff;
            int value = (buffer[pos + 2] & 0xff) << 8 | buffer[pos + 3] & 0xff;
            pos += 4;
            // An attribute whose declared length runs past the end stops parsing, and the values
            // read before it are still used.
            if (value > end - pos) {
                break;
            }
            // Type 5 fills currentUser, 161 key, 162 nonce, 160 peerId, 63 remoteId and 164
            // challenge. A zero-length value leaves its field null.
            if (id == 5 && value > 0) {
                ByteArray array = new ByteArray(buffer, pos, value);
                pos += value;
                currentUser = array.toString();
                continue;
            }
            if (id == 161 && value > 0) {
                ByteArray array = new ByteArray(buffer, pos, value);
                pos += value;
                key = array.toString();
                continue;
            }
            if (id == 162 && value > 0) {
                ByteArray array = new ByteArray(buffer, pos, value);
                pos += value;
                nonce = array.toString();
                continue;
            }
            if (id == 160 && value > 0) {
                ByteArray array = new ByteArray(buffer, pos, value);
                pos += value;
                peerId = array.toString();
                continue;
            }
            if (id == 63 && value > 0) {
                ByteArray array = new ByteArray(buffer, pos, value);
                pos += value;
                remoteId = array.toString();
                continue;
            }
            if (id == 164 && value > 0) {
                ByteArray array = new ByteArray(buffer, pos, value);
                pos += value;
                challenge = array.toString();
                continue;
            }
            // Unknown types and empty values are stepped over by their length.
            pos += value;
        }
        // The branches are tried in order, so a packet with currentUser and a peer id is handled
        // as a request even if it also carries key material.
        if (currentUser != null && peerId != null) {
            if (SIPProvider.getInstance().e2eSupport != 0) {
                try {
                    byte[] bArr = new byte[1000];
                    // Encodes a response for currentUser and peerId into the buffer and sends it
                    // to the same server address that KeyInitTask uses.
                    int encodeSignedPacket = ChatCoreUtils.encodeSignedPacket(currentUser, peerId, bArr);
                    DatagramPacket datagramPacket = new DatagramPacket(bArr, encodeSignedPacket);
                    datagramPacket.setSocketAddress(ChatCoreUtils.sipProvider.serverAddress);
                    ChatCoreUtils.sipProvider.sendPacket(datagramPacket);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        } else if (currentUser != null && remoteId != null) {
            if (SIPProvider.getInstance().e2eSupport != 0) {
                try {
                    byte[] bArr = new byte[1000];
                    int encodeSignedPacketAlt = ChatCoreUtils.encodeSignedPacketAlt(currentUser, remoteId, bArr);
                    DatagramPacket datagramPacket = new DatagramPacket(bArr, encodeSignedPacketAlt);
                    datagramPacket.setSocketAddress(ChatCoreUtils.sipProvider.serverAddress);
                    ChatCoreUtils.sipProvider.sendPacket(datagramPacket);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        } else if (key != null && nonce != null && peerId != null) {
            Executor.ex(new E2eUpdateTask(peerId, key, nonce, 1));
            // The session is updated and dropped only if one is registered; the executor task
            // above runs either way.
            if (sessions.containsKey(peerId)) {
                ConfigPacketHandler configPacketHandler = ((PeerSession) sessions.get(peerId)).keyState;
                configPacketHandler.key = key;
                configPacketHandler.nonce = nonce;
                sessions.remove(peerId);
            }
            // Interrupting the retry thread wakes its sleep with InterruptedException. That ends
            // its loop, after which it clears its own map entries by id.
            if (ThreadRegistry.threads.containsKey(peerId)) {
                ((Thread) ThreadRegistry.threads.get(peerId)).interrupt();
                ThreadRegistry.threads.remove(peerId);
            }
        } else if (key != null && nonce != null && remoteId != null && challenge != null) {
            // Follows the same completion steps as the branch above, keyed by remoteId.
            Executor.ex(new t_2(remoteId, key, nonce, challenge, 17));
            if (sessions.containsKey(remoteId)) {
                ConfigPacketHandler configPacketHandler = ((PeerSession) sessions.get(remoteId)).keyState;
                configPacketHandler.key = key;
                configPacketHandler.nonce = nonce;
                configPacketHandler.challenge = challenge;
                sessions.remove(remoteId);
            }
            if (ThreadRegistry.threads.containsKey(remoteId)) {
                ((Thread) ThreadRegistry.threads.get(remoteId)).interrupt();
                ThreadRegistry.threads.remove(remoteId);
            }
        }
    }
}
