package com.elvalio.itelmobiledialer.apprtc;

import org.webrtc.PeerConnectionFactory;

import timber.log.Timber;

/**
 * Runs manager work by kind: 1 tears everything down, 0 stops video capture, any other value
 * restarts it.
 */
public final class ManagerTask implements Runnable {
        public final int kind;
        public final LibRtcManager obj;

        public ManagerTask(LibRtcManager owner, int index) {
            kind = index;
            obj = owner;
        }

        @Override
        public void run() {
            switch(kind){
                case 1:
                    // Sources and the capturer are disposed before the factory, and the executor
                    // is shut down last.
                    Timber.tag("librtc_LibRTCManager"). i("Closing audio source.");
                    if (obj.audioSource != null) {
                        obj.audioSource.dispose();
                        obj.audioSource = null;
                    }
                    Timber.tag("librtc_LibRTCManager"). i("Stopping capture.");
                    if (obj.videoCapturer != null) {
                        try {
                            // Capture must stop before dispose; an interrupt here aborts the rest
                            // of the teardown.
                            obj.videoCapturer.stopCapture();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        // videoSendingFlag true means capture is stopped; the restart branch runs
                        // only in that state.
                        obj.videoSendingFlag = true;
                        obj.videoCapturer.dispose();
                        obj.videoCapturer = null;
                    }
                    Timber.tag("librtc_LibRTCManager"). i("Closing video source.");
                    if (obj.videoSource != null) {
                        obj.videoSource.dispose();
                        obj.videoSource = null;
                    }
                    if (obj.surfaceTextureHelper != null){
                        obj.surfaceTextureHelper.dispose();
                        obj.surfaceTextureHelper = null;
                    }
                    obj.videoSink = null;
                    Timber.tag("librtc_LibRTCManager"). i("Closing peer connection factory.");
                    if (obj.peerConnectionFactory != null) {
                        obj.peerConnectionFactory.dispose();
                        obj.peerConnectionFactory = null;
                    }
                    Timber.tag("librtc_LibRTCManager"). i("Closing peer connection done.");
                    PeerConnectionFactory.stopInternalTracingCapture();
                    PeerConnectionFactory.shutdownInternalTracer();
                    // A repeated teardown fails here; that failure is only logged, so teardown
                    // goes on.
                    try {
                        obj.eglBase.release();
                    }catch (Exception e){
                        Timber.tag("librtc_LibRTCManager"). e("rootEglBase already released");
                    }
                    try {
                        if(obj.localSdpObserver != null){
                            obj.localSdpObserver.stop();
                            obj.localSdpObserver = null;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        obj.releaseRemoteSdpObserver();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(IceCandidateHelper.executor!=null && !IceCandidateHelper.executor.isShutdown()){
                        // shutdown() lets queued tasks finish but rejects new submissions.
                        IceCandidateHelper.executor.shutdown();
                    }
                    break;
                // default sits above case 0, but 0 still matches case 0; only other kinds reach
                // here.
                default:
                    if (obj.videoCapturer != null && obj.videoSendingFlag) {
                        Timber.tag("librtc_LibRTCManager"). i("Restart video source.");
                        // Parameters are used as is; zeros are not replaced by the defaults in
                        // createMediaConstraints.
                        obj.videoCapturer.startCapture(obj.parameters.videoWidth, obj.parameters.videoHeight, obj.parameters.videoFps);
                        obj.videoSendingFlag = false;
                    }
                    break;
                case 0:
                    if (obj.videoCapturer != null && !obj.videoSendingFlag) {
                        Timber.tag("librtc_LibRTCManager"). i("Stop video source.");
                        try {
                            obj.videoCapturer.stopCapture();
                        } catch (InterruptedException e) {
                        }
                        obj.videoSendingFlag = true;
                    }
                    break;
            }
        }

    }
