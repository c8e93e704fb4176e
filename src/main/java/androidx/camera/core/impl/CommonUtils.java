/*
 * Gathers small static helpers that fold repeated arithmetic, string building, map and
 * result-wrapping steps into single calls. Most are pure: they combine their arguments and return
 * the value, with no shared state between calls. The helpers that take a StringBuilder append into
 * the caller's builder, so it keeps the appended text after the call. The two event helpers put a
 * code into a fresh payload object, pass a value taken from that payload to the caller's builder,
 * and return what the builder then produces.
 */
package androidx.camera.core.impl;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.clearcut.zzbn;
import com.google.android.gms.internal.firebase_auth_api.zzxr;
import com.google.android.gms.internal.mlkit_common.zzbe;
import com.google.android.gms.internal.mlkit_vision_common.zzt;

import components.Component;
import event.Event;
import registration.Registry;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;

public abstract class CommonUtils {
    public static void register(Component component) {
        // getClass on the instance throws NullPointerException if getInstance returns null, so
        // registration stops before the static register call is reached.
        Registry.getInstance().getClass();
        Registry.register(component);
    }

    public static int computeVarintSizeSum(int value, int first, int second, int third) {
        // The int sum is not checked, so large terms wrap around silently.
        return androidx.datastore.preferences.protobuf.x_2.v(value) + first + second + third;
    }

    public static Event buildEventResult(int code, e1_2 builder) {
        zzt payload = new zzt();
        payload.zza(code);
        builder.h(payload.zzb());
        return builder.a();
    }

    public static int computeClearcutSizeSum(int value, int first, int second, int third) {
        return zzbn.zzt(value) + first + second + third;
    }

    /**
     * Integer.hashCode(value) is value itself, so for example value 3, offset 1 and multiplier 31
     * give (3 + 1) * 31 = 124.
     */
    public static int hashMix(int value, int offset, int multiplier) {
        return (Integer.hashCode(value) + offset) * multiplier;
    }

    /**
     * The multiply happens before the integer division, which truncates toward zero: value 5,
     * numerator 3, denominator 2 and offset 1 give 15 / 2 = 7, then 8. A zero denominator throws
     * ArithmeticException.
     */
    public static int scaleAndOffset(int value, int numerator, int denominator, int offset) {
        return value * numerator / denominator + offset;
    }

    /**
     * String.valueOf turns a null text into "null", so null counts as four characters.
     */
    public static int stringLengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    /**
     * A null text throws NullPointerException here, unlike stringLengthPlus.
     */
    public static int hashStringMix(String text, int offset, int multiplier) {
        return (text.hashCode() + offset) * multiplier;
    }

    /**
     * Multiplies only the first pair, for example 2, 3, 4, 5 give 6 + 4 + 5 = 15.
     */
    public static long combineLongs(long first, long second, long third, long fourth) {
        return (first * second) + third + fourth;
    }

    public static androidx.transition.e0_2 mergeTransitions(androidx.transition.e0_2 base,
            androidx.transition.e0_2 first, androidx.transition.e0_2 second) {
        return base.v().c(first).c(second);
    }

    public static zzxr toFirebaseBytes(Integer value, ByteBuffer buffer) {
        // putInt writes at the buffer's current position and needs four bytes remaining, while
        // array() returns the whole backing array regardless of position. A read-only buffer or
        // one without an accessible array throws.
        return zzxr.zza(buffer.putInt(value.intValue()).array());
    }

    public static Integer putIntoMap(int value, HashMap map, Integer key, int result) {
        // The map's previous value for the key is discarded, and the caller's result is returned
        // rather than anything from the map.
        map.put(key, value);
        return result;
    }

    /**
     * Capacity only presizes the builder; the result may be longer.
     */
    public static String concatThree(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String concatFour(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String concatFive(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * A null message is appended as "null", and the builder keeps the appended text after the
     * call.
     */
    public static String appendExceptionMessage(IOException exception, StringBuilder builder) {
        builder.append(exception.getMessage());
        return builder.toString();
    }

    /**
     * Keeps text from start up to length minus trimEnd: "abcdef" with trimEnd 2 and start 1 gives
     * "bcd". The call throws if start passes that end.
     */
    public static String substringTrimEnd(String text, int trimEnd, int start) {
        return text.substring(start, text.length() - trimEnd);
    }

    /**
     * For example "v", 1, ".", 2 give "v1.2".
     */
    public static String concatWithNumbers(String prefix, int first, String separator, int second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String appendSubstring(String text, int start, StringBuilder builder) {
        builder.append(text.substring(start));
        return builder.toString();
    }

    /**
     * The fragment is appended through its toString, or as "null".
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatException(String prefix, Exception exception) {
        return new StringBuilder(prefix).append(exception).toString();
    }

    public static String concatObject(String prefix, Object value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static String appendThreeAndGet(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendFourAndGet(StringBuilder builder, String first, String second, String third,
            String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * Returns a new mutable HashMap that the caller may add to.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Same steps as buildEventResult, with a different payload type.
     */
    public static Event buildResultFromZzbe(int code, e1_2 builder) {
        zzbe payload = new zzbe();
        payload.zza(code);
        builder.h(payload.zzb());
        return builder.a();
    }

    /**
     * Always throws a ClassCastException without a message, whatever value is passed.
     */
    public static void throwClassCast(Object value) {
        throw new ClassCastException();
    }

    /**
     * The third argument is the log tag; the message and detail are joined with no separator.
     */
    public static void logError(String message, String detail, String tag) {
        Log.e(tag, new StringBuilder(message).append(detail).toString());
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
