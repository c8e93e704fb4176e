/*
 * Sends one boolean to a group call activity when run, routing it by action code to
 * updateMuteState for 0, to updateVideoState for 1, or to updateSpeakerState for any other value.
 */
package com.solnetro.base.callrtc.ui;

public final class GroupCallBooleanRunnable implements Runnable {
    public final int action;
    public final GroupCallActivity groupCall;
    public final boolean enabled;

    /**
     * An unknown action such as 5 is not rejected here; it simply reaches updateSpeakerState.
     */
    public GroupCallBooleanRunnable(GroupCallActivity groupCall, boolean enabled, int action) {
        this.action = action;
        this.groupCall = groupCall;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int action = this.action;
        boolean enabled = this.enabled;
        GroupCallActivity groupCall = this.groupCall;
        switch (action) {
            case 0:
                GroupCallActivity.updateMuteState(groupCall, enabled);
                return;
            case 1:
                GroupCallActivity.updateVideoState(groupCall, enabled);
                return;
            default:
                GroupCallActivity.updateSpeakerState(groupCall, enabled);
                return;
        }
    }
}
