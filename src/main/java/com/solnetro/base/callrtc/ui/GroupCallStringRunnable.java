/*
 * Carries a string and a count to either a group call activity or a call frame, both stored in one
 * BaseDialerActivity field. Actions 0 and 1 cast the host to GroupCallActivity, and any other
 * action casts it to CallFrameGUIActivityAppRTC and calls setText.
 */
package com.solnetro.base.callrtc.ui;

import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

public final class GroupCallStringRunnable implements Runnable {
    public final int action;
    public final BaseDialerActivity host;
    public final int count;
    public final String text;

    public GroupCallStringRunnable(GroupCallActivity groupCallActivity, String text, int count, int action) {
        this.action = action;
        this.host = groupCallActivity;
        this.text = text;
        this.count = count;
    }

    /**
     * Sets action to 2, so this form always reaches setText(count, text). If the first constructor
     * is given code 2 or higher, its host is cast to CallFrameGUIActivityAppRTC, which throws
     * unless the host is that type.
     */
    public GroupCallStringRunnable(CallFrameGUIActivityAppRTC callFrame, int count, String text) {
        this.action = 2;
        this.host = callFrame;
        this.count = count;
        this.text = text;
    }

    @Override
    public final void run() {
        BaseDialerActivity host = this.host;
        int action = this.action;
        String text = this.text;
        int count = this.count;
        switch (action) {
            case 0:
                GroupCallActivity.updateParticipantStatus((GroupCallActivity) host, text, count);
                return;
            case 1:
                GroupCallActivity.updateParticipantView((GroupCallActivity) host, text, count);
                return;
            default:
                ((CallFrameGUIActivityAppRTC) host).setText(count, text);
                return;
        }
    }
}
