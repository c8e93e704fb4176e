/*
 * Runs one of four static, argument-free tasks chosen by an action code, with no receiver object.
 * Codes 0 and 1 call dispatchNoOp on two different task classes, 2 calls runGroupCallCleanup and
 * any other code calls runGroupCallReset.
 */
package com.solnetro.base.callrtc.ui;

public final class ThreadActionRunnable implements Runnable {
    public final int action;

    public ThreadActionRunnable(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                P2PCallUiNoOpTask.dispatchNoOp();
                return;
            case 1:
                P2PCallHandlerTask.dispatchNoOp();
                return;
            case 2:
                GroupCallActivity.runGroupCallCleanup();
                return;
            default:
                GroupCallActivity.runGroupCallReset();
                return;
        }
    }
}
