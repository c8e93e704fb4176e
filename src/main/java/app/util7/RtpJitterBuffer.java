/*
 * Per-call audio packet handling built around a jitter queue. enqueuePacket puts a copy of each
 * frame on a send queue and hands the original to a blocking queue, which takeReceivedPacket
 * drains into a caller's byte array. isWaitingForRetransmit asks the jitter queue for missing
 * sequence ranges, sends a NACK for each range through the session's RTP session, and records when
 * each missing sequence was requested. It then decides whether playout should hold for the next
 * sequence. buildRetransmitPacket lays out the NACK bytes in receiveBuffer, which serves as
 * scratch space; settings come from the session's provisioning info and SIPProvider.config.
 */
package app.util7;

import app.audio.filter.EchoCanceller;
import app.call.counter.MediaSession;
import app.media.MediaPacket;
import app.media.PacketRange;
import app.media.RtcpFrame;
import app.media2.AlawEncoder;
import app.media2.MediaFactory;
import app.setup.DialerSetupManager;
import app.util.time.Timestamp;

import com.elvalio.api.fileApi.imageProcessors.DateConverter;
import com.elvalio.itelmobiledialer.media.codec.g729.G729;
import com.elvalio.itelmobiledialer.media.codec.opus.OPUSDecoder;
import com.elvalio.itelmobiledialer.media.controller.datastructure.LinkedPriorityQueue;
import com.elvalio.itelmobiledialer.media.controller.datastructure.MaxSizeHashMap;
import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;

import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

import timber.log.Timber;


public final class RtpJitterBuffer {
    public final byte[] sendBuffer;
    public final MediaSession session;
    public final DatagramPacket receivePacket;
    public final DatagramPacket sendPacket;
    /**
     * Maps a sequence number to the time its NACK was sent; created with a size argument of 50 and
     * read to time the wait for a retransmission.
     */
    public final MaxSizeHashMap retransmitTimes;
    /**
     * Scratch list that getMissingRange fills; isWaitingForRetransmit empties it after sending.
     */
    public final ArrayList nackRequests;
    /**
     * Incoming packets ordered for playout, built with argument 75 and the provisioned jitter
     * length, which is at least 2.
     */
    public final LinkedPriorityQueue jitterQueue;
    public final LinkedPriorityQueue sendQueue;
    public final G729 g729Codec;
    public final AlawEncoder mediaStats;
    public final MediaFactory mediaSender;
    public final OPUSDecoder opusDecoder;
    /**
     * Holds frames passed to enqueuePacket; takeReceivedPacket takes them in order and blocks
     * while the queue is empty.
     */
    public final LinkedBlockingQueue recycledPackets;
    public final Timestamp clock;
    /**
     * Also the buffer that NACK packets are written into and sent from.
     */
    public final byte[] receiveBuffer;
    /**
     * A cursor passed to getMissingRange and replaced by its return value on each call; it starts
     * at -1.
     */
    public int missingRangeStart;
    public int lastSeqNumber;

    // Writes a NACK packet for the range startSeq..endSeq at startIndex and returns its length.
    public static int buildRetransmitPacket(int startIndex, int startSeq, int endSeq, byte[] data) {
        RtcpFrame frame = new RtcpFrame(startSeq, endSeq);
        DialerSetupManager.getInstance().getClass();
        int pos = startIndex;

        FrameBuilder.writeShort(pos, -1, data);
        pos += 2;
        data[pos++] = 3;
        data[pos++] = 1;
        data[pos++] = (byte) 0x81;
        // length field, written at the end
        pos += 2;
        FrameBuilder.writeShort(pos, -1, data);
        pos += 2;
        FrameBuilder.writeShort(pos, -1, data);
        pos += 2;

        FrameBuilder.writeInt(frame.creationTime, data, pos);
        pos += 4;

        FrameBuilder.writeShort(pos, frame.lostPacketStartSeq, data);
        pos += 2;
        FrameBuilder.writeShort(pos, frame.lostPacketEndSeq, data);
        pos += 2;

        // The length field at startIndex+5 holds the byte count after the first four bytes. The
        // packet is 19 bytes, so the field stores 15; with startIndex 12 the packet spans bytes 12
        // to 30 and the method returns 19.
        FrameBuilder.writeShort(startIndex + 5, pos - (startIndex + 4), data);
        return pos - startIndex;
    }

    public RtpJitterBuffer(MediaSession mediaSession) {
        this.session = mediaSession;

        int bufSize = mediaSession.provisioningInfo.getJitterBufferLength();
        // The jitter queue length is raised to at least 2 when provisioning gives 0 or 1.
        if (bufSize < 2) bufSize = 2;
        this.jitterQueue = new LinkedPriorityQueue(75, bufSize);

        this.sendQueue = new LinkedPriorityQueue(50, 1);

        this.lastSeqNumber = -1;
        this.receiveBuffer = new byte[1200];
        this.sendBuffer = new byte[1600];

        this.receivePacket = new DatagramPacket(this.receiveBuffer, 1200);
        this.sendPacket = new DatagramPacket(this.sendBuffer, 1600);

        this.nackRequests = new ArrayList();
        this.retransmitTimes = new MaxSizeHashMap(50);
        this.missingRangeStart = -1;
        this.g729Codec = new G729();
        this.recycledPackets = new LinkedBlockingQueue();
        this.clock = new Timestamp(System.currentTimeMillis());
        new EchoCanceller(0);
        SIPProvider.Settings cfg = SIPProvider.config;
        // The decoder uses the configured rate only when custom rates are enabled, otherwise 8000
        // Hz.
        this.opusDecoder = new OPUSDecoder(cfg.customSampleRateEnabled
                ? cfg.sampleRate.value()
                : CallConstants$AudioSampleRate.SAMPLE_RATE_8000.value());
        this.mediaSender = MediaFactory.getInstance();
        this.mediaStats = AlawEncoder.getInstance();
    }

    public final int takeReceivedPacket(int offset, byte[] data)
            throws InterruptedException {
        // Blocks until enqueuePacket has supplied a frame. The method returns the offset just past
        // the copied payload, e.g. offset 10 with 20 payload bytes returns 30. The frame is
        // recycled afterwards, so callers must not keep it.
        AudioFrame packet = (AudioFrame) this.recycledPackets.take();
        // The payload (payloadType holds its length) is copied in at offset.
        System.arraycopy(packet.data, 0, data, offset, packet.payloadType);
        offset += packet.payloadType;
        AudioFrame.recycle(packet);
        return offset;
    }

    public final void enqueuePacket(AudioFrame frame) {
        // The send queue needs its own copy because takeReceivedPacket recycles the original once
        // it has been read.
        AudioFrame copy = frame.copy();
        this.sendQueue.enqueue(copy);
        this.recycledPackets.offer(frame);
    }

    // Sends NACKs for missing ranges and tells whether to keep waiting for the packet after seqNum.
    public final boolean isWaitingForRetransmit(int seqNum) {
        // When no redundant media packets are provisioned, no NACKs are sent and playout never
        // waits.
        if (this.session.provisioningInfo.getRedundantMediaPacketCount() <= 0) {
            return false;
        }
        this.missingRangeStart = this.jitterQueue.getMissingRange(
                this.missingRangeStart, this.nackRequests, 2);
        if (this.nackRequests.size() > 0) {
            Iterator it = this.nackRequests.iterator();
            while (it.hasNext()) {
                PacketRange range = (PacketRange) it.next();

                if (SIPProvider.config.logSettings.nackLogging) {
                    Timber.w("NACK_REQUEST going to send NACK for %s to %s for %s packets",
                            new Object[]{range.startSequenceNumber, range.endSequenceNumber,
                                    ((range.endSequenceNumber - range.startSequenceNumber) + 1)});
                }
                int start = range.startSequenceNumber;
                int end = range.endSequenceNumber;
                long time = System.currentTimeMillis();
                range.mediaId = -1;
                try {
                    if (SIPProvider.config.logSettings.nackLogging) {
                        Timber.w("NACK_REQUESTGoing to send NACK from %s to %s for %s packets",
                                new Object[]{start, end, ((end - start) + 1)});
                    }
                    // writeHeader returns the offset just past the RTP header it wrote, and the
                    // NACK body is built from that offset.
                    int index = this.session.rtpSession.writeHeader(this.receiveBuffer);
                    int length = buildRetransmitPacket(index, start, end, this.receiveBuffer);
                    this.receivePacket.setSocketAddress(this.session.localAddress);
                    this.session.rtpSession.send(this.receiveBuffer, index, length,
                            System.currentTimeMillis(), this.receivePacket, this.session.socket);
                } catch (Exception e) {
                    Timber.w(e);
                }
                // Every sequence in the inclusive range gets the same time, taken before the send,
                // and the walk steps with nextSequence. For example, range 100..102 records 100,
                // 101 and 102.
                int seq = range.startSequenceNumber;
                while (seq != DateConverter.nextSequence(range.endSequenceNumber)) {
                    this.retransmitTimes.put(seq, time);
                    seq = DateConverter.nextSequence(seq);
                }
            }

            // Cleared so the next call sends only gaps found by that call.
            this.nackRequests.clear();
        }
        // Only the sequence right after seqNum matters; if it was never NACKed, there is nothing
        // to wait for.
        int nextSeq = DateConverter.nextSequence(seqNum);
        Long val = (Long) this.retransmitTimes.get(nextSeq);
        if (val == null) {
            return false;
        }
        MediaPacket nextPkt = (AudioFrame) this.jitterQueue.getFirstElement();
        // When sequenceDiff of the queue head against nextSeq is zero or more, the queue already
        // holds a packet to play, so there is no wait.
        if (nextPkt != null
                && -Integer.compare(DateConverter.sequenceDiff(nextPkt.sequenceNumber, nextSeq), 0) <= 0) {
            return false;
        }
        long waitTime = System.currentTimeMillis() - val.longValue();
        if (SIPProvider.config.logSettings.nackLogging) {
            Timber.w("NACK_REQUEST Going to wait : as wait time: %s for %s & queueSize: %s & jitter: %s", new Object[] {
                    Long.valueOf(waitTime), seqNum, this.jitterQueue.getSize(), Integer.valueOf(this.jitterQueue.getJitter())
            });
        }
        // The configured wait is limited to 0 to 500 ms. With a NACK sent 120 ms ago,
        // nackWaitMillis 200 returns true, a setting of 900 is cut to 500, and 0 never waits.
        int waitMax = (int) SIPProvider.config.nackWaitMillis;
        if (waitMax < 0) {
            waitMax = 0;
        } else if (waitMax > 500) {
            waitMax = 500;
        }
        return (waitTime < (long) waitMax);
    }
}
