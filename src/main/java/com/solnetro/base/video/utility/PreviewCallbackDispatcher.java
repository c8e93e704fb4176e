/*
 * Lets one CameraUtil take preview frames through separate callback objects, each tagged with an
 * int that picks which static handler gets the frame.
 */
package com.solnetro.base.video.utility;

import android.hardware.Camera;

// Forwards camera preview frames to one of two CameraUtil handlers, chosen by callbackType.
public final class PreviewCallbackDispatcher implements Camera.PreviewCallback {
    public final int callbackType;
    public final CameraUtil cameraUtil;

    public PreviewCallbackDispatcher(CameraUtil cameraUtil, int callbackType) {
        this.callbackType = callbackType;
        this.cameraUtil = cameraUtil;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        // Only 0 selects the primary handler; every other value, negative ones included, goes to
        // the secondary handler.
        switch (callbackType) {
            case 0:
                // The handlers are static, so the owning CameraUtil is passed along with each
                // frame.
                CameraUtil.dispatchPrimaryPreviewFrame(cameraUtil, data, camera);
                return;
            default:
                CameraUtil.dispatchSecondaryPreviewFrame(cameraUtil, data, camera);
                return;
        }
    }
}
