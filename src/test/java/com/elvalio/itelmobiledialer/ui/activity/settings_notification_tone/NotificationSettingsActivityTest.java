package com.elvalio.itelmobiledialer.ui.activity.settings_notification_tone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.alaap.app.R;
import com.solnetro.base.data.db.Executor;

import app.notification.NotificationParamsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {

    @Test
    public void aContactsTonesLoadFromTheMessageChannel() throws Exception {
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The phone's tones play (their titles show in the rows).
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            // As contact details opens it for one contact.
            Intent intent = new Intent(app, NotificationSettingsActivity.class)
                    .putExtra("target_key", "8801722222222")
                    .putExtra("target_name_key", "Rahim");
            NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class, intent).setup().get();
            for (int i = 0; i < 100 && activity.binding.labelSix.getText().length() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            String[] vibrateTypes = app.getResources().getStringArray(R.array.notificationVibrateTypes);
            // The message channel carries the default tone and vibration.
            assertEquals(vibrateTypes[1], activity.binding.labelSix.getText().toString());
            assertEquals(1, activity.notificationParam.messageVibrationMode);
            assertEquals(vibrateTypes[activity.notificationParam.callVibrationMode], activity.binding.labelFive.getText().toString());
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void aMessageChannelSetToNoSoundStillLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The app has made its message channel, and the user has set its sound to none in the system settings.
        Executor.ex(NotificationParamsProvider::getDefaultParams);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (int i = 0; i < 100 && manager.getNotificationChannel("incoming_message_notification_channel-0") == null; i++) {
            Thread.sleep(50);
        }
        NotificationChannel channel = manager.getNotificationChannel("incoming_message_notification_channel-0");
        channel.setSound(null, null);
        manager.createNotificationChannel(channel);
        Intent intent = new Intent(app, NotificationSettingsActivity.class)
                .putExtra("target_key", "8801722222222")
                .putExtra("target_name_key", "Rahim");
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.binding.labelSix.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String[] vibrateTypes = app.getResources().getStringArray(R.array.notificationVibrateTypes);
        assertEquals(vibrateTypes[1], activity.binding.labelSix.getText().toString());
        assertTrue(activity.binding.labelOne.getText().length() > 0);
    }
}
