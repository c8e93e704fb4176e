package com.elvalio.itelmobiledialer.util;

import static org.junit.Assert.assertEquals;

import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSingleSendMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sender reads a reply's quote from the stored message (the app's database). */
@RunWith(RobolectricTestRunner.class)
public class BurnNoticeSenderTest {

    @Test
    public void aMessageWaitsForTheWebSocketAndStaysUntilItIsThere() {
        BurnNoticeSender sender = BurnNoticeSender.getInstance();
        BurnNoticeSender.pendingMessages.clear();

        sender.sendMessage("8801711111111", "hello", "m1", 1, false, false);
        sender.flush();

        assertEquals(1, BurnNoticeSender.pendingMessages.size());
        WSSingleSendMessage kept = (WSSingleSendMessage) BurnNoticeSender.pendingMessages.get(0);
        assertEquals("8801711111111", kept.getToUser());
        assertEquals("hello", kept.getMessage().getMsgData().getText());
        assertEquals(1, kept.getEditCount());
        BurnNoticeSender.pendingMessages.clear();
    }
}
