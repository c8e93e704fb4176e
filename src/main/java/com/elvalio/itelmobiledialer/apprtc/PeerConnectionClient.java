/*
 * Builds and owns one WebRTC PeerConnection for a call, drawing its factory, capturer, local
 * tracks and parameters from a shared LibRtcManager. createMediaConstraints comes first, then
 * createPeerConnection, which resets isInitiator and the queue of remote ICE candidates;
 * LocalSdpObserver and CallbackRunnable then drive the offer/answer, and addRemoteCandidates
 * drains the queue once descriptions are in place. Errors and remote descriptions are handed to
 * IceCandidateHelper.execute as RtcTask objects, and close disposes the connection and tells the
 * CallManager listener. Static helpers rewrite SDP text to put a chosen codec first.
 */
package com.elvalio.itelmobiledialer.apprtc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.solnetro.base.callrtc.RtcTask;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

import timber.log.Timber;

public final class PeerConnectionClient {
    
    /**
     * Capture size set by createMediaConstraints, defaulting to 1280x720 when either configured
     * side is 0; stays 0 if video is off.
     */
    public int videoWidth;
    public int videoHeight;

    public boolean isTracking;
    /**
     * Reset to false by createPeerConnection; CallbackRunnable reads it to tell offer-side from
     * answer-side SDP callbacks.
     */
    public boolean isInitiator;
    /** Set once this connection has asked for its offer or its answer; PeerTask asks once. */
    public boolean createOfferCalled, createAnswerCalled;

    public final MediaConfig peerConnectionParameters;

    public final PeerConnectionObserverImpl pcObserver;
    public final LocalSdpObserver sdpObserver;

    /**
     * Static, so each constructor call replaces it for every instance, including the observers
     * that build their log tags from it.
     */
    public static String tag = "PeerConnectionClient";

    /**
     * Null before createPeerConnection and after close; CallbackRunnable checks for null to drop
     * late callbacks.
     */
    public volatile PeerConnection peerConnection;
    public final RtcEvents events;
    /**
     * createPeerConnection iterates this when video is on and a remote video track exists, so it
     * must be set before then.
     */
    public List<VideoSink> remoteSinks;
    public final Timer timer;

    /**
     * Video counts as enabled whenever the manager holds a capturer; the configured parameters are
     * not consulted.
     */
    public final boolean isVideoCallEnabled() {
        Timber.tag("librtc").i("isVideoCallEnabled(): peerConnectionParameters.videoCallEnabled: true" +
                " manager != null: " + (manager != null) + " manager.videoCapturer: " + manager.videoCapturer);
        return manager.videoCapturer != null;
    }

    public final boolean isAudioCallEnabled() {
        Timber.tag("librtc_" +PeerConnectionClient.tag). i("isAudioCallEnabled(): peerConnectionParameters.audioCallEnabled: " + peerConnectionParameters.audioCallEnabled);
        return peerConnectionParameters.audioCallEnabled;
    }

    public SessionDescriptionHolder rtcConfig;
    public MediaConstraints audioConstraints;
    public MediaConstraints sdpConstraints;
    /**
     * Remote candidates waiting for descriptions; created fresh by createPeerConnection and set to
     * null once drained.
     */
    public CopyOnWriteArrayList<IceCandidate> queuedRemoteCandidates;
    public final boolean preferIsac;
    public boolean isConnectionReady;
    public boolean isDisposed;
    public final boolean dataChannelEnabled;

    /**
     * Joins with the separator, optionally adding one more at the end; example: [a, b] with " "
     * and true gives "a b "; an empty list gives "" even when finalSeparator is true.
     */
    public static String joinWithSeparator(java.util.List<String> list, String separator, boolean finalSeparator)
    {
        Iterator<String> iterator = list.iterator();
        if (!iterator.hasNext())
        {
            return "";
        }
        StringBuilder builder = new StringBuilder(iterator.next());
        while (iterator.hasNext())
        {
            builder.append(separator).append( (CharSequence)iterator.next() );
        }
        if(finalSeparator){
            builder.append(separator);
        }
        return builder.toString();
    }

    /**
     * Both H264 variants give H264 and any other option gives VP8; a null option throws
     * NullPointerException from the string switch.
     */
    public static String toCodecName(String codecOption){
        switch (codecOption){
            case "H264 High":
            case "H264 Baseline":
                return "H264";
            case "VP9":
                return "VP9";
            case "VP8":
            default:
                return "VP8";
        }
    }

    /**
     * Moves the codec's payload types to the front of the first audio or video m= line, returning
     * the SDP unchanged if that line, a matching rtpmap or a payload list is missing. Example:
     * with "a=rtpmap:103 ISAC/16000", "m=audio 9 UDP/TLS/RTP/SAVPF 111 103 104" becomes "m=audio 9
     * UDP/TLS/RTP/SAVPF 103 111 104".
     */
    public static String preferCodec(String sdpDescription, String codec, boolean isAudio) {
        final String[] lines = sdpDescription.split("\r\n");
        final String mLineStarter = isAudio ? "m=audio " : "m=video ";
        int mLineIndex = -1;
        for (int i = 0; i < lines.length; ++i) {
            if (lines[i].startsWith(mLineStarter)) {
                mLineIndex = i;
                break;
            }
        }
        if (mLineIndex == -1) {
            Timber.tag("librtc_" +PeerConnectionClient.tag).w("No mediaDescription line, so can't prefer " + codec);
            return sdpDescription;
        }
        // A list with all the payload types with name |codec|, stored as strings.
        final List<String> codecPayloadTypes = new ArrayList<>();
        // a=rtpmap:<payload type> <encoding name>/<clock rate>
        // [/<encoding parameters>]
        final String pattern = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        // The codec name goes into the regex as is and at least one /number part is required, so
        // "ISAC/16000" matches and a bare "ISAC" does not.
        for (String line : lines) {
            Matcher matcher = Pattern.compile(pattern).matcher(line);
            if (matcher.matches()) {
                codecPayloadTypes.add(matcher.group(1));
            }
        }
        if (codecPayloadTypes.isEmpty()) {
            Timber.tag("librtc_" +PeerConnectionClient.tag).w("No payload types with name " + codec);
            return sdpDescription;
        }
        String newMLine;
        final String origLineParts = lines[mLineIndex];
        // The format of ML should be: m=<media> <port> <proto> <fmt> ...
        final List<String> origLineParts2 = Arrays.asList(origLineParts.split(" "));
        // At least four space-separated parts are needed: three header fields and one payload
        // type.
        if (origLineParts2.size() <= 3) {
            Timber.tag("librtc_" +PeerConnectionClient.tag).e("Wrong SDP media description format: " + origLineParts);
            newMLine = null;
        } else {
            final List<String> header = origLineParts2.subList(0, 3);
            final List<String> unpreferredPayloadTypes =
                    new ArrayList<String>(origLineParts2.subList(3, origLineParts2.size()));
            unpreferredPayloadTypes.removeAll(codecPayloadTypes);
            // Reconstruct the line with |codecPayloadTypes| moved to the beginning of the
            // payload types.
            final List<String> newLineParts = new ArrayList<>();
            newLineParts.addAll(header);
            newLineParts.addAll(codecPayloadTypes);
            newLineParts.addAll(unpreferredPayloadTypes);
            newMLine = joinWithSeparator(newLineParts, " ",false);
        }
        if (newMLine == null) {
            return sdpDescription;
        }
        Timber.tag("librtc").d("Change media description from: " + lines[mLineIndex] + " to " + newMLine);
        lines[mLineIndex] = newMLine;
        // The split dropped the line endings, so every line, the last included, ends in CRLF
        // again.
        return joinWithSeparator(Arrays.asList(lines), "\r\n", true);
    }

    public final LibRtcManager manager;
    /**
     * Fixes dataChannelEnabled and preferIsac to false, so the data channel branch and ISAC
     * preference stay off for every client built here.
     */
    public PeerConnectionClient(LibRtcManager manager, RtcEvents events, String logTag) {

        this.manager = manager;
        this.events = events;
        tag = logTag;
        this.timer = new Timer();

        pcObserver = new PeerConnectionObserverImpl(this);
        sdpObserver = new LocalSdpObserver(this);

        peerConnectionParameters = manager.parameters;
        dataChannelEnabled = false;
        preferIsac = false;

        Timber.tag("librtc_" +tag). i("new PeerConnectionClient()");

        isConnectionReady = false;
        isTracking = false;
        isDisposed = false;
    }

    public final void close() {
        // A cancelled Timer accepts no new tasks, so this client's timer cannot be used again
        // after close.
        timer.cancel();
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;

        }
        Timber.tag("librtc_" +tag).w("Closing peer connection done.");
        // events must be a CallManager; any other RtcEvents implementation fails this cast.
        CallManager handler = (CallManager) events;
        Timber.tag("librtc_" + handler.logTag).w("Peer Connection closed");
        // Marks ICE as down before the listener hears of the closure.
        handler.iceConnected = false;
        CallEventListener2 listener = handler.listener2;
        if (listener != null) {
            listener.onPeerConnectionClosed(handler.roomId, handler.userId, handler.callId);
        }
    }

    public final void createMediaConstraints() {
        if (isVideoCallEnabled()) {
            videoWidth = peerConnectionParameters.videoWidth;
            videoHeight = peerConnectionParameters.videoHeight;

            // Either side 0 resets both; example: 640x0 becomes 1280x720, not 640x720.
            if(videoWidth==0||videoHeight==0){
                videoWidth=1280;
                videoHeight=720;
            }
            // fps only feeds the log line; it defaults to 30 when 0.
            int videoFps = peerConnectionParameters.videoFps;
            if (videoFps == 0) {
                videoFps = 30;
            }
            Logging.w(tag, "Capturing format: " + videoWidth + "x" + videoHeight + "@" + videoFps);
            Timber.tag("librtc").i("Capturing format: "+videoWidth+"x"+videoHeight+"@"+videoFps);
        }
        audioConstraints = new MediaConstraints();
        Timber.tag("librtc_" +tag). i("enabling audio processing");
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        final boolean hasAudio = isAudioCallEnabled();
        final boolean hasVideo = isVideoCallEnabled();
        sdpConstraints = new MediaConstraints();

        // Receive directions follow the same checks as sending: no capturer means
        // OfferToReceiveVideo is false.
        sdpConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", Boolean.toString(hasAudio)));
        sdpConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveVideo", Boolean.toString(hasVideo)));
        Timber.tag("librtc_" +tag). i("Created media constraints successfully.");
    }

    public final void createPeerConnection() {
        // Without a factory it logs and returns, leaving peerConnection as it was.
        if (manager.peerConnectionFactory == null) {
            Timber.tag("librtc_" +tag). e("Peerconnection manager.factory is not created");
            return;
        }
        Timber.tag("librtc_" +tag). i("Create peer connection. createPeerConnectionInternal");
        // A fresh queue for each new connection, so candidates from an earlier one are not
        // applied.
        queuedRemoteCandidates = new CopyOnWriteArrayList<>();

        // Built from the holder's iceCandidates list; TCP candidates off, RTCP mux required,
        // continual gathering, ECDSA keys and Unified Plan semantics.
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(this.rtcConfig.iceCandidates);
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.BALANCED;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        rtcConfig.iceTransportsType = PeerConnection.IceTransportsType.ALL;
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA;
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        Timber.tag("librtc_" +tag). i("rtcConfig parameters initialized");

        peerConnection = manager.peerConnectionFactory.createPeerConnection(rtcConfig, pcObserver);

        if (dataChannelEnabled) {
            final DataChannel.Init init = new DataChannel.Init();
            // No data channel parameters are configured, so this path cannot go on.
            throw new NullPointerException();
        }
        // Every new connection starts as the answering side; isInitiator has to be set to true
        // after this call for CallbackRunnable to treat it as the offerer.
        isInitiator = false;

        // Set INFO libjingle logging.
        Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);

        List<String> mediaStreamLabels = Collections.singletonList("ARDAMS");
        if (isVideoCallEnabled()) {
            Timber.tag("librtc_" +tag). i("initializing video capturer and video sources if needed");
            if (manager.localVideoTrack == null) {
                manager.startVideoCapture(manager.videoCapturer);
            }
            // Under Unified Plan addTrack creates a transceiver whose receiver already carries a
            // remote track, so the loop below can attach sinks before any remote SDP.
            peerConnection.addTrack(manager.localVideoTrack, mediaStreamLabels);
            // Look up the remote video track among the transceivers.
            VideoTrack videoTrack = null;
            try {
                if (peerConnection != null) {
                    for (RtpTransceiver transceiver : peerConnection.getTransceivers()) {
                        final MediaStreamTrack track = transceiver.getReceiver().track();
                        if (track instanceof VideoTrack) {
                            videoTrack = (VideoTrack) track;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the first video receiver track found gets the sinks.
            if (videoTrack != null) {
                videoTrack.setEnabled(isVideoCallEnabled());
                for (VideoSink remoteSink : remoteSinks) {
                    videoTrack.addSink(remoteSink);
                }
            }
            Timber.tag("librtc_" +tag). i("video initialize");
        }
        if (isAudioCallEnabled()) {
            if(manager.localAudioTrack == null){
                manager.createAudioTrack();
                Timber.tag("librtc_" +tag). i("audio initialized");
            }
            peerConnection.addTrack(manager.localAudioTrack, mediaStreamLabels);
        }

        if (isVideoCallEnabled()) {
            // Keeps the last sender whose track is video in the manager; senders with no track are
            // skipped.
            for (RtpSender sender : peerConnection.getSenders()) {
                if (sender.track() != null) {
                    String trackType = sender.track().kind();
                    if (trackType.equals("video")) {
                        Timber.tag("librtc_" +tag). i("Found video sender.");
                        manager.videoSender = sender;
                    }
                }
            }
            Timber.tag("librtc_" +tag). i("found video sender");
        }

        Timber.tag("librtc_" +tag). i("Peer connection created.");
    }

    /**
     * Adds each queued candidate, then sets the queue to null so a second call does nothing until
     * createPeerConnection makes a new one; peerConnection must be non-null whenever the queue is.
     */
    public final void addRemoteCandidates() {
        if (queuedRemoteCandidates != null) {
            Timber.tag("librtc").i("Add "+queuedRemoteCandidates.size()+" remote candidates");
            for (IceCandidate candidate : queuedRemoteCandidates) {
                peerConnection.addIceCandidate(candidate);
            }
            queuedRemoteCandidates = null;
        }
    }

    /**
     * Logs, then passes the message to IceCandidateHelper.execute as an RtcTask of kind 4;
     * LocalSdpObserver routes create and set failures here.
     */
    public final void reportError(final String errorMessage) {
        Timber.tag("librtc_" +tag). e("Peerconnection error: " + errorMessage);
        IceCandidateHelper.execute(new RtcTask(4, this,errorMessage));
    }

    /**
     * Does not set the description itself; it logs the SDP and hands it on as an RtcTask of kind
     * 1.
     */
    public final void setRemoteDescription(final SessionDescription desc) {
        Timber.tag("librtc_" +tag). w("setRemoteDescription: \n" +desc.description);
        IceCandidateHelper.execute(new RtcTask(1, this, desc));
    }

    /**
     * Only logs when both a context and a connection exist; no event-log call is made.
     */
    public final void disableRtcEventLog(){
        if(manager.context != null && peerConnection != null){
            Timber.tag("librtc_" +tag). i("RtcEventLog is disabled.");
        }
    }
}
