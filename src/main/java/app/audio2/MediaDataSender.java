package app.audio2;

import app.call.counter.MediaSession;

import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

import timber.log.Timber;

/**
 * The sending side of one call's media: frames what goes out over the session's socket with the
 * header MediaReceiver strips, sends DTMF digits as RFC 2833 telephone events, and holds the
 * ringback tone the mixer plays while the call rings.
 */
public final class MediaDataSender {

    /** Mute: while set no audio is sent. */
    public static volatile boolean silence;

    public final SIPProvider provider;
    public final MediaSession session;
    public final RingbackPlayer ringbackPlayer;
    public final int ssrc = FrameBuilder.random.nextInt();
    public int sequenceNumber = FrameBuilder.random.nextInt(0x10000);
    public long timestamp;
    public volatile boolean paused;
    public volatile boolean running = true;

    public MediaDataSender(SIPProvider provider, MediaSession session) {
        this.provider = provider;
        this.session = session;
        this.ringbackPlayer = new RingbackPlayer(session.audioSampleRate.value());
    }

    /**
     * Writes the 4-byte media header (media id, then the length of the random tail, here 0) that
     * MediaReceiver reads when the provisioning names an encode extension; returns where the data
     * starts.
     */
    public int writeHeader(byte[] buffer) {
        if (session.provisioningInfo.getMediaEncodeExtension().isEmpty() || session.mediaId < 0
                || session.provisioningInfo.getMediaEncodeExtension().toString().startsWith("5")) {
            return 0;
        }
        FrameBuilder.putUint16(0, session.mediaId, buffer);
        FrameBuilder.putUint16(2, 0, buffer);
        return 4;
    }

    /** Sends the header and the {@code length} data bytes behind it. */
    public void send(byte[] buffer, int index, int length, long time, DatagramPacket packet, DatagramSocket socket)
            throws java.io.IOException {
        if (!running || paused || socket == null) {
            return;
        }
        packet.setData(buffer, 0, index + length);
        socket.send(packet);
        session.lastActivityTime = time;
    }

    /** Sends one DTMF digit as three end packets of an RFC 2833 telephone event. */
    public void setDtmfDigit(char digit) {
        int event = "0123456789*#ABCD".indexOf(Character.toUpperCase(digit));
        if (event < 0 || session.localAddress == null) {
            return;
        }
        byte[] buffer = new byte[20];
        int index = writeHeader(buffer);
        long eventTimestamp = timestamp;
        for (int i = 0; i < 3; i++) {
            int pos = index;
            buffer[pos++] = (byte) 0x80;
            buffer[pos++] = (byte) ((i == 0 ? 0x80 : 0) | (session.telephoneEventPayload & 0x7f));
            FrameBuilder.putUint16(pos, sequenceNumber++ & 0xffff, buffer);
            pos += 2;
            FrameBuilder.putInt(pos, (int) eventTimestamp, buffer);
            pos += 4;
            FrameBuilder.putInt(pos, ssrc, buffer);
            pos += 4;
            buffer[pos++] = (byte) event;
            buffer[pos++] = (byte) (0x80 | 10);
            FrameBuilder.putUint16(pos, 800, buffer);
            pos += 2;
            try {
                DatagramPacket packet = new DatagramPacket(buffer, pos);
                packet.setSocketAddress(session.localAddress);
                send(buffer, index, pos - index, System.currentTimeMillis(), packet, session.socket);
            } catch (Exception e) {
                Timber.w(e);
            }
        }
        timestamp += 800;
    }

    public void pauseSending() {
        paused = true;
    }

    public void shutdown() {
        running = false;
    }

    /** The ringback tone: 440 Hz plus 480 Hz, two seconds on and four off. */
    public static final class RingbackPlayer {
        public final int sampleRate;
        public long position;

        public RingbackPlayer(int sampleRate) {
            this.sampleRate = sampleRate;
        }

        /** Fills {@code count} samples with the next part of the tone; returns count. */
        public int read(short[] samples, int count) {
            for (int i = 0; i < count; i++, position++) {
                boolean on = position % (6L * sampleRate) < 2L * sampleRate;
                double t = (double) position / sampleRate;
                samples[i] = on ? (short) (4000 * (Math.sin(2 * Math.PI * 440 * t) + Math.sin(2 * Math.PI * 480 * t))) : 0;
            }
            return count;
        }
    }
}
