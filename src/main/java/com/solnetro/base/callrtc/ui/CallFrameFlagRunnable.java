/*
 * Holds a call frame and two booleans, and on run hands them to one of four static
 * button-container helpers picked by the action code. Values other than 0, 1 and 2 go to
 * applyMergeButtonContainer.
 */
package com.solnetro.base.callrtc.ui;

public final class CallFrameFlagRunnable implements Runnable {
    public final int action;
    public final CallFrameGUIActivityAppRTC callFrame;
    public final boolean enabled;
    public final boolean muted;

    public CallFrameFlagRunnable(boolean enabled, CallFrameGUIActivityAppRTC callFrame, boolean muted, int action) {
        this.action = action;
        this.enabled = enabled;
        this.callFrame = callFrame;
        this.muted = muted;
    }

    /**
     * Shortcut constructor that sets the action to 0, so running it always calls
     * applyAcceptDeclineButtonContainer. Here callFrame comes first, unlike in the four-argument
     * form, where it is the second argument.
     */
    public CallFrameFlagRunnable(CallFrameGUIActivityAppRTC callFrame, boolean enabled, boolean muted) {
        this.action = 0;
        this.callFrame = callFrame;
        this.enabled = enabled;
        this.muted = muted;
    }

    @Override
    public final void run() {
        int action = this.action;
        boolean enabled = this.enabled;
        boolean muted = this.muted;
        CallFrameGUIActivityAppRTC callFrame = this.callFrame;
        switch (action) {
            case 0:
                CallFrameGUIActivityAppRTC.applyAcceptDeclineButtonContainer(callFrame, enabled, muted);
                return;
            case 1:
                CallFrameGUIActivityAppRTC.applyTransferButtonContainer(callFrame, enabled, muted);
                return;
            case 2:
                CallFrameGUIActivityAppRTC.applyCallSwitchButtonContainer(callFrame, enabled, muted);
                return;
            default:
                CallFrameGUIActivityAppRTC.applyMergeButtonContainer(callFrame, enabled, muted);
                return;
        }
    }
}
