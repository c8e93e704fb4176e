package com.solnetro.base.im.chat_window.bottom_fragments.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.elvalio.itelmobiledialer.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Test
    public void sharingRunsInTheForegroundAndStopsWhenNoChatIsLeft() {
        Application app = RuntimeEnvironment.getApplication();
        LocationService.Companion.startLiveLocationService(app);
        Intent start = shadowOf(app).getNextStartedService();
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);

        Notification sharing = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals(1, shadowOf(controller.get()).getLastForegroundNotificationId());
        assertEquals("Sharing location...", sharing.extras.getString(Notification.EXTRA_TITLE));
        assertTrue((sharing.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        BaseApplication.liveLocationToTargets = new ArrayList<>();
        LocationService.Companion.stopLiveLocationService(app, "msg-1");
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.ACTION_STOP, stop.getAction());
        controller.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
