package com.elvalio.itelmobiledialer.apprtc;

// Marker type for the handler of peer connection events.
public interface RtcEvents {
}
