/*
 * Builds the local WebRTC media for a call: an audio source and track with optional processing
 * constraints, and a video source and track fed by a capturer and sent to a proxy sink. The
 * audioEnabled and videoEnabled flags are shared with TrackEnabler, which can run before the
 * tracks exist. The create methods read those flags, so tracks made later start in the requested
 * state. The constructor does not set peerConnectionFactory, so it must be assigned before either
 * create method runs.
 */
package com.elvalio.itelmobiledialer.apprtc;

import android.content.Context;
import android.util.SparseArray;

import com.solnetro.base.callrtc.RtcTask;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpSender;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import timber.log.Timber;

public final class LibRtcManager {
    public final Context context;
    public final EglBase eglBase;
    public final MediaConfig parameters;
    public RbtPlayer localSdpObserver;
    public RbtPlayer remoteSdpObserver;
    public PeerConnectionFactory peerConnectionFactory;
    public SurfaceTextureHelper surfaceTextureHelper;
    public VideoSink videoSink;
    public VideoCapturer videoCapturer;
    public VideoSource videoSource;
    public AudioSource audioSource;
    public VideoTrack localVideoTrack;
    public AudioTrack localAudioTrack;
    public RtpSender videoSender;
    public boolean videoSendingFlag;
    public boolean videoEnabled = true;
    public boolean audioEnabled = true;

    public LibRtcManager(Context context, EglBase eglBase, MediaConfig parameters, ProxyVideoSink videoSink, VideoCapturer videoCapturer) {
        final audio.SamplesReadyDispatcher samplesReadyDispatcher = new audio.SamplesReadyDispatcher();
        final SparseArray sparseArray = new SparseArray();
        this.eglBase = eglBase;
        this.context = context;
        this.parameters = parameters;
        this.videoSink = videoSink;
        this.videoCapturer = videoCapturer;
        // The field-trial string and the context go into an RtcTask, which is run through
        // IceCandidateHelper.execute.
        String fieldTrials = "".concat("WebRTC-IntelVP8/Enabled/");
        IceCandidateHelper.execute(new RtcTask(context, fieldTrials));
    }

    /**
     * Shared sink for both audio error loggers; it logs the message under the manager's tag.
     */
    public static void reportError(LibRtcManager manager, String error) {
        Timber.tag("librtc_LibRTCManager").e("Peerconnection error: " + error);
    }

    public final void createAudioTrack() {
        // With audioProcessing off, nothing is created, and audioSource and localAudioTrack keep
        // their previous values.
        if (parameters.audioProcessing) {
            final MediaConstraints audioConstraints = new MediaConstraints();
            Timber.tag("librtc_LibRTCManager").i("enabling audio processing");
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
            audioSource = peerConnectionFactory.createAudioSource(audioConstraints);
            localAudioTrack = peerConnectionFactory.createAudioTrack("ARDAMSa0", audioSource);
            // Example: if setAudioEnabled(false) ran earlier, it stored false with no track to
            // change, so this line creates the track already disabled.
            localAudioTrack.setEnabled(this.audioEnabled);
        }
    }

    public final void startVideoCapture(VideoCapturer capturer) {
        // The check reads the stored videoCapturer field, while the capture steps below use the
        // capturer argument.
        if (isVideoCallEnabled() == true) {
            surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", this.eglBase.getEglBaseContext());
            videoSource = peerConnectionFactory.createVideoSource(capturer.isScreencast(), true);
            // The capturer needs the helper thread and the source's observer before startCapture,
            // so these steps must stay in this order.
            capturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
            capturer.startCapture(parameters.videoWidth, parameters.videoHeight, parameters.videoFps);
            localVideoTrack = peerConnectionFactory.createVideoTrack("ARDAMSv0", videoSource);
            localVideoTrack.setEnabled(this.videoEnabled);
            // Frames from the new track also go to videoSink, the ProxyVideoSink passed to the
            // constructor.
            localVideoTrack.addSink(this.videoSink);
        }
    }

    public final boolean isVideoCallEnabled() {
        Timber.tag("librtc").i("isVideoCallEnabled(): peerConnectionParameters.videoCallEnabled: true manager.videoCapturer: " + this.videoCapturer);
        return videoCapturer != null;
    }

    public final void setAudioEnabled(final boolean enabled) {
        // Kind 0 makes TrackEnabler act on audio. The flag and the track change when
        // IceCandidateHelper.execute runs the task, which need not happen before this method
        // returns.
        IceCandidateHelper.execute(new TrackEnabler(this, enabled, 0));
    }

    public final void releaseRemoteSdpObserver() {
        // A second call finds null and does nothing.
        if (remoteSdpObserver != null) {
            remoteSdpObserver.stop();
            remoteSdpObserver = null;
        }
    }
}
