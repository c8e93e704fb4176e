package app.dialer.task;

import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.BuddyInfoBody;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.MessageStatusCache;

import java.util.ArrayList;

/**
 * s() sends a status change for the payload, and x() queues a DialerTaskRunnable. Within each,
 * every type does the same work.
 */
public final class DialerCallbackTask extends MessageStatusCache.BuddyInfoListener {

    public final int type;

    public final DialerService service;
    public final Object payload;

    public DialerCallbackTask(DialerService service, Object payload, int type) {
        this.type = type;
        this.service = service;
        this.payload = payload;
    }

    @Override
    public final void s() {
        switch (type) {
            case 1: {
                String group = (String) payload;
                ArrayList flush = DialerService.pendingTasks;
                service.sendStatusChanged(group);
                break;
            }
            default: {
                BuddyInfoBody buddy = (BuddyInfoBody) payload;
                String buddyNumber = buddy.getUserId();
                ArrayList flushB = DialerService.pendingTasks;
                service.sendStatusChanged(buddyNumber);
                break;
            }
            case 0: {
                String num = (String) payload;
                ArrayList flushA = DialerService.pendingTasks;
                service.sendStatusChanged(num);
                break;
            }
        }
    }

    @Override
    public final void x(String buddy, String status) {
        // All branches queue the same runnable, passing status before buddy.
        switch (type) {
            case 1: {
                service.getClass();
                Executor.ex(new DialerTaskRunnable(service, status, buddy, 0));
                break;
            }
            default: {
                service.getClass();
                Executor.ex(new DialerTaskRunnable(service, status, buddy, 0));
                break;
            }
            case 0: {
                service.getClass();
                Executor.ex(new DialerTaskRunnable(service, status, buddy, 0));
                break;
            }
        }
    }
}
