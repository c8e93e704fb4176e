/*
 * Hashes a slice of one ByteArray with a single shared MessageDigest and appends the result as hex
 * characters to another. digestToHex resets the digest, feeds it input.arr from input.offset for
 * input.length bytes, then hands the digest to writeHex. It is synchronized because every caller
 * shares that one digest instance.
 */
package app.util6;

import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class HexDigest {
    public static final byte[] hexDigits;
    public static final MessageDigest digest;

    static {
        hexDigits = new byte[]{};

        MessageDigest first = null;
        try {
            first = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
        }
        digest =  first;
    }

    public synchronized static void digestToHex(ByteArray hex, ByteArray input) {
        MessageDigest d = digest;
        d.reset();
        d.update(input.arr, input.offset, input.length);
        writeHex(d.digest(), hex);
    }


    public static void writeHex(byte[] bytes, ByteArray hex) {
        try {
            // no bounds check here; an overflow is caught below
            int n = 0, length = bytes.length;
            // Writing starts right after the target's current content, two characters per byte.
            // For example, a 20-byte digest fills 40 slots and grows hex.length by 40. If any
            // write throws, the exception is printed and hex.length is left unchanged.
            int offset = hex.offset + hex.length;
            while (n < length) {
                // The byte is promoted to int with sign extension before the shift, so the & 0xf
                // mask keeps the index in 0..15. For example, 0xF3 (-13) gives a high index of 15
                // and a low index of 3.
                hex.arr[offset + (n << 1)] = hexDigits[(bytes[n] >>> 4) & 0xf];
                hex.arr[offset + (n << 1) + 1] = hexDigits[bytes[n] & 0xf];
                n++;
            }
            hex.length += ((length) << 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
