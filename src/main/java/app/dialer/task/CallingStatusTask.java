/*
 * Shows the localized "calling" status for one call in two stages. A task built with type 0
 * updates the AbsCallStates entry for callId, when one is registered, and then hands a type-1 copy
 * of itself to Executor.ex. That copy sends the display-status broadcasts through the call's
 * DialerService and, when BaseApplication.callEventHook is set, dispatches the same call id and
 * text as an event. Any nonzero type runs only the broadcast stage.
 */
package app.dialer.task;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallEventHook;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventStatusData;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventType;
import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.util.ArrayList;

public final class CallingStatusTask implements Runnable {
    public final String callId;
    public final int type;
    public final CallActionTask call;

    public CallingStatusTask(CallActionTask callActionTask, String callId, int type) {
        this.type = type;
        this.call = callActionTask;
        this.callId = callId;
    }

    @Override
    public final void run() {
        if (this.type != 0) {
            String status = Supplier.getString(R.string.calling);
            ArrayList arrayList = DialerService.pendingItems;
            DialerService dialer = this.call.dialer;
            dialer.sendCallBroadcast("display_status", status);
            dialer.sendBroadcastWithArray("display_status_callid", new String[]{this.callId, Supplier.getString(R.string.calling)});
            AbsCallEventHook callEventHook = BaseApplication.callEventHook;
            if (callEventHook != null) {
                callEventHook.dispatchEvent(CallEventType.BROADCAST_MESSAGE_DISPLAY_STATUS_CALLID, new CallEventStatusData(this.callId, Supplier.getString(R.string.calling)));
            }
            return;
        }
        AbsCallStates callStates = AbsCallStates.callStates;
        if (callStates != null) {
            callStates.updateCallStatus(this.callId, Supplier.getString(R.string.calling));
        }
        // The follow-up keeps the same call and callId, so the broadcasts describe the call whose
        // status was just set. Its type of 1 sends it down the broadcast branch, so it never
        // queues another task.
        Executor.ex(new CallingStatusTask(this.call, this.callId, 1));
    }
}
