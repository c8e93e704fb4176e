/*
 * Encrypts and decrypts strings for stored preferences, using a cipher mode, key algorithm and
 * Base64 alphabet that SecretKeyProvider supplies when the class loads. On each call, encrypt and
 * decrypt derive a key token and an init vector from a seed built from the app context. They
 * install the key through setKey and pair the cipher with a Base64 coder that uses the codec
 * alphabet. The public getEncodedValue, getDecodedValue and getEncodedKey hand their input back as
 * it is. The key lives in static state shared by both directions, so whichever token first reaches
 * setKey is used for every later call.
 */
package com.solnetro.base.data.preference;

import android.content.Context;

import app.state.AppGlobals;

import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.secretKey.SecretKeyProvider;
import com.elvalio.itelmobiledialer.signalling.ContextKeyProvider;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.types.IMHistoryFetcherType;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SharedPrefEncrypt {

    /**
     * Set once by setKey and read by both encrypt and decrypt; it stays null until the first of
     * them runs.
     */
    private static SecretKeySpec secretKey;
    private static final String cipherMode;
    private static final String algorithm;
    private static String codec;
    /**
     * Guards setKey so the key is derived only on its first call.
     */
    private static boolean isKeySetUp = false;

    static {
        cipherMode = SecretKeyProvider.getSharedPrefCipherAlgorithmMode();
        algorithm = SecretKeyProvider.getSharedPrefAlgorithm();
        codec = SecretKeyProvider.getSharedPrefCodec();
    }

    private static String decrypt(String strToDecrypt) throws NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, InvalidKeyException, InvalidAlgorithmParameterException {
        Cipher cipher;
        String intVectorStr;
        Context context = AppContext.getAccess().getContext();
        HashMap map = SIPProvider.valueMap;
        String token = SecretKeyProvider.generateSharedKey(ContextKeyProvider.getKeySeed(context));

        // Takes characters 3 to 18 of the generated vector, 16 characters in all; substring throws
        // if the string is shorter than 19. Encrypt takes the same slice, and decryption needs
        // that same vector to reverse its output.
        intVectorStr = SecretKeyProvider.generateInitVector(ContextKeyProvider.getKeySeed(AppContext.getAccess().getContext())).substring(3, 19);
        IvParameterSpec iv = new IvParameterSpec(intVectorStr.getBytes(StandardCharsets.UTF_8));


        setKey(token);
        cipher = Cipher.getInstance(cipherMode);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        // The stored text is first turned back into cipher bytes with the codec alphabet, then
        // decrypted.
        return new String(cipher.doFinal(decodeToByteArray(strToDecrypt)));
    }


    // Base64 decoding using the alphabet held in codec
    private static byte[] decodeToByteArray(final String strToDecrypt) {
        // Input must come in whole groups of four characters, as encodeToString produces.
        if (strToDecrypt.length() % 4 != 0) {
            throw new IllegalArgumentException("Invalid base64 input");
        }
        // Output size is three bytes per four characters, less one per trailing padding character.
        // For an 8-character input ending in "==", that is 8*3/4 = 6 minus 2, giving 4 bytes.
        byte[] decoded = new byte[((strToDecrypt.length() * 3) / 4) - (strToDecrypt.indexOf('=') > 0 ? (strToDecrypt.length() - strToDecrypt.indexOf('=')) : 0)];
        char[] inChars = strToDecrypt.toCharArray();
        int j = 0;
        int b0, b1, b2, b3;
        for (int i = 0; i < inChars.length; i += 4) {
            b0 = codec.indexOf(inChars[i]);
            b1 = codec.indexOf(inChars[i + 1]);
            b2 = codec.indexOf(inChars[i + 2]);
            b3 = codec.indexOf(inChars[i + 3]);
            decoded[j++] = (byte) ((b0 << 2) | (b1 >> 4));
            // A codec index of 64 or more is treated as padding, so a group ending in one or two
            // padding characters yields two bytes or one.
            if (b2 < 64) {
                decoded[j++] = (byte) ((b1 << 4) | (b2 >> 2));
                if (b3 < 64) {
                    decoded[j++] = (byte) ((b2 << 6) | b3);
                }
            }
        }
        return decoded;
    }


    private static String encrypt(String strToEncrypt) throws NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, InvalidKeyException, InvalidAlgorithmParameterException {
        Cipher cipher;
        String ivstr;
        IvParameterSpec ivParameterSpec;

        Context context = AppContext.getAccess().getContext();
        HashMap map = SIPProvider.valueMap;
        String token = SecretKeyProvider.generateSharedKey(ContextKeyProvider.getKeySeed(context));

        ivstr = SecretKeyProvider.generateInitVector(ContextKeyProvider.getKeySeed(AppContext.getAccess().getContext())).substring(3, 19);
        ivParameterSpec = new IvParameterSpec(ivstr.getBytes(StandardCharsets.UTF_8));
        setKey(token);
        cipher = Cipher.getInstance(cipherMode);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        // Cipher output is arbitrary bytes, so it is turned into text with the codec alphabet
        // before being returned.
        return encodeToString(cipher.doFinal(strToEncrypt.getBytes(StandardCharsets.UTF_8)));
    }

    // Base64 encoding using the alphabet held in codec
    private static String encodeToString(byte[] raw) {
        // Each 3 bytes become 4 characters of 6 bits each; a trailing 1 or 2 bytes are padded with
        // "==" or "=". A 4-byte input gives 4 characters for the first three bytes, then 2 plus
        // "==" for the last, 8 in all.
        StringBuilder sb = new StringBuilder(4 * raw.length / 3);
        for (int i = 0; i < raw.length; i += 3) {
            int b = (raw[i] & 0xFC) >> 2;
            sb.append(codec.charAt(b));
            b = (raw[i] & 0x03) << 4;
            if (i + 1 < raw.length) {
                b |= (raw[i + 1] & 0xF0) >> 4;
                sb.append(codec.charAt(b));
                b = (raw[i + 1] & 0x0F) << 2;
                if (i + 2 < raw.length) {
                    b |= (raw[i + 2] & 0xC0) >> 6;
                    sb.append(codec.charAt(b));
                    b = raw[i + 2] & 0x3F;
                    sb.append(codec.charAt(b));
                } else {
                    sb.append(codec.charAt(b));
                    sb.append('=');
                }
            } else {
                sb.append(codec.charAt(b));
                sb.append("==");
            }
        }
        return sb.toString();
    }

    /**
     * Later calls return at once, so a different token passed afterwards does not change the
     * stored key.
     */
    public static void setKey(String myKey) throws NoSuchAlgorithmException {
        if (isKeySetUp)
            return;
        isKeySetUp = true;

        byte[] key;
        MessageDigest sha;
        key = (myKey.getBytes(StandardCharsets.UTF_8));
        sha = MessageDigest.getInstance("SHA-1");
        key = sha.digest(key);
        // SHA-1 yields 20 bytes; only the first 16 are kept, giving a 128-bit key.
        key = Arrays.copyOf(key, 16);
        secretKey = new SecretKeySpec(key, algorithm);
    }

    // Values are passed through unchanged
    public static String getDecodedValue(String value) {
        IMHistoryFetcherType fetcherType = AppGlobals.imHistoryFetcher;
        return value;
    }

    /**
     * Returns its argument as is, so values stored through it stay readable by getDecodedValue.
     */
    public static String getEncodedValue(String value) {
        IMHistoryFetcherType fetcherType = AppGlobals.imHistoryFetcher;
        return value;
    }

    public static String getEncodedKey(String value) {
        IMHistoryFetcherType fetcherType = AppGlobals.imHistoryFetcher;
        return value;
    }
}
