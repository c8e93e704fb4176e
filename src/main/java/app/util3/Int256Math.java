/*
 * Collects unrelated static helpers that keep no state. Most work on 128-bit unsigned numbers held
 * as four 32-bit int limbs, least significant at index 0: add, subtract, multiply or square into
 * eight limbs, compare, and test for zero or one. Each widens a limb to long with & 0xffffffffL so
 * signed ints act as unsigned, then passes the high 32 bits on as carry or borrow. The others
 * create coroutine scopes, test the CLOSED symbol, close a Closeable against a known cause, find a
 * jsoup parser and encode strings. Arrays are written in place, so callers size them.
 */
package app.util3;

import org.apache.http.util.Args;

import org.bouncycastle.crypto.CipherParameters;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;
import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.Parser;

import util.StringUtil;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;

import kotlin.ExceptionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public abstract class Int256Math implements CipherParameters {

    // Wraps the context in a scope, adding a job when the context has none.
    public static final ContextScope createScope(CoroutineContext context) {
        // Job(null) makes a job with no parent, so the returned scope's context always holds a Job
        // and cancelling it reaches no outside job.
        return new ContextScope(context.get(Job.Key) == null ? context.plus(JobKt.Job((Job) null)) : context);
    }

    // z = x + y + z over four 32-bit limbs; returns the carry.
    public static int addBothTo(int[] x, int[] y, int[] z) {
        // Each column sum is at most 3(2^32−1) plus a carry of 2, which fits in a long, and c >>>
        // 32 moves the carry up. With all twelve limbs at 0xffffffff the total is 3(2^128−1), so z
        // ends as 2^128−3 and 2 is returned. z may be the same array as x or y, since each column
        // reads index k before writing it.
        long c0 = (x[0] & 0xffffffffL) + (y[0] & 0xffffffffL) + (z[0] & 0xffffffffL);
        z[0] = (int) c0;
        long c1 = (x[1] & 0xffffffffL) + (y[1] & 0xffffffffL) + (z[1] & 0xffffffffL) + (c0 >>> 32);
        z[1] = (int) c1;
        long c2 = (x[2] & 0xffffffffL) + (y[2] & 0xffffffffL) + (z[2] & 0xffffffffL) + (c1 >>> 32);
        z[2] = (int) c2;
        long c3 = (x[3] & 0xffffffffL) + (y[3] & 0xffffffffL) + (z[3] & 0xffffffffL) + (c2 >>> 32);
        z[3] = (int) c3;
        return (int) (c3 >>> 32);
    }

    // Closes the closeable; a failure while closing is attached to the given cause.
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no cause, a failure from close() reaches the outer catch and is rethrown
                // unchanged, checked or not. With a cause, it is only attached as suppressed and
                // the method returns normally. A null closeable does nothing.
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        ExceptionsKt.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies limbs 0–3 of src into dst[offset..offset+3], so dst needs at least offset + 4
     * entries; note that offset comes first here.
     */
    public static void copy4At(int offset, int[] src, int[] dst) {
        dst[offset] = src[0];
        dst[offset + 1] = src[1];
        dst[offset + 2] = src[2];
        dst[offset + 3] = src[3];
    }

    /**
     * Two longs go to dst[offset] and dst[offset + 1]; unlike copy4At, offset is the last
     * parameter.
     */
    public static void copy2At(long[] src, long[] dst, int offset) {
        dst[offset] = src[0];
        dst[offset + 1] = src[1];
    }

    /**
     * A toIndex equal to size passes, as an exclusive end would; only a larger value throws, with
     * both numbers in the message.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static final Object coroutineScope(Function2 block, Continuation continuation) {
        // block starts at once on the caller's thread inside a scope that shares the caller's
        // context and resumes continuation. The result is block's value, or COROUTINE_SUSPENDED if
        // it suspended.
        ScopeCoroutine scope = new ScopeCoroutine(continuation.getContext(), continuation);
        Object result = UndispatchedKt.startUndispatchedOrReturn(scope, scope, block);
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    // Encodes with the given charset, falling back to the platform default.
    public static byte[] getBytes(String input, String charset) {
        // A null input, or a null or empty charset name, is rejected with IllegalArgumentException
        // before any encoding happens. An unknown charset name falls back to getBytes() with the
        // platform default.
        Args.notNull(input, "Input");
        Args.notEmpty(charset, "Charset");
        try {
            return input.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return input.getBytes();
        }
    }

    public static int parseHundred() {
        return Integer.parseInt("100");
    }

    /**
     * Category 5 maps to "qTESLA-p-I" and 6 to "qTESLA-p-III"; any other value throws
     * IllegalArgumentException naming it.
     */
    public static String securityCategoryName(int category) {
        if (category != 5) {
            if (category != 6) {
                throw new IllegalArgumentException(StringUtil.concat("unknown security category: ", category));
            }
            return "qTESLA-p-III";
        }
        return "qTESLA-p-I";
    }

    public static final Segment toSegment(Object value) {
        // The CLOSED symbol throws IllegalStateException, any other non-Segment fails the cast
        // with ClassCastException, and null passes through as null.
        if (value instanceof Symbol && "CLOSED".equals(((Symbol) value).symbol)) {
            throw new IllegalStateException("Does not contain segment".toString());
        }
        return (Segment) value;
    }

    // Unsigned comparison of two four-limb values, most significant limb first.
    public static boolean isGreaterOrEqual(int[] x, int[] y) {
        for (int i = 3; i >= 0; i--) {
            // XOR with 0x80000000 flips the sign bit so that signed comparison orders limbs as
            // unsigned: 0x80000000 against 1 becomes 0 against 0x80000001, so x wins. Equal values
            // fall through to true.
            int xi = x[i] ^ 0x80000000;
            int yi = 0x80000000 ^ y[i];
            if (xi < yi) {
                return false;
            }
            if (xi > yi) {
                return true;
            }
        }
        return true;
    }

    // The library keeps its CLOSED marker private; the marker is known here by its name.
    public static final boolean isClosed(Object value) {
        // This is the same test toSegment applies before its cast.
        return value instanceof Symbol && "CLOSED".equals(((Symbol) value).symbol);
    }

    public static boolean isOne(int[] x) {
        // True only for the value 1: the low limb is 1 and limbs 1–3 are zero.
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < 4; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isZero(int[] x) {
        // Entries past index 3 are never looked at.
        for (int i = 0; i < 4; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    // Multiplies two four-limb values into the eight-limb result z.
    public static void multiply(int[] x, int[] y, int[] z) {
        // z must not share storage with x, because x[1..3] are read after row 0 has written
        // z[1..4]; y's limbs are cached here first. Row 0 sets z[0..4] outright, so z needs no
        // clearing. Each later row i adds xi·y into z[i..i+3] and sets z[i+4], which no earlier
        // row wrote.
        long y0 = y[0] & 0xffffffffL;
        int i = 1;
        long y1 = y[1] & 0xffffffffL;
        long y2 = y[2] & 0xffffffffL;
        long y3 = y[3] & 0xffffffffL;
        long x0 = x[0] & 0xffffffffL;
        long c0 = x0 * y0;
        z[0] = (int) c0;
        long c1 = x0 * y1 + (c0 >>> 32);
        z[1] = (int) c1;
        long c2 = x0 * y2 + (c1 >>> 32);
        z[2] = (int) c2;
        long c3 = x0 * y3 + (c2 >>> 32);
        z[3] = (int) c3;
        z[4] = (int) (c3 >>> 32);
        int next;
        for (; i < 4; i = next) {
            long xi = x[i] & 0xffffffffL;
            // Each step is at most (2^32−1)² + 2(2^32−1) = 2^64−1, so it fits in 64 bits read as
            // unsigned, and >>> 32 takes its carry unsigned.
            long d0 = xi * y0 + (z[i] & 0xffffffffL);
            z[i] = (int) d0;
            next = i + 1;
            long d1 = xi * y1 + (z[next] & 0xffffffffL) + (d0 >>> 32);
            z[next] = (int) d1;
            int at2 = i + 2;
            long d2 = xi * y2 + (z[at2] & 0xffffffffL) + (d1 >>> 32);
            z[at2] = (int) d2;
            int at3 = i + 3;
            long d3 = xi * y3 + (z[at3] & 0xffffffffL) + (d2 >>> 32);
            z[at3] = (int) d3;
            z[i + 4] = (int) (d3 >>> 32);
        }
    }

    // Returns the parser of the node's document, or a new HTML parser.
    public static Parser parserFor(Node node) {
        Document document = node.ownerDocument();
        Parser parser;
        if (document != null) {
            parser = document.parser();
            if (parser != null) {
                return parser;
            }
        }
        parser = new Parser(new HtmlTreeBuilder());
        return parser;
    }

    // Squares a four-limb value into the eight-limb result z.
    public static void square(int[] x, int[] z) {
        // z must not share storage with x, because x[1..3] are read after z[2..7] have been
        // written.
        long x0 = x[0] & 0xffffffffL;
        int j = 8;
        int carry = 0;
        int i = 3;
        // The loop walks i = 3, 2, 1 and stores each xi² shifted right one bit into z[2i] and
        // z[2i+1]. The bit dropped from the higher square enters the word below as bit 31, via
        // carry << 31.
        while (true) {
            int next = i - 1;
            long xi = x[i] & 0xffffffffL;
            long sq = xi * xi;
            z[j - 1] = carry << 31 | (int) (sq >>> 33);
            j -= 2;
            z[j] = (int) (sq >>> 1);
            carry = (int) sq;
            // When i reaches 1, x0² is placed: its low word is kept whole in z[0] and its upper
            // part is halved like the others. Each of the six cross products xi·xj with i < j is
            // then added once. The final one-bit left shifts double everything but z[0], turning
            // the halves back into squares and the cross products into 2·xi·xj, since x² = Σxi² +
            // 2Σxi·xj.
            if (next <= 0) {
                long p0 = x0 * x0;
                z[0] = (int) p0;
                long x1 = x[1] & 0xffffffffL;
                long z2 = z[2] & 0xffffffffL;
                long c1 = (p0 >>> 33 | carry << 31 & 0xffffffffL) + x1 * x0;
                int w1 = (int) c1;
                z[1] = w1 << 1 | (int) (p0 >>> 32) & 1;
                long x2 = x[2] & 0xffffffffL;
                int z3 = z[3];
                long z4 = z[4] & 0xffffffffL;
                long c2 = z2 + (c1 >>> 32) + x2 * x0;
                int w2 = (int) c2;
                z[2] = w2 << 1 | w1 >>> 31;
                long t3 = x2 * x1 + (c2 >>> 32) + (z3 & 0xffffffffL);
                long c4 = z4 + (t3 >>> 32);
                long x3 = x[3] & 0xffffffffL;
                long c5 = (z[5] & 0xffffffffL) + (c4 >>> 32);
                long c6 = (z[6] & 0xffffffffL) + (c5 >>> 32);
                long c3 = x0 * x3 + (t3 & 0xffffffffL);
                int w3 = (int) c3;
                z[3] = w3 << 1 | w2 >>> 31;
                long t4 = x3 * x1 + (c3 >>> 32) + (c4 & 0xffffffffL);
                long t5 = x3 * x2 + (t4 >>> 32) + (c5 & 0xffffffffL);
                long c7 = c6 + (t5 >>> 32);
                int w4 = (int) t4;
                z[4] = w4 << 1 | w3 >>> 31;
                int w5 = (int) (0xffffffffL & t5);
                z[5] = w4 >>> 31 | w5 << 1;
                int w6 = (int) c7;
                z[6] = w5 >>> 31 | w6 << 1;
                z[7] = z[7] + (int) (c7 >>> 32) << 1 | w6 >>> 31;
                return;
            }
            i = next;
        }
    }

    // z = x - y over four 32-bit limbs; returns the borrow (0 or -1).
    public static int subtract(int[] x, int[] y, int[] z) {
        long c0 = (x[0] & 0xffffffffL) - (y[0] & 0xffffffffL);
        z[0] = (int) c0;
        // Arithmetic >> 32 yields a borrow of -1 when a column went negative, and adding it takes
        // one from the next column. Computing 0 − 1 sets every limb of z to 0xffffffff and returns
        // -1.
        long c1 = (x[1] & 0xffffffffL) - (y[1] & 0xffffffffL) + (c0 >> 32);
        z[1] = (int) c1;
        long c2 = (x[2] & 0xffffffffL) - (y[2] & 0xffffffffL) + (c1 >> 32);
        z[2] = (int) c2;
        long c3 = (x[3] & 0xffffffffL) - (y[3] & 0xffffffffL) + (c2 >> 32);
        z[3] = (int) c3;
        return (int) (c3 >> 32);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is, checked or not,
        // and nothing is ever returned. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
