/*
 * Dispatches one integer code to one of ten static handlers on run. Actions 0 through 8 treat
 * target as a group call activity and call the matching GroupCallActivity method. Every other
 * action treats target as a DTMFTones instance and calls playToneNow. The runtime type of target
 * must match the chosen action.
 */
package com.solnetro.base.callrtc.ui;

import com.solnetro.base.callrtc.DTMFTones;

public final class GroupCallDtmfRunnable implements Runnable {
    public final int action;
    /**
     * Typed as Object so one class can serve both receiver kinds; the cast in run throws
     * ClassCastException if, for example, a DTMFTones is paired with action 3.
     */
    public final Object target;
    public final int code;

    /**
     * Unlike the sibling runnables, this one takes the code first and the target last.
     */
    public GroupCallDtmfRunnable(int code, int action, Object target) {
        this.action = action;
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        int action = this.action;
        int code = this.code;
        Object target = this.target;
        switch (action) {
            case 0:
                GroupCallActivity.setParticipantCount((GroupCallActivity) target, code);
                return;
            case 1:
                GroupCallActivity.setCallState((GroupCallActivity) target, code);
                return;
            case 2:
                GroupCallActivity.setAudioRoute((GroupCallActivity) target, code);
                return;
            case 3:
                GroupCallActivity.setNetworkQuality((GroupCallActivity) target, code);
                return;
            case 4:
                GroupCallActivity.showErrorCode((GroupCallActivity) target, code);
                return;
            case 5:
                GroupCallActivity.setVideoLayout((GroupCallActivity) target, code);
                return;
            case 6:
                GroupCallActivity.setActiveSpeaker((GroupCallActivity) target, code);
                return;
            case 7:
                GroupCallActivity.removeVideoAt((GroupCallActivity) target, code);
                return;
            case 8:
                GroupCallActivity.updateVideoAt((GroupCallActivity) target, code);
                return;
            default:
                DTMFTones.playToneNow((DTMFTones) target, code);
                return;
        }
    }
}
