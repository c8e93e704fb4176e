package com.elvalio.itelmobiledialer.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.elvalio.itelmobiledialer.imbackend.wsdto.WSMessageDeliveryNotification;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.data.MessageDeliveryStatus;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageStatusNotifierTest {

    private static void receive(String text, int editCount) {
        WSMessageBody body = new WSMessageBody();
        body.setText(text);
        MessageStatusNotifier.onMessageReceived("8801711111111", body, "msg-1", "", 0, "8801700000000", 0, editCount,
                -1L, 0, 1_700_000_000_000L, null);
    }

    /** Room refuses the main thread, which is the test's under Robolectric. */
    private static Message onWorker(Runnable work) throws InterruptedException {
        AtomicReference<Message> stored = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            work.run();
            stored.set(MessageRepo.get().getMessageByCallId("msg-1"));
        });
        worker.start();
        worker.join();
        return stored.get();
    }

    @Test
    public void aReceivedMessageIsStoredOnceAndAnEditReplacesItsText() throws InterruptedException {
        AppContext.getAccess().setContext(RuntimeEnvironment.getApplication());
        PreferenceDataManager.register(RuntimeEnvironment.getApplication());

        Message message = onWorker(() -> receive("hello", 0));
        assertEquals("hello", message.content);
        assertEquals("8801711111111", message.number);
        assertEquals(1, message.messageType);
        assertEquals(1, message.notification);
        assertEquals("", message.groupId);
        assertEquals(1_700_000_000_000L, message.date.getTime());

        message = onWorker(() -> {
            receive("hello again", 1);
            receive("hello", 0);
        });
        assertEquals("hello again", message.content);
        assertEquals(1, message.editCount);
    }

    @Test
    public void aSeenReceiptFromTheSocketMarksTheMessageSeen() throws InterruptedException {
        AppContext.getAccess().setContext(RuntimeEnvironment.getApplication());
        PreferenceDataManager.register(RuntimeEnvironment.getApplication());
        onWorker(() -> receive("hello", 0));

        WSMessageDeliveryNotification receipt = new WSMessageDeliveryNotification();
        receipt.setMessageId("msg-1");
        receipt.setFromUser("8801711111111");
        receipt.setDeliveryTime(1_700_000_001_000L);
        receipt.setSeenTime(1_700_000_002_000L);
        Robolectric.buildService(DialerService.class).get().updateDeliveryStatusDetailed(receipt);

        Message message = null;
        for (int i = 0; i < 50; i++) {
            message = onWorker(() -> { });
            if (message.deliveryStatus == MessageDeliveryStatus.Seen.getValue()) break;
            Thread.sleep(100);
        }
        assertEquals(MessageDeliveryStatus.Seen.getValue(), message.deliveryStatus);
    }
}
