package com.elvalio.itelmobiledialer.notification.notification_intent_receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.dialer.DialerListener;
import com.solnetro.base.apputil.dialer.EventData;
import com.solnetro.base.apputil.eventlistener.BooleanEventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallNotificationIntentReceiverTest {

    @Test
    public void theNotificationsEndButtonWakesTheDialerAndEndsTheGroupCall() {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> ended = new ArrayList<>();
        DialerListener callScreen = new DialerListener() {
            @Override
            public void registerDialerListener() {
            }

            @Override
            public boolean performOnEvent(DialerEvent event, EventData data) {
                return event == DialerEvent.endCall && ended.add(((BooleanEventData) data).getData());
            }
        };
        DialerEventHook.getInstance().addListener(callScreen);

        new CallNotificationIntentReceiver().onReceive(app,
                new Intent(app, CallNotificationIntentReceiver.class).putExtra("isGroupCall", true));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DialerService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasExtra("got_push"));
        assertEquals(List.of(true), ended);
        DialerEventHook.getInstance().removeListener(callScreen);
    }
}
