/*
 * Keeps a shared static list of listeners and posts each service event to those that are
 * activities, on that activity's UI thread; null entries and non-activity listeners get nothing.
 */
package app.dialer.task;

import androidx.appcompat.app.AppCompatActivity;

import com.elvalio.itelmobiledialer.types.DialerServiceEvent;

import java.util.ArrayList;

public abstract class ServiceEventDispatcher {
    /**
     * Entries are cast to DialerServiceEventListener while iterating, so anything else added here
     * makes dispatch fail.
     */
    public static final ArrayList listeners = new ArrayList();

    public static void dispatchServiceEvent(DialerServiceEvent event, String message) {
        for (DialerServiceEventListener listener : (ArrayList<DialerServiceEventListener>) listeners) {
            if (listener != null && listener instanceof AppCompatActivity) {
                ((AppCompatActivity) listener).runOnUiThread(
                        new androidx.camera.camera2.internal.i_2(listener, 18, event, message));
            }
        }
    }
}
