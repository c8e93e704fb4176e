/*
 * Wraps a native G.729 codec. The constructor loads g729-interface and runs native init, so each
 * object can encode PCM samples to bytes or decode them back.
 */
package com.elvalio.itelmobiledialer.media.codec.g729;

public class G729 {

	public G729() {
		try {
			System.loadLibrary("g729-interface");
		} catch (Exception ex) {
		}
		init();
	}

	private native void init();

	public native int encode(short[] pcmData, byte[] g729Data, int codecMode);

	public native void decode(byte[] g729Data, int offset, int dataLength, short[] pcmData, int isBadFrame);

}
