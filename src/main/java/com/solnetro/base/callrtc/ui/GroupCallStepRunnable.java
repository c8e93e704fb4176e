/*
 * Runs one of twenty-four argument-free group call steps on a stored activity, selected by the
 * action code given at construction. Codes 0 to 22 each map to one static method of
 * GroupCallActivity, and any other code, including 23 and anything out of range, ends in
 * closeGroupCallScreen. Callers refer to steps only by number, so the codes must stay stable.
 */
package com.solnetro.base.callrtc.ui;

public final class GroupCallStepRunnable implements Runnable {
    public final int action;
    public final GroupCallActivity groupCall;

    /**
     * No range check is made on action; for example, passing 30 still runs closeGroupCallScreen,
     * and so does a negative code.
     */
    public GroupCallStepRunnable(GroupCallActivity groupCall, int action) {
        this.action = action;
        this.groupCall = groupCall;
    }

    @Override
    public final void run() {
        int action = this.action;
        GroupCallActivity groupCall = this.groupCall;
        // Related steps sit next to each other: codes 2 to 5 call the connecting, connected and
        // reconnecting show/hide methods, 6 to 9 the mute, video and speaker toggles and
        // switchCamera, 10 to 15 leave, end, start, join, reject and accept, and 17 and 18 start
        // and stop the local preview.
        switch (action) {
            case 0:
                GroupCallActivity.refreshParticipantGrid(groupCall);
                return;
            case 1:
                GroupCallActivity.updateCallTimer(groupCall);
                return;
            case 2:
                GroupCallActivity.showConnectingState(groupCall);
                return;
            case 3:
                GroupCallActivity.showConnectedState(groupCall);
                return;
            case 4:
                GroupCallActivity.showReconnectingState(groupCall);
                return;
            case 5:
                GroupCallActivity.hideReconnectingState(groupCall);
                return;
            case 6:
                GroupCallActivity.toggleMute(groupCall);
                return;
            case 7:
                GroupCallActivity.toggleVideo(groupCall);
                return;
            case 8:
                GroupCallActivity.toggleSpeaker(groupCall);
                return;
            case 9:
                GroupCallActivity.switchCamera(groupCall);
                return;
            case 10:
                GroupCallActivity.leaveGroupCall(groupCall);
                return;
            case 11:
                GroupCallActivity.endGroupCall(groupCall);
                return;
            case 12:
                GroupCallActivity.startGroupCall(groupCall);
                return;
            case 13:
                GroupCallActivity.joinGroupCall(groupCall);
                return;
            case 14:
                GroupCallActivity.rejectGroupCall(groupCall);
                return;
            case 15:
                GroupCallActivity.acceptGroupCall(groupCall);
                return;
            case 16:
                GroupCallActivity.releaseMedia(groupCall);
                return;
            case 17:
                GroupCallActivity.startLocalPreview(groupCall);
                return;
            case 18:
                GroupCallActivity.stopLocalPreview(groupCall);
                return;
            case 19:
                GroupCallActivity.showAddMemberScreen(groupCall);
                return;
            case 20:
                // Codes 20 and 21 call hideControls and showControls. Code 22 calls
                // finishGroupCall while the default calls closeGroupCallScreen, and these are two
                // separate methods.
                GroupCallActivity.hideControls(groupCall);
                return;
            case 21:
                GroupCallActivity.showControls(groupCall);
                return;
            case 22:
                GroupCallActivity.finishGroupCall(groupCall);
                return;
            default:
                GroupCallActivity.closeGroupCallScreen(groupCall);
                return;
        }
    }
}
