/*
 * Divides ints and takes base-2 logarithms under a chosen RoundingMode: each computes a truncated
 * or floor result with plain integer operations, then steps it by one when the mode requires.
 */
package app.util;

import java.math.RoundingMode;
import java.util.Objects;

/**
 * Methods for working with {@code int} values.
 */


public abstract class IntMath {

    public static int divideRounding(int x, int divisor, RoundingMode mode) {
        Objects.requireNonNull(mode);
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java division truncates toward zero; e.g. x = -7, divisor = 2 gives quotient -3, rem -1
        // and signum -1, so FLOOR and UP return -4 while DOWN and CEILING return -3.
        int quotient = x / divisor;
        int rem = x - divisor * quotient;
        if (rem == 0) {
            return quotient;
        }
        // 1 if x and divisor have the same sign, -1 otherwise
        int signum = (x ^ divisor) >> 31 | 1;
        switch (mode) {
            case UNNECESSARY:
                if (rem != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                if (signum < 0) {
                    break;
                }
                return quotient;
            case UP:
                break;
            case CEILING:
                if (signum > 0) {
                    break;
                }
                return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                {
                    int absRem = Math.abs(rem);
                    // Positive when the remainder exceeds half the divisor, zero at exactly half;
                    // e.g. 7 / 2 gives absRem 1 and 1 - (2 - 1) = 0, so HALF_EVEN rounds the odd
                    // quotient 3 up to 4 while HALF_DOWN keeps 3.
                    int cmpRemToHalfDivisor = absRem - (Math.abs(divisor) - absRem);
                    if (cmpRemToHalfDivisor == 0 // exactly half
                            ? mode == RoundingMode.HALF_UP
                            || (mode == RoundingMode.HALF_EVEN && (quotient & 1) != 0)
                            : cmpRemToHalfDivisor > 0) {
                        break;
                    }
                    return quotient;
                }
            default:
                throw new AssertionError();
        }
        return quotient + signum;
    }

    public static int log2Rounded(int x, RoundingMode mode) {
        if (!(x > 0)) {
            throw new IllegalArgumentException("x (" + x + ") must be > 0");
        }
        switch (mode) {
            case UNNECESSARY:
                if (!(x > 0 & (x & (x - 1)) == 0)) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                // fall through
            case DOWN:
            case FLOOR:
                return 31 - Integer.numberOfLeadingZeros(x);

            case UP:
            case CEILING:
                // Ceiling of log2 is the bit length of x - 1; e.g. x = 5 gives 32 -
                // numberOfLeadingZeros(4) = 32 - 29 = 3, and x = 4 gives 32 - 30 = 2.
                return 32 - Integer.numberOfLeadingZeros(x - 1);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                int cmp = (-1257966797 >>> leadingZeros) - x;
                int logFloor = 31 - leadingZeros;
                // cmp >>> 31 is 1 only when cmp is negative, so the floor rises by one when x
                // exceeds the constant shifted to the same bit length.
                return logFloor + (cmp >>> 31);
            default:
                throw new AssertionError();
        }
    }
}
