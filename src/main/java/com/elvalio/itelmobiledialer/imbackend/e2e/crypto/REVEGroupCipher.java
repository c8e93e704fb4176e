/*
 * Wraps a libsignal GroupCipher so each sender-key encrypt and decrypt runs while holding the lock
 * acquired from ReentrantSessionLock.INSTANCE, the same lock the other wrappers in this package
 * take around their libsignal calls.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e.crypto;

import com.elvalio.itelmobiledialer.imbackend.e2e.ReentrantSessionLock;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util.SignalSessionLock;

import java.util.UUID;

import org.signal.libsignal.protocol.DuplicateMessageException;
import org.signal.libsignal.protocol.InvalidMessageException;
import org.signal.libsignal.protocol.LegacyMessageException;
import org.signal.libsignal.protocol.NoSessionException;
import org.signal.libsignal.protocol.UntrustedIdentityException;
import org.signal.libsignal.protocol.groups.GroupCipher;
import org.signal.libsignal.protocol.message.CiphertextMessage;

public class REVEGroupCipher {
    private final GroupCipher cipher;

    public REVEGroupCipher(GroupCipher cipher) {

        this.cipher = cipher;
    }

    public byte[] decrypt(byte[] senderKeyMessageBytes) throws LegacyMessageException, DuplicateMessageException, InvalidMessageException, NoSessionException {
        // Try-with-resources closes the lock when the call returns or throws, so a failed decrypt,
        // such as a duplicate or invalid message, still releases it.
        try (SignalSessionLock.Lock lock = ReentrantSessionLock.INSTANCE.acquire()) {
            return this.cipher.decrypt(senderKeyMessageBytes);
        }
    }

    /**
     * The plaintext is passed on unchanged, so any padding must already be applied by the caller.
     */
    public CiphertextMessage encrypt(UUID distributionId, byte[] paddedPlaintext) throws UntrustedIdentityException, NoSessionException {
        try (SignalSessionLock.Lock lock = ReentrantSessionLock.INSTANCE.acquire()) {
            return this.cipher.encrypt(distributionId, paddedPlaintext);
        }
    }
}
