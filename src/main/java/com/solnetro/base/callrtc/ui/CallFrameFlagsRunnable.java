/*
 * Packs a call frame with three booleans and forwards them on run to one of two static helpers:
 * action 0 selects applyDtmfButtonContainer, and any other code selects
 * applyAddMemberButtonContainer.
 */
package com.solnetro.base.callrtc.ui;

public final class CallFrameFlagsRunnable implements Runnable {
    public final int action;
    public final boolean videoEnabled;
    public final CallFrameGUIActivityAppRTC callFrame;
    public final boolean audioEnabled;
    public final boolean speakerEnabled;

    /**
     * Argument order is videoEnabled, callFrame, audioEnabled, speakerEnabled, action, and run
     * passes the booleans on in that same relative order, so swapping two of them here silently
     * swaps them in the helper call.
     */
    public CallFrameFlagsRunnable(boolean videoEnabled, CallFrameGUIActivityAppRTC callFrame, boolean audioEnabled, boolean speakerEnabled, int action) {
        this.action = action;
        this.videoEnabled = videoEnabled;
        this.callFrame = callFrame;
        this.audioEnabled = audioEnabled;
        this.speakerEnabled = speakerEnabled;
    }

    @Override
    public final void run() {
        int action = this.action;
        CallFrameGUIActivityAppRTC callFrame = this.callFrame;
        boolean videoEnabled = this.videoEnabled;
        boolean speakerEnabled = this.speakerEnabled;
        boolean audioEnabled = this.audioEnabled;
        switch (action) {
            case 0:
                CallFrameGUIActivityAppRTC.applyDtmfButtonContainer(videoEnabled, callFrame, audioEnabled, speakerEnabled);
                return;
            default:
                CallFrameGUIActivityAppRTC.applyAddMemberButtonContainer(videoEnabled, callFrame, audioEnabled, speakerEnabled);
                return;
        }
    }
}
