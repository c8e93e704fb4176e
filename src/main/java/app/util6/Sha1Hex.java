/*
 * Computes a SHA-1 hash of a string's default-charset bytes with one shared MessageDigest, then
 * formats each digest byte with String.format and joins the results. sha1Hex is synchronized
 * because reset, update and digest on the shared instance must not interleave between threads.
 */
package app.util6;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Sha1Hex {

    public static final MessageDigest digest;

    static {
        MessageDigest first = null;
        try {
            first = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
        }
        digest = first;
    }

    public static synchronized String sha1Hex(String value) {
        MessageDigest d = digest;
        d.reset();
        d.update(value.getBytes());
        byte[] messageDigest = d.digest();

        StringBuilder sb = new StringBuilder();
        for(byte temp : messageDigest)
        {
            sb.append(String.format("", temp));
        }
        return sb.toString();
    }
}
