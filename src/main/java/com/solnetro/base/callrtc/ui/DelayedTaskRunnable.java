/*
 * Runs one of five static tasks when executed, chosen by the integer code given at construction,
 * and casts the stored target to the type that task expects. Codes 0 to 3 each map to a fixed
 * handler, and any other code applies the blurry background to a ViewGroup. A caller must pair
 * each code with a target of the matching type, or run throws ClassCastException.
 */
package com.solnetro.base.callrtc.ui;

import android.view.ViewGroup;

public final class DelayedTaskRunnable implements Runnable {
    public final int code;
    public final Object target;

    public DelayedTaskRunnable(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        int code = this.code;
        Object target = this.target;
        switch (code) {
            case 0:
                GroupCallDurationTask.runDurationUpdate((GroupCallDurationTask) target);
                return;
            case 1:
                GroupCallActivity.VideoViewContainer.runDelayedTask((GroupCallActivity.VideoViewContainer) target);
                return;
            case 2:
                P2PCallCameraSwitchHandler.runCameraFacingChange((P2PCallCameraSwitchHandler) target);
                return;
            case 3:
                P2PCallRendererEvents.runResolutionUpdate((P2PCallRendererEvents) target);
                return;
            // Every code outside 0 to 3 lands here, not only 4.
            default:
                CallFrameGUIActivityAppRTC.applyBlurryBackground((ViewGroup) target);
                return;
        }
    }
}
