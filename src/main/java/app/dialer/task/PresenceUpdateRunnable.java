/*
 * Applies a presence change for one number to the subscriber table and then tells the rest of the
 * app about it. The constructor used fixes the mode. Mode 0 always writes the state, the status
 * text and the timestamp. Mode 1 writes all three only when the subscriber has no recorded
 * last-online time, and otherwise writes the state alone. Both modes then fire
 * SubscriberUpdatedEvent, call sendStatusChanged and broadcast a changestatus message intent, in
 * that order.
 */
package app.dialer.task;

import android.content.Intent;

import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.data.db.entities.subscribe.Subscriber;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;

import group.event.GroupEmptyEvent;
import io.MediaExtensionUtil;

public final class PresenceUpdateRunnable implements Runnable {
    public final int mode;
    public final PresenceState state;
    public final long timestamp;
    public final String number;
    public final String statusText;
    public final DialerService service;

    public PresenceUpdateRunnable(DialerService dialerService, String number, PresenceState presenceState, String statusText, long timestamp) {
        this.mode = 0;
        this.service = dialerService;
        this.number = number;
        this.state = presenceState;
        this.statusText = statusText;
        this.timestamp = timestamp;
    }

    /**
     * This takes the same fields as the first constructor, and only the parameter order selects
     * mode 1. Swapping constructors at a call site changes whether status text and timestamp get
     * written.
     */
    public PresenceUpdateRunnable(DialerService dialerService, String number, long timestamp, PresenceState presenceState, String statusText) {
        this.mode = 1;
        this.service = dialerService;
        this.number = number;
        this.timestamp = timestamp;
        this.state = presenceState;
        this.statusText = statusText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        String statusText = this.statusText;
        long timestamp = this.timestamp;
        switch (mode) {
            case 0: {
                PresenceState presenceState = this.state;
                String number = this.number;
                DialerService dialerService = this.service;
                dialerService.getClass();
                SubscriberRepo.get().updateSubscriber(number, presenceState.getValue(), statusText, Long.valueOf(timestamp));
                DialerEventHook.getInstance().dispatchEvent(DialerEvent.SubscriberUpdatedEvent, new GroupEmptyEvent());
                dialerService.sendStatusChanged(number);
                Intent intent = new Intent("com.elvalio.itelmobiledialer.messageintent");
                intent.putExtra("changestatus", true);
                MediaExtensionUtil.sendBroadcast(dialerService, intent, intent);
                return;
            }
            default: {
                PresenceState presenceState2 = this.state;
                String number2 = this.number;
                DialerService dialerService2 = this.service;
                dialerService2.getClass();
                Subscriber subscriberByNumber = SubscriberRepo.get().getSubscriberByNumber(number2);
                // A missing subscriber counts as last-online 0 and gets the full update. For
                // example, a lastOnlineTime of 0 ms writes the status text and timestamp, while
                // any non-zero time changes only the state. An existing subscriber must have a
                // non-null lastOnlineTime.
                if ((subscriberByNumber != null ? subscriberByNumber.lastOnlineTime.getTime() : 0L) == 0) {
                    SubscriberRepo.get().updateSubscriber(number2, presenceState2.getValue(), statusText, Long.valueOf(timestamp));
                } else {
                    SubscriberRepo.get().updateSubscriber(number2, presenceState2.getValue());
                }
                DialerEventHook.getInstance().dispatchEvent(DialerEvent.SubscriberUpdatedEvent, new GroupEmptyEvent());
                dialerService2.sendStatusChanged(number2);
                Intent intent = new Intent("com.elvalio.itelmobiledialer.messageintent");
                intent.putExtra("changestatus", true);
                MediaExtensionUtil.sendBroadcast(dialerService2, intent, intent);
                return;
            }
        }
    }
}
