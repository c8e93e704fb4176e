/*
 * Callback that receives a dialer service event with its message text.
 */
package app.dialer.task;

import com.elvalio.itelmobiledialer.types.DialerServiceEvent;

public interface DialerServiceEventListener {
    void onDialerServiceEvent(DialerServiceEvent event, String message);
}
