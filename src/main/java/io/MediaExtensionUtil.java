package io;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.elvalio.itelmobiledialer.signalling.ProvisioningInfoMedia;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import com.solnetro.base.apputil.arch.AppContext;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Small steps the app repeats in many places: log texts built on a given start, formatted
 * strings, string joins, map entries in pairs, the app's drawables, broadcasts within the app and
 * the media encode extensions a call's provisioning names.
 */
public final class MediaExtensionUtil {

    private MediaExtensionUtil() {
    }

    // The given start followed by a value.

    public static String describe(Object value, StringBuilder start) {
        return start.append(value).toString();
    }

    public static String describe(ByteArray value, StringBuilder start) {
        return start.append(text(value)).toString();
    }

    public static String appendMessage(Throwable e, StringBuilder start) {
        return start.append(e.getMessage()).toString();
    }

    public static String withCause(Throwable e, StringBuilder start) {
        return start.append(e).toString();
    }

    private static String text(ByteArray value) {
        return value == null ? "null" : new String(value.getBytes(), StandardCharsets.UTF_8);
    }

    // String.format over the first count arguments; what names the call for a failed check.

    public static String format(Object[] args, int count, Locale locale, String format, String what) {
        return String.format(locale, format, Arrays.copyOf(args, count));
    }

    public static String format(Object[] args, int count, String format, String what) {
        return String.format(format, Arrays.copyOf(args, count));
    }

    // Three strings one after the other: texts, and the plain text a password digest is made of.

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** Puts two entries into the map. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void putEntries(int firstKey, Map map, String firstValue, int secondKey, String secondValue) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /** The item fromEnd places from the end: 1 is the last. */
    public static Object getItem(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    public static void logValue(String text, Object value, String tag) {
        Log.d(tag, text + value);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(AppContext.context, id);
    }

    /** Whether the call's media encode extensions name the given one. */
    public static boolean hasExtension(ProvisioningInfoMedia info, String extension) {
        return info.getMediaEncodeExtension().iTelStrstr(extension) >= 0;
    }

    // Broadcasts to the app's own receivers: the intent goes to this package only.

    public static void sendBroadcast(Context context, Intent intent, Intent sent) {
        intent.setPackage(context.getPackageName());
        sent.setPackage(context.getPackageName());
        context.sendBroadcast(sent);
    }
}
