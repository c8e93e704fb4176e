package com.solnetro.base.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SignalFingerPrintActivityTest {

    /** The device list opens the screen for a device; with no identity keys stored it cannot compare them. */
    @Test
    public void aDeviceWithoutStoredKeysClosesTheScreen() throws InterruptedException {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignalFingerPrintActivity.class)
                .putExtra("number", "8801722222222").putExtra("dvId", 2L);
        SignalFingerPrintActivity activity = Robolectric.buildActivity(SignalFingerPrintActivity.class, intent).setup().get();
        assertEquals(2, activity.deviceId);

        CountDownLatch keysLookedUp = new CountDownLatch(1);
        Executor.ex(keysLookedUp::countDown);
        assertTrue(keysLookedUp.await(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Failed to obtain Keys", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
