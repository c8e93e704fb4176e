/*
 * Records a call's new status and then broadcasts its displayed duration, in two steps run as two
 * instances of this Runnable. A type 0 instance updates the shared AbsCallStates store when one
 * exists and queues a type 1 instance on Executor. Any other type sends the two dialer broadcasts
 * and, when a call event hook is registered, dispatches the matching duration event.
 */
package app.dialer.task;

import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallEventHook;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventDurationData;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventType;
import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.elvalio.itelmobiledialer.service.CallNotifier;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.util.ArrayList;

public final class CallDurationNotifier implements Runnable {
    public final int type;
    public final CallNotifier service;
    public final String callId;
    public final String callStatus;

    public CallDurationNotifier(CallNotifier notifier, String callId, String callStatus, int type) {
        this.type = type;
        service = notifier;
        this.callId = callId;
        this.callStatus = callStatus;
    }

    @Override
    public final void run() {
        int type = this.type;
        String callStatus = this.callStatus;
        String callId = this.callId;
        CallNotifier notifier = service;
        switch (type) {
            case 0:
                // Dereferencing notifier makes a null notifier fail here with a
                // NullPointerException before any work is done.
                notifier.getClass();
                AbsCallStates callStates = AbsCallStates.callStates;
                // The store is optional: without it the status update is skipped, but the
                // broadcast step is still queued.
                if (callStates != null) {
                    callStates.updateCallStatus(callId, callStatus);
                }
                // The two strings go into swapped constructor positions, so the queued task's
                // callId field holds this task's callStatus and its callStatus field holds this
                // task's callId.
                Executor.ex(new CallDurationNotifier(notifier, callStatus, callId, 1));
                return;
            default:
                notifier.getClass();
                ArrayList pendingTasks = DialerService.pendingTasks;
                DialerService dialerService = notifier.dialerService;
                dialerService.sendCallBroadcast("display_duration", callId);
                dialerService.sendBroadcastWithArray("display_duration_callid", new String[]{callStatus, callId});
                AbsCallEventHook callEventHook = BaseApplication.callEventHook;
                if (callEventHook != null) {
                    callEventHook.dispatchEvent(
                            CallEventType.BROADCAST_MESSAGE_DISPLAY_DURATION_CALLID,
                            new CallEventDurationData(callStatus, callId));
                    return;
                }
                return;
        }
    }
}
