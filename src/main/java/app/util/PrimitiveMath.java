/*
 * Implements unsigned comparison, division, remainder and string conversion for long values using
 * signed arithmetic, plus byte packing and int clamping helpers. Division and remainder build on
 * compareUnsignedLongs, and toUnsignedString uses divideUnsigned for odd radixes.
 */
package app.util;

import com.google.common.base.Preconditions;

public abstract class PrimitiveMath
{


    public static int compareUnsignedBytes(byte a, byte b) {
        // e.g. (byte) -1 against 1 gives 255 - 1 = 254, so -1 sorts above 1 as unsigned.
        return (a & 0xff) - (b & 0xff);
    }

    public static int compareUnsignedLongs(long a, long b) {
        // Flipping the sign bit maps unsigned order onto signed order, so 0 becomes the smallest
        // and -1 the largest.
        a ^= Long.MIN_VALUE;
        b ^= Long.MIN_VALUE;
        return (a < b) ? -1 : ((a > b) ? 1 : 0);
    }

    public static int clampToSafeRange(int value, int min) {
        // The check passes for any min up to 1073741823, and the result then lies between min and
        // that bound.
        Preconditions.checkArgument(min <= 1073741823, "min (%s) must be less than or equal to max (%s)", min, 1073741823);
        return Math.min(Math.max(value, min), 1073741823);
    }

    public static long divideUnsigned(long dividend, long divisor) {
        if (divisor < 0) { // i.e., divisor >= 2^63:
            if (compareUnsignedLongs(dividend, divisor) < 0) {
                return 0; // dividend < divisor
            }
            return 1; // dividend >= divisor
        }
        if (dividend >= 0L) {
            return dividend / divisor;
        }
        // Halving with >>> makes the dividend non-negative, so the doubled quotient is off by at
        // most one; e.g. -1 (2^64 - 1) over 10 gives 1844674407370955160 with remainder 15, which
        // is not below 10, so the result is 1844674407370955161.
        long quotient = ((dividend >>> 1) / divisor) << 1;
        long rem = dividend - quotient * divisor;
        return quotient + ((compareUnsignedLongs(rem, divisor) < 0) ? 0 : 1);
    }

    public static long bytesToLong(
            byte b1,
            byte b2,
            byte b3,
            byte b4,
            byte b5,
            byte b6,
            byte b7,
            byte b8) {
        // Big-endian: b1 becomes the most significant byte and b8 the least, whatever the order of
        // the OR terms.
        return ((((long) b2 & 0xFF) << 48)
                | (((long) b1 & 0xFF) << 56)
                | (((long) b3 & 0xFF) << 40)
                | (((long) b4 & 0xFF) << 32)
                | (((long) b5 & 0xFF) << 24)
                | (((long) b6 & 0xFF) << 16)
                | (((long) b7 & 0xFF) << 8)
                | (((long) b8 & 0xFF) << 0));
    }

    public static long remainderUnsigned(long dividend, long divisor) {
        if (divisor < 0) { // i.e., divisor >= 2^63:
            if (compareUnsignedLongs(dividend, divisor) < 0) {
                return dividend; // dividend < divisor
            }
            return dividend - divisor; // dividend >= divisor
        }
        if (dividend >= 0) { // Both inputs non-negative
            return dividend % divisor;
        }
        long quotient = ((dividend >>> 1) / divisor) << 1;
        long rem = dividend - quotient * divisor;
        // Same halving as divideUnsigned; for -1 over 10 the partial remainder 15 is reduced to 5.
        return rem - (((compareUnsignedLongs(rem, divisor) < 0)) ? 0 : divisor);
    }

    public static int saturatedToInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }

        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }

        return (int) value;
    }

    public static String toUnsignedString(int radix, long x) {
        Preconditions.checkArgument(radix >= 2 && radix <= 36, "radix (%s) must be between Character.MIN_RADIX and Character.MAX_RADIX", radix);
        if (x == 0) return "0";
        if (x > 0) {
            return Long.toString(x, radix);
        }
        char buf[] = new char[64];
        int charPos = 64;
        int mask = radix - 1;
        if ((radix & mask) == 0) { // radix is a power of 2
            int shift = Integer.numberOfTrailingZeros(radix);
            do {
                buf[--charPos] = Character.forDigit((int) x & mask, radix);
                x >>>= shift;
            } while (x != 0);
        } else {
            long quotient;
            if ((radix & 1) == 0) { // radix is even
                // For an even radix, (x >>> 1) / (radix / 2) equals the unsigned quotient x /
                // radix without calling divideUnsigned; after this one step the quotient is
                // non-negative, so the loop below can use signed % and /.
                quotient = (x >>> 1) / (radix >>> 1);
            } else {
                quotient = divideUnsigned(x, radix);
            }

            long rem = x - quotient * radix;
            buf[--charPos] = Character.forDigit((int) rem, radix);

            while (quotient > 0) { // can do more
                buf[--charPos] = Character.forDigit((int) (quotient % radix), radix);
                quotient /= radix;
            }
        }
        return new String(buf, charPos, 64 - charPos);
    }

}
