package com.elvalio.itelmobiledialer.apprtc;

import org.webrtc.SessionDescription;

// The handler of peer connection events: it gets the local description to send.
public interface RtcEvents {
    void onLocalSdp(SessionDescription sdp);
}
