package com.elvalio.itelmobiledialer.signalling.newMessaging;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.net.DatagramSocket;
import java.net.InetAddress;


@RunWith(RobolectricTestRunner.class)
public class MessagingManagerTest {

    @Test
    public void aMessageSentWhileTheServiceListensReturnsToItsSender() throws Exception {
        Throwable thrown = withTheService(service -> {
            MessagingManager.getInstance(service, DialerService.sipProvider);
            DialerService.sipProvider.sendMessage(0, 0L, 0L, "8801722222222", "see you at six", "m-90", null);
        });

        assertNull(thrown);
        assertNotNull(MessagingManager.messageMap.get("m-90"));
    }

    @Test
    public void aGroupSubjectChangeReceivedIsQueuedForItsAnswer() throws Exception {
        Throwable thrown = withTheService(service -> MessagingManager.getInstance(service, DialerService.sipProvider).parseIncoming(new ByteArray(
                        "MESSAGE sip:8801711111111@switch SIP/2.0\r\nVia: SIP/2.0/UDP 127.0.0.1:5060;branch=z9hG4bK1\r\n"
                                + "From: <sip:8801722222222@switch>;tag=f1\r\nTo: <sip:8801711111111@switch>;tag=t1\r\n"
                                + "Call-ID: g-subject\r\nCSeq: 1 MESSAGE\r\nContent-Length: 0\r\n\r\n"),
                1, MessageType.IM_GROUP_UPDATE_RECV, MessageStatus.IM_GROUP_UPDATE_SUBJECT_CHANGE));

        assertNull(thrown);
        assertNotNull(MessagingManager.messageMap.get("g-subject"));
    }

    interface Step {
        void run(DialerService service) throws Exception;
    }

    /** Runs the step on a worker thread (Room refuses the main thread, the test's under Robolectric) while the dialer service listens; gives what it threw. */
    private static Throwable withTheService(Step step) throws Exception {
        try (DatagramSocket signallingSwitch = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            System.setProperty("signalling.host", "127.0.0.1");
            System.setProperty("signalling.port", String.valueOf(signallingSwitch.getLocalPort()));
            DialerService.sipProvider = null;
            MessagingManager.instance = null;
            ServiceController<DialerService> service = Robolectric.buildService(DialerService.class).create();
            for (int i = 0; i < 50 && (service.get().signUpManager == null || DialerService.sipProvider.listeners.isEmpty()); i++) {
                Thread.sleep(100);
            }
            Throwable[] thrown = new Throwable[1];
            Thread worker = new Thread(() -> {
                try {
                    step.run(service.get());
                } catch (Throwable t) {
                    thrown[0] = t;
                }
            });
            try {
                assertTrue(!DialerService.sipProvider.listeners.isEmpty());
                worker.start();
                worker.join();
                return thrown[0];
            } finally {
                service.destroy();
                DialerService.sipProvider.stop();
                MessagingManager.instance = null;
            }
        }
    }
}
