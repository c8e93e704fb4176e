/*
 * Renders WebRTC video as a SurfaceViewRenderer and can turn a bitmap into a GL texture buffer on
 * its own EGL context and helper thread. The renderer owns that EglBase, SurfaceTextureHelper and
 * YuvConverter from construction, so release() must free them along with the base renderer.
 * setProfilePic creates the texture on the helper thread, wraps it as a texture buffer, and posts
 * the fill step to that same thread.
 */
package com.elvalio.itelmobiledialer.apprtc.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.util.AttributeSet;

import com.elvalio.itelmobiledialer.apprtc.CallbackRunnable;

import org.webrtc.EglBase;
import org.webrtc.Logging;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.TextureBufferImpl;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoFrame;
import org.webrtc.YuvConverter;

public class AVSurfaceViewRenderer extends SurfaceViewRenderer {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Field initializers run after the superclass constructor has read the layout attributes, so
     * getId() returns the XML id. An id with no entry name yields an empty string.
     */
    public final String resourceName = getResourceName();
    public Bitmap profilePic = null;
    public TextureBufferImpl profileTexture = null;
    public VideoFrame.I420Buffer profileFrame = null;
    public final EglBase eglBase = EglBase.create();
    /**
     * The helper runs on its own thread with a context shared with eglBase, so GL work posted to
     * its handler runs against that shared context.
     */
    public final SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("AVSurfaceViewRenderer", this.eglBase.getEglBaseContext());
    public final YuvConverter yuvConverter = new YuvConverter();

    public AVSurfaceViewRenderer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        System.nanoTime();
    }

    private String getResourceName() {
        try {
            return getResources().getResourceEntryName(getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    public final void logD(String str) {
        Logging.d("AVSurfaceViewRenderer", this.resourceName + ": " + str);
    }

    @Override
    public final void onFrame(VideoFrame videoFrame) {
        super.onFrame(videoFrame);
    }

    @Override
    public final void release() {
        // The frame buffer is freed first, then the helper that was built on eglBase's context,
        // and only after that the context itself.
        VideoFrame.Buffer buffer = this.profileFrame;
        if (buffer != null) {
            buffer.release();
        }
        this.surfaceTextureHelper.dispose();
        this.eglBase.release();
        this.yuvConverter.release();
        super.release();
    }

    public void setProfilePic(Bitmap bitmap) {
        this.profilePic = bitmap;
        // A null bitmap only clears profilePic, and profileTexture keeps its previous value.
        if (bitmap != null) {
            final int[] textureIds = new int[1];
            // This call blocks until the helper thread has generated the texture, so textureIds[0]
            // holds a real id when the buffer is built below.
            ThreadUtils.invokeAtFrontUninterruptibly(this.surfaceTextureHelper.getHandler(), new Runnable() {
                @Override
                public void run() {
                    GLES20.glGenTextures(1, textureIds, 0);
                    // CallbackRunnable, posted below to this thread, fills the bound texture.
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
                }
            });
            SurfaceTextureHelper surfaceTextureHelper = this.surfaceTextureHelper;
            // The texture is wrapped as an RGB buffer sized to the bitmap, with an identity
            // transform and no release callback; for example, a 640x480 bitmap gives a 640x480
            // buffer.
            this.profileTexture = new TextureBufferImpl(this.profilePic.getWidth(), this.profilePic.getHeight(), VideoFrame.TextureBuffer.Type.RGB, textureIds[0], new Matrix(), surfaceTextureHelper.getHandler(), this.yuvConverter, (Runnable) null);
            logD("Converting bitmap to YUV Frame");
            surfaceTextureHelper.getHandler().post(new CallbackRunnable(this, 1));
            logD("setProfilePic called");
        }
    }
}
