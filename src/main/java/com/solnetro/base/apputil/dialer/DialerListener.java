/*
 * Contract for receivers of dialer events: registerDialerListener hooks the receiver up, and
 * performOnEvent handles one event and its payload.
 */
package com.solnetro.base.apputil.dialer;

public interface DialerListener {
    void registerDialerListener();

    boolean performOnEvent(DialerEvent event, EventData data);
}
