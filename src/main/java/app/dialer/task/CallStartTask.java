/*
 * Runs one of two follow-ups for a video DialTask: kind 0 asks the task's dialer service to update
 * its location, and any other kind starts the outgoing video call with the task's payload and
 * peer.
 */
package app.dialer.task;

import com.elvalio.itelmobiledialer.service.DialerService;

public final class CallStartTask implements Runnable {
    public final int kind;
    public final DialTask call;

    public CallStartTask(DialTask call, int kind) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public final void run() {
        DialTask dialTask;
        int i = this.kind;
        dialTask = this.call;
        switch (i) {
            case 0:
                dialTask.service.updateMyLocation();
                return;
            default:
                DialerService dialerService = dialTask.service;
                // Throws NullPointerException when no SIP provider is set, so the video call
                // starts only while a provider exists.
                DialerService.sipProvider.getClass();
                dialerService.startVideoCall("outgoing", dialTask.payload, dialTask.peer, "264");
                return;
        }
    }
}
