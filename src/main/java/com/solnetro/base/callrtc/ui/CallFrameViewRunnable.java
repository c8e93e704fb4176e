/*
 * Defers a change to the call info container of a call frame: action 0 calls
 * applyRemoveViewCallInfoContainer and any other code calls applyAddViewCallInfoContainer, each
 * with the stored view.
 */
package com.solnetro.base.callrtc.ui;

import android.view.View;

public final class CallFrameViewRunnable implements Runnable {
    public final int action;
    public final CallFrameGUIActivityAppRTC callFrame;
    public final View view;

    /**
     * The view reference is held until run, so the helper receives this exact instance even if the
     * caller later moves on to another view.
     */
    public CallFrameViewRunnable(CallFrameGUIActivityAppRTC callFrame, View view, int action) {
        this.action = action;
        this.callFrame = callFrame;
        this.view = view;
    }

    @Override
    public final void run() {
        int action = this.action;
        View view = this.view;
        CallFrameGUIActivityAppRTC callFrame = this.callFrame;
        switch (action) {
            case 0:
                CallFrameGUIActivityAppRTC.applyRemoveViewCallInfoContainer(callFrame, view);
                return;
            default:
                CallFrameGUIActivityAppRTC.applyAddViewCallInfoContainer(callFrame, view);
                return;
        }
    }
}
