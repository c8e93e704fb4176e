/*
 * Java handle on a numbered native Opus decoder slot. Each instance takes the next number from a
 * static counter, opens the native decoder under it, and passes it to every decode call. finalize
 * closes that slot when the object is collected.
 */
package com.elvalio.itelmobiledialer.media.codec.opus;

public class OPUSDecoder {
	public static int instanceCount = 0;
	public final int handle;

	static {
		System.loadLibrary("opus_codec");
	}

	public OPUSDecoder(int samplerate) {
		// Handles count up from 0 across all decoders and are not handed back when a decoder
		// closes. The counter is not synchronized.
		handle = instanceCount++;
		open(handle, samplerate);
	}

	
	/*
	 * for lost data
	 */
	public final int decodeLostFrame(byte[] encodedFrame, int encodeResult, short[] decodedData) {
		// Uses the native lost-packet path. encodeResult serves as the input length read from
		// offset 0, and output is written into decodedData from offset 0.
		return decodeLostPacket(handle, encodedFrame, 0, encodeResult, decodedData, 0);
	}
	
	/*
	 * for decoding
	 */
	public final int decodeFrame(byte[] encodedFrame, int encodeResult, short[] decodedData) {
		// reading the field initializes OPUSEncoder
		int encoderCount = OPUSEncoder.instanceCount;
		// Returns the native decode result for the first encodeResult bytes of encodedFrame.
		return decode(handle, encodedFrame, 0, encodeResult, decodedData, 0);
	}
	
	@Override
	protected void finalize() throws Throwable {
		try {
			close(handle);
		} finally {
			super.finalize();
		}
	}

	private native void open(int handle, int samplerate);

	private native int decodeOld(int handle, byte[] input, int inputOffset, int inputLength, short[] output, int outputOffset);

	private native int decode(int handle, byte[] input, int inputOffset, int inputLength, short[] output, int outputOffset);

	private native int decodeLostPacket(int handle, byte[] input, int inputOffset, int inputLength, short[] output, int outputOffset);

	private native void reset(int handle);

	private native void close(int handle);
}
