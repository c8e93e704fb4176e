/*
 * Runs one of several WebRTC call jobs as a Runnable, picked by an integer kind, so a caller can
 * hand work to an executor or handler as one object. Each kind casts the stored target and
 * argument to the types it expects; a wrong pairing fails with a ClassCastException when run()
 * executes. The kinds cover SDP and ICE handling on a PeerConnectionClient, ICE state and
 * candidate events forwarded to the CallManager's listener, and LibRtcManager setup and control.
 * Any kind outside 0 to 12 falls to the audio sample writer.
 */
package com.solnetro.base.callrtc;

import android.content.Context;

import com.elvalio.itelmobiledialer.apprtc.AbstractAudioSamplesWriter;
import com.elvalio.itelmobiledialer.apprtc.AudioRecordErrorLogger;
import com.elvalio.itelmobiledialer.apprtc.AudioTrackErrorLogger;
import com.elvalio.itelmobiledialer.apprtc.CallEventListener2;
import com.elvalio.itelmobiledialer.apprtc.CallManager;
import com.elvalio.itelmobiledialer.apprtc.LocalSdpObserver;
import com.elvalio.itelmobiledialer.apprtc.PeerConnectionClient;
import com.elvalio.itelmobiledialer.apprtc.PeerConnectionObserverImpl;
import com.elvalio.itelmobiledialer.apprtc.LibRtcManager;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpParameters;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.audio.JavaAudioDeviceModule;

import timber.log.Timber;

/**
 * Runnable that performs one of several call related tasks, selected by {@code kind},
 * on the given target with the given argument.
 */
public final class RtcTask implements Runnable {
    /**
     * Picks the branch in run(): 0 to 12 map to the cases below, and any other value runs the
     * audio sample write.
     */
    public final int kind;
    /**
     * Object the task acts on, such as a Ringer, PeerConnectionClient, observer, LibRtcManager,
     * Context or samples writer, depending on kind.
     */
    public final Object target;
    /**
     * Payload for the branch, such as an SDP, ICE candidates, an error string, a bitrate, factory
     * options or audio samples; some branches accept null here.
     */
    public final Object argument;

    /**
     * Stores the three values unchecked, so the caller must pair kind with matching target and
     * argument types.
     */
    public RtcTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs the single branch chosen by kind and returns; branches that need a live peerConnection
     * do nothing when it is null.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Ringer.runRing((Ringer) this.target, (String) this.argument);
                return;
            case 1:
                PeerConnectionClient peerConnectionClient = (PeerConnectionClient) this.target;
                SessionDescription sessionDescription = (SessionDescription) this.argument;
                // A null peerConnection means there is no connection to apply the remote SDP to,
                // so the description is dropped.
                if (peerConnectionClient.peerConnection != null) {
                    String description = sessionDescription.description;
                    // Codec preference is applied before the bitrate edit, so the opus lines found
                    // below are read from the reordered SDP.
                    if (peerConnectionClient.preferIsac) {
                        description = PeerConnectionClient.preferCodec(description, "ISAC", true);
                    }
                    if (peerConnectionClient.isVideoCallEnabled()) {
                        description = PeerConnectionClient.preferCodec(description, PeerConnectionClient.toCodecName("H264"), false);
                    }
                    // Configured in kbps and multiplied by 1000 below; for example 32 becomes
                    // maxaveragebitrate=32000, and zero or less leaves the SDP untouched.
                    int maxAverageBitrate = peerConnectionClient.peerConnectionParameters.audioBitrate;
                    // Apply the opus maxaveragebitrate (kbps) to the remote SDP
                    if (maxAverageBitrate > 0) {
                        // SDP lines are CRLF separated; splitting on "\r\n" gives one array entry
                        // per line, which is rewritten in place.
                        String[] split = description.split("\r\n");
                        Pattern compile = Pattern.compile("^a=rtpmap:(\\d+) opus(/\\d+)+[\r]?$");
                        String opusPayload = null;
                        int rtpmapIndex = -1;
                        // Only the first opus rtpmap is used; for "a=rtpmap:111 opus/48000/2" the
                        // payload type is "111" and rtpmapIndex records its line.
                        for (int i = 0; i < split.length; i++) {
                            Matcher matcher = compile.matcher(split[i]);
                            if (matcher.matches()) {
                                opusPayload = matcher.group(1);
                                rtpmapIndex = i;
                                break;
                            }
                        }
                        if (opusPayload == null) {
                            Timber.tag("librtc").w("No rtpmap for opus codec", new Object[0]);
                        } else {
                            Timber.tag("librtc").d("Found opus rtpmap " + opusPayload + " at " + split[rtpmapIndex], new Object[0]);
                            // Matches an existing fmtp line for the same payload that already
                            // carries at least one key=value pair, so the new parameter can be
                            // appended after a semicolon.
                            Pattern fmtpPattern = Pattern.compile("^a=fmtp:" + opusPayload + " \\w+=\\d+.*[\r]?$");
                            boolean fmtpFound = false;
                            for (int i = 0; i < split.length; i++) {
                                if (fmtpPattern.matcher(split[i]).matches()) {
                                    Timber.tag("librtc").d("Found opus " + split[i], new Object[0]);
                                    // Example: "a=fmtp:111 minptime=10" becomes "a=fmtp:111
                                    // minptime=10; maxaveragebitrate=32000" when audioBitrate is
                                    // 32.
                                    split[i] = split[i] + "; maxaveragebitrate=" + (maxAverageBitrate * 1000);
                                    Timber.tag("librtc_" + PeerConnectionClient.tag).d("Update remote SDP line: " + split[i], new Object[0]);
                                    fmtpFound = true;
                                    break;
                                }
                            }
                            // Rebuilds the SDP with CRLF after every line, including the last;
                            // when no fmtp line matched, a new one is inserted directly after the
                            // opus rtpmap line.
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < split.length; i++) {
                                stringBuilder.append(split[i]).append("\r\n");
                                if (!fmtpFound && i == rtpmapIndex) {
                                    String fmtpLine = "a=fmtp:" + opusPayload + " maxaveragebitrate=" + (maxAverageBitrate * 1000);
                                    Timber.tag("librtc_" + PeerConnectionClient.tag).d("Add remote SDP line: " + fmtpLine, new Object[0]);
                                    stringBuilder.append(fmtpLine).append("\r\n");
                                }
                            }
                            description = stringBuilder.toString();
                        }
                    }
                    Timber.tag("librtc_" + PeerConnectionClient.tag).d("Set remote SDP.", new Object[0]);
                    // A new SessionDescription keeps the original type (offer or answer) but
                    // carries the edited text.
                    SessionDescription remoteDescription = new SessionDescription(sessionDescription.type, description);
                    // sdpObserver receives the success or failure of setting the remote
                    // description.
                    peerConnectionClient.peerConnection.setRemoteDescription(peerConnectionClient.sdpObserver, remoteDescription);
                    return;
                }
                return;
            case 2:
                PeerConnectionClient peerConnectionClient2 = (PeerConnectionClient) this.target;
                IceCandidate[] iceCandidateArr = (IceCandidate[]) this.argument;
                // With a live connection, addRemoteCandidates() runs first, then the given
                // candidates are removed from the connection.
                if (peerConnectionClient2.peerConnection != null) {
                    peerConnectionClient2.addRemoteCandidates();
                    peerConnectionClient2.peerConnection.removeIceCandidates(iceCandidateArr);
                    return;
                }
                return;
            case 3:
                PeerConnectionClient peerConnectionClient3 = (PeerConnectionClient) this.target;
                IceCandidate iceCandidate = (IceCandidate) this.argument;
                if (peerConnectionClient3.peerConnection == null) {
                    return;
                }
                // While the queue list exists, incoming remote candidates are buffered instead of
                // applied; once it is null they go straight to the connection.
                if (peerConnectionClient3.queuedRemoteCandidates != null) {
                    peerConnectionClient3.queuedRemoteCandidates.add(iceCandidate);
                    return;
                } else {
                    peerConnectionClient3.peerConnection.addIceCandidate(iceCandidate);
                    return;
                }
            case 4:
                PeerConnectionClient peerConnectionClient4 = (PeerConnectionClient) this.target;
                String errorMessage = (String) this.argument;
                // The client's events object is assumed to be a CallManager; errors mark ICE as
                // down and tell the listener, if any.
                CallManager callManager = (CallManager) peerConnectionClient4.events;
                callManager.iceConnected = false;
                Timber.tag("librtc").e(errorMessage);
                CallEventListener2 callEventListener2 = callManager.listener2;
                if (callEventListener2 != null) {
                    callEventListener2.onPeerConnectionError(callManager.roomId, callManager.userId, callManager.callId, errorMessage);
                }
                // After scheduling a reconnect, the drop timer is restarted: any pending
                // dropRunnable is removed so only one copy fires, 50000 ms from now.
                callManager.scheduleReconnect();
                callManager.mainHandler.removeCallbacks(callManager.dropRunnable);
                callManager.mainHandler.postDelayed(callManager.dropRunnable, 50000L);
                return;
            case 5:
                PeerConnectionObserverImpl peerConnectionObserverImpl = (PeerConnectionObserverImpl) this.target;
                PeerConnection.IceConnectionState iceConnectionState = (PeerConnection.IceConnectionState) this.argument;
                Timber.tag("librtc_" + PeerConnectionClient.tag).i("IceConnectionState: " + iceConnectionState, new Object[0]);
                // Only CONNECTED, DISCONNECTED and FAILED are handled; every other state is just
                // logged.
                if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                    CallManager callManager2 = (CallManager) peerConnectionObserverImpl.client.events;
                    Timber.tag("librtc_" + callManager2.logTag).w("ICE Call connected", new Object[0]);
                    // A successful connection cancels both the pending reconnect and the pending
                    // drop so neither fires on a working call.
                    callManager2.mainHandler.removeCallbacks(callManager2.reconnectRunnable);
                    callManager2.mainHandler.removeCallbacks(callManager2.dropRunnable);
                    callManager2.iceConnected = true;
                    CallEventListener2 callEventListener22 = callManager2.listener2;
                    if (callEventListener22 != null) {
                        callEventListener22.onIceConnected(callManager2.roomId, callManager2.userId, callManager2.callId);
                        return;
                    }
                    return;
                } else if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
                    CallManager callManager3 = (CallManager) peerConnectionObserverImpl.client.events;
                    String tag = callManager3.logTag;
                    Timber.tag("librtc_" + tag).w("ICE disconnected", new Object[0]);
                    callManager3.iceConnected = false;
                    Timber.tag("librtc_" + tag).e("message : " + "Poor internet connection", new Object[0]);
                    CallEventListener2 callEventListener23 = callManager3.listener2;
                    if (callEventListener23 != null) {
                        callEventListener23.onIceDisconnected(callManager3.roomId, callManager3.userId, callManager3.callId);
                    }
                    // Disconnect does not schedule a reconnect here; it only restarts the 50000 ms
                    // drop timer, which CONNECTED cancels if ICE recovers first.
                    callManager3.mainHandler.removeCallbacks(callManager3.dropRunnable);
                    callManager3.mainHandler.postDelayed(callManager3.dropRunnable, 50000L);
                    return;
                } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                    // A failed ICE connection is passed to the client's error reporting instead of
                    // being handled in this branch.
                    peerConnectionObserverImpl.client.reportError("ICE connection failed.");
                    return;
                } else {
                    return;
                }
            case 6:
                PeerConnectionObserverImpl peerConnectionObserverImpl2 = (PeerConnectionObserverImpl) this.target;
                IceCandidate[] iceCandidateArr2 = (IceCandidate[]) this.argument;
                CallManager callManager4 = (CallManager) peerConnectionObserverImpl2.client.events;
                // Removed local candidates are logged and passed to the listener with the room,
                // user and call ids so they can be signalled to the peer.
                Timber.tag("librtc_" + callManager4.logTag).v("onIceCandidatesRemoved removed candidates: " + Arrays.toString(iceCandidateArr2), new Object[0]);
                CallEventListener2 callEventListener24 = callManager4.listener2;
                if (callEventListener24 != null) {
                    callEventListener24.onIceCandidatesRemoved(callManager4.roomId, callManager4.userId, callManager4.callId, iceCandidateArr2);
                    return;
                }
                return;
            case 7:
                PeerConnectionObserverImpl peerConnectionObserverImpl3 = (PeerConnectionObserverImpl) this.target;
                IceCandidate iceCandidate2 = (IceCandidate) this.argument;
                // Each newly gathered local candidate goes to the listener along with the room,
                // user and call ids; nothing is sent when no listener is set.
                CallManager callManager5 = (CallManager) peerConnectionObserverImpl3.client.events;
                Timber.tag("librtc_" + callManager5.logTag).v("ICECandidate " + iceCandidate2.toString(), new Object[0]);
                CallEventListener2 callEventListener25 = callManager5.listener2;
                if (callEventListener25 != null) {
                    callEventListener25.onIceCandidate(callManager5.roomId, callManager5.userId, callManager5.callId, iceCandidate2);
                    return;
                }
                return;
            case 8:
                LocalSdpObserver localSdpObserver = (LocalSdpObserver) this.target;
                SessionDescription sessionDescription2 = (SessionDescription) this.argument;
                // The local SDP is applied only while the client still has a peerConnection; the
                // client's shared sdpObserver receives the result.
                if (localSdpObserver.client.peerConnection != null) {
                    Timber.tag("librtc_" + PeerConnectionClient.tag).w("setLocalDescription: \n" + sessionDescription2.description, new Object[0]);
                    localSdpObserver.client.peerConnection.setLocalDescription(localSdpObserver.client.sdpObserver, sessionDescription2);
                    return;
                }
                return;
            case 9:
                // The argument is a maximum video bitrate in kbps, or null to clear the limit on
                // every encoding.
                LibRtcManager rtcManager = (LibRtcManager) this.target;
                Integer num = (Integer) this.argument;
                try {
                    if (rtcManager.videoSender != null) {
                        Timber.tag("librtc_LibRTCManager").i("Requested max video bitrate: " + num, new Object[0]);
                        if (rtcManager.videoSender == null) {
                            Timber.tag("librtc_LibRTCManager").w("Sender is not ready.", new Object[0]);
                            return;
                        }
                        RtpParameters parameters = rtcManager.videoSender.getParameters();
                        // An empty encodings list means the sender has not negotiated yet, so
                        // nothing is changed.
                        if (parameters.encodings.size() == 0) {
                            Timber.tag("librtc_LibRTCManager").w("RtpParameters are not ready.", new Object[0]);
                            return;
                        }
                        Iterator<RtpParameters.Encoding> it = parameters.encodings.iterator();
                        while (it.hasNext()) {
                            // Every encoding gets the same cap in bps: 500 becomes 500000, while
                            // null sets maxBitrateBps to null and removes the cap.
                            it.next().maxBitrateBps = num == null ? null : Integer.valueOf(num.intValue() * 1000);
                        }
                        // setParameters reports failure by returning false; that is logged, and
                        // the final "Configured" log line still prints.
                        if (!rtcManager.videoSender.setParameters(parameters)) {
                            Timber.tag("librtc_LibRTCManager").e("RtpSender.setParameters failed.", new Object[0]);
                        }
                        Timber.tag("librtc_LibRTCManager").i("Configured max video bitrate to: " + num, new Object[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 10:
                // Global WebRTC initialization with the given field trials string and the internal
                // tracer enabled.
                Context context = (Context) this.target;
                String fieldTrials = (String) this.argument;
                Timber.tag("librtc_" + "LibRTCManager").i("Initialize WebRTC. Field trials: " + fieldTrials, new Object[0]);
                // PeerConnectionFactory.initialize must run before a factory is built, which is
                // the job of kind 11.
                PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).setFieldTrials(fieldTrials).setEnableInternalTracer(true).createInitializationOptions());
                return;
            case 11:
                JavaAudioDeviceModule javaAudioDeviceModule = null;
                LibRtcManager rtcManager2 = (LibRtcManager) this.target;
                // Options may be null; they are logged only when present but passed to the builder
                // either way.
                PeerConnectionFactory.Options options = (PeerConnectionFactory.Options) this.argument;
                if (options != null) {
                    Timber.tag("librtc_LibRTCManager").i("Factory networkIgnoreMask option: " + options.networkIgnoreMask, new Object[0]);
                }
                PeerConnectionFactory.Builder options2 = PeerConnectionFactory.builder().setOptions(options);
                // An audio device module using hardware echo cancellation and noise suppression is
                // built only when audio is enabled; its record and track errors go to the two
                // loggers.
                if (rtcManager2.parameters.audioEnabled) {
                    Timber.tag("librtc_LibRTCManager").w("External OpenSLES ADM not implemented yet.", new Object[0]);
                    JavaAudioDeviceModule createAudioDeviceModule = JavaAudioDeviceModule.builder(rtcManager2.context).setSamplesReadyCallback(null).setUseHardwareAcousticEchoCanceler(true).setUseHardwareNoiseSuppressor(true).setAudioRecordErrorCallback(new AudioRecordErrorLogger(rtcManager2)).setAudioTrackErrorCallback(new AudioTrackErrorLogger(rtcManager2)).createAudioDeviceModule();
                    javaAudioDeviceModule = createAudioDeviceModule;
                    options2.setAudioDeviceModule(createAudioDeviceModule);
                }
                if (rtcManager2.isVideoCallEnabled()) {
                    "H264 High".equals("H264");
                    VideoEncoderFactory videoEncoderFactory;
                    VideoDecoderFactory videoDecoderFactory;
                    // Hardware codecs need the shared EGL context; the software factories need
                    // none.
                    if (rtcManager2.parameters.hardwareCodecEnabled) {
                        videoEncoderFactory = new DefaultVideoEncoderFactory(rtcManager2.eglBase.getEglBaseContext(), true, true);
                        videoDecoderFactory = new DefaultVideoDecoderFactory(rtcManager2.eglBase.getEglBaseContext());
                    } else {
                        videoEncoderFactory = new SoftwareVideoEncoderFactory();
                        videoDecoderFactory = new SoftwareVideoDecoderFactory();
                    }
                    options2.setVideoEncoderFactory(videoEncoderFactory);
                    options2.setVideoDecoderFactory(videoDecoderFactory);
                }
                // The new factory is stored on the manager before capture and track creation
                // below, which run only after it is assigned.
                rtcManager2.peerConnectionFactory = options2.createPeerConnectionFactory();
                Timber.tag("librtc_LibRTCManager").i("Peer connection factory created.", new Object[0]);
                // The local module reference is released once the factory has been created with
                // it.
                if (javaAudioDeviceModule != null) {
                    javaAudioDeviceModule.release();
                }
                // Video capture starts only for video calls, and the audio track is created only
                // when audio is enabled, matching the factory setup above.
                if (rtcManager2.isVideoCallEnabled()) {
                    rtcManager2.startVideoCapture(rtcManager2.videoCapturer);
                }
                if (rtcManager2.parameters.audioEnabled) {
                    rtcManager2.createAudioTrack();
                }
                return;
            case 12:
                LibRtcManager rtcManager3 = (LibRtcManager) this.target;
                CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler = (CameraVideoCapturer.CameraSwitchHandler) this.argument;
                // Only a CameraVideoCapturer can switch cameras; other capturers are logged and
                // left as they are.
                if (rtcManager3.videoCapturer instanceof CameraVideoCapturer) {
                    if (rtcManager3.videoCapturer != null) {
                        Timber.tag("librtc_LibRTCManager").i("Switch camera", new Object[0]);
                        ((CameraVideoCapturer) rtcManager3.videoCapturer).switchCamera(cameraSwitchHandler);
                        return;
                    }
                    return;
                }
                Timber.tag("librtc_LibRTCManager").i("Will not switch camera, video caputurer is not a camera", new Object[0]);
                return;
            default:
                // Reached for every kind outside 0 to 12: writes captured audio samples to the
                // writer's stream.
                AbstractAudioSamplesWriter abstractAudioSamplesWriter = (AbstractAudioSamplesWriter) this.target;
                JavaAudioDeviceModule.AudioSamples audioSamples = (JavaAudioDeviceModule.AudioSamples) this.argument;
                // No stream means recording is off, and the samples are discarded.
                if (abstractAudioSamplesWriter.outputStream != null) {
                    try {
                        // Writes stop once byteCount reaches 58348800; because the check comes
                        // before the write, the total can pass that limit by at most one buffer.
                        if (abstractAudioSamplesWriter.byteCount < 58348800) {
                            OutputStream outputStream = abstractAudioSamplesWriter.outputStream;
                            outputStream.write(audioSamples.getData());
                            // The counter grows by the bytes written, so the limit above is
                            // measured against data already on the stream.
                            abstractAudioSamplesWriter.byteCount += (long) audioSamples.getData().length;
                            return;
                        }
                        return;
                    } catch (IOException e) {
                        Timber.tag("librtc_AudioRecordCont").e("Failed to write audio to file: " + e.getMessage(), new Object[0]);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Shortcut for kind 10, the WebRTC initialization task, with the context as target and the
     * field trials string as argument.
     */
    public RtcTask(Context context, String fieldTrials) {
        this.kind = 10;
        this.argument = fieldTrials;
        this.target = context;
    }
}
