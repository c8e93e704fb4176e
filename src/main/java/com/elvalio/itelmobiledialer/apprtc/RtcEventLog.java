package com.elvalio.itelmobiledialer.apprtc;

/**
 * The RTC event log whose state RtcEventLogHolder keeps.
 */
public class RtcEventLog {

    public enum RtcEventLogState {
        INACTIVE,
        STARTED,
        STOPPED
    }
}
