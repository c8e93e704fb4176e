package com.elvalio.itelmobiledialer.signalling.newMessaging;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.elvalio.itelmobiledialer.service.DialerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.DatagramSocket;
import java.net.InetAddress;

import app.util.AutoStartHelper;

@RunWith(RobolectricTestRunner.class)
public class MessagingManagerTest {

    @Test
    public void aMessageSentWhileTheServiceListensReturnsToItsSender() throws Exception {
        try (DatagramSocket signallingSwitch = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            System.setProperty("signalling.host", "127.0.0.1");
            System.setProperty("signalling.port", String.valueOf(signallingSwitch.getLocalPort()));
            DialerService.sipProvider = null;
            MessagingManager.instance = null;
            // The preferences where a send looks up the last online time: nothing in the tree assigns them yet.
            AutoStartHelper.prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
            ServiceController<DialerService> service = Robolectric.buildService(DialerService.class).create();
            for (int i = 0; i < 50 && (service.get().signUpManager == null || DialerService.sipProvider.listeners.isEmpty()); i++) {
                Thread.sleep(100);
            }
            Throwable[] thrown = new Throwable[1];
            Thread sender = new Thread(() -> {
                try {
                    // Room refuses the main thread, which is the test's under Robolectric.
                    MessagingManager.getInstance(service.get(), DialerService.sipProvider);
                    DialerService.sipProvider.sendMessage(0, 0L, 0L, "8801722222222", "see you at six", "m-90", null);
                } catch (Throwable t) {
                    thrown[0] = t;
                }
            });
            try {
                assertTrue(!DialerService.sipProvider.listeners.isEmpty());
                sender.start();
                sender.join();

                assertNull(thrown[0]);
                assertNotNull(MessagingManager.messageMap.get("m-90"));
            } finally {
                service.destroy();
                DialerService.sipProvider.stop();
                MessagingManager.instance = null;
                AutoStartHelper.prefs = null;
            }
        }
    }
}
