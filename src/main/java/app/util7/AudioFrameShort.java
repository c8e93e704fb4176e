/*
 * Holds a frame of 16-bit samples with a silence flag and an energy value, reused through a shared
 * queue.
 */
package app.util7;

import java.util.concurrent.LinkedBlockingQueue;

public final class AudioFrameShort {
	
	public static final LinkedBlockingQueue<AudioFrameShort> POOL = new LinkedBlockingQueue<>();	

	public int length;
	public short[] samples;
	public boolean silence;
	public long rmsEnergy;

	public static AudioFrameShort obtain(int Len) {
		AudioFrameShort f = POOL.poll();
		if (null == f) {
			f = new AudioFrameShort();
			f.length = Len;
			f.samples = new short[2048];
		}
		// A frame taken from POOL is not reset: its samples, silence and rmsEnergy keep their
		// earlier values, and only length is set.
		f.length = Len;
		return f;
	}

	@Override
	public String toString() {
		return "AudioFrameShort{" + "len=" + length + ", isSilence=" + silence + ", rmsEnergy=" + rmsEnergy + '}';
	}

}
