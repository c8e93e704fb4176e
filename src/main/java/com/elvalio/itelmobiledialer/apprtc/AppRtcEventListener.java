package com.elvalio.itelmobiledialer.apprtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * What the call screen hears from a peer connection: the local description and candidates to
 * send, removed candidates, the ICE state and the connection's end or failure. Each callback names
 * the peer and the session it concerns.
 */
public interface AppRtcEventListener {

    void onLocalDescription(String peerId, String sessionId, SessionDescription sdp);

    void onLocalIceCandidate(String peerId, String sessionId, IceCandidate candidate);

    void onIceCandidatesRemoved(String peerId, String sessionId, IceCandidate[] candidates);

    void onIceConnected(String peerId, String sessionId);

    void onIceDisconnected(String peerId, String sessionId);

    void onPeerConnectionClosed(String peerId, String sessionId);

    void onPeerConnectionError(String peerId, String sessionId, String description);
}
