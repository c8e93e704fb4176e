/*
 * Callback contract for per-call WebRTC events, each tagged with the room, user and call
 * identifiers so one listener can serve several calls; PeerConnectionClient.close reaches
 * onPeerConnectionClosed through the CallManager's listener2 field.
 */
package com.elvalio.itelmobiledialer.apprtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface CallEventListener2 {
    void onLocalDescription(String roomId, String userID, String callId, SessionDescription sdp);

    void onIceCandidate(String roomId, String userID, String callID, final IceCandidate candidate);

    void onIceCandidatesRemoved(String roomId, String userID, String callID, final IceCandidate[] candidates);

    void onIceConnected(String roomId, String userID, String callID);

    void onIceDisconnected(String roomId, String userID, String callID);

    void onPeerConnectionError(final String error, String roomId, String userID, String callID);

    void onPeerConnectionClosed(String roomId, String userID, String callID);

    void onCallDropped(String roomId, String userID, String callID);

}
