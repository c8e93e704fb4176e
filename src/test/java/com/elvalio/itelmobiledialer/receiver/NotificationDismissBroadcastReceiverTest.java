package com.elvalio.itelmobiledialer.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationDismissBroadcastReceiverTest {

    @Test
    public void dismissingTheNotificationAsksTheAppToStopItsSound() {
        Application app = RuntimeEnvironment.getApplication();
        new NotificationDismissBroadcastReceiver().onReceive(app, new Intent().putExtra("com.my.app.notificationId", 4));

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent stop = sent.get(sent.size() - 1);
        assertEquals("com.elvalio.itelmobiledialer.messageintent", stop.getAction());
        assertEquals(app.getPackageName(), stop.getPackage());
        assertTrue(stop.hasExtra("AUDIO_STOP_REQUEST"));
    }
}
