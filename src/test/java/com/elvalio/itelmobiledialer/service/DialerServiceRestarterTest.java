package com.elvalio.itelmobiledialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialerServiceRestarterTest {

    @Test
    public void restartsTheDialerServiceWhenItIsNotRunning() {
        Application app = RuntimeEnvironment.getApplication();
        // As BaseApplication.onCreate does.
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        new DialerServiceRestarter().onReceive(app, new Intent("com.elvalio.itelmobiledialer.restart"));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DialerService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasExtra("service_restart"));
    }
}
