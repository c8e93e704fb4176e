/*
 * Runs one of two static GroupCallCameraSwitchHandler steps on the stored handler when executed.
 * Code 0 runs runSwitchErrorRecovery, and any other code runs runCameraFacingAfterSwitch.
 */
package com.solnetro.base.callrtc.ui;

public final class GroupCallTaskRunnable implements Runnable {
    public final int code;
    public final GroupCallCameraSwitchHandler target;

    public GroupCallTaskRunnable(GroupCallCameraSwitchHandler target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        int code = this.code;
        GroupCallCameraSwitchHandler target = this.target;
        switch (code) {
            case 0:
                GroupCallCameraSwitchHandler.runSwitchErrorRecovery(target);
                return;
            // Any code other than 0 takes this branch, not only 1.
            default:
                GroupCallCameraSwitchHandler.runCameraFacingAfterSwitch(target);
                return;
        }
    }
}
