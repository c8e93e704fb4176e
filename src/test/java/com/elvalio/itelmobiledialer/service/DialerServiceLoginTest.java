package com.elvalio.itelmobiledialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.elvalio.itelmobiledialer.util.AppConstants;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;

import standin.Switch;

/** Runs under the program's own Application, which configures the engine the service builds. */
@RunWith(RobolectricTestRunner.class)
public class DialerServiceLoginTest {

    @Test
    public void aSignedUpUserRegistersWithTheSwitchWhenTheDialerIsPrepared() throws Exception {
        Switch signallingSwitch = new Switch(new InetSocketAddress("127.0.0.1", 0));
        System.setProperty("signalling.host", "127.0.0.1");
        System.setProperty("signalling.port", String.valueOf(signallingSwitch.socket.getLocalPort()));
        PreferenceDataManager.setUserName("8801712345678");
        PreferenceDataManager.setUserPassword("12345678");
        DialerService.sipProvider = null;
        Robolectric.buildService(DialerService.class).create();
        for (int i = 0; i < 100 && (DialerService.sipProvider == null || !DialerService.sipProvider.isStarted()); i++) {
            Thread.sleep(100);
        }
        // the service's start-up broadcasts run first (the group-info load restarts the socket)
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(AppConstants.buildBroadcastIntent(app.getPackageName(), "resumeOrRestartRegistration"));
        for (int i = 0; i < 100 && !DialerService.sipProvider.isRegistered(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertTrue(DialerService.sipProvider.isRegistered());
        assertEquals(DialerService.sipProvider.localPort, signallingSwitch.registered.get("8801712345678").getPort());
        DialerService.sipProvider.stop();
        signallingSwitch.socket.close();
    }
}
