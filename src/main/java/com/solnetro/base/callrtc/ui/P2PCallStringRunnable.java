/*
 * Shows one message on a peer-to-peer call activity when run: action 0 selects showStatusMessage
 * and any other code selects showErrorMessage.
 */
package com.solnetro.base.callrtc.ui;

public final class P2PCallStringRunnable implements Runnable {
    public final int action;
    public final P2PCallActivity activity;
    public final String message;

    /**
     * Passing 1 or any other nonzero code routes the message through showErrorMessage. The message
     * is forwarded exactly as given, including null.
     */
    public P2PCallStringRunnable(P2PCallActivity activity, String message, int action) {
        this.action = action;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        int action = this.action;
        String message = this.message;
        P2PCallActivity activity = this.activity;
        switch (action) {
            case 0:
                P2PCallActivity.showStatusMessage(activity, message);
                return;
            default:
                P2PCallActivity.showErrorMessage(activity, message);
                return;
        }
    }
}
