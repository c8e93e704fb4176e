package com.elvalio.itelmobiledialer.notification.notification_intent_receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.chat3.FlaggedItem;
import app.chat3.MessageBuffer;
import app.notification2.ChatNotificationManager;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageNotificationIntentReceiverTest {

    @Test
    public void markAsReadQueuesThePendingReceiptAndWakesTheDialer() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        PreferenceDataManager.register(app);
        MessageBuffer.pending.clear();
        ChatNotificationManager.pendingIds.put("8801711111111-e2e-0", "msg-1;msg-2;1700000000");

        Intent intent = new Intent().setType("mark_as_read").putExtra("target", "8801711111111");
        new MessageNotificationIntentReceiver().onReceive(app, intent);

        FlaggedItem item = (FlaggedItem) MessageBuffer.pending.poll();
        assertEquals("8801711111111", item.key);
        assertEquals("msg-1;msg-2", item.note);
        assertFalse(item.flagged);
        assertFalse(ChatNotificationManager.pendingIds.containsKey("8801711111111-e2e-0"));
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("push", false));
    }
}
