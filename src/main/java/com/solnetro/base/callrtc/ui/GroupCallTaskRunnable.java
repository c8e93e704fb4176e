package com.solnetro.base.callrtc.ui;

public final class GroupCallTaskRunnable implements Runnable {
    public final int code;
    public final GroupCallActivity$8 target;

    public GroupCallTaskRunnable(GroupCallActivity$8 target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        int code = this.code;
        GroupCallActivity$8 target = this.target;
        // Code 0 runs the switch-error update; every other code runs the normal post-switch
        // update.
        switch (code) {
            case 0:
                GroupCallActivity$8.updateAfterSwitchError(target);
                return;
            default:
                GroupCallActivity$8.updateAfterSwitch(target);
                return;
        }
    }
}
