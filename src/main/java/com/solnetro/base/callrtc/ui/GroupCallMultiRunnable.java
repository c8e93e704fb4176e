/*
 * Bundles a string, a boolean and a payload whose type depends on which constructor built the
 * instance. Each constructor sets its own action code, so run always casts payload to the type
 * that constructor accepted.
 */
package com.solnetro.base.callrtc.ui;

public final class GroupCallMultiRunnable implements Runnable {
    public final int action;
    public final boolean flag;
    public final String text;
    public final Object payload;

    /**
     * Action 0: payload is the call frame, and run calls refreshCountryContainer with text and
     * then flag, the reverse of this constructor's order.
     */
    public GroupCallMultiRunnable(boolean flag, CallFrameGUIActivityAppRTC callFrame, String text) {
        this.action = 0;
        this.flag = flag;
        this.payload = callFrame;
        this.text = text;
    }

    /**
     * Action 1: payload holds the second string, and run passes text, otherText and flag to the
     * static updateGroupCallState, which takes no activity.
     */
    public GroupCallMultiRunnable(String text, String otherText, boolean flag) {
        this.action = 1;
        this.text = text;
        this.flag = flag;
        this.payload = otherText;
    }

    public GroupCallMultiRunnable(GroupCallActivity groupCallActivity, String text, boolean flag) {
        this.action = 2;
        this.payload = groupCallActivity;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int action = this.action;
        boolean flag = this.flag;
        String text = this.text;
        Object payload = this.payload;
        switch (action) {
            case 0:
                ((CallFrameGUIActivityAppRTC) payload).refreshCountryContainer(text, flag);
                return;
            case 1:
                GroupCallActivity.updateGroupCallState(text, (String) payload, flag);
                return;
            default:
                GroupCallActivity.updateGroupCallView((GroupCallActivity) payload, text, flag);
                return;
        }
    }
}
