package app.view.helper;

import android.net.wifi.ScanResult;
import android.os.Message;
import android.view.View;

import androidx.core.view.y0_2;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.m_2;

import checks.Checks;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.phenotype.zzi;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.nlp.network.request.wifi.WifiInfo;

import app.util7.AppUtils;
import app.util7.AudioFrameShort;

import java.io.File;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Comparator;

import items.OrderedEntry;
import router.ActivityRouter;
import util.StringUtil;

/**
 * The ordering depends on kind, and each kind casts to its own element type without checking.
 * Mixing types throws ClassCastException. The no-argument constructor uses kind 10.
 */
public final class ItemComparator implements Comparator {
    public int kind;

    public ItemComparator() {
        this(10);
    }

    public final int compareViews(View view, View otherView) {
        switch (this.kind) {
            case 0:
                // A larger key sorts first; equal keys give 0.
                float firstKey = y0_2.m(view);
                float secondKey = y0_2.m(otherView);
                if (firstKey > secondKey) {
                    return -1;
                }
                return firstKey < secondKey ? 1 : 0;
            default:
                // Orders by top edge. Tops 10 and 40 give -30, so the upper view sorts first.
                return view.getTop() - otherView.getTop();
        }
    }

    public final int compareStrings(String first, String second) {
        int kind = this.kind;
        int result = 0;
        switch (kind) {
            // Nulls sort first. The same reference, including two nulls, gives 0.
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
                Checks.checkParameterNotNull(first, "a");
                Checks.checkParameterNotNull(second, "b");
                int min = Math.min(first.length(), second.length());
                // Characters before index 4 are not compared
                int index = 4;
                while (true) {
                    // When the shared range from index 4 matches, the shorter string sorts first.
                    // "abcdX" against "wxyzX1" has equal 'X' at index 4, then lengths 5 and 6 give
                    // -1. Strings of length 4 or less compare by length only.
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
                    } else if (Checks.compare(charAt, otherCharAt) >= 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
        }
    }

    @Override
    public final int compare(Object obj, Object otherObj) {
        int byteResult;
        int kind = this.kind;
        int value = 0;
        int wifiOrder = -1;
        switch (kind) {
            case 0:
                return compareViews((View) obj, (View) otherObj);
            case 1:
                ByteString byteString = (ByteString) obj;
                ByteString otherByteString = (ByteString) otherObj;
                m_2 iterator = byteString.iterator();
                m_2 otherIterator = otherByteString.iterator();
                // Each byte passes through _access$200 before comparing. If one string is a prefix
                // of the other, the shorter sorts first.
                while (iterator.hasNext() && otherIterator.hasNext()) {
                    byteResult = Integer.compare(ByteString._access$200(iterator.nextByte()),
                            ByteString._access$200(otherIterator.nextByte()));
                    if (byteResult != 0) {
                        return byteResult;
                    }
                }
                byteResult = Integer.compare(byteString.size(), otherByteString.size());
                return byteResult;
            case 2:
                // Ascending by order. Because this uses subtraction, the result is right only
                // while the difference fits in an int.
                return ((OrderedEntry) obj).order - ((OrderedEntry) otherObj).order;
            case 3:
                return ((Scope) obj).b.compareTo(((Scope) otherObj).b);
            case 4:
                ActivityTransition activityTransition = (ActivityTransition) obj;
                ActivityTransition otherActivityTransition = (ActivityTransition) otherObj;
                AppUtils.checkNotNull(activityTransition);
                AppUtils.checkNotNull(otherActivityTransition);
                // Ascending by a, then by b. Only -1, 0 or 1 is returned.
                int primary = activityTransition.a;
                int otherPrimary = otherActivityTransition.a;
                if (primary != otherPrimary) {
                    if (primary < otherPrimary) {
                        return -1;
                    }
                    return 1;
                }
                int secondary = activityTransition.b;
                int otherSecondary = otherActivityTransition.b;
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
                // The arguments are swapped, so a higher b sorts first. Ties fall back to the
                // clamped a, ascending.
                int compareTo = Integer.valueOf(otherDetectedActivity.b).compareTo(Integer.valueOf(detectedActivity.b));
                if (compareTo == 0) {
                    // Types outside 0..22 are treated as 4
                    int type = detectedActivity.a;
                    Integer typeValue = type > 22 || type < 0 ? 4 : Integer.valueOf(type);
                    int otherType = otherDetectedActivity.a;
                    if (otherType > 22 || otherType < 0) {
                        otherType = 4;
                    }
                    compareTo = typeValue.compareTo(Integer.valueOf(otherType));
                }
                return compareTo;
            case 6:
                zzi firstEntry = (zzi) obj;
                zzi secondEntry = (zzi) otherObj;
                // Ascending by h. Equal h is broken by the natural order of a.
                int rank = firstEntry.h;
                int otherRank = secondEntry.h;
                if (rank == otherRank) {
                    return firstEntry.a.compareTo(secondEntry.a);
                }
                return rank - otherRank;
            case 7:
                // With kind 7, compareViews takes its default branch and orders by top edge, not
                // by the key that kind 0 uses.
                return compareViews((View) obj, (View) otherObj);
            case 8:
                return ActivityRouter.compareTimes(((Message) obj).getWhen(), ((Message) otherObj).getWhen());
            case 9:
                // The arguments are reversed, so higher confidence sorts first.
                return ((com.huawei.hms.location.entity.activity.DetectedActivity) otherObj).getConfidence()
                        - ((com.huawei.hms.location.entity.activity.DetectedActivity) obj).getConfidence();
            case 10:
                ScanResult scanResult = (ScanResult) obj;
                ScanResult otherScanResult = (ScanResult) otherObj;
                // The older timestamp comes first, then the lower level, then BSSID and SSID as
                // strings. A null BSSID or SSID throws NullPointerException once reached.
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
            case 11:
                return ((RequestLocationUpdatesRequest) obj).getLocationRequest().getInterval() > ((RequestLocationUpdatesRequest) otherObj).getLocationRequest().getInterval() ? 1 : 0;
            case 12:
                WifiInfo wifiInfo = (WifiInfo) obj;
                WifiInfo otherWifiInfo = (WifiInfo) otherObj;
                // The newer time comes first, and at equal times the stronger rssi comes first. A
                // null entry sorts after any non-null one, and two nulls give 0.
                if (wifiInfo != null || otherWifiInfo != null) {
                    if (wifiInfo != null) {
                        if (otherWifiInfo == null || wifiInfo.getTime() > otherWifiInfo.getTime()) {
                            wifiOrder = -1;
                        } else if (wifiInfo.getTime() != otherWifiInfo.getTime() || wifiInfo.getRssi() <= otherWifiInfo.getRssi()) {
                            if (wifiInfo.getTime() == otherWifiInfo.getTime() && wifiInfo.getRssi() == otherWifiInfo.getRssi()) {
                                wifiOrder = 0;
                            } else {
                                wifiOrder = 1;
                            }
                        }
                    } else {
                        wifiOrder = 1;
                    }
                    return wifiOrder;
                }
                return 0;
            case 13:
                // The newest file comes first. Kind 14 gives the same order using Long.compare.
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
                // Only the address family matters, so two IPv4 or two IPv6 addresses give 0.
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
                // Every other mix, including IPv6 against IPv4, returns 1.
                return 1;
            case 16:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                ByteBuffer otherByteBuffer = (ByteBuffer) otherObj;
                // Ascending by capacity only. Position, limit and contents are ignored.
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
                // Non-silent frames come first, because false sorts before true. Within each
                // group, higher rmsEnergy comes first.
                int silenceOrder = Boolean.compare(audioFrameShort.silence, otherAudioFrameShort.silence);
                int energyOrder = Long.compare(audioFrameShort.rmsEnergy, otherAudioFrameShort.rmsEnergy);
                if (silenceOrder == 0) {
                    return -energyOrder;
                }
                return silenceOrder;
            case 20:
                com.elvalio.itelmobiledialer.signalling.message.Message message = (com.elvalio.itelmobiledialer.signalling.message.Message) obj;
                com.elvalio.itelmobiledialer.signalling.message.Message otherMessage = (com.elvalio.itelmobiledialer.signalling.message.Message) otherObj;
                // The earlier timeStamp comes first. At equal times, when both are multi-part, the
                // lower part number comes first.
                long timeStamp = message.timeStamp;
                long otherTimeStamp = otherMessage.timeStamp;
                if (timeStamp < otherTimeStamp) {
                    return -1;
                }
                if (timeStamp <= otherTimeStamp) {
                    if (!message.isMultiPart() || !otherMessage.isMultiPart()) {
                        return 0;
                    }
                    // Multi-part numbers look like "part/total"
                    if (Integer.parseInt(message.multiPartNumber.split("/")[0])
                            < Integer.parseInt(otherMessage.multiPartNumber.split("/")[0])) {
                        return -1;
                    }
                }
                return 1;
            default:
                return compareStrings((String) obj, (String) otherObj);
        }
    }

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    public ItemComparator(int kind, int unused) {
        this.kind = kind;
    }
}
