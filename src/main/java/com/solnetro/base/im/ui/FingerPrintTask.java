package com.solnetro.base.im.ui;

public final class FingerPrintTask implements Runnable {
    public final int kind;
    public final SignalFingerPrintActivity activity;

    public FingerPrintTask(SignalFingerPrintActivity signalFingerPrintActivity, int kind) {
        this.kind = kind;
        this.activity = signalFingerPrintActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SignalFingerPrintActivity signalFingerPrintActivity = this.activity;
        switch (kind) {
            case 0:
                SignalFingerPrintActivity.showKeyFailure(signalFingerPrintActivity);
                return;
            case 1:
                SignalFingerPrintActivity.showInvalidQr(signalFingerPrintActivity);
                return;
            case 2:
                SignalFingerPrintActivity.showScanError(signalFingerPrintActivity);
                return;
            case 3:
                SignalFingerPrintActivity.hideScanner(signalFingerPrintActivity);
                return;
            case 4:
                SignalFingerPrintActivity.updateLastVerifiedTime(signalFingerPrintActivity);
                return;
            case 5:
                SignalFingerPrintActivity.showVerified(signalFingerPrintActivity);
                return;
            // Any kind outside 0 to 5, including negative values, ends up here.
            default:
                SignalFingerPrintActivity.showNotVerified(signalFingerPrintActivity);
                return;
        }
    }
}
