/*
 * Keeps a DialerService reference and implements CallEventListener2 while declaring none of its
 * methods itself.
 */
package app.dialer.task;

import com.elvalio.itelmobiledialer.service.DialerService;

public final class DialerCallEventsStub implements callevents.CallEventListener2 {

    public final DialerService service;

    public DialerCallEventsStub(DialerService service) {
        this.service = service;
    }
}
