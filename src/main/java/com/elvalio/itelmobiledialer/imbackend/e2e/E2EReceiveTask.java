/*
 * Runnable that hands one received end-to-end message, with the peer id it came from, to the
 * E2EMessaging instance it was built with, so session reset and decoding can run on whichever
 * thread executes it.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e;

import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EReceivedMessage;

public final class E2EReceiveTask implements Runnable {
    public final int action;
    public final WSE2EReceivedMessage message;
    public final E2EMessaging messaging;
    public final String peerId;

    public E2EReceiveTask(E2EMessaging messaging, String peerId, WSE2EReceivedMessage message, int action) {
        this.action = action;
        this.messaging = messaging;
        this.peerId = peerId;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        E2EMessaging messaging = this.messaging;
        WSE2EReceivedMessage message = this.message;
        String peerId = this.peerId;
        // Action 0 takes the first reset-and-decode path, and every other value, negative ones
        // included, takes the retry path.
        switch (action) {
            case 0:
                messaging.resetSessionAndDecode(peerId, message);
                return;
            default:
                messaging.resetSessionAndDecodeRetry(peerId, message);
                return;
        }
    }
}
