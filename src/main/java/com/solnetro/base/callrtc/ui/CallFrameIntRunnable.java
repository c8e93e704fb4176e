/*
 * Carries two integers to one of three static call frame helpers on run: 0 selects
 * applyImgResource, 1 selects applySetTextResource and any other code selects applyVisibility.
 * Both integers are passed through in the order firstValue, secondValue.
 */
package com.solnetro.base.callrtc.ui;

public final class CallFrameIntRunnable implements Runnable {
    public final CallFrameGUIActivityAppRTC callFrame;
    public final int action;
    public final int firstValue;
    public final int secondValue;

    /**
     * The action code is the last parameter; for example, new CallFrameIntRunnable(frame, a, b, 1)
     * later calls applySetTextResource(frame, a, b).
     */
    public CallFrameIntRunnable(CallFrameGUIActivityAppRTC callFrame, int firstValue, int secondValue, int action) {
        this.action = action;
        this.callFrame = callFrame;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        int action = this.action;
        CallFrameGUIActivityAppRTC callFrame = this.callFrame;
        int secondValue = this.secondValue;
        int firstValue = this.firstValue;
        switch (action) {
            case 0:
                CallFrameGUIActivityAppRTC.applyImgResource(callFrame, firstValue, secondValue);
                return;
            case 1:
                CallFrameGUIActivityAppRTC.applySetTextResource(callFrame, firstValue, secondValue);
                return;
            default:
                CallFrameGUIActivityAppRTC.applyVisibility(callFrame, firstValue, secondValue);
                return;
        }
    }
}
