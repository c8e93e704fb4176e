/*
 * Routes one target and one argument to fifteen handlers: group call views, a group call receiver
 * and task, call frame DTMF input, conference group call requests and peer-to-peer WebRTC events.
 * The action code alone decides how target and argument are cast, so each caller must pair its
 * code with objects of exactly those types. Codes 0 to 13 are matched, and any other code treats
 * them as a P2PCallActivity and CallInfoData.
 */
package com.solnetro.base.callrtc.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.solnetro.base.apputil.module_contractor.callEvent.CallEventData;
import com.solnetro.base.apputil.module_contractor.callEvent.CallInfoData;
import com.elvalio.itelmobiledialer.imbackend.wsdto.FetchRunningGroupCallRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSConferenceGroupCallCreationRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSJoinConferenceGroupCallRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSLeaveConferenceGroupCallRequest;

import java.util.List;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

public final class MultiTypeDispatchRunnable implements Runnable {
    public final int action;
    /**
     * Depending on the action, this is an activity, a video view container, a TextView, a receiver
     * or a task, so it is kept as Object.
     */
    public final Object target;
    public final Object argument;

    /**
     * Action comes first here; for example, new MultiTypeDispatchRunnable(3, frame, "5") later
     * calls frame.dtmfInsertDigit("5").
     */
    public MultiTypeDispatchRunnable(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object argument = this.argument;
        Object target = this.target;
        // A mismatched pairing throws ClassCastException on whatever thread runs this. For
        // example, action 9 expects an IceCandidate array while action 10 expects a single
        // candidate, so a single IceCandidate with action 9 fails.
        switch (action) {
            case 0:
                GroupCallActivity.applyVideoViewName((GroupCallActivity.VideoViewContainer) target, (String) argument);
                return;
            case 1:
                GroupCallReceiver.onGroupBundle((GroupCallReceiver) target, (Bundle) argument);
                return;
            case 2:
                GroupCallNotConnectedTask.runNotConnectedUsers((GroupCallNotConnectedTask) target, (List) argument);
                return;
            case 3:
                ((CallFrameGUIActivityAppRTC) target).dtmfInsertDigit((String) argument);
                return;
            case 4:
                GroupCallActivity.sendConferenceGroupCallCreation((GroupCallActivity) target, (WSConferenceGroupCallCreationRequest) argument);
                return;
            case 5:
                GroupCallActivity.sendJoinConferenceGroupCall((GroupCallActivity) target, (WSJoinConferenceGroupCallRequest) argument);
                return;
            case 6:
                GroupCallActivity.sendLeaveConferenceGroupCall((GroupCallActivity) target, (WSLeaveConferenceGroupCallRequest) argument);
                return;
            case 7:
                // Actions 7 and 0 involve no activity: they set text on a given TextView or apply
                // a name to a video view container.
                GroupCallActivity.setTextViewText((TextView) target, (String) argument);
                return;
            case 8:
                GroupCallActivity.sendFetchRunningGroupCall((GroupCallActivity) target, (FetchRunningGroupCallRequest) argument);
                return;
            case 9:
                P2PCallActivity.handleIceCandidates((P2PCallActivity) target, (IceCandidate[]) argument);
                return;
            case 10:
                P2PCallActivity.handleIceCandidate((P2PCallActivity) target, (IceCandidate) argument);
                return;
            case 11:
                P2PCallActivity.handleCallEvent((P2PCallActivity) target, (CallEventData) argument);
                return;
            case 12:
                P2PCallActivity.handleStatsReports((P2PCallActivity) target, (StatsReport[]) argument);
                return;
            case 13:
                P2PCallActivity.handleSessionDescription((P2PCallActivity) target, (SessionDescription) argument);
                return;
            default:
                P2PCallActivity.handleCallInfoData((P2PCallActivity) target, (CallInfoData) argument);
                return;
        }
    }
}
