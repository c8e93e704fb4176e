package encryption;

/**
 * The key and initialisation vector of one end-to-end encrypted file, Base64 text as the file
 * message carries them.
 */
public final class EncryptionParams {
    public final String key;
    public final String iv;

    public EncryptionParams(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }
}
