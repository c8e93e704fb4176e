/*
 * Wraps a libsignal SessionCipher for one-to-one messages, running each encrypt, decrypt and
 * session query while holding the shared session lock. Sealed-sender content enters through
 * decrypt(UnidentifiedSenderMessageContent), which parses the payload into a pre-key or regular
 * message and passes it to the matching typed overload, where the lock is taken. The lock is
 * released by try-with-resources whether the library call returns or throws.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e.crypto;

import com.elvalio.itelmobiledialer.imbackend.e2e.ReentrantSessionLock;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util.SignalSessionLock;

import org.signal.libsignal.metadata.protocol.UnidentifiedSenderMessageContent;
import org.signal.libsignal.protocol.DuplicateMessageException;
import org.signal.libsignal.protocol.InvalidKeyException;
import org.signal.libsignal.protocol.InvalidKeyIdException;
import org.signal.libsignal.protocol.InvalidMessageException;
import org.signal.libsignal.protocol.InvalidVersionException;
import org.signal.libsignal.protocol.LegacyMessageException;
import org.signal.libsignal.protocol.NoSessionException;
import org.signal.libsignal.protocol.SessionCipher;
import org.signal.libsignal.protocol.UntrustedIdentityException;
import org.signal.libsignal.protocol.message.CiphertextMessage;
import org.signal.libsignal.protocol.message.PreKeySignalMessage;
import org.signal.libsignal.protocol.message.SignalMessage;

public class REVESessionCipher {
    private final SessionCipher cipher;

    public REVESessionCipher(SessionCipher cipher) {
        this.cipher = cipher;
    }

    /**
     * Picks the message class from the sealed-sender content type. The type and contents are read
     * without the session lock, which only the typed decrypt overloads take.
     */
    public byte[] decrypt(UnidentifiedSenderMessageContent content) throws InvalidVersionException, InvalidMessageException, InvalidKeyException, DuplicateMessageException, InvalidKeyIdException, UntrustedIdentityException, LegacyMessageException, NoSessionException {
        int msgType;
        msgType = content.getType();
        // For example, a content type of 7 matches neither case and ends in an
        // InvalidMessageException reading "Unknown type: 7".
        switch (msgType) {
            // pre-key message
            case 3: {
                byte[] contents;
                contents = content.getContent();
                // Parsing happens before any lock is taken and throws on malformed or
                // wrong-version bytes.
                PreKeySignalMessage preKeySignalMessage = new PreKeySignalMessage(contents);
                return decrypt(preKeySignalMessage);
            }
            // regular signal message
            case 2: {
                byte[] contents;
                contents = content.getContent();
                // A regular message needs a session with this peer to exist already, or the typed
                // decrypt throws NoSessionException.
                SignalMessage signalMessage = new SignalMessage(contents);
                return decrypt(signalMessage);
            }
            default: {
                int unknownType;
                unknownType = content.getType();
                throw new InvalidMessageException("Unknown type: " + unknownType);
            }
        }


    }

    /**
     * Encrypting updates the stored session for this peer, and that update happens inside the
     * lock.
     */
    public CiphertextMessage encrypt(byte[] plainText) throws UntrustedIdentityException, NoSessionException {
        try (SignalSessionLock.Lock lock = ReentrantSessionLock.INSTANCE.acquire()) {
            return this.cipher.encrypt(plainText);
        }
    }

    /**
     * A pre-key message can set up a new session from the local pre-keys before decrypting, which
     * is why this overload declares the key-id and key exceptions.
     */
    public byte[] decrypt(PreKeySignalMessage ciphertext) throws DuplicateMessageException, InvalidMessageException, InvalidKeyIdException, InvalidKeyException, UntrustedIdentityException {

        try (SignalSessionLock.Lock lock = ReentrantSessionLock.INSTANCE.acquire()) {
            return this.cipher.decrypt(ciphertext);
        }
    }

    public byte[] decrypt(SignalMessage ciphertext) throws InvalidMessageException, DuplicateMessageException, NoSessionException, UntrustedIdentityException, InvalidVersionException {
        try (SignalSessionLock.Lock lock = ReentrantSessionLock.INSTANCE.acquire()) {
            return this.cipher.decrypt(ciphertext);
        }
    }

    /**
     * Reads the peer's registration id from the stored session under the lock.
     */
    public int getRemoteRegistrationId() {
        try (SignalSessionLock.Lock lock = ReentrantSessionLock.INSTANCE.acquire()) {
            return this.cipher.getRemoteRegistrationId();
        }
    }

    /**
     * Reads the protocol version of the stored session under the lock.
     */
    public int getSessionVersion() {
        try (SignalSessionLock.Lock lock = ReentrantSessionLock.INSTANCE.acquire()) {
            return this.cipher.getSessionVersion();
        }
    }
}
