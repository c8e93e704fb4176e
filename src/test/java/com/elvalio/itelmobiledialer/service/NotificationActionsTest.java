package com.elvalio.itelmobiledialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.elvalio.itelmobiledialer.notification.notification_intent_receiver.MessageNotificationIntentReceiver;
import com.elvalio.itelmobiledialer.notification.notification_intent_receiver.MissedCallNotificationIntentReceiver;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.chat3.MessageBuffer;

/** The notifications' actions: a message's reply is sent, a missed call's "Call back" and the dashboard's call place one call. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionsTest {

    private Application app;

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private long callsTo(String number) {
        // Other threads of the app broadcast meanwhile: count over a copy.
        return new java.util.ArrayList<>(shadowOf(app).getBroadcastIntents()).stream().filter(i -> number.equals(i.getStringExtra("startcall"))).count();
    }

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        PreferenceDataManager.setUserName("8801700000000");
        PreferenceDataManager.setUserPassword("secret");
        PreferenceDataManager.setIsReadyToCreateDB();
        PreferenceDataManager.quickPut("USER_READY_FOR_NOTIFICATION", true);
        PreferenceDataManager.quickPut("SHOW_NOTIFICATION", true);
        // No call or pending event from another test runs on (the process is shared here).
        SIPProvider.callInProgress = false;
        MessageBuffer.pending.clear();
    }

    @Test
    public void aMessageNotificationOffersItsActionsAndTheReplyIsSent() throws InterruptedException {
        DialerService service = Robolectric.buildService(DialerService.class).create().get();
        service.showMessageNotification("8801755555555", "lunch?", "8801755555555");
        await(() -> !posted().isEmpty());
        Notification notification = posted().get(0);
        assertEquals("lunch?", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(2, notification.actions.length);

        Notification.Action reply = notification.actions[0];
        Intent replyIntent = shadowOf(reply.actionIntent).getSavedIntent();
        Bundle typed = new Bundle();
        typed.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), "at one");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), replyIntent, typed);
        new MessageNotificationIntentReceiver().onReceive(app, replyIntent);
        await(() -> !MessageBuffer.pending.isEmpty());

        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        AtomicBoolean sent = new AtomicBoolean();
        await(() -> {
            Thread worker = new Thread(() -> sent.set(MessageRepo.get().getAll().stream()
                    .anyMatch(m -> "at one".equals(m.content) && "8801755555555".equals(m.number) && m.messageType == 0)));
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return sent.get();
        });
    }

    @Test
    public void aMissedCallIsNotifiedAndCallBackPlacesOneCall() throws InterruptedException {
        DialerService service = Robolectric.buildService(DialerService.class).create().get();
        // The signalling thread learns of the missed call (a CANCEL); the contact lookup refuses the main thread.
        Thread signalling = new Thread(() -> service.showMissedCallNotification("8801766666666"));
        signalling.start();
        signalling.join();
        Notification notification = posted().get(0);
        assertEquals("8801766666666", notification.extras.getString(Notification.EXTRA_TITLE));

        Intent callBack = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        new MissedCallNotificationIntentReceiver().onReceive(app, callBack);
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        await(() -> callsTo("8801766666666") > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, callsTo("8801766666666"));
    }

    @Test
    public void theDashboardOpenedByCallBackPlacesOneCall() {
        ShadowEnvironment.addExternalDir("media");
        Intent callBack = new Intent(app, AgniDashboardActivity.class).setType("call_back").putExtra("startcall", "8801777777777");
        Robolectric.buildActivity(AgniDashboardActivity.class, callBack).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, callsTo("8801777777777"));
    }
}
