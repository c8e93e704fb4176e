/*
 * Java handle on a numbered native Opus encoder slot, counted separately from OPUSDecoder. The
 * constructor opens the encoder with the given sample rate, bitrate and application, then enables
 * FEC with value 5. Only release closes the slot here.
 */
package com.elvalio.itelmobiledialer.media.codec.opus;

public class OPUSEncoder {
	public static int instanceCount = 0;
	public final int handle;

	static {
		System.loadLibrary("opus_codec");
	}

	public OPUSEncoder(int samplerate, int bitrate, int application) {
		handle = instanceCount++;
		open(handle, samplerate, bitrate, application);

		enableFEC(handle, 5);
	}
	public final int encodeFrame(byte[] output, int length, short[] input) {
		// length is the number of input samples read from offset 0, and encoded bytes are written
		// to output from offset 0.
		return encode(handle, input, 0, length, output, 0);
	}

	public final void release() {
		close(handle);
	}
	
	private native void open(int handle, int samplerate, int bitrate, int application);

	private native int encodeWithBitRate(int handle, short[] input, int inputOffset, int inputLength, byte[] output, int outputOffset, int bitrate);

	private native int encode(int handle, short[] input, int inputOffset, int inputLength, byte[] output, int outputOffset);

	private native int encodeOld(int handle, short[] input, int inputOffset, int inputLength, byte[] output, int outputOffset);
	
	private native void enableFEC(int handle, int value);
	
	private native void reset(int handle);
	
	private native void close(int handle);
}
