package com.elvalio.itelmobiledialer.apprtc;

/**
 * What one call's peer connection sends: audio and video on or off, the capture size and rate,
 * the bitrates, hardware codecs and audio processing.
 */
public final class MediaConfig {
    public boolean audioCallEnabled = true, audioEnabled = true, audioProcessing = true, hardwareCodecEnabled = true,
            videoCallEnabled;
    public int videoWidth, videoHeight, videoFps, audioBitrate, maxVideoBitrate;
}
