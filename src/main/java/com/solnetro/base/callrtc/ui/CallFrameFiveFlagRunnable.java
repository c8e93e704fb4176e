/*
 * Captures a call frame and four boolean states, then on run passes them unchanged to one of four
 * static button-container helpers chosen by the action code. Codes 0, 1 and 2 are matched
 * directly, and every other code, including 3 or a negative value, reaches
 * applyHoldButtonContainer.
 */
package com.solnetro.base.callrtc.ui;

public final class CallFrameFiveFlagRunnable implements Runnable {
    public final int action;
    public final boolean cameraOn;
    public final CallFrameGUIActivityAppRTC callFrame;
    public final boolean micOn;
    public final boolean speakerOn;
    public final boolean videoOn;

    /**
     * Parameter order differs from field order: cameraOn comes before callFrame and the action
     * code comes last, so callers must pass arguments in exactly this sequence.
     */
    public CallFrameFiveFlagRunnable(boolean cameraOn, CallFrameGUIActivityAppRTC callFrame, boolean micOn, boolean speakerOn, boolean videoOn, int action) {
        this.action = action;
        this.cameraOn = cameraOn;
        this.callFrame = callFrame;
        this.micOn = micOn;
        this.speakerOn = speakerOn;
        this.videoOn = videoOn;
    }

    @Override
    public final void run() {
        int action = this.action;
        boolean micOn = this.micOn;
        CallFrameGUIActivityAppRTC callFrame = this.callFrame;
        boolean cameraOn = this.cameraOn;
        boolean videoOn = this.videoOn;
        boolean speakerOn = this.speakerOn;
        switch (action) {
            case 0:
                CallFrameGUIActivityAppRTC.applyMuteButtonContainer(cameraOn, callFrame, micOn, speakerOn, videoOn);
                return;
            case 1:
                CallFrameGUIActivityAppRTC.applyRecordButtonContainer(cameraOn, callFrame, micOn, speakerOn, videoOn);
                return;
            case 2:
                CallFrameGUIActivityAppRTC.applyVideoButtonContainer(cameraOn, callFrame, micOn, speakerOn, videoOn);
                return;
            default:
                CallFrameGUIActivityAppRTC.applyHoldButtonContainer(cameraOn, callFrame, micOn, speakerOn, videoOn);
                return;
        }
    }
}
