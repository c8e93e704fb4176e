package io;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaExtensionUtilTest {

    @Test
    public void theBroadcastIntentStaysInTheAppsPackage() {
        Application app = RuntimeEnvironment.getApplication();

        MediaExtensionUtil.sendBroadcast(app, new Intent("com.elvalio.itelmobiledialer.messageintent"),
                new Intent("com.elvalio.itelmobiledialer.messageintent"));

        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(app.getPackageName(), sent.getPackage());
    }
}
