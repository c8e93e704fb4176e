/*
 * Defers a call switch request on a group call activity: action 0 calls sendCallSwitch and any
 * other code calls handleCallSwitch, each receiving the activity and the stored request.
 */
package com.solnetro.base.callrtc.ui;

import com.elvalio.itelmobiledialer.imbackend.wsdto.WSCallSwitchRequest;

public final class GroupCallSwitchRunnable implements Runnable {
    public final int action;
    public final GroupCallActivity groupCall;
    public final WSCallSwitchRequest request;

    /**
     * The request object is kept by reference until run, so this same instance reaches whichever
     * handler is chosen.
     */
    public GroupCallSwitchRunnable(GroupCallActivity groupCall, WSCallSwitchRequest request, int action) {
        this.action = action;
        this.groupCall = groupCall;
        this.request = request;
    }

    @Override
    public final void run() {
        int action = this.action;
        WSCallSwitchRequest request = this.request;
        GroupCallActivity groupCall = this.groupCall;
        switch (action) {
            case 0:
                GroupCallActivity.sendCallSwitch(groupCall, request);
                return;
            default:
                GroupCallActivity.handleCallSwitch(groupCall, request);
                return;
        }
    }
}
