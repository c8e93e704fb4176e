package com.solnetro.base.callrtc.ui;

/**
 * Runnable that applies one boolean to one part of the call screen in CallFrameGUIActivityAppRTC,
 * picked by a mode number. Modes 0 to 7 each map to a static apply method named after the
 * container it changes. Mode 8, and any other value, falls through to the keypad container.
 */
public final class CallFrameRunnable implements Runnable {
    public final int mode;
    public final boolean flag;
    public final CallFrameGUIActivityAppRTC activity;

    public CallFrameRunnable(CallFrameGUIActivityAppRTC callFrameGUIActivityAppRTC, int mode, boolean flag) {
        this.mode = mode;
        this.flag = flag;
        this.activity = callFrameGUIActivityAppRTC;
    }

    public final void run() {
        int mode = this.mode;
        CallFrameGUIActivityAppRTC callFrameGUIActivityAppRTC = this.activity;
        boolean flag = this.flag;
        // For example, mode 4 with flag true calls applyBlurView(activity, true), while mode 9
        // still reaches applyKeyPadContainer.
        switch (mode) {
            case 0:
                CallFrameGUIActivityAppRTC.applyConnectingVideoContainer(callFrameGUIActivityAppRTC, flag);
                return;
            case 1:
                CallFrameGUIActivityAppRTC.applyEndCallButtonContainer(callFrameGUIActivityAppRTC, flag);
                return;
            case 2:
                CallFrameGUIActivityAppRTC.applyCallInfoContainer(callFrameGUIActivityAppRTC, flag);
                return;
            case 3:
                CallFrameGUIActivityAppRTC.applyContactImageContainer(callFrameGUIActivityAppRTC, flag);
                return;
            case 4:
                CallFrameGUIActivityAppRTC.applyBlurView(callFrameGUIActivityAppRTC, flag);
                return;
            case 5:
                CallFrameGUIActivityAppRTC.applyMainView(callFrameGUIActivityAppRTC, flag);
                return;
            case 6:
                CallFrameGUIActivityAppRTC.applyReconnectingContainer(callFrameGUIActivityAppRTC, flag);
                return;
            case 7:
                CallFrameGUIActivityAppRTC.applyEnterPipButtonContainer(callFrameGUIActivityAppRTC, flag);
                return;
            default:
                CallFrameGUIActivityAppRTC.applyKeyPadContainer(callFrameGUIActivityAppRTC, flag);
                return;
        }
    }

    /**
     * This shorter constructor always sets mode 2, so run() goes to applyCallInfoContainer.
     */
    public CallFrameRunnable(CallFrameGUIActivityAppRTC callFrameGUIActivityAppRTC, boolean flag) {
        this.mode = 2;
        this.activity = callFrameGUIActivityAppRTC;
        this.flag = flag;
    }
}
