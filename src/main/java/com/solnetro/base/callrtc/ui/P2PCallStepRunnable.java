/*
 * Runs one of seven argument-free steps on a peer-to-peer call activity, chosen by action code.
 * Codes 0 to 5 call updateCallScreen, closeCallScreen, showCallControls, hideCallControls,
 * refreshCallControls and resetCallControls, and any other code calls finishCallScreen.
 */
package com.solnetro.base.callrtc.ui;

public final class P2PCallStepRunnable implements Runnable {
    public final int action;
    public final P2PCallActivity activity;

    /**
     * No range check is made: an unlisted code such as 9 or -1 ends the same way as 6, in
     * finishCallScreen.
     */
    public P2PCallStepRunnable(P2PCallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        P2PCallActivity activity = this.activity;
        switch (action) {
            case 0:
                P2PCallActivity.updateCallScreen(activity);
                return;
            case 1:
                P2PCallActivity.closeCallScreen(activity);
                return;
            case 2:
                P2PCallActivity.showCallControls(activity);
                return;
            case 3:
                P2PCallActivity.hideCallControls(activity);
                return;
            case 4:
                P2PCallActivity.refreshCallControls(activity);
                return;
            case 5:
                P2PCallActivity.resetCallControls(activity);
                return;
            default:
                P2PCallActivity.finishCallScreen(activity);
                return;
        }
    }
}
