package com.elvalio.itelmobiledialer.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoStartTest {

    @Test
    public void afterBootTheAppOpensOnlyWhenAutostartIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        PreferenceDataManager.register(app);
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);

        new AutoStart().onReceive(app, boot);
        assertNull(shadowOf(app).getNextStartedActivity());

        PreferenceDataManager.quickPut("autostart", true);
        new AutoStart().onReceive(app, boot);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
