/*
 * Places an outgoing call from a dialer service: kind 0 makes a video call, any other kind an
 * audio call. Each path hands a first follow-up to the service handler, asks the shared SIP
 * provider to place the call if one is set, then passes a second follow-up to Gui.get().run. For
 * video these are CallStartTask kinds 0 and 1, and for audio OutgoingCallTask2 kinds 0 and 1.
 */
package app.dialer.task;

import com.solnetro.base.data.db.Gui;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants.CallPaymentTypes;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants.CallTypes;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

public final class DialTask implements Runnable {
    public final int kind;
    public final DialerService service;
    public final String payload;
    public final String peer;
    public final CallPaymentTypes paymentType;

    public DialTask(DialerService dialerService, String peer, String payload, CallPaymentTypes callPaymentTypes, int kind) {
        this.kind = kind;
        this.service = dialerService;
        this.peer = peer;
        this.payload = payload;
        this.paymentType = callPaymentTypes;
    }

    @Override
    public final void run() {
        DialTask task = this;
        String payload = this.payload;
        DialerService service = this.service;
        switch (task.kind) {
            case 0: {
                // Kind 0 of CallStartTask updates the service's location, and it is handed over
                // before the call is placed.
                service.serviceHandler.post(new CallStartTask(task, 0));
                SIPProvider provider = DialerService.sipProvider;
                // With no provider the call is skipped, yet both follow-ups are still handed off;
                // the second video follow-up checks the provider again on its own.
                if (provider != null) {
                    // The payload string is wrapped in a ByteArray, and only the call type
                    // argument differs from the audio branch below.
                    provider.placeCall(task.peer, new ByteArray(payload), task.paymentType, CallTypes.CALLTYPE_VIDEO, false);
                }

                Gui.get().run(new CallStartTask(task, 1));
                break;
            }
            default: {
                service.serviceHandler.post(new OutgoingCallTask2(task, 0));
                SIPProvider provider = DialerService.sipProvider;
                if (provider != null) {
                    provider.placeCall(task.peer, new ByteArray(payload), task.paymentType, CallTypes.CALLTYPE_AUDIO, false);
                }

                Gui.get().run(new OutgoingCallTask2(task, 1));
            }
        }

    }
}
