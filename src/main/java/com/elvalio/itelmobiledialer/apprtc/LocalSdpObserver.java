/*
 * SDP observer that one PeerConnectionClient uses for its own offer or answer: on creation it
 * reorders codecs, keeps the result and passes it to IceCandidateHelper.execute as an RtcTask; a
 * successful set schedules CallbackRunnable kind 0, which reads the kept description; failures go
 * to reportError.
 */
package com.elvalio.itelmobiledialer.apprtc;

import com.solnetro.base.callrtc.RtcTask;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import timber.log.Timber;

public final class LocalSdpObserver implements SdpObserver {
    public final PeerConnectionClient client;
    public SessionDescription localDescription;

    public LocalSdpObserver(PeerConnectionClient peerConnectionClient) {
        client = peerConnectionClient;
    }
    @Override
    public final void onCreateSuccess(final SessionDescription origSdp) {
        // Non-null means this observer already produced a description, since the same instance
        // serves every create call of its client.
        if (localDescription != null) {
            Timber.tag("librtc_" + PeerConnectionClient.tag).w("onCreateSuccess Multiple SDP create. \n" + origSdp.description);
        }

        String sdpDescription = origSdp.description;
        if (client.preferIsac) {
            sdpDescription = PeerConnectionClient.preferCodec(sdpDescription, "ISAC", true);
        }
        if (client.isVideoCallEnabled()) {
            sdpDescription = PeerConnectionClient.preferCodec(sdpDescription,
                    PeerConnectionClient.toCodecName("H264"), false);
        }
        final SessionDescription sdp = new SessionDescription(origSdp.type, sdpDescription);
        // Stored before hand-off so CallbackRunnable sees the rewritten text when the set
        // succeeds.
        localDescription = sdp;
        IceCandidateHelper.execute(new RtcTask(8, this, sdp));
    }

    @Override
    public final void onSetSuccess() {
        IceCandidateHelper.execute(new CallbackRunnable(this, 0));
    }

    @Override
    public final void onCreateFailure(final String error) {
        client.reportError("createSDP error: " + error);
    }

    @Override
    public final void onSetFailure(final String error) {
        client.reportError("setSDP error: " + error);
    }
}
