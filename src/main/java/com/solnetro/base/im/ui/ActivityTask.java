/*
 * Runnable that calls one of three SelectDeviceActivity steps, chosen by the fixed kind: 0 shows
 * the loading view, 1 loads the device list, and any other value shows an error toast.
 */
package com.solnetro.base.im.ui;

public final class ActivityTask implements Runnable {
    public final int kind;
    public final SelectDeviceActivity activity;

    public ActivityTask(SelectDeviceActivity selectDeviceActivity, int kind) {
        this.kind = kind;
        this.activity = selectDeviceActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SelectDeviceActivity selectDeviceActivity = this.activity;
        switch (kind) {
            case 0:
                SelectDeviceActivity.showLoading(selectDeviceActivity);
                return;
            case 1:
                SelectDeviceActivity.fetchDeviceInfo(selectDeviceActivity);
                return;
            default:
                SelectDeviceActivity.showErrorToast(selectDeviceActivity);
                return;
        }
    }
}
