package crypto;

import android.util.Base64;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import encryption.EncryptionParams;

/**
 * Opens a file for writing or reading through AES/CBC/PKCS5Padding under an EncryptionParams'
 * key and IV; each pair holds the cipher and the stream.
 */
public final class FileCrypto {

    public static Pair<Cipher, OutputStream> openEncryptedOutput(EncryptionParams params, File file) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, params);
        return new Pair<>(cipher, new CipherOutputStream(new FileOutputStream(file), cipher));
    }

    public static Pair<Cipher, InputStream> openDecryptedInput(EncryptionParams params, File file) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, params);
        return new Pair<>(cipher, new CipherInputStream(new FileInputStream(file), cipher));
    }

    private static Cipher cipher(int mode, EncryptionParams params) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Base64.decode(params.key, Base64.DEFAULT), "AES"),
                new IvParameterSpec(Base64.decode(params.iv, Base64.DEFAULT)));
        return cipher;
    }
}
