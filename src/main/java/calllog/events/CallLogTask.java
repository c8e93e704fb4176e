package calllog.events;

import com.solnetro.base.data.db.UriNotifyEventListener;
import com.solnetro.base.data.db.entities.callLog.CallLog;

/**
 * Action 0 inserts, 1 updates, and any other value deletes.
 */
public final class CallLogTask implements Runnable {
    public final int action;
    public final CallLog callLog;
    public final UriNotifyEventListener listener;

    public CallLogTask(final CallLog callLog, final UriNotifyEventListener listener, final int action) {
        this.action = action;
        this.callLog = callLog;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final int action = this.action;
        final UriNotifyEventListener listener = this.listener;
        final CallLog callLog = this.callLog;
        switch (action) {
            // Any action other than 0 and 1 lands here, so unknown codes delete.
            default: {
                CallLog.deleteAndNotify(callLog, listener);
                return;
            }
            case 0: {
                CallLog.insertAndNotify(callLog, listener);
                return;
            }
            case 1: {
                CallLog.updateAndNotify(callLog, listener);
                return;
            }
        }
    }
}
