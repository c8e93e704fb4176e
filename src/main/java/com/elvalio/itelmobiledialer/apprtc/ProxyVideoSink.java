/*
 * Forwards each frame to a target sink that can be swapped at any time. Both methods lock the same
 * object, so a swap never interleaves with a delivery, and a null target drops frames.
 */
package com.elvalio.itelmobiledialer.apprtc;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public final class ProxyVideoSink implements VideoSink {
    public VideoSink target;

    @Override
    public final synchronized void onFrame(VideoFrame videoFrame) {
        VideoSink videoSink;
        videoSink = this.target;
        if (videoSink == null) {
            return;
        }
        videoSink.onFrame(videoFrame);
    }

    public final synchronized void setTarget(SurfaceViewRenderer surfaceViewRenderer) {
        this.target = surfaceViewRenderer;
    }
}
