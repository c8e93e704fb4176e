/*
 * Pools reusable audio packets in the shared POOL queue, with the payload length kept in
 * payloadType. obtain takes a frame from the pool or allocates one with a 2048-byte buffer.
 * recycle resets the metadata and hands the frame back. copy fills a pooled frame with this
 * frame's bytes and fields. compareTo orders frames by sequence number through
 * DateConverter.compareSequence.
 */
package app.util7;

import app.media.MediaPacket;

import com.elvalio.api.fileApi.imageProcessors.DateConverter;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;

import java.util.concurrent.LinkedBlockingQueue;

public final class AudioFrame extends MediaPacket {

	public static final LinkedBlockingQueue<AudioFrame> POOL = new LinkedBlockingQueue<>();
	public boolean silent;
	public int rmsLevel;
	public CallConstants$AudioCodecs codec;

	/**
	 * Null is ignored, and the data bytes are left as they are, so a reused frame still holds its
	 * old payload until it is overwritten.
	 */
	public static void recycle(AudioFrame f) {
		if (null == f) {
			return;
		}
		f.sequenceNumber = -1;
		f.silent = false;
		f.rmsLevel = 0;
		f.timestamp = 0;
		f.codec = CallConstants$AudioCodecs.CODEC_G729;
		// The queue is unbounded, so offer always succeeds and recycled frames are never dropped.
		POOL.offer(f);
	}

	public static AudioFrame obtain(int len) {
		AudioFrame f = POOL.poll();
		if (null == f) {
			f = new AudioFrame();
			f.codec = CallConstants$AudioCodecs.CODEC_G729;
			f.payloadType = len;
			f.data = new byte[2048];
			f.sequenceNumber = -1;

		}
		// A frame reused from the pool keeps whatever buffer it had, and obtain does not check
		// that the buffer holds len bytes; copy does that check.
		f.payloadType = len;
		return f;
	}

	public AudioFrame copy() {
		AudioFrame f = obtain(payloadType);
		byte[] data = this.data;
		int len = this.payloadType;
		f.payloadType = len; // maybe we need to increase the buffer size
		// The buffer only grows when needed; for example, copying 3000 bytes into a 2048-byte
		// buffer swaps in a 3000-byte array.
		if ((f.data == null) || (f.data.length < len)) {
			f.data = new byte[len];
		}
		System.arraycopy(data, 0, f.data, 0, len);
		f.sequenceNumber = sequenceNumber;
		f.silent = silent;
		f.rmsLevel = rmsLevel;
		f.timestamp = timestamp;
		f.codec = codec;
		return f;
	}


	@Override
	public String toString() {
		return "AudioFrame{" +
				"silence=" + silent +
				", rms=" + rmsLevel +
				", codec=" + codec +
				", sequenceNumber=" + sequenceNumber +
				", offset=" + 0 +
				", len=" + payloadType +
				", timestamp=" + timestamp +
				", data[0]=" + data[0] +
				", data[1]=" + data[1] +
				", data[2]=" + data[2] +
				(payloadType > 0 ? ", data[len-1]=" + data[payloadType - 1] : "") +
				'}';
	}

	@Override
	public int compareTo(Object o) {
		MediaPacket pkt = (MediaPacket) o;
		// Comparing with 0 clamps the result to -1, 0 or 1, and the minus flips it, so a positive
		// compareSequence result becomes -1; a non-MediaPacket argument throws ClassCastException.
		return -Integer.compare(DateConverter.compareSequence(sequenceNumber, pkt.sequenceNumber), 0);
	}

}
