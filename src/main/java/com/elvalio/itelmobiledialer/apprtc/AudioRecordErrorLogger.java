/*
 * Receives audio recording errors from WebRTC's Java audio device module, logs each one under the
 * name of the callback that fired, and passes the message text to LibRtcManager.reportError with
 * the stored manager.
 */
package com.elvalio.itelmobiledialer.apprtc;

import org.webrtc.audio.JavaAudioDeviceModule;

import timber.log.Timber;

public final class AudioRecordErrorLogger implements JavaAudioDeviceModule.AudioRecordErrorCallback {
    public final LibRtcManager manager;

    public AudioRecordErrorLogger(LibRtcManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onWebRtcAudioRecordError(String error) {
        Timber.tag("librtc_LibRTCManager").e("onWebRtcAudioRecordError: " + error);
        LibRtcManager.reportError(this.manager, error);
    }

    @Override
    public final void onWebRtcAudioRecordInitError(String error) {
        Timber.tag("librtc_LibRTCManager").e("onWebRtcAudioRecordInitError: " + error);
        LibRtcManager.reportError(this.manager, error);
    }

    @Override
    public final void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String error) {
        // Start errors are logged under the shorter "librtc" tag, and the error code appears only
        // in the log because reportError receives just the text.
        Timber.tag("librtc").e("onWebRtcAudioRecordStartError: " + errorCode + ". " + error);
        LibRtcManager.reportError(this.manager, error);
    }
}
