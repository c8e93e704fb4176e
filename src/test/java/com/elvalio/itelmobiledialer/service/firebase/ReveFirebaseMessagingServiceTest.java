package com.elvalio.itelmobiledialer.service.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReveFirebaseMessagingServiceTest {

    @Test
    public void aFriendJoinedPushPostsItsNotification() throws Exception {
        PreferenceDataManager.setUserName("8801700000000");
        PreferenceDataManager.setUserPassword("secret");
        PreferenceDataManager.setIsReadyToCreateDB();
        PreferenceDataManager.quickPut("USER_READY_FOR_NOTIFICATION", true);
        PreferenceDataManager.quickPut("SHOW_NOTIFICATION", true);
        Contact contact = new Contact();
        contact.number = "8801711111111";
        contact.phoneNumber = "8801711111111";
        contact.processedNumber = "8801711111111";
        contact.name = "Rahim";
        Thread worker = new Thread(() -> ContactRepo.get().insert(contact));
        worker.start();
        worker.join();

        ReveFirebaseMessagingService service = Robolectric.buildService(ReveFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("type", "3").addData("number", "8801711111111")
                .addData("message", "Rahim is here").addData("CallID", "join-1").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        for (int i = 0; i < 200 && posted.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            posted = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, posted.size());
        assertEquals("Rahim", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Rahim is here", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
