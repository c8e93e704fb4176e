package com.elvalio.itelmobiledialer.service;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs under the program's own Application, which configures the engine the service builds. */
@RunWith(RobolectricTestRunner.class)
public class DialerServiceEngineTest {

    @Test
    public void theServiceBuildsTheSipEngineWhenItStarts() throws InterruptedException {
        DialerService.sipProvider = null;
        Robolectric.buildService(DialerService.class).create();

        for (int i = 0; i < 50 && DialerService.sipProvider == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(DialerService.sipProvider);
    }
}
