/*
 * Defers handling of a text value and its JSON object on a group call activity: action 0 calls
 * processGroupCallMessage and any other code calls processGroupCallResponse, passing text before
 * json in both calls.
 */
package com.solnetro.base.callrtc.ui;

import org.json.JSONObject;

public final class GroupCallJsonRunnable implements Runnable {
    public final int action;
    public final GroupCallActivity groupCall;
    public final String text;
    public final JSONObject json;

    /**
     * The JSONObject is stored by reference, so changes made to it before run are seen by the
     * handler.
     */
    public GroupCallJsonRunnable(GroupCallActivity groupCall, String text, JSONObject json, int action) {
        this.action = action;
        this.groupCall = groupCall;
        this.text = text;
        this.json = json;
    }

    @Override
    public final void run() {
        int action = this.action;
        GroupCallActivity groupCall = this.groupCall;
        JSONObject json = this.json;
        String text = this.text;
        switch (action) {
            case 0:
                GroupCallActivity.processGroupCallMessage(groupCall, text, json);
                return;
            default:
                GroupCallActivity.processGroupCallResponse(groupCall, text, json);
                return;
        }
    }
}
