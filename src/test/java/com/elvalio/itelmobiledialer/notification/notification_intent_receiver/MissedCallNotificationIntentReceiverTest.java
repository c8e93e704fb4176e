package com.elvalio.itelmobiledialer.notification.notification_intent_receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import app.chat3.ChatItem;
import app.chat3.MessageBuffer;
import app.notification2.MissedCallNotification;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MissedCallNotificationIntentReceiverTest {

    @Test
    public void tappingTheMissedCallOpensTheCallLogAndDropsTheNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(7, new Notification.Builder(app, "app_alert_notification").build());
        MissedCallNotification.pendingMissed.put("5551234", 1);

        new MissedCallNotificationIntentReceiver().onReceive(app, new Intent().setType("content_intent")
                .putExtra("notification_id", 7).putExtra("missed_call_notification_number", "5551234"));

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DialerService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getBooleanExtra("push", false));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AgniDashboardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("missed", opened.getStringExtra("app.intent.call"));
        assertFalse(MissedCallNotification.pendingMissed.containsKey("5551234"));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void aDirectReplyIsQueuedForTheTargetUnderTheNotificationsReplyKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessageBuffer.pending.clear();
        Intent reply = new Intent().setType("direct_reply").putExtra("notification_id", 3).putExtra("target", "8801711");
        Bundle typed = new Bundle();
        typed.putCharSequence("key_text_reply3", "on my way");
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("key_text_reply3").build()}, reply, typed);

        new MissedCallNotificationIntentReceiver().onReceive(app, reply);

        ChatItem item = (ChatItem) MessageBuffer.pending.poll();
        assertEquals("8801711", item.key);
        assertEquals("on my way", item.label);
    }
}
