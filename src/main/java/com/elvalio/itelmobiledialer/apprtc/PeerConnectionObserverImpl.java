/*
 * Receives PeerConnection callbacks for one PeerConnectionClient. Only new ICE candidates, removed
 * candidates and ICE connection state changes are acted on: each is wrapped with this observer in
 * an RtcTask of kind 7, 6 or 5 and passed to IceCandidateHelper.execute. Data channels get a
 * logging DataChannelObserverImpl when the client enables them, and every other callback only
 * logs.
 */
package com.elvalio.itelmobiledialer.apprtc;

import java.util.Arrays;

import com.solnetro.base.callrtc.RtcTask;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

import timber.log.Timber;

public final class PeerConnectionObserverImpl implements PeerConnection.Observer {

    public final PeerConnectionClient client;

    public PeerConnectionObserverImpl(PeerConnectionClient peerConnectionClient) {
        client = peerConnectionClient;
    }

    @Override
    public final void onIceCandidate(final IceCandidate candidate) {
        Timber.tag("librtc_" + PeerConnectionClient.tag).i("onIceCandidate: " + candidate);
        // The callback does no work itself; the candidate is handed off together with this
        // observer, whose client field gives the task its connection.
        IceCandidateHelper.execute(new RtcTask(7, this, candidate));
    }

    @Override
    public final void onIceCandidatesRemoved(final IceCandidate[] candidates) {
        Timber.tag("librtc_" + PeerConnectionClient.tag).i("onIceCandidatesRemoved: " + candidates);
        IceCandidateHelper.execute(new RtcTask(6, this, candidates));
    }

    @Override
    public final void onSignalingChange(PeerConnection.SignalingState newState) {
        Timber.tag("librtc_" + PeerConnectionClient.tag).i("SignalingState: " + newState);
    }

    @Override
    public final void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
        // Not logged here; state handling happens in the RtcTask of kind 5.
        IceCandidateHelper.execute(new RtcTask(5, this, newState));
    }

    @Override
    public final void onIceConnectionReceivingChange(boolean receiving) {
        Timber.tag("librtc_" + PeerConnectionClient.tag).i("IceConnectionReceiving changed to " + receiving);
    }

    @Override
    public final void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        Timber.tag("librtc_" + PeerConnectionClient.tag).i("IceGatheringState: " + newState);
    }

    @Override
    public final void onAddStream(final MediaStream stream) {
        Timber.tag("librtc_" + PeerConnectionClient.tag).i("onAddStream: " + stream);
    }

    @Override
    public final void onRemoveStream(final MediaStream stream) {
        Timber.tag("librtc_" + PeerConnectionClient.tag).i("onRemoveStream: " + stream);
    }

    @Override
    public final void onDataChannel(final DataChannel dc) {
        Timber.tag("librtc_" + PeerConnectionClient.tag).i("New Data channel " + dc.label());

        // Returns before registering when data channels are off, so messages on that channel are
        // not logged.
        if (!client.dataChannelEnabled) {
            return;
        }
        dc.registerObserver(new DataChannelObserverImpl(dc));
    }

    @Override
    public final void onRenegotiationNeeded() {
        // Only logs; no new offer is created here.
        Timber.tag("librtc_" + PeerConnectionClient.tag).i("onRenegotiationNeeded ");
    }

    @Override
    public final void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        Timber.tag("librtc").i("onAddTrack receiver: " + rtpReceiver + " mediaStreams: " + Arrays.toString(mediaStreams));
    }

    @Override
    public final void onTrack(RtpTransceiver transceiver) {
        // Only logs; remote video sinks are attached by PeerConnectionClient.createPeerConnection
        // instead.
        Timber.tag("librtc_" + PeerConnectionClient.tag).i("onTrack newState: " + transceiver);
    }

    @Override
    public final void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        Timber.tag("librtc_" + PeerConnectionClient.tag).i("onConnectionChange newState: " + newState);
    }

    @Override
    public final void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState newState) {
        Timber.tag("librtc_" + PeerConnectionClient.tag).i("onStandardizedIceConnectionChange newState: " + newState);
    }

}
