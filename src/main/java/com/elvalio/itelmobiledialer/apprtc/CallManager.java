/*
 * Runs one WebRTC call leg for a room. prepareConnection builds TURN and STUN servers from the
 * call settings and passes them, with the role and any offer, to createPeerConnection. That method
 * configures the PeerConnectionClient and queues its build, then offer or answer creation, on the
 * single-thread executor behind IceCandidateHelper.execute. Remote SDP and candidates arrive
 * through setRemoteSdp and the candidate methods, which act only once activated is set.
 * Renegotiation closes the client, sleeps one second, creates a new PeerConnectionClient and
 * reruns prepareConnection, checking closed before rebuilding so that close can stop it.
 */
package com.elvalio.itelmobiledialer.apprtc;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSink;

import com.solnetro.base.callrtc.RtcTask;

import timber.log.Timber;

public final class CallManager implements RtcEvents {
    public final CallServerSettings config;
    public final ProxyVideoSink localSink;
    /**
     * Raw list of proxy sinks handed to the client in createPeerConnection; close detaches every
     * entry's target.
     */
    public final ArrayList remoteSinks = new ArrayList<>();

    public final String roomId;
    public final String callId;
    public final String userId;
    public final Handler mainHandler;

    public String logTag = "LibRTCCMgr";
    public PeerConnectionClient peerConnection = null;
    public LibRtcManager manager = null;
    public boolean iceConnected = false;
    public boolean remoteSdpReceived = false;
    public SessionDescriptionHolder connectionParams = null;
    public CallEventListener2 listener2 = null;
    public boolean initiator = false;
    /**
     * Volatile because executor tasks and main-thread tasks read it while a restart may be
     * sleeping on another thread.
     */
    public volatile boolean closed = false;

    /**
     * Gates candidate handling and the initiator branch of setRemoteSdp; set in
     * createPeerConnection and cleared each time the client is torn down.
     */
    public volatile boolean activated = false;
    public SessionDescription remoteDescription = null;
    /**
     * Text of the latest offer seen, local or remote; setRemoteSdp compares a later offer with it
     * to tell a repeat from a new negotiation.
     */
    public String lastOfferSDP = "";

    public CallManager(String callId, String roomId, String localUser, ProxyVideoSink localSink, LibRtcManager callContext, CallServerSettings iceConfig) {
        this.roomId = roomId;
        userId = localUser;
        this.callId = callId;
        this.manager = callContext;
        this.localSink = localSink;
        this.config = iceConfig;
        // The local sink also goes into the remote list, so close detaches it along with the
        // others.
        if (localSink != null) {
            this.remoteSinks.add(localSink);
        }
        // The client is created here, so createPeerConnection can use peerConnection right after
        // construction.
        this.peerConnection = new PeerConnectionClient(manager, this, "LibRTCPCC_" + roomId);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.logTag = "LibRTCCMgr_" + roomId;
    }

    public final void close() {
        Timber.tag("librtc_" + this.logTag).w("Closing Call Manager");
        this.closed = true;
        // Pending reconnect and drop tasks are removed so they cannot run on a closed call.
        this.mainHandler.removeCallbacks(reconnectRunnable);
        this.mainHandler.removeCallbacks(dropRunnable);


        if (this.peerConnection != null) {
            this.activated = false;
            this.peerConnection.close();
            this.peerConnection = null;
        }

        for (VideoSink remoteSink : (ArrayList<VideoSink>) remoteSinks) {
            if (remoteSink != null) {
                ((ProxyVideoSink) remoteSink).setTarget(null);
            }
        }
    }

    public void setRemoteView(View view) {

    }

    public final void prepareConnection(SessionDescription offerDescription, boolean initiator){
        CallServerSettings iceConfig = this.config;
        Timber.tag("librtc_" + this.logTag).i("gatherICEInfo");
        this.initiator = initiator;
        // Only an OFFER updates lastOfferSDP; an answer or null leaves it unchanged.
        if(offerDescription != null && offerDescription.type == SessionDescription.Type.OFFER)
            lastOfferSDP = offerDescription.description;
        try {

            final ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
            // Both servers share one host:port. With host h and port 3478 this gives turn:h:3478,
            // carrying the configured credentials, and stun:h:3478 with empty ones.
            String URL = iceConfig.host+":"+iceConfig.port;
            String turnServer = "turn:" + URL;
            String stunServer = "stun:" + URL;

            iceServers.add(PeerConnection.IceServer.builder(turnServer).setUsername(iceConfig.username).setPassword(iceConfig.credential).createIceServer());
            iceServers.add(PeerConnection.IceServer.builder(stunServer).setUsername("").setPassword("").createIceServer());

            SessionDescriptionHolder sessionDescriptionHolder
                    = new SessionDescriptionHolder(iceServers, initiator, offerDescription);

            createPeerConnection(sessionDescriptionHolder);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void createPeerConnection(final SessionDescriptionHolder sessionDescriptionHolder) {
        Timber.tag("librtc_" + this.logTag).i("onConnectedToRoomInternal createPeerConnection...");

        PeerConnectionClient client = peerConnection;
        // On the first call for this client, the holder is stored and task 0 is queued to build
        // the connection. isConnectionReady is set before queuing, so later calls skip this block.
        // activated becomes true even when the factory is missing and nothing is queued.
        boolean connectionReady = client.isConnectionReady;
        if (!connectionReady) {
            this.connectionParams = sessionDescriptionHolder;
            if (client.manager.peerConnectionFactory == null) {
                Timber.tag("librtc_" + PeerConnectionClient.tag).e("Creating peer connection without initializing manager.factory.");
            } else if (!connectionReady) {
                client.isConnectionReady = true;
                Timber.tag("librtc_" + PeerConnectionClient.tag).i("Creating peer connection.");
                client.remoteSinks = remoteSinks;
                client.rtcConfig = sessionDescriptionHolder;
                IceCandidateHelper.execute(new PeerTask(client, 0));
            }
            this.activated = true;
        }
        // The role comes from connectionParams, stored on the first call, while the remote
        // description comes from this call's holder. An offer queues task 2. Otherwise, when a
        // description is present, it is set and task 1 queues the answer. An answerer with no
        // description does nothing yet. Queued tasks run one at a time in order, so task 0 runs
        // before these.
        if(connectionParams.isOffer){
            Timber.tag("librtc_" + this.logTag).i("Creating OFFER...");
            IceCandidateHelper.execute(new PeerTask(peerConnection, 2));
        }else if(sessionDescriptionHolder.sessionDescription != null) {
            Timber.tag("librtc_" + this.logTag).i("Creating ANSWER...");
            peerConnection.setRemoteDescription(sessionDescriptionHolder.sessionDescription);
            IceCandidateHelper.execute(new PeerTask(peerConnection, 1));
        }
    }

    @Override
    public final void onLocalSdp(final SessionDescription sdp) {
        // With a positive maximum video bitrate, a kind-9 RtcTask carrying it is queued for each
        // local description.
        if(manager.parameters.maxVideoBitrate > 0){
            Timber.tag("librtc_" + this.logTag).i("Set video maximum bitrate: " + manager.parameters.maxVideoBitrate);
            IceCandidateHelper.execute(new RtcTask(9, manager, manager.parameters.maxVideoBitrate));
        }

        Timber.tag("librtc").v("SDP Type " + sdp.type + " len: " + sdp.description.length() +" description: \n" + sdp.description);
        if(this.listener2 != null){
            this.listener2.onLocalDescription(this.roomId, this.userId, this.callId, sdp);
        }
    }

    public final void addRemoteIceCandidate(IceCandidate candidate){
        // Candidates that arrive before activation are dropped, not buffered.
        if(this.activated){
            if (peerConnection == null) {
                Timber.tag("librtc_" + this.logTag).e("Received ICE candidate for a non-initialized peer connection.");
                return;
            }
            IceCandidateHelper.execute(new RtcTask(3, peerConnection, candidate));
            Timber.tag("librtc_" + this.logTag).d("remote candidate added : "+candidate);
        }
    }

    public final void removeRemoteIceCandidates(IceCandidate[] candidates){
        if(this.activated){
            if(peerConnection == null){
                Timber.tag("librtc_" + this.logTag).e("Received ICE candidate removals for a non-initialized peer connection.");
                return;
            }
            IceCandidateHelper.execute(new RtcTask(2, peerConnection, candidates));
            Timber.tag("librtc_" + this.logTag).d("remote remove candidates removed.");
        }

    }

    /**
     * Reached from PeerTask when an offer or answer was already created or the client has no
     * connection. It blocks the calling thread for one second, which delays every other queued
     * executor task. It then rebuilds the client with the last remote description and role.
     */
    public final void recreatePeerConnection() {
        Timber.tag("librtc_" + this.logTag).e("already called create offer or answer on this peerconnection. recreating it to call again.");
        if(!closed) {
            this.mainHandler.removeCallbacks(reconnectRunnable);
            Timber.tag("librtc_" + this.logTag).w("reCreatePeerConnection");
            if (peerConnection != null) {
                this.activated = false;
                peerConnection.close();
                peerConnection = null;
            }
            this.iceConnected = false;
            this.remoteSdpReceived = false;

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // closed is checked again because close may run during the sleep.
            if(!closed) {
                peerConnection = new PeerConnectionClient(manager, CallManager.this, "LibRTCPCC_" + roomId);
                this.prepareConnection(remoteDescription, initiator);
            }
        }
    }

    /**
     * Replaces any pending reconnect with one that runs 5000 ms from now on the main looper.
     */
    public final void scheduleReconnect(){
        Timber.tag("librtc_" + this.logTag).w("reconnectRetry5000 ");
        this.mainHandler.removeCallbacks(reconnectRunnable);
                this.mainHandler.postDelayed(reconnectRunnable, 5000);
    }

    /**
     * Mode 0 retries negotiation; dropRunnable, mode 1, reports a dropped call. close removes both
     * from mainHandler.
     */
    public final Runnable reconnectRunnable = new CallManagerTask(this, 0);

    public final Runnable dropRunnable = new CallManagerTask(this, 1);

    /**
     * The first remote description is either applied to the existing client or used to start the
     * connection. Later descriptions are ignored unless they are an offer whose text differs from
     * lastOfferSDP while the call is open.
     */
    public final void setRemoteSdp(SessionDescription remoteSdp, boolean initiator) {
        Timber.tag("librtc_" + this.logTag).i("setRemoteSDP");
        this.initiator = initiator;
        this.remoteDescription = remoteSdp;

        if(!this.remoteSdpReceived){

            if(remoteSdp.type == SessionDescription.Type.OFFER)
                lastOfferSDP = remoteSdp.description;

            // For an initiator whose client is already active, the SDP is applied to that client
            // directly. An answer is queued only when the stored role is not offer.
            if(initiator && activated){
                if(activated) {
                    if (peerConnection == null) {
                        Timber.tag("librtc_" + this.logTag).e("Received remote SDP for non-initilized peer connection.");
                    } else {
                        Timber.tag("librtc_" + this.logTag).i("onRemoteDescription setRemoteDescription");
                        peerConnection.setRemoteDescription(remoteSdp);
                        if (!connectionParams.isOffer) {
                            Timber.tag("librtc_" + this.logTag).i("Creating ANSWER...");
                            IceCandidateHelper.execute(new PeerTask(peerConnection, 1));
                        }
                    }
                }
            }else{
                this.prepareConnection(remoteSdp, initiator);
            }
            // Set even when the null-client branch only logged, so a repeated description is not
            // applied again.
            this.remoteSdpReceived = true;
        }else{

            // Example: a second offer equal to lastOfferSDP is ignored, while a different one
            // closes the client and restarts it as answerer.
            if(remoteSdp.type == SessionDescription.Type.OFFER && !remoteSdp.description.equals(lastOfferSDP) && !closed){
                Timber.tag("librtc_" + this.logTag).w("restartNegotiationFromOffer");
                if (peerConnection != null) {
                    this.activated = false;
                    peerConnection.close();
                    peerConnection = null;
                }
                this.iceConnected = false;
                this.remoteSdpReceived = false;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if(!closed) {
                    peerConnection = new PeerConnectionClient(manager, CallManager.this, "LibRTCPCC_" + roomId);
                    this.prepareConnection(remoteSdp, false);
                    // Set again because the teardown above cleared it; a later identical offer is
                    // then skipped.
                    this.remoteSdpReceived = true;
                }
            }
        }
    }
}
