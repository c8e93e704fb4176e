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
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageNotificationIntentReceiverTest {

    @Test
    public void markAsReadQueuesThePendingReceiptWakesTheDialerAndMarksTheChatRead() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        PreferenceDataManager.register(app);
        MessageBuffer.pending.clear();
        ChatNotificationManager.pendingIds.put("8801711111111-e2e-0", "msg-1;msg-2;1700000000");
        Message unread = new Message();
        unread.callerId = "msg-2";
        unread.number = "8801711111111";
        unread.groupId = "";
        unread.content = "hello";
        unread.messageType = 1;
        unread.notification = 1;
        unread.date = new Date(1_700_000_000_000L);
        unread.displayTime = unread.date;
        MessageRepo.get().insertAll(List.of(unread));

        Intent intent = new Intent().setType("mark_as_read").putExtra("target", "8801711111111");
        new MessageNotificationIntentReceiver().onReceive(app, intent);

        FlaggedItem item = (FlaggedItem) MessageBuffer.pending.poll();
        assertEquals("8801711111111", item.key);
        assertEquals("msg-1;msg-2", item.note);
        assertFalse(item.flagged);
        assertFalse(ChatNotificationManager.pendingIds.containsKey("8801711111111-e2e-0"));
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("push", false));
        // The chat's messages are marked read on the executor.
        CountDownLatch done = new CountDownLatch(1);
        Executor.ex(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals(0, MessageRepo.get().getMessageNotificationCount());
    }
}
