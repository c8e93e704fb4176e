/*
 * Three kinds of pending event: CALL, IM and SEEN.
 */
package com.elvalio.itelmobiledialer.service.pendingevents;

public enum PendingEvents$EventType {
    CALL, IM, SEEN
}
