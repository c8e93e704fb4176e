package com.solnetro.base.apputil.module_contractor.callEvent;

/**
 * event type : is where the listeners are listening for performing some action
 * based on the event data
 */
public enum CallEventType {
    BROADCAST_MESSAGE_DISPLAY_STATUS_CALLID,
    BROADCAST_MESSAGE_DISPLAY_DURATION_CALLID,
    CALL_END,
    CONNECTION_STATUS
}
