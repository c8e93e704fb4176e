package com.solnetro.base.callrtc.ui;

import com.solnetro.base.apputil.module_contractor.callEvent.CallInfoData;

/**
 * Runnable that carries call info and a text to P2PCallActivity. The argument order of the chosen
 * constructor sets the mode, and the mode picks the update method.
 */
public final class P2PCallRunnable implements Runnable {
    public final int mode;
    public final P2PCallActivity activity;
    public final CallInfoData info;
    public final String text;

    public P2PCallRunnable(P2PCallActivity p2PCallActivity, CallInfoData callInfoData, String text) {
        this.mode = 0;
        this.activity = p2PCallActivity;
        this.info = callInfoData;
        this.text = text;
    }

    public final void run() {
        int mode = this.mode;
        P2PCallActivity p2PCallActivity = this.activity;
        CallInfoData callInfoData = this.info;
        String text = this.text;
        // Mode 0, from the (info, text) constructor, calls updateCallInfo; mode 1, from the (text,
        // info) constructor, calls updateCallInfoText.
        switch (mode) {
            case 0:
                P2PCallActivity.updateCallInfo(p2PCallActivity, callInfoData, text);
                return;
            default:
                P2PCallActivity.updateCallInfoText(p2PCallActivity, callInfoData, text);
                return;
        }
    }

    public P2PCallRunnable(P2PCallActivity p2PCallActivity, String text, CallInfoData callInfoData) {
        this.mode = 1;
        this.activity = p2PCallActivity;
        this.text = text;
        this.info = callInfoData;
    }
}
