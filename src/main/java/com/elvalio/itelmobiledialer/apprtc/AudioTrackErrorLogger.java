/*
 * Receives audio playback errors from WebRTC's Java audio device module, logs each one under the
 * name of the callback that fired, and passes the message text to LibRtcManager.reportError with
 * the stored manager.
 */
package com.elvalio.itelmobiledialer.apprtc;

import org.webrtc.audio.JavaAudioDeviceModule;

import timber.log.Timber;

public final class AudioTrackErrorLogger implements JavaAudioDeviceModule.AudioTrackErrorCallback {
    public final LibRtcManager manager;

    public AudioTrackErrorLogger(LibRtcManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onWebRtcAudioTrackError(String error) {
        Timber.tag("librtc_LibRTCManager").e("onWebRtcAudioTrackError: " + error);
        LibRtcManager.reportError(this.manager, error);
    }

    @Override
    public final void onWebRtcAudioTrackInitError(String error) {
        Timber.tag("librtc_LibRTCManager").e("onWebRtcAudioTrackInitError: " + error);
        LibRtcManager.reportError(this.manager, error);
    }

    @Override
    public final void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String error) {
        // Start errors are logged under the shorter "librtc" tag, and the error code appears only
        // in the log because reportError receives just the text.
        Timber.tag("librtc").e("onWebRtcAudioTrackStartError: " + errorCode + ". " + error);
        LibRtcManager.reportError(this.manager, error);
    }
}
