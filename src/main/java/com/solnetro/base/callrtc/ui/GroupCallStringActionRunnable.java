/*
 * Hands one string to a group call activity on run, choosing among seven static handlers by action
 * code. Codes 0 to 5 map to onParticipantJoined, onParticipantLeft, onParticipantMuted,
 * onParticipantUnmuted, showGroupCallToast and updateGroupCallTitle, and any other code goes to
 * onGroupCallError.
 */
package com.solnetro.base.callrtc.ui;

public final class GroupCallStringActionRunnable implements Runnable {
    public final int action;
    public final GroupCallActivity groupCall;
    public final String text;

    /**
     * The string is passed on unchanged; nothing here checks it for null or empty, so any such
     * handling lies with the chosen GroupCallActivity method.
     */
    public GroupCallStringActionRunnable(GroupCallActivity groupCall, String text, int action) {
        this.action = action;
        this.groupCall = groupCall;
        this.text = text;
    }

    @Override
    public final void run() {
        int action = this.action;
        String text = this.text;
        GroupCallActivity groupCall = this.groupCall;
        switch (action) {
            case 0:
                GroupCallActivity.onParticipantJoined(groupCall, text);
                return;
            case 1:
                GroupCallActivity.onParticipantLeft(groupCall, text);
                return;
            case 2:
                GroupCallActivity.onParticipantMuted(groupCall, text);
                return;
            case 3:
                GroupCallActivity.onParticipantUnmuted(groupCall, text);
                return;
            case 4:
                GroupCallActivity.showGroupCallToast(groupCall, text);
                return;
            case 5:
                GroupCallActivity.updateGroupCallTitle(groupCall, text);
                return;
            default:
                GroupCallActivity.onGroupCallError(groupCall, text);
                return;
        }
    }
}
