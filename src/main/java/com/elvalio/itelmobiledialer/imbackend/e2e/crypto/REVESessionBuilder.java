/*
 * Wraps a libsignal SessionBuilder so building a one-to-one session from a peer's pre-key bundle
 * happens under the shared session lock.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e.crypto;

import com.elvalio.itelmobiledialer.imbackend.e2e.ReentrantSessionLock;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util.SignalSessionLock;

import org.signal.libsignal.protocol.InvalidKeyException;
import org.signal.libsignal.protocol.SessionBuilder;
import org.signal.libsignal.protocol.UntrustedIdentityException;
import org.signal.libsignal.protocol.state.PreKeyBundle;

public class REVESessionBuilder {
    private final SessionBuilder builder;

    public REVESessionBuilder(SessionBuilder builder) {
        this.builder = builder;
    }

    /**
     * Key or identity exceptions reach the caller after try-with-resources has released the lock.
     */
    public void process(PreKeyBundle preKey) throws InvalidKeyException, UntrustedIdentityException {
        try (SignalSessionLock.Lock lock = ReentrantSessionLock.INSTANCE.acquire()) {
            this.builder.process(preKey);
        }
    }
}
