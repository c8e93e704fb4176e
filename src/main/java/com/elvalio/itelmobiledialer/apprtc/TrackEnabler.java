/*
 * Sets a local track's enabled state as a Runnable, so that setAudioEnabled can hand it to
 * IceCandidateHelper.execute.
 */
package com.elvalio.itelmobiledialer.apprtc;

import org.webrtc.MediaStreamTrack;

public final class TrackEnabler implements Runnable {
    public final int kind;
    public final LibRtcManager manager;
    public final boolean enabled;

    public TrackEnabler(LibRtcManager manager, boolean enabled, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        boolean enabled = this.enabled;
        LibRtcManager manager = this.manager;
        // Kind 0 is audio and any other value is video. The flag is stored before the track is
        // touched, so a track created later starts in this state. When the track is null, only the
        // flag changes.
        switch (this.kind) {
            case 0:
                manager.audioEnabled = enabled;
                MediaStreamTrack audioTrack = manager.localAudioTrack;
                if (audioTrack != null) {
                    audioTrack.setEnabled(enabled);
                    return;
                }
                return;
            default:
                manager.videoEnabled = enabled;
                MediaStreamTrack videoTrack = manager.localVideoTrack;
                if (videoTrack != null) {
                    videoTrack.setEnabled(enabled);
                    return;
                }
                return;
        }
    }
}
