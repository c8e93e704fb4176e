/*
 * Wraps a libsignal GroupSessionBuilder so creating and processing sender-key distribution
 * messages happen under the shared session lock, released by try-with-resources when each call
 * ends.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e.crypto;

import com.elvalio.itelmobiledialer.imbackend.e2e.ReentrantSessionLock;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util.SignalSessionLock;

import java.util.UUID;

import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.groups.GroupSessionBuilder;
import org.signal.libsignal.protocol.message.SenderKeyDistributionMessage;

public class REVEGroupSessionBuilder {
    private final GroupSessionBuilder builder;

    public REVEGroupSessionBuilder(GroupSessionBuilder builder) {
        this.builder = builder;
    }

    /**
     * Returns the local sender's distribution message for the given distribution id, to be sent to
     * group members.
     */
    public SenderKeyDistributionMessage create(SignalProtocolAddress sender, UUID distributionId) {
        try (SignalSessionLock.Lock lock = ReentrantSessionLock.INSTANCE.acquire()) {
            return this.builder.create(sender, distributionId);
        }
    }

    /**
     * Stores the sender key from a received distribution message, which later group decrypts for
     * that sender depend on.
     */
    public void process(SignalProtocolAddress sender, SenderKeyDistributionMessage senderKeyDistributionMessage) {
        try (SignalSessionLock.Lock lock = ReentrantSessionLock.INSTANCE.acquire()) {
            this.builder.process(sender, senderKeyDistributionMessage);
        }
    }
}
