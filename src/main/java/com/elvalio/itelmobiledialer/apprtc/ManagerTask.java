/*
 * Runnable that changes the capture and factory state held by a LibRtcManager, picked by kind: 1
 * tears everything down, 0 stops camera capture, and any other value restarts it. videoSendingFlag
 * records that capture is stopped; the stop and restart branches check and flip it, so a repeated
 * stop or restart does nothing. Teardown disposes sources before the factory and shuts down
 * IceCandidateHelper's executor last.
 */
package com.elvalio.itelmobiledialer.apprtc;

import org.webrtc.PeerConnectionFactory;

import timber.log.Timber;

public final class ManagerTask implements Runnable {
        public final int kind;
        public final LibRtcManager rtcManager;

        public ManagerTask(LibRtcManager owner, int index) {
            kind = index;
            rtcManager = owner;
        }

        @Override
        public void run() {
            switch(kind){
                case 1:
                    Timber.tag("librtc_LibRTCManager"). i("Closing audio source.");
                    if (rtcManager.audioSource != null) {
                        rtcManager.audioSource.dispose();
                        rtcManager.audioSource = null;
                    }
                    Timber.tag("librtc_LibRTCManager"). i("Stopping capture.");
                    if (rtcManager.videoCapturer != null) {
                        // In teardown an interrupt while stopping is rethrown as RuntimeException,
                        // which skips every later disposal step in this branch.
                        try {
                            rtcManager.videoCapturer.stopCapture();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        // Left true after disposal, so if a new capturer is assigned later the
                        // restart branch will start it.
                        rtcManager.videoSendingFlag = true;
                        rtcManager.videoCapturer.dispose();
                        rtcManager.videoCapturer = null;
                    }
                    Timber.tag("librtc_LibRTCManager"). i("Closing video source.");
                    if (rtcManager.videoSource != null) {
                        rtcManager.videoSource.dispose();
                        rtcManager.videoSource = null;
                    }
                    if (rtcManager.surfaceTextureHelper != null){
                        rtcManager.surfaceTextureHelper.dispose();
                        rtcManager.surfaceTextureHelper = null;
                    }
                    rtcManager.videoSink = null;
                    Timber.tag("librtc_LibRTCManager"). i("Closing peer connection factory.");
                    if (rtcManager.peerConnectionFactory != null) {
                        rtcManager.peerConnectionFactory.dispose();
                        rtcManager.peerConnectionFactory = null;
                    }
                    Timber.tag("librtc_LibRTCManager"). i("Closing peer connection done.");
                    // Stops the library's internal tracing once the factory is gone.
                    PeerConnectionFactory.stopInternalTracingCapture();
                    PeerConnectionFactory.shutdownInternalTracer();
                    // Release failures are only logged, so a context already released elsewhere
                    // does not stop the remaining cleanup.
                    try {
                        rtcManager.eglBase.release();
                    }catch (Exception e){
                        Timber.tag("librtc_LibRTCManager"). e("rootEglBase already released");
                    }
                    try {
                        if(rtcManager.localSdpObserver != null){
                            rtcManager.localSdpObserver.stop();
                            rtcManager.localSdpObserver = null;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        rtcManager.releaseRemoteSdpObserver();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Done after every disposal above; the isShutdown check makes a second
                    // teardown skip this call.
                    if(IceCandidateHelper.executor!=null && !IceCandidateHelper.executor.isShutdown()){
                        IceCandidateHelper.executor.shutdown();
                    }
                    break;
                default:
                    // Restarts with the manager's configured width, height and fps only when the
                    // flag says capture was stopped; example: after a kind 0 task set it true,
                    // this starts capture and sets it false.
                    if (rtcManager.videoCapturer != null && rtcManager.videoSendingFlag) {
                        Timber.tag("librtc_LibRTCManager"). i("Restart video source.");
                        rtcManager.videoCapturer.startCapture(rtcManager.parameters.videoWidth, rtcManager.parameters.videoHeight, rtcManager.parameters.videoFps);
                        rtcManager.videoSendingFlag = false;
                    }
                    break;
                case 0:
                    if (rtcManager.videoCapturer != null && !rtcManager.videoSendingFlag) {
                        Timber.tag("librtc_LibRTCManager"). i("Stop video source.");
                        try {
                            rtcManager.videoCapturer.stopCapture();
                        } catch (InterruptedException e) {
                        }
                        // Set even if stopCapture was interrupted, since that interrupt is
                        // swallowed above.
                        rtcManager.videoSendingFlag = true;
                    }
                    break;
            }
        }

    }
