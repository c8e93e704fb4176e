/*
 * Reacts to buddy-info callbacks from MessageStatusCache for one payload. A buddy update becomes a
 * status-changed notice from the dialer service, and an image hash change becomes a queued
 * DialerTaskRunnable. The type field only decides how the payload is read in onBuddyUpdated.
 */
package app.dialer.task;

import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.BuddyInfoBody;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.MessageStatusCache;

import java.util.ArrayList;

/**
 * onBuddyUpdated() sends a status change for the payload, and onImageHashChanged() queues a
 * DialerTaskRunnable. Within each, every type does the same work.
 */
public final class DialerCallbackTask extends MessageStatusCache.BuddyInfoListener {

    /**
     * Types 0 and 1 expect a String payload and every other value expects a BuddyInfoBody; a
     * payload of the other kind fails its cast with ClassCastException.
     */
    public final int type;

    public final DialerService service;
    public final Object payload;

    public DialerCallbackTask(DialerService service, Object payload, int type) {
        this.type = type;
        this.service = service;
        this.payload = payload;
    }

    @Override
    public final void onBuddyUpdated() {
        switch (type) {
            case 1: {
                String group = (String) payload;
                ArrayList flush = DialerService.pendingTasks;
                service.sendStatusChanged(group);
                break;
            }
            default: {
                // For a buddy payload the notice is keyed by the buddy's user id.
                BuddyInfoBody buddy = (BuddyInfoBody) payload;
                String buddyNumber = buddy.getUserId();
                ArrayList flushB = DialerService.pendingTasks;
                service.sendStatusChanged(buddyNumber);
                break;
            }
            // Case 0 sits after default, which Java allows; label order does not change which
            // branch runs.
            case 0: {
                String num = (String) payload;
                ArrayList flushA = DialerService.pendingTasks;
                service.sendStatusChanged(num);
                break;
            }
        }
    }

    @Override
    public final void onImageHashChanged(String imageHash, String userId) {
        // All branches queue the same runnable, passing the user id before the image hash.
        switch (type) {
            case 1: {
                // Dereferences service so a null service fails before the runnable is queued; the
                // runnable's last argument is always 0.
                service.getClass();
                Executor.ex(new DialerTaskRunnable(service, userId, imageHash, 0));
                break;
            }
            default: {
                service.getClass();
                Executor.ex(new DialerTaskRunnable(service, userId, imageHash, 0));
                break;
            }
            case 0: {
                service.getClass();
                Executor.ex(new DialerTaskRunnable(service, userId, imageHash, 0));
                break;
            }
        }
    }
}
