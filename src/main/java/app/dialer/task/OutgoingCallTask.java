/*
 * A Runnable that, for outgoing calls, asks DialerService to show the running-call notification
 * for callId labelled "outgoing", but only while AbsCallStates.callStates is non-null. kind
 * chooses a branch, but all three branches do the same thing, so every kind value behaves alike.
 * When outgoing is false, nothing happens.
 */
package app.dialer.task;

import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.elvalio.itelmobiledialer.service.DialerService;

public final class OutgoingCallTask implements Runnable {

    public final int kind;
    public final DialerService service;
    public final boolean outgoing;
    public final String callId;

    public OutgoingCallTask(DialerService service, boolean outgoing, String callId, int kind) {
        this.kind = kind;
        this.service = service;
        this.outgoing = outgoing;
        this.callId = callId;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (outgoing) {
                    // While callStates is null, the task does nothing and does not retry.
                    if (AbsCallStates.callStates != null) {
                        service.showRunningCallNotification(callId, "outgoing", true);
                    }
                }
                break;

            case 1:
                if (outgoing) {
                    if (AbsCallStates.callStates != null) {
                        service.showRunningCallNotification(callId, "outgoing", true);
                    }
                }
                break;

            default:
                if (outgoing) {
                    if (AbsCallStates.callStates != null) {
                        service.showRunningCallNotification(callId, "outgoing", true);
                    }
                }
        }
    }
}
