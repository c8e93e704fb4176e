/*
 * Runs as a timer task that ends a call that has not connected yet. The action code given at
 * construction picks one of two ways to end it. Both ways act only when a shared call state exists
 * and reports no connected call; otherwise the run does nothing.
 */
package app.dialer.task;

import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.util.TimerTask;

import timber.log.Timber;

public final class CallTimeoutTask extends TimerTask {
    public final int action;
    public final DialerService dialerService;

    public CallTimeoutTask(DialerService dialerService, int action) {
        this.action = action;
        this.dialerService = dialerService;
    }

    @Override
    public void run() {
        AbsCallStates callStates;
        switch (action) {
            // Action 0 does not touch the service itself: it dispatches an endCall event and
            // leaves the teardown to the hook's listeners.
            case 0:
                callStates = AbsCallStates.callStates;
                if (callStates != null && !callStates.getIsCallConnected()) {
                    Timber.d("Automatically ending call as it is ringing for 1 min and not accepted.");
                    DialerEventHook.getInstance().dispatchEvent(DialerEvent.endCall, null);
                }
                break;
            // Any non-zero action tears the call down directly on the service: it ends the call,
            // stops the ringer, broadcasts call_finish and removes the running-call notification.
            default:
                callStates = AbsCallStates.callStates;
                if (callStates != null && !callStates.getIsCallConnected()) {
                    DialerService dialerService = this.dialerService;
                    dialerService.endCall();
                    dialerService.stopRinging();
                    dialerService.sendCallBroadcast("call_finish", "");
                    dialerService.cancelRunningCallNotification();
                }
                break;
        }
    }
}
