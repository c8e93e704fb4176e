/*
 * Dispatches three stored objects to one of eight static handlers across the group call, call
 * frame and peer-to-peer activities, casting each slot to the type the chosen action needs. Action
 * 1 is the exception: there target and extra are lists and argument is the call frame. In every
 * other action extra is a string. Actions 4 to 6 and the default pass ICE candidates or signaling
 * strings to P2PCallActivity.
 */
package com.solnetro.base.callrtc.ui;

import android.view.View;

import com.elvalio.itelmobiledialer.apprtc.CallManager;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import java.util.List;

import org.webrtc.IceCandidate;

public final class MultiObjectDispatchRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object extra;
    public final Object argument;

    /**
     * Typed constructor for a dialer activity host with a string extra. It stores the same fields
     * as the generic constructor; only the parameter order differs.
     */
    public MultiObjectDispatchRunnable(BaseDialerActivity host, String extra, Object argument, int action) {
        this.action = action;
        this.target = host;
        this.extra = extra;
        this.argument = argument;
    }

    /**
     * Generic form: action comes second, argument third and extra last, so argument and extra are
     * easy to swap, and a swap shows up as ClassCastException in run.
     */
    public MultiObjectDispatchRunnable(Object target, int action, Object argument, Object extra) {
        this.action = action;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object argument = this.argument;
        Object extra = this.extra;
        Object target = this.target;
        switch (action) {
            case 0:
                GroupCallActivity.bindVideoViewContainer((GroupCallActivity) target, (GroupCallActivity.VideoViewContainer) argument, (String) extra);
                return;
            case 1:
                CallFrameGUIActivityAppRTC.applyProfileImageViews((List) target, (CallFrameGUIActivityAppRTC) argument, (List) extra);
                return;
            case 2:
                GroupCallActivity.bindParticipantView((GroupCallActivity) target, (View) argument, (String) extra);
                return;
            case 3:
                GroupCallActivity.handleCallManagerEvent((GroupCallActivity) target, (String) extra, (CallManager) argument);
                return;
            case 4:
                P2PCallActivity.handleIceCandidatesFrom((P2PCallActivity) target, (String) extra, (IceCandidate[]) argument);
                return;
            case 5:
                P2PCallActivity.handleIceCandidateFrom((P2PCallActivity) target, (String) extra, (IceCandidate) argument);
                return;
            case 6:
                P2PCallActivity.handleSignalingMessage((P2PCallActivity) target, (String) extra, (String) argument);
                return;
            default:
                P2PCallActivity.handleSignalingMessages((P2PCallActivity) target, (String) extra, (String[]) argument);
                return;
        }
    }
}
