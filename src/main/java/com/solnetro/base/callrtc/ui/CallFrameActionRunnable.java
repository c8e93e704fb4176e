/*
 * Defers one of five argument-free updates on a call frame activity until run, selected by an
 * integer code set at construction. Codes 0 to 3 each pick their own static helper, and any other
 * value, such as 4 or -1, falls through to applyHideContactImage4.
 */
package com.solnetro.base.callrtc.ui;

public final class CallFrameActionRunnable implements Runnable {
    /**
     * Read once into a local in run and never changed afterwards, so each instance always performs
     * the same update.
     */
    public final int action;
    public final CallFrameGUIActivityAppRTC callFrame;

    public CallFrameActionRunnable(CallFrameGUIActivityAppRTC callFrame, int action) {
        this.action = action;
        this.callFrame = callFrame;
    }

    @Override
    public final void run() {
        int action = this.action;
        CallFrameGUIActivityAppRTC callFrame = this.callFrame;
        switch (action) {
            case 0:
                CallFrameGUIActivityAppRTC.applyRemoveAllViewCallInfoContainer(callFrame);
                return;
            case 1:
                CallFrameGUIActivityAppRTC.applyHideContactImage(callFrame);
                return;
            case 2:
                CallFrameGUIActivityAppRTC.applyHideContactImage2(callFrame);
                return;
            case 3:
                CallFrameGUIActivityAppRTC.applyHideContactImage3(callFrame);
                return;
            default:
                CallFrameGUIActivityAppRTC.applyHideContactImage4(callFrame);
                return;
        }
    }
}
