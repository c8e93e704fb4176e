/*
 * Static helpers whose only shared state is minLogLevel: bit permutations built on BouncyCastle's
 * Bits.bitPermuteStep, big-endian conversion between longs and byte arrays, DOS timestamp packing,
 * throwing argument checks, Android log wrappers, a queue drain for a Reactive Streams subscriber,
 * frame-decoding loops over a jitter buffer's codecs, and elliptic-curve lookups. Every log
 * wrapper passes through truncateTag and then isLoggable, which reads minLogLevel.
 */
package app.common;

import util.StringUtil;

import android.os.Build;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletedExceptionally;

import org.bouncycastle.crypto.Digest;

import graphics.IoConstants;

import app.util7.RtpJitterBuffer;

import org.bouncycastle.math.raw.Bits;

import io.reactivex.rxjava3.exceptions.Exceptions;

import routing.ActivityRouter;

import io.reactivex.rxjava3.functions.BooleanSupplier;
import org.reactivestreams.Subscriber;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.anssi.ANSSINamedCurves;
import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.bouncycastle.asn1.x9.X962NamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil;

abstract public class MiscUtils {

    public static StringBuilder newStringBuilder(String str) {
        return StringUtil.newBuilder(str);
    }

    /**
     * True when l lies in [0, 2^n2): with n2 = 4, 15 passes and 16 fails. A negative l throws
     * instead of returning false.
     */
    public static boolean fitsInBits(int n2, long l) {
        if (l >= 0L) return l < (1L << n2);
        throw new IllegalStateException("index must not be negative");
    }

    /**
     * Both 32-bit halves of the result hold data only in even bit positions, and the permute steps
     * reorder num first. num >>> 1 is an unsigned int shift, and the 32-bit-wide long masks remove
     * the sign extension a negative num gets when widened.
     */
    public static long interleaveInt(int num) {
        num = Bits.bitPermuteStep(num, 65280, 8);
        num = Bits.bitPermuteStep(num, 15728880, 4);
        num = Bits.bitPermuteStep(num, 202116108, 2);
        num = Bits.bitPermuteStep(num, 572662306, 1);

        // even bits go to the low word, odd bits to the high word
        return (num & 0x55555555L) | ((num >>> 1) & 0x55555555L) << 32;
    }

    /**
     * Writes two results per input, at output[2i] and output[2i+1], so output needs 2 * count
     * slots. After five permute steps, the alternating mask splits each word into its
     * even-position bits and its odd-position bits shifted down one.
     */
    public static void deinterleaveLongs(int count, long[] data, long[] output) {
        for (int i = 0, o = 0; i < count; i++, o += 2) {
            long num = Bits.bitPermuteStep(
                    Bits.bitPermuteStep(
                            Bits.bitPermuteStep(
                                    Bits.bitPermuteStep(
                                            Bits.bitPermuteStep(data[i], 4294901760L, 16),
                                            280375465148160L, 8),
                                    67555025218437360L, 4),
                            868082074056920076L, 2),
                    2459565876494606882L, 1);
            output[o] = num & 0x5555555555555555L;
            output[o + 1] = (num >>> 1) & 0x5555555555555555L;
        }
    }

    /**
     * Most significant byte first: 0x0A0B0C0D updates the digest with 0x0A, 0x0B, 0x0C, 0x0D.
     */
    static public void writeIntBigEndian(int ival, Digest out) {

        out.update((byte) (ival >>> 24));
        out.update((byte) (ival >>> 16));
        out.update((byte) (ival >>> 8));
        out.update((byte) ival);
    }

    /**
     * Uses the same masks and shifts as deinterleaveLongs, in the opposite order, from shift 1 up
     * to 16.
     */
    public static long reverseBits(long value) {

        value =
                Bits.bitPermuteStep(value, 2459565876494606882L, 1);
        value =
                Bits.bitPermuteStep(value, 868082074056920076L, 2);
        value =
                Bits.bitPermuteStep(value, 67555025218437360L, 4);
        value =
                Bits.bitPermuteStep(value, 280375465148160L, 8);
        value =
                Bits.bitPermuteStep(value, 4294901760L, 16);

        return value;
    }

    /**
     * Big-endian, with result[0] most significant: size 2 with 0x1234 gives {0x12, 0x34}. Below
     * size 8 the high bytes are dropped. Above 8 the extra leading bytes are zero, because the
     * unsigned shift has emptied out.
     */
    public static byte[] longToBytes(int size, long out) {

        byte[] result = new byte[size];

        for (int j = size - 1; j >= 0; j--) {
            result[j] = (byte) (out);
            out >>>= 8;
        }

        return result;
    }
    /**
     * A CompletedExceptionally becomes a kotlin.Result failure that wraps its cause. Any other
     * object, null included, passes through unchanged as the success value.
     */
    public static final Object toResult(Object obj) {
        Object result;
        if (obj instanceof CompletedExceptionally) {
            result = ResultKt.createFailure(((CompletedExceptionally) obj).cause);
        } else {
            result = obj;
        }
        return result;
    }
    /**
     * Inverse of longToBytes for sz up to 8: {0x12, 0x34} with sz 2 gives 0x1234. The 0xFF mask
     * stops a negative byte from sign-extending over earlier bytes. An sz larger than in.length
     * throws ArrayIndexOutOfBoundsException.
     */
    public static long bytesToLong(int sz, byte[] in) {

        if (in != null) {
            long result = 0L;

            for (int i = 0; i < sz; i++) {
                result <<= 8;
                result |= in[i] & 0xFF;
            }
            return result;
        } else {
            throw new NullPointerException("in == null");
        }
    }

    /**
     * Uses the default Calendar, so the local time zone sets the fields. Negative input and years
     * before 1980 both give the fixed epoch value.
     */
    public static long toDosDateTime(long src) {

        // 1980-01-01 00:00:00 in DOS date/time format
        long dosEpoch = 2162688L;
        if (src < 0) {
            return dosEpoch;
        }


        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(src);
        int year = c.get(Calendar.YEAR);
        long dostime;
        if (year < 1980) {
            dostime = dosEpoch;
        } else {
            // Month gets +1 because Calendar months start at 0, and seconds are halved to fit five
            // bits. Example: year offset 1, month index 2, day 5, 10:20:31 packs 1<<25 | 3<<21 |
            // 5<<16 | 10<<11 | 20<<5 | 15.
            int packed = (year - 1980) << 25
                    | (c.get(Calendar.MONTH) + 1) << 21
                    | c.get(Calendar.DAY_OF_MONTH) << 16
                    | c.get(Calendar.HOUR_OF_DAY) << 11
                    | c.get(Calendar.MINUTE) << 5;
            dostime = c.get(Calendar.SECOND) >> 1 | packed;
        }
        // the milliseconds lost to the two-second resolution go into the upper word
        return dostime != dosEpoch ? dostime + (src % 2000L << 32) : dosEpoch;
    }

    /**
     * end is a length, not an end index: start 2 with end 3 copies source[2..4]. All checks run
     * before allocation, and a null source throws NullPointerException.
     */
    static public byte[] copyRange(int start, int end, byte[] source) {
        if (start >= 0) {
            if (end >= 0) {
                if (start + end <= source.length) {
                    byte[] newdata = new byte[end];
                    for (int i = 0; i < end; i++) {
                        newdata[i] = source[start + i];

                    }
                    return newdata;
                } else {
                    throw new IllegalArgumentException("offset + length must not be greater then size of source array");
                }
            } else {
                throw new IllegalArgumentException("length hast to be >= 0");
            }

        } else {
            throw new IllegalArgumentException("offset hast to be >= 0");
        }
    }

    /**
     * The UTF-8 result can be longer than input, so its length comes from the buffer's limit.
     * Without UTF-8, or when encoding throws, each char is cast to a byte and keeps only its low
     * eight bits, so chars above U+00FF lose data.
     */
    public static byte[] charsToBytes(char[] input, boolean useUTF8) {
        byte[] passwdBytes = null;
        if (useUTF8) {
            try {
                ByteBuffer bb = IoConstants.utf8Charset.encode(CharBuffer.wrap(input));
                passwdBytes = new byte[bb.limit()];
                bb.get(passwdBytes);
            } catch (Exception e) {
                passwdBytes = new byte[input.length];
                for (int i = 0; i < input.length; i++) {
                    passwdBytes[i] = (byte) (input[i]);
                }
            }
        } else {
            passwdBytes = new byte[input.length];
            for (int i = 0; i < input.length; i++) {
                passwdBytes[i] = (byte) (input[i]);
            }
        }

        return passwdBytes;
    }


    public static boolean isDebugLoggable(String s) {
        s = truncateTag(s);
        if (isLoggable(3, s)) {
            return true;
        }
        return false;
    }

    /**
     * Null, empty and whitespace-only input give false.
     */
    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }

    /**
     * Each log wrapper shortens the tag, then prints only if isLoggable passes its level: debug 3,
     * info 4, warn 5, error 6.
     */
    public static void logDebug(String s, String s1) {
        s = truncateTag(s);
        if (isLoggable(3, s)) {
            Log.d(s, s1);
        }
    }

    public static void logWarning(String s, String s1) {
        s = truncateTag(s);
        if (isLoggable(5, s)) {
            Log.w(s, s1);
        }
    }

    public static void logWarningWithCause(String s, String s1, Throwable throwable) {
        s = truncateTag(s);
        if (isLoggable(5, s)) {
            Log.w(s, s1, throwable);
        }
    }

    public static void logInfo(String s, String s1) {
        s = truncateTag(s);
        if (isLoggable(4, s)) {
            Log.i(s, s1);
        }
    }

    public static void logError(String s, String s1) {
        s = truncateTag(s);
        if (isLoggable(6, s)) {
            Log.e(s, s1);
        }
    }

    public static void logErrorWithCause(String s, String s1, Throwable throwable) {
        s = truncateTag(s);
        if (isLoggable(6, s)) {
            Log.e(s, s1, throwable);
        }
    }

    /**
     * minLogLevel overrides the system setting, so with the default 3 every wrapper prints.
     * Log.isLoggable is consulted only below that floor: with minLogLevel 5, an info message
     * prints only when the tag's property allows INFO.
     */
    public static boolean isLoggable(int i, String s) {
        return minLogLevel <= i || Log.isLoggable(s, i);
    }

    /**
     * Log.isLoggable rejects tags longer than 23 characters on API 25 and below, so tags are cut
     * there and kept whole on newer releases.
     */
    public static String truncateTag(String s) {
        if (Build.VERSION.SDK_INT <= 25 && 23 < s.length()) {
            return s.substring(0, 23);
        }
        return s;
    }



    public static boolean isNonZero(int x) { return (x != 0); }

    /**
     * checkState and requireNonNullState throw IllegalStateException, and the other require
     * methods throw IllegalArgumentException. All of them return normally when the condition
     * holds.
     */
    public static void checkState(boolean flag, String s) {
        if (!flag) {
            throw new IllegalStateException(s);
        }
    }

    static public void requireTrue(boolean cond) {
        if (!cond) {
            throw new IllegalArgumentException("Must be true");
        }
    }

    /**
     * Whitespace-only strings pass here, unlike isNotBlank.
     */
    static public void requireNonEmpty(String str) {
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("String must not be empty");
        }
    }

     static public void requireNonEmptyWithMessage(String str, String msg) {
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException(msg);
        }
    }

    static public void requireNonNull(Object o) {
        if (o == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
    }

    static public void requireNonNullState(Object o, String name) {
        if (o == null) {
            throw (new IllegalStateException(name.concat(" is null")));
        }
    }






    static public void requireNonNullArg(Object o, String msg) {

        if (o == null) {
            throw new IllegalArgumentException(msg);
        }

    }


    /**
     * Collects values in a single slot: null becomes newValue, a second value turns the slot into
     * a new ArrayList of both, and later values are appended in place. Callers must keep the
     * returned object. A first value that is already an ArrayList is taken as the accumulator and
     * mutated.
     */
    static public final Object appendValue(Object v, Object newValue) {
        ArrayList v1 = null;

        if (v == null) {
            v = newValue;
        } else if (v instanceof ArrayList) {
            v1 = (ArrayList) v;
            v1.add(newValue);
        } else {
            ArrayList v2 = new ArrayList(4);
            v2.add(v);
            v2.add(newValue);
            v = v2;
        }

        return v;
    }

    /**
     * Returns true once the stream has ended: cancelCheck returned true or threw a non-fatal
     * error, or the queue ran empty and onComplete was sent. Returns false when the demand in
     * deliversInt is used up and items remain. The top bit of the counts is carried apart from the
     * lower 63 bits, which count items.
     */
    public static boolean drainDeque(
            long requested, Subscriber subscriber, ArrayDeque queue, AtomicLong deliversInt,
            BooleanSupplier cancelCheck) {


        // emitted starts at zero but keeps requested's top bit, so the equality test compares like
        // with like.
        long emitted = requested & Long.MIN_VALUE;

        while (true) {
            if (emitted == requested) {
                try {
                    if (cancelCheck.getAsBoolean() == true) {
                        return true;
                    }
                } catch (Throwable error) {
                    // Fatal errors are rethrown. Any other error ends the drain as if cancelled
                    // and never reaches the subscriber.
                    Exceptions.throwIfFatal(error);
                    return true;
                }

                if (queue.isEmpty()) {
                    subscriber.onComplete();
                    return true;
                }

                // With no new demand, the emitted items are subtracted: deliversInt 3 after three
                // items drops to 0, and the loop exits with false. If demand grew in between, the
                // fresh value becomes requested and emitting resumes.
                if ((requested = deliversInt.get()) == emitted) {
                    requested = deliversInt.addAndGet(-(emitted & Long.MAX_VALUE));
                    emitted = requested & Long.MAX_VALUE;
                    if (emitted == 0L) {
                        break;
                    }
                    emitted = requested & Long.MIN_VALUE;
                }
                continue;
            } else {
                try {
                    if (cancelCheck.getAsBoolean() == true) {
                        return true;
                    }
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    return true;
                }
            }

            Object item = queue.poll();
            if (item == null) {
                subscriber.onComplete();
                return true;
            }

            subscriber.onNext(item);

            ++emitted;

        }

        return false;
    }

    /**
     * Decodes whole 80-byte frames, passing each frame's offset and running index, and leaves a
     * trailing partial frame undecoded. Returns 80 per frame: len 250 decodes frames at 0, 80 and
     * 160 and returns 240, leaving bytes 240 to 249.
     */
    public static int decodeBlocks(
            RtpJitterBuffer jitterBuffer,
            byte[] data, int len, short[] decodedData) {
        int index = 0, decodedIndex = 0, listIndex = 0;

        while (index + 79 < len) {
            jitterBuffer.mediaStats.decodeFrame(data,
                    index, decodedData, listIndex);
            decodedIndex += 80;
            index += 80;
            listIndex++;
        }
        return decodedIndex;
    }

    /**
     * Same as decodeBlocks, but the frames go to mediaSender.
     */
    public static int decodeBlocksP(
            RtpJitterBuffer jitterBuffer,
            byte[] data, int len, short[] decodedData) {
        int index = 0, decodedIndex = 0, listIndex = 0;

        while (index + 79 < len) {
            jitterBuffer.mediaSender.decodeFrame(data,
                    index, decodedData, listIndex);
            decodedIndex += 80;
            index += 80;
            listIndex++;
        }
        return decodedIndex;
    }
    /**
     * Decodes 10-byte chunks while they fit, then 2-byte chunks, adding 80 per chunk of either
     * size. With len 25: chunks at 0 and 10, then at 20 and 22, returning 320 and leaving byte 24.
     */
    public static int decodeTail(
            RtpJitterBuffer jitterBuffer,
            byte[] data,
            int len,
            short[] decodedData) {
        int index = 0;
        int listIndex = 0;
        int decodedIndex = 0;
        while(index + 9 < len) {
            jitterBuffer.g729Codec.decode(data,
                    index,
                    10,
                    decodedData,
                    listIndex);
            decodedIndex += 80;
            index += 10;
            listIndex++;
        }
        while (index + 1 < len) {
            jitterBuffer.g729Codec.decode(data,
                    index,
                    2,
                    decodedData,
                    listIndex);
            decodedIndex += 80;
            index += 2;
            listIndex++;
        }
        return decodedIndex;
    }

    /**
     * Runs decodeBlocks and then decodeTail in one pass with a single running listIndex. With len
     * 185: frames at 0 and 80, 10-byte chunks at 160 and 170, 2-byte chunks at 180 and 182,
     * returning 480 and leaving byte 184.
     */
    public static int decodeMixedQ(
            RtpJitterBuffer jitterBuffer,
            byte[] data,
            int len,
            short[] decodedData) {

        int index = 0;             // Index into input packet
        int decodeoffset = 0;      // Index into output buffer
        int listIndex = 0;
        while(index + 79 < len) {
            jitterBuffer.mediaStats.decodeFrame(data,
                    index,
                    decodedData,
                    listIndex);
            decodeoffset += 80;
            index += 80;
            listIndex++;
        }
        while(index + 9 < len) {
            // Decode tail using G.729
            jitterBuffer.g729Codec.decode(data,
                    index,
                    10,
                    decodedData,
                    listIndex);

            decodeoffset += 80;
            index += 10;
            listIndex++;
        }
        while(index + 1 < len) {
            jitterBuffer.g729Codec.decode(data,
                    index,
                    2,
                    decodedData,
                    listIndex);
            decodeoffset += 80;
            index += 2;
            listIndex++;
        }
        return decodeoffset;
    }

    /**
     * Same as decodeMixedQ, but full frames go to mediaSender.
     */
    public static int decodeMixedP(
            RtpJitterBuffer jitterBuffer,
            byte[] data, int len, short[] decodedData) {
        int index = 0;             // Index into input packet
        int decodeoffset = 0;      // Index into output buffer

        int listIndex = 0;
        while(index + 79 < len) {
            // Decode one frame
            jitterBuffer.mediaSender.decodeFrame(data,
                    index,
                    decodedData,
                    listIndex);
            decodeoffset += 80;
            index += 80;
            listIndex++;
        }

        // Continue the decoding with using tail type (G.729)
        while(index + 9 < len) {
            // Decode tail using G.729
            jitterBuffer.g729Codec.decode(data,
                    index,
                    10,
                    decodedData,
                    listIndex);
            decodeoffset += 80;
            index += 10;
            listIndex++;
        }
        while(index + 1 < len) {
            jitterBuffer.g729Codec.decode(data,
                    index,
                    2,
                    decodedData,
                    listIndex);
            listIndex++;
            index += 2;
            decodeoffset += 80;
        }
        return decodeoffset;
    }

    public static Object deserialize(byte[] input, Class cls)
            throws IOException, ClassNotFoundException {
        return XMSSUtil.deserialize(input, cls);
    }

    /**
     * Tries the tables in a fixed order and returns the first match, or null. The order matters
     * only for an OID found in more than one table.
     */
    public static X9ECParameters findParameters(ASN1ObjectIdentifier oid) {
        X9ECParameters params = X962NamedCurves.getByOID(oid);
        if (params == null) {
            params = SECNamedCurves.getByOID(oid);
        }
        if (params == null) {
            params = TeleTrusTNamedCurves.getByOID(oid);
        }
        if (params == null) {
            params = ANSSINamedCurves.getByOID(oid);
        }
        if (params == null) {
            params = ECGOST3410NamedCurves.getByOIDX9(oid);
        }
        if (params == null) {
            params = GMNamedCurves.getByOID(oid);
        }
        return params;
    }

    /**
     * Consults only the ECGOST3410 table, first by curve name and then by the name parsed as an
     * OID. A malformed OID string makes the constructor throw IllegalArgumentException, which
     * becomes null, and so does an OID the table lacks.
     */
    public static ECNamedCurveParameterSpec findSpec(String name) {
        ASN1ObjectIdentifier oid = ECGOST3410NamedCurves.getOID(name);
        X9ECParameters params;
        if (oid == null) {
            params = null;
        } else {
            params = ECGOST3410NamedCurves.getByOIDX9(oid);
        }
        if (params == null) {
            // the name may itself be a dotted OID
            try {
                params = ECGOST3410NamedCurves.getByOIDX9(new ASN1ObjectIdentifier(name));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        if (params == null) {
            return null;
        }
        return new ECNamedCurveParameterSpec(name, params.getCurve(), params.getG(), params.getN(), params.getH(),
                ActivityRouter.copyOf(params.getSeed()));
    }


    /**
     * Returns the last value that a progression from from towards until, by step, reaches.
     * Positive step: from 1, until 10, step 4 gives untilMod 2, fromMod 1, diff 1, result 9.
     * Negative step mirrors it: from 10, until 1, step -4 gives diff 1, result 2. An empty or
     * single-value range returns until unchanged, and step 0 throws.
     */
    public static final int alignToStep(int from, int until, int step) {
        int alignedUntil = until;
        if (step > 0) {
            if (from < until) {
                int untilMod = until % step;
                // Java's % keeps the dividend's sign, so a negative remainder is lifted into [0,
                // step): -3 % 4 is -3, corrected to 1.
                if (untilMod < 0) {
                    untilMod += step;
                }
                int fromMod = from % step;
                if (fromMod < 0) {
                    fromMod += step;
                }
                int diff = (untilMod - fromMod) % step;
                alignedUntil -= diff < 0 ? diff + step : diff;
            }
        } else if (step < 0) {
            if (from <= until) {
                return alignedUntil;
            }
            int mod = -step;
            int fromMod2 = from % mod;
            if (fromMod2 < 0) {
                fromMod2 += mod;
            }
            int untilMod2 = until % mod;
            if (untilMod2 < 0) {
                untilMod2 += mod;
            }
            int diff2 = (fromMod2 - untilMod2) % mod;
            alignedUntil += diff2 < 0 ? diff2 + mod : diff2;
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        return alignedUntil;
    }

    /**
     * A null array counts as containing a null, and an empty array gives false.
     */
    public static boolean hasNullElement(byte[][] data) {
        if (data == null) {
            return true;
        }
        for (int i = 0; i < data.length; i++) {
            if (data[i] == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the outer array and every row. A null array or any null row throws before anything is
     * copied.
     */
    public static byte[][] cloneByteArrays(byte[][] data) {
        if (!hasNullElement(data))
        {
            byte[][] newCopy = new byte[data.length][];
            for (int i = 0; i < data.length; i++)
            {
                newCopy[i] = new byte[data[i].length];
                System.arraycopy(data[i], 0, newCopy[i], 0, data[i].length);
            }
            return newCopy;
        }
        throw new NullPointerException("in has null pointers");
    }









    public static byte[] cloneBytes(byte[] data) {
        if (data != null) {
            byte[] newData = new byte[data.length];
            System.arraycopy(data, 0, newData, 0, data.length);
            return newData;
        }
        throw new NullPointerException("in == null");
    }




    /**
     * Kotlin's checks throw on a null bound. from 5, until 5 gives "Random range is empty: [5,
     * 5)."
     */
    public final static String randomRangeError(Number from, Number until) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(until, "until");
        return "Random range is empty: [" + from + ", " + until + ").";
    }


    /**
     * Levels at or above this value always print, whatever Log.isLoggable says, and every wrapper
     * reads it through isLoggable.
     */
    public static int minLogLevel = 3;


    /**
     * The argument order is destination, offset, source. All checks run before writing, so
     * destData is untouched on failure: offset 2 with 3 source bytes needs a destData.length of at
     * least 5.
     */
    public static void copyInto(byte[] destData, int offset, byte[] srcData) {
        if (srcData != null)
        {
            if (offset >= 0)
            {

                if (srcData.length + offset <= destData.length)
                {

                    for (int i = 0; i < srcData.length; i++)
                    {

                        destData[offset + i] = srcData[i];
                    }

                } else
                    {
                        throw new IllegalArgumentException(
                                "src length + offset must not be greater than size" +
                                        " of destination");
                    }
            } else
                {
                    throw new IllegalArgumentException(
                            "offset hast to be >= 0");
                }
        } else
            {
                throw new NullPointerException("src == null");
            }
    }


}
