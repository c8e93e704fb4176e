/*
 * Applies a stored call info holder to a peer-to-peer call activity on run: action 0 calls
 * applyCallInfo and any other code calls updateCallInfo.
 */
package com.solnetro.base.callrtc.ui;

public final class P2PCallInfoRunnable implements Runnable {
    public final int action;
    public final P2PCallActivity p2pActivity;
    public final P2PCallActivity.CallInfoHolder callInfo;

    /**
     * The holder is kept by reference, so any fields changed on it before run are what the handler
     * sees.
     */
    public P2PCallInfoRunnable(P2PCallActivity p2pActivity, P2PCallActivity.CallInfoHolder callInfo, int action) {
        this.action = action;
        this.p2pActivity = p2pActivity;
        this.callInfo = callInfo;
    }

    @Override
    public final void run() {
        int action = this.action;
        P2PCallActivity.CallInfoHolder callInfo = this.callInfo;
        P2PCallActivity p2pActivity = this.p2pActivity;
        switch (action) {
            case 0:
                P2PCallActivity.applyCallInfo(p2pActivity, callInfo);
                return;
            default:
                P2PCallActivity.updateCallInfo(p2pActivity, callInfo);
                return;
        }
    }
}
