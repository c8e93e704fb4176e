/*
 * Sorts many unrelated item types with one Comparator whose kind field picks the rule in compare.
 * The caller must pass objects of the type that kind expects, or the casts throw
 * ClassCastException. Kinds 0 and 7 go through compareViews, and kind 17 and every kind without
 * its own case go through compareStrings. The remaining kinds compare Scope URIs, activity
 * transitions, detected activities, message times, Wi-Fi scan results, file times, address
 * families, buffer capacities, audio frames or signalling messages inline. The no-argument
 * constructor selects kind 10, the scan-result order.
 */
package app.view.helper;

import android.net.wifi.ScanResult;
import android.os.Message;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;

import app.util7.AppUtils;
import app.util7.AudioFrameShort;

import java.io.File;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import router.ActivityRouter;
import util.StringUtil;

public final class ItemComparator implements Comparator {
    /**
     * Public and mutable, so changing it alters the order of any sort still using this instance.
     */
    public int kind;

    public ItemComparator() {
        this(10);
    }

    /**
     * Kind 0 sorts by ViewCompat.getZ (elevation plus translation Z) with the highest first. Every
     * other kind, including 7 reached from compare, sorts by top edge ascending: tops 40 and 10
     * give 30, so the view at 10 comes first.
     */
    public final int compareViews(View view, View otherView) {
        switch (this.kind) {
            case 0:
                float firstKey = ViewCompat.getZ(view);
                float secondKey = ViewCompat.getZ(otherView);
                if (firstKey > secondKey) {
                    return -1;
                }
                return firstKey < secondKey ? 1 : 0;
            default:
                return view.getTop() - otherView.getTop();
        }
    }

    /**
     * Kind 17 is a case-insensitive order with null before any string, and two nulls or the same
     * reference compare equal. All other kinds reject null arguments and compare by char code.
     */
    public final int compareStrings(String first, String second) {
        int kind = this.kind;
        int result = 0;
        switch (kind) {
            case 17:
                if (first != second) {
                    if (first == null) {
                        return -1;
                    }
                    if (second == null) {
                        return 1;
                    }
                    return String.CASE_INSENSITIVE_ORDER.compare(first, second);
                }
                return 0;
            default:
                Intrinsics.checkNotNullParameter(first, "a");
                Intrinsics.checkNotNullParameter(second, "b");
                // Only positions from 4 up to the shorter length are checked, so "ab" and "xy"
                // compare 0. If those positions match, the shorter string comes first: "ab"
                // against "abc" reaches the length test at once and returns -1.
                int min = Math.min(first.length(), second.length());
                // Characters before index 4 are not compared
                int index = 4;
                while (true) {
                    if (index >= min) {
                        int length = first.length();
                        int otherLength = second.length();
                        if (length != otherLength) {
                            if (length >= otherLength) {
                                result = 1;
                            } else {
                                return -1;
                            }
                        }
                        return result;
                    }
                    char charAt = first.charAt(index);
                    char otherCharAt = second.charAt(index);
                    if (charAt == otherCharAt) {
                        index++;
                    } else if (Intrinsics.compare(charAt, otherCharAt) >= 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
        }
    }

    @Override
    public final int compare(Object obj, Object otherObj) {
        // value is reused as a flag by kind 15 and as the level difference by kind 10.
        int kind = this.kind;
        int value = 0;
        switch (kind) {
            case 0:
                return compareViews((View) obj, (View) otherObj);
            case 3:
                return ((Scope) obj).getScopeUri().compareTo(((Scope) otherObj).getScopeUri());
            case 4:
                ActivityTransition activityTransition = (ActivityTransition) obj;
                ActivityTransition otherActivityTransition = (ActivityTransition) otherObj;
                AppUtils.checkNotNull(activityTransition);
                AppUtils.checkNotNull(otherActivityTransition);
                // Ascending by activity type, then by transition type. Only -1, 0 or 1 is
                // returned.
                int primary = activityTransition.getActivityType();
                int otherPrimary = otherActivityTransition.getActivityType();
                if (primary != otherPrimary) {
                    if (primary < otherPrimary) {
                        return -1;
                    }
                    return 1;
                }
                int secondary = activityTransition.getTransitionType();
                int otherSecondary = otherActivityTransition.getTransitionType();
                if (secondary != otherSecondary) {
                    if (secondary < otherSecondary) {
                        return -1;
                    }
                    return 1;
                }
                return 0;
            case 5:
                DetectedActivity detectedActivity = (DetectedActivity) obj;
                DetectedActivity otherDetectedActivity = (DetectedActivity) otherObj;
                AppUtils.checkNotNull(detectedActivity);
                AppUtils.checkNotNull(otherDetectedActivity);
                // The arguments are swapped, so a higher confidence sorts first. Ties fall back to
                // the clamped type, ascending.
                int compareTo = Integer.valueOf(otherDetectedActivity.getConfidence()).compareTo(Integer.valueOf(detectedActivity.getConfidence()));
                if (compareTo == 0) {
                    // Types outside 0..22 are treated as 4
                    int type = detectedActivity.getType();
                    Integer typeValue = type > 22 || type < 0 ? 4 : Integer.valueOf(type);
                    int otherType = otherDetectedActivity.getType();
                    if (otherType > 22 || otherType < 0) {
                        otherType = 4;
                    }
                    compareTo = typeValue.compareTo(Integer.valueOf(otherType));
                }
                return compareTo;
            case 7:
                return compareViews((View) obj, (View) otherObj);
            case 8:
                // Orders messages by the when times passed to ActivityRouter.compareTimes.
                return ActivityRouter.compareTimes(((Message) obj).getWhen(), ((Message) otherObj).getWhen());
            case 10:
                ScanResult scanResult = (ScanResult) obj;
                ScanResult otherScanResult = (ScanResult) otherObj;
                // Ascending by timestamp, then by signal level, then by BSSID and finally SSID as
                // strings. At equal time a level of -70 sorts before -50, since the difference is
                // -20.
                long timeDiff = scanResult.timestamp - otherScanResult.timestamp;
                if (timeDiff != 0) {
                    if (timeDiff > 0) {
                        return 1;
                    }
                    return -1;
                }
                value = scanResult.level - otherScanResult.level;
                if (value == 0) {
                    int bssidOrder = scanResult.BSSID.compareTo(otherScanResult.BSSID);
                    if (bssidOrder == 0) {
                        return scanResult.SSID.compareTo(otherScanResult.SSID);
                    }
                    return bssidOrder;
                }
                return value;
            case 13:
                // Kinds 13 and 14 both put the most recently modified file first: 13 maps the sign
                // of the difference by hand, and 14 swaps the arguments of Long.compare.
                long lastModified = ((File) obj).lastModified() - ((File) otherObj).lastModified();
                if (lastModified > 0) {
                    return -1;
                }
                if (lastModified == 0) {
                    return 0;
                }
                return 1;
            case 14:
                return Long.compare(((File) otherObj).lastModified(), ((File) obj).lastModified());
            case 15:
                InetAddress inetAddress = (InetAddress) obj;
                InetAddress otherInetAddress = (InetAddress) otherObj;
                // Two IPv4 or two IPv6 addresses compare equal, and value marks the IPv4 pair. Of
                // the mixed pairs, only IPv4 against IPv6 returns -1; every other one returns 1.
                if ((inetAddress instanceof Inet4Address) && (otherInetAddress instanceof Inet4Address)) {
                    value = 1;
                }
                if (((inetAddress instanceof Inet6Address) && (otherInetAddress instanceof Inet6Address)) || value != 0) {
                    return 0;
                }
                // IPv4 addresses sort before IPv6 addresses
                if ((inetAddress instanceof Inet4Address) && (otherInetAddress instanceof Inet6Address)) {
                    return -1;
                }
                return 1;
            case 16:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                ByteBuffer otherByteBuffer = (ByteBuffer) otherObj;
                // Smaller capacity first; position, limit and contents are ignored.
                if (byteBuffer.capacity() == otherByteBuffer.capacity()) {
                    return 0;
                }
                if (byteBuffer.capacity() > otherByteBuffer.capacity()) {
                    return 1;
                }
                return -1;
            case 17:
                return compareStrings((String) obj, (String) otherObj);
            case 18:
                StringUtil.checkValue(obj);
                StringUtil.checkValue(otherObj);
                throw null;
            case 19:
                AudioFrameShort audioFrameShort = (AudioFrameShort) obj;
                AudioFrameShort otherAudioFrameShort = (AudioFrameShort) otherObj;
                // Non-silent frames come before silent ones because Boolean.compare orders false
                // first. Within the same silence flag the energy order is negated, so the louder
                // frame comes first.
                int silenceOrder = Boolean.compare(audioFrameShort.silence, otherAudioFrameShort.silence);
                int energyOrder = Long.compare(audioFrameShort.rmsEnergy, otherAudioFrameShort.rmsEnergy);
                if (silenceOrder == 0) {
                    return -energyOrder;
                }
                return silenceOrder;
            case 20:
                com.elvalio.itelmobiledialer.signalling.message.Message message = (com.elvalio.itelmobiledialer.signalling.message.Message) obj;
                com.elvalio.itelmobiledialer.signalling.message.Message otherMessage = (com.elvalio.itelmobiledialer.signalling.message.Message) otherObj;
                long timeStamp = message.timeStamp;
                long otherTimeStamp = otherMessage.timeStamp;
                // Earlier timeStamp first. With equal stamps, two multi-part messages are ordered
                // by the part number before the slash, so "2/5" comes before "3/5". If either one
                // is not multi-part, they compare equal.
                if (timeStamp < otherTimeStamp) {
                    return -1;
                }
                if (timeStamp <= otherTimeStamp) {
                    if (!message.isMultiPart() || !otherMessage.isMultiPart()) {
                        return 0;
                    }
                    // Multi-part numbers look like "part/total"
                    return Integer.compare(Integer.parseInt(message.multiPartNumber.split("/")[0]),
                            Integer.parseInt(otherMessage.multiPartNumber.split("/")[0]));
                }
                return 1;
            default:
                // Any kind without its own case, such as 1, 2 or 6, uses the string order from
                // compareStrings.
                return compareStrings((String) obj, (String) otherObj);
        }
    }

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument is not stored; only kind is kept.
     */
    public ItemComparator(int kind, int unused) {
        this.kind = kind;
    }
}
