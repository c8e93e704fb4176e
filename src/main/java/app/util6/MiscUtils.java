/*
 * Static helpers covering several areas: a base64 codec whose alphabet places '-' and '/' at 62
 * and 63 and the '=' pad at 64, phone-number normalization through libphonenumber, SIP URI
 * shaping, network and VPN checks, and small string and logging helpers. The buffer-based base64
 * methods work inside a caller's byte array and return the new length; strip relies on this to
 * encode outgoing frames when SIPProvider.networkType is ETI_FREE. The shared static state is the
 * ready flag and connectivityManager, which runNetworkCheck reads and so must be assigned first.
 */
package app.util6;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.elvalio.itelmobiledialer.signalling.ConnectivityChecker$NetworkType;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.net.NetworkInterface;

import timber.log.Timber;

/**
 * Utility class to hold miscellaneous functions;
 */
public abstract class MiscUtils {

    /**
     * Dotted-address prefixes meant for startsWith matching; the 172.16. to 172.31. entries cover
     * each second octet from 16 to 31.
     */
    public static final String[] privateRanges = {
            "0.0.",
            "127.0.",
            "10.",
            "",
            "172.16.",
            "172.17.",
            "172.18.",
            "172.19.",
            "172.20.",
            "172.21.",
            "172.22.",
            "172.23.",
            "172.24.",
            "172.25.",
            "172.26.",
            "172.27.",
            "172.28.",
            "172.29.",
            "172.30.",
            "172.31."
    };

    /**
     * Set to true by markReady; nothing in this class reads it.
     */
    public static boolean ready;
    /**
     * Handed to checkTunnelInterface by runNetworkCheck. If it is still null when needed, the
     * NullPointerException is caught and logged there.
     */
    public static ConnectivityManager connectivityManager;

    public static String getCallPrefix() {
        // The prefixed branch is taken only when both the settings flag and the runtime flag on
        // SIPProvider are true.
        if (SIPProvider.settings.portPrefixEnabled && SIPProvider.portPrefixActive) {
            return "".concat("14319");
        }
        return "14319";
    }

    /**
     * Fast base64 decode into provided byte[] (buff)
     *
     * @param offset input offset
     * @param len    input data length
     * @param buff   input data
     * @return decoded data length
     */
    public static int base64DecodeInto(int offset, int len, byte[] buff) {
        // The input slice is read as text through the platform default charset. Its length must be
        // a multiple of 4, or IllegalArgumentException is thrown.
        String s = new String(buff, offset, len);


        if (s.length() % 4 != 0)
            throw new IllegalArgumentException("Invalid base64 input");

        // Decoded bytes go into a fixed 2048-byte scratch array, so the decoded result must fit in
        // 2048 bytes.
        byte[] decoded = new byte[2048];
        char[] inChars = s.toCharArray();
        int j = 0;
        int b[] = new int[4];
        for (int i = 0; i < inChars.length; i += 4) {
            // This could be made faster (but more complicated) by precomputing these index locations.
            b[0] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".indexOf(inChars[i]);
            b[1] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".indexOf(inChars[i + 1]);
            b[2] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".indexOf(inChars[i + 2]);
            b[3] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".indexOf(inChars[i + 3]);
            // Each group of four 6-bit indices rebuilds up to three bytes, and the (byte) casts
            // drop the bits shifted above bit 7. For example, "TWFu" gives 19, 22, 5, 46, which
            // yield 77, 353→97 and 366→110, i.e. "Man".
            decoded[j++] = (byte) ((b[0] << 2) | (b[1] >> 4));
            // Index 64 is '=', so a padded third or fourth symbol stops the group early: "TQ=="
            // yields one byte and "TWE=" yields two.
            if (b[2] < 64) {
                decoded[j++] = (byte) ((b[1] << 4) | (b[2] >> 2));
                if (b[3] < 64) {
                    decoded[j++] = (byte) ((b[2] << 6) | b[3]);
                }
            }
        }
        // The decoded bytes overwrite the start of the input slice. Because the output is about
        // 3/4 of the input, bytes from offset+j to offset+len keep their old encoded content.
        System.arraycopy(decoded, 0, buff, offset, j);
        return j;
    }

    /**
     * Encodes size bytes read from data at inOffset and writes the text into data at offset,
     * returning 4*ceil(size/3); for example, 5 bytes become 8. The whole result is built in the
     * StringBuilder before copying, so the output region may overlap the input, but data must have
     * room for the result at offset.
     */
    public static int base64EncodeToOffset(int inOffset, int offset, int size, byte[] data) {

        StringBuilder sb = new StringBuilder(size * 4 / 3);

        int i = 0;
        while (i < size) {
            // Each 3-byte group is split into four 6-bit indices; for example, 0x4D 0x61 0x6E
            // ("Man") gives 19, 22, 5, 46, i.e. "TWFu". A group with one byte left emits two
            // symbols plus "==", and one with two bytes left emits three plus "=".
            int b = (data[i + inOffset] & 0xfc) >> 2;
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
            b = (data[i + inOffset] & 0x03) << 4;
            if (i + 1 < size) {
                b = b | (data[i + inOffset + 1] & 0xf0) >> 4;
                sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                b = (data[i + inOffset + 1] & 0x0f) << 2;
                if (i + 2 < size) {
                    b = b | (data[i + inOffset + 2] & 0xc0) >> 6;
                    sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                    b = data[i + inOffset + 2] & 0x3f;
                    sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                } else {
                    sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                    sb.append('=');
                }
            } else {
                sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                sb.append("==");
            }
            i += 3;
        }

        String string = String.valueOf(sb);
        byte[] bytes = string.getBytes();
        System.arraycopy(bytes, 0, data, offset, bytes.length);

        return bytes.length;
    }

    /**
     * Fast Base64 Encode, writes the encoded bytes back into @data at the same offset
     *
     * @return encoded data length
     */
    public static int base64EncodeInPlace(int offset, int size, byte[] data) {

        // This is the same encoding as base64EncodeToOffset with the input and output both at
        // offset. The output is longer than the input, so it spills past offset+size, and data
        // must hold 4*ceil(size/3) bytes from offset.
        StringBuilder sb = new StringBuilder(size * 4 / 3);

        int i = 0;
        while (i < size) {
            int b = (data[i + offset] & 0xfc) >> 2;
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
            b = (data[i + offset] & 0x03) << 4;
            if (i + 1 < size) {
                b = b | (data[i + offset + 1] & 0xf0) >> 4;
                sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                b = (data[i + offset + 1] & 0x0f) << 2;
                if (i + 2 < size) {
                    b = b | (data[i + offset + 2] & 0xc0) >> 6;
                    sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                    b = data[i + offset + 2] & 0x3f;
                    sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                } else {
                    sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                    sb.append('=');
                }
            } else {
                sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                sb.append("==");
            }
            i += 3;
        }

        String string = String.valueOf(sb);
        byte[] bytes = string.getBytes();
        System.arraycopy(bytes, 0, data, offset, bytes.length);

        return bytes.length;
    }

    /**
     * Readies a signalling frame for the TCP socket: on ETI_FREE the receiver decodes base64 in
     * place (TcpRecvThread), so the frame is encoded here; otherwise it goes as it is.
     *
     * @return the frame's length after this
     */
    public static int strip(int offset, int size, byte[] data) {
        // On ETI_FREE the returned length grows, for example from 100 bytes to 136, so callers
        // must send that many bytes and must have left that much room in data.
        if (SIPProvider.networkType == ConnectivityChecker$NetworkType.ETI_FREE) {
            return base64EncodeInPlace(offset, size, data);
        }
        return size;
    }

    /** Called by the signalling socket managers before each send. */
    public static void checkpoint() {
        // Nothing in the tree shows what this did: the socket managers' four first-commit calls
        // hand it nothing and read nothing back.
    }

    public static byte[] base64Decode(String s) {

        if (s.length() % 4 != 0)
            throw new IllegalArgumentException("Invalid base64 input");

        // The output size is three bytes per four symbols, less the characters from the first '='
        // to the end. For example, "TWE=" gives 3 - 1 = 2 and "TQ==" gives 3 - 2 = 1. An '=' at
        // index 0 is not counted.
        byte[] decoded = new byte[(s.length() * 3 / 4 - (s.indexOf('=') > 0 ? (s.length() - s.indexOf('=')) : 0))];
        char[] inChars = s.toCharArray();
        int j = 0;
        int b[] = new int[4];
        for (int i = 0; i < inChars.length; i += 4) {
            // This could be made faster (but more complicated) by precomputing these index locations.
            b[0] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".indexOf(inChars[i]);
            b[1] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".indexOf(inChars[i + 1]);
            b[2] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".indexOf(inChars[i + 2]);
            b[3] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".indexOf(inChars[i + 3]);
            decoded[j++] = (byte) ((b[0] << 2) | (b[1] >> 4));
            if (b[2] < 64) {
                decoded[j++] = (byte) ((b[1] << 4) | (b[2] >> 2));
                if (b[3] < 64) {
                    decoded[j++] = (byte) ((b[2] << 6) | b[3]);
                }
            }
        }
        return decoded;
    }

    public static byte[] base64Encode(byte[] data) {

        // Every alphabet symbol is ASCII, so the default-charset getBytes at the end yields
        // exactly one byte per symbol. An empty input yields an empty array.
        StringBuilder sb = new StringBuilder(data.length * 4 / 3);

        int i = 0;
        while (i < data.length) {
            int b = (data[i] & 0xfc) >> 2;
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
            b = (data[i] & 0x03) << 4;
            if (i + 1 < data.length) {
                b = b | (data[i + 1] & 0xf0) >> 4;
                sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                b = (data[i + 1] & 0x0f) << 2;
                if (i + 2 < data.length) {
                    b = b | (data[i + 2] & 0xc0) >> 6;
                    sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                    b = data[i + 2] & 0x3f;
                    sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                } else {
                    sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                    sb.append('=');
                }
            } else {
                sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-/=".charAt(b));
                sb.append("==");
            }
            i += 3;
        }
        return sb.toString().getBytes();
    }

    public static void checkTunnelInterface(ConnectivityManager cm) {
        try {
            // Two named interfaces are tried in turn, and a warning is logged if either is up.
            // Only when neither is up does it look at the active network's type. It returns
            // nothing, and any exception, including SocketException, is logged through Timber.e.
            NetworkInterface intf = NetworkInterface.getByName("");
            if (intf != null && intf.isUp()) {
                Timber.w("Interfaces: tun0");
            } else {

                intf = NetworkInterface.getByName("");
                if (intf != null && intf.isUp()) {
                    Timber.w("Interfaces: tun0");
                } else {

                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null) {
                        if (info.getType() == ConnectivityManager.TYPE_WIFI) {

                        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {

                        } else {
                            info.getType();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    public static String normalizePhoneNumber(String phoneNumber) {
        // Null or empty input is returned as it is.
        if (TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        }

        String msisdn_normalized = phoneNumber;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            Phonenumber.PhoneNumber phoneNumber_normalized = null;


            // Here we need to call regionCode from msisdn.
            String regionalCode = phoneUtil.getRegionCodeForCountryCode(getCountryCode2(msisdn_normalized));
            if (msisdn_normalized.startsWith("+")) {
                phoneNumber_normalized = phoneUtil.parse(msisdn_normalized, regionalCode);
            } else {
                phoneNumber_normalized = phoneUtil.parse("+" + msisdn_normalized, regionalCode);
            }

            // The output always has the form "+<country code>-<national number>". Any parse
            // failure is swallowed, and the input is returned unchanged.
            msisdn_normalized = "+" + phoneNumber_normalized.getCountryCode() + "-" + phoneNumber_normalized.getNationalNumber();

        } catch (Exception ex) {
        }
        return msisdn_normalized;
    }

    // if it already has @ we ignore it
    public static String toSipUri(String msisdn) {
        // The input is returned unchanged if it is null or empty, already contains '@', has no
        // '_', or ends with '_'.
        if (TextUtils.isEmpty(msisdn)) {
            return msisdn;
        }

        if (msisdn.contains("@")) {
            return msisdn;
        }

        if (!msisdn.contains("_")) {
            return msisdn;
        }

        int leastIndexOf = msisdn.lastIndexOf("_");
        if (leastIndexOf == msisdn.length() - 1) {
            return msisdn;
        }

        // Only the last underscore becomes '@': "1234_host" gives "1234@host", and "a_b_c" gives
        // "a_b@c".
        return msisdn.substring(0, leastIndexOf) + "@" + msisdn.substring(leastIndexOf + 1);
    }

    public static int getCountryCode2(String key) {
        Phonenumber.PhoneNumber phoneNumber2 = null;

        // Returns -1 for null, empty, or unparsable input.
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            // A '+' is added so the parser reads the country code from the digits themselves; for
            // example, "4155550123" is parsed as "+4155550123".
            if (!key.startsWith("+")) {
                key = "+" + key;
            }
            phoneNumber2 = phoneUtil.parse(key, "");
        } catch (Exception e) {

            System.err.println("NumberParseException was thrown: " + e);
            return -1;
        }
        return phoneNumber2.getCountryCode();
    }


    public static boolean isVpnConnected(Context context) {
        try {

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns false when there is no VPN network info, when it is not connected, or when
            // any exception is thrown.
            NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            if (info != null && info.isConnected()) {
                return true;
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }

        return false;
    }

    public static String joinWithSemicolon(String[] segments) {
        StringBuilder builder = new StringBuilder();

        // Empty segments are skipped along with their separator; for example, {"a", "", "b"} gives
        // "a;b" and an empty array gives "".
        for (int n = 0; n < segments.length - 1; n++) {
            if (segments[n].length() > 0) {
                builder.append(segments[n]);
                builder.append(";");
            }
        }

        if (segments.length > 0 && segments[segments.length - 1].length() > 0) {
            builder.append(segments[segments.length - 1]);
        }

        return builder.toString();
    }

    public static int randomInt() {
        // Math.random() lies in [0, 1) and the cast truncates, so the result is in
        // 0..Integer.MAX_VALUE-1 and is never negative.
        return (int) (Math.random() * Integer.MAX_VALUE);
    }

    public static void markReady() {
        // we are now ready
        ready = true;
    }

    public static void runNetworkCheck() {
        try {
            // Wall-clock milliseconds spent in checkTunnelInterface, logged at debug level.
            long time = System.currentTimeMillis();
            checkTunnelInterface(connectivityManager);
            time = System.currentTimeMillis() - time;

            Timber.d("time required: " + time);

        } catch (Exception ex) {

        }
    }

    public static void logWarning(String message) {
        // Messages are dropped unless SIPProvider.debugLogging is true.
        if (SIPProvider.debugLogging) {
            Timber.w(message);
        }
    }
}
