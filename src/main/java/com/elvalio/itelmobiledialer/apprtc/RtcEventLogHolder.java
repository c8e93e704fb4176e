/*
 * Abstract base that gives subclasses one mutable RtcEventLog state field.
 */
package com.elvalio.itelmobiledialer.apprtc;

public abstract class RtcEventLogHolder {
    public RtcEventLog.RtcEventLogState eventLogState;
}
