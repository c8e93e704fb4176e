/*
 * Keeps one shared native echo canceller from the webrtc_aec library. getInstance rebuilds it
 * whenever the requested format differs, releasing the old native state first, and callers then
 * pass audio buffers through feedPlayerDataPJ and cancelEchoDataPJ.
 */
package com.elvalio.itelmobiledialer.media.codec;

import android.media.AudioManager;

import timber.log.Timber;

public class WebRTCEchoCanceller {
	public int streamType;
	public static WebRTCEchoCanceller instance = null;

	public static synchronized WebRTCEchoCanceller getInstance(AudioManager am, int format) {
		Timber.d("::WebRTCEchoCanceller getInstance");
		// A new instance is built on the first call or on a format change. The format goes to
		// native init as the player sample rate, together with 110 as the audio length and the
		// voice-call stream's maximum volume.
		if (instance == null || instance.streamType != format) {
			if (instance != null)
				instance.release();
			instance = new WebRTCEchoCanceller();
			instance.streamType = format;

			instance.initializeAECPJ(format, 110, am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL));

		}
		return instance;
	}

	/* AEC initialization */
	private native int initializeAECPJ(int playerSampleRate, int audioLength, int streamVolume);

	/* Player buffer data feeding */
	public native int feedPlayerDataPJ(short[] audioBuffer, int audioLength);

	/* AEC data request */
	public native void cancelEchoDataPJ(short[] audioBuffer, int audioLength);

	private native void destroy();

	public native void resetEchoCancellerPJ();

	/* AEC library loading */
	static {
		System.loadLibrary("webrtc_aec");
	}

	public final void release() {
		if (instance != null) {
			destroy();
			instance = null;
		}
	}

} // End of class
