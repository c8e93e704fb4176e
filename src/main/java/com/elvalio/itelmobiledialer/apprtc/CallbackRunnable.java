/*
 * Runnable that does one of two deferred jobs picked by kind. Kind 0 finishes a successful SDP set
 * for a LocalSdpObserver, sending the local description and draining queued remote candidates when
 * the signalling step calls for it. Any other kind uploads an AVSurfaceViewRenderer's profile
 * bitmap into a GL texture and converts it to a YUV frame. The target must match the kind, or the
 * cast in run throws ClassCastException.
 */
package com.elvalio.itelmobiledialer.apprtc;

import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.elvalio.itelmobiledialer.apprtc.view.AVSurfaceViewRenderer;

import timber.log.Timber;

public final class CallbackRunnable implements Runnable {
        public final int kind; //0 = LocalSdpObserver
        public final Object target;

        public CallbackRunnable(Object object, int index) {
            kind = index;
            target = object;
        }

        @Override
        public void run() {
            switch (kind) {
                case 0:
                    LocalSdpObserver target = (LocalSdpObserver) this.target;
                    // A null connection means close already disposed it, so the late callback is
                    // dropped.
                    if (target.client.peerConnection == null) {
                        return;
                    }
                    if (target.localDescription != null) {
                        Timber.tag("librtc_" + PeerConnectionClient.tag).i("onSetSuccess localSdp Type" + target.localDescription.type);
                    }
                    // Which description was just set is inferred from what is missing: an
                    // initiator with no remote description has just set its offer; otherwise the
                    // answer arrived and queued candidates can be applied.
                    if (target.client.isInitiator) {
                        if (target.client.peerConnection.getRemoteDescription() == null) {
                            // We've just set our local SDP so time to send it.
                            Timber.tag("librtc_" + PeerConnectionClient.tag).i("onSetSuccess Local SDP set succesfully");
                            target.client.events.onLocalSdp(target.localDescription);
                        } else {
                            // We've just set remote SDP.
                            Timber.tag("librtc_" + PeerConnectionClient.tag).i("onSetSuccess Remote SDP set succesfully");
                            // Since we'll add remote candidates anyway, do this
                            target.client.addRemoteCandidates();
                        }
                    } else {
                        // A callee has a local description only after setting its answer; example:
                        // setting the remote offer leaves it null, so only a log line, and the
                        // later answer set sends it and drains candidates.
                        if (target.client.peerConnection.getLocalDescription() != null) {
                            // We've just set our local SDP so time to send it and drain
                            // remote candidates.
                            Timber.tag("librtc_" + PeerConnectionClient.tag).i("onSetSuccess Local SDP set succesfully");
                            target.client.events.onLocalSdp(target.localDescription);
                            target.client.addRemoteCandidates();
                        } else {
                            // We've just set remote description.
                            Timber.tag("librtc_" + PeerConnectionClient.tag).i("onSetSuccess Remote SDP set succesfully");
                        }
                    }
                    break;
                default:
                    // Acts on whatever texture is bound to GL_TEXTURE_2D in the current GL
                    // context, so this branch must run on the thread that owns that context.
                    AVSurfaceViewRenderer renderer = (AVSurfaceViewRenderer)this.target;
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, renderer.profilePic, 0);
                    // Frees the previous frame before the field is overwritten with the new
                    // conversion.
                    if (renderer.profileFrame != null) {
                        renderer.profileFrame.release();
                    }
                    renderer.profileFrame = renderer.yuvConverter.convert(renderer.profileTexture);
                    renderer.logD("YUV frame generated");
                    renderer.profileTexture.release();
                    renderer.logD("YUV buffer released");
            }
        }

    }
