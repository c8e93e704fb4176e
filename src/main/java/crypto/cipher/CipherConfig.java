/*
 * Mutable settings for an AES cipher: a key, a parameter spec and an algorithm. The public
 * constructor picks the preferred AES algorithm, and setIv builds the parameter spec that suits
 * the current algorithm. So the algorithm must be final before setIv is called, or the spec will
 * not match it. copy checks that the key and spec are set, and build wraps the fields into a
 * SealedCipherConfig.
 */
package crypto.cipher;

import com.huawei.wisesecurity.kfs.crypto.cipher.CipherAlg;
import com.huawei.wisesecurity.kfs.exception.CryptoException;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import app.chat.util.ChatCoreUtils;
import codec.Encoder;
import crypto.params.SealedCipherConfig;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

public final class CipherConfig {
    public Key key;
    public AlgorithmParameterSpec paramSpec;
    public CipherAlg cipherAlg;

    public CipherConfig() {
        this.cipherAlg = CipherAlg.getPreferredAlg("AES");
    }

    /**
     * Throws unless both key and spec are set. The new config shares the same Key and spec objects
     * with this one.
     */
    public final CipherConfig copy() throws CryptoException {
        Key key = this.key;
        if (key == null || this.paramSpec == null) {
            throw new CryptoException("key | parameterSpec cannot be null");
        }
        CipherAlg cipherAlg = this.cipherAlg;
        // Uses the constructor that sets no algorithm, then copies this config's algorithm
        // explicitly.
        CipherConfig cipherConfig = new CipherConfig(0);
        cipherConfig.cipherAlg = cipherAlg;
        cipherConfig.key = key;
        cipherConfig.paramSpec = this.paramSpec;
        return cipherConfig;
    }

    public final SealedCipherConfig build() {
        Encoder encoder = new Encoder(25);
        encoder.cipherAlg = this.cipherAlg;
        return new SealedCipherConfig(this.key, encoder, this.paramSpec, 1);
    }

    /**
     * GCM gets a 128-bit authentication tag with the IV. Both CBC variants take a plain
     * IvParameterSpec, and any other algorithm throws.
     */
    public final void setIv(byte[] iv) throws CryptoException {
        switch (this.cipherAlg) {
            case AES_GCM:
                this.paramSpec = new GCMParameterSpec(128, ChatCoreUtils.copyOrEmpty(iv));
                break;
            case AES_CBC:
            case KEY_STORE_AES_CBC:
                this.paramSpec = new IvParameterSpec(ChatCoreUtils.copyOrEmpty(iv));
                break;
            default:
                throw new CryptoException("unsupported cipher alg");
        }
    }

    // Leaves the algorithm unset; the caller fills in all fields.
    public CipherConfig(int unused) {
    }
}
