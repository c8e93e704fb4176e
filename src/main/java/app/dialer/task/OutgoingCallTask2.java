/*
 * Runs one of two steps of an outgoing call for a DialTask. Type 0 asks the service to update the
 * user's location. Any other type opens the call screen in "outgoing" mode with the dial payload
 * and peer, marked paid only when the payment type is PAID_CALL.
 */
package app.dialer.task;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants;

public final class OutgoingCallTask2 implements Runnable {
    public final DialTask call;
    public final int type;

    public OutgoingCallTask2(DialTask dialTask, int type) {
        this.type = type;
        this.call = dialTask;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.call.service.updateMyLocation();
                return;
            default:
                DialTask dialTask = this.call;
                DialerService dialerService = dialTask.service;
                boolean paidCall = dialTask.paymentType == CallConstants.CallPaymentTypes.PAID_CALL;
                dialerService.launchCallActivity("outgoing", dialTask.payload, dialTask.peer, paidCall);
                return;
        }
    }
}
