/*
 * Gathers static helpers for URL and cookie text: percent-encoding and decoding, splitting and
 * joining query strings, parsing date strings to UTC milliseconds, default ports and OkHttp URL
 * parsing. These static methods keep no state and do not call the instance members. Instances hold
 * a nonce that insertHeader writes into a 21-byte header placed ahead of a payload, then replaces
 * with a new random value, so each header gets a fresh nonce. As a Consumer, an instance takes a
 * Throwable, wraps it in OnErrorNotImplementedException and hands it to DateConverter.onError.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages.outcall.active_package;

import kotlin.jvm.internal.Intrinsics;

import codec.FrameProcessor;

import com.elvalio.api.fileApi.imageProcessors.DateConverter;
import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.internal.Util;

import okio.Buffer;

public final class UrlCodec implements FrameProcessor, Consumer {
    // OkHttp's HttpUrl and Cookie keep these private.
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    /**
     * A year token is two to four digits plus any trailing non-digits; the day token below takes
     * one or two digits, and the time token takes three colon-separated groups of one or two
     * digits.
     */
    private static final Pattern YEAR_PATTERN = Pattern.compile("(\\d{2,4})[^\\d]*");
    private static final Pattern MONTH_PATTERN = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    private static final Pattern DAY_OF_MONTH_PATTERN = Pattern.compile("(\\d{1,2})[^\\d]*");
    private static final Pattern TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");

    /**
     * Holds the value insertHeader writes at offsets 8 to 11 of each header; insertHeader
     * overwrites it afterwards with FrameBuilder.random.
     */
    public int nonce;

    public UrlCodec(int nonce) {
        setNonce(nonce);
    }

    // Bits of defaultsMask select the default value for the optional arguments.
    public static String canonicalize(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded,
            boolean strict, boolean plusIsSpace, boolean unicodeAllowed, Charset charset, int defaultsMask) {
        char[] hexDigits = HEX_DIGITS;
        boolean allowUnicode = false;
        // Each set bit replaces one argument: 1 sets pos to 0, 2 sets limit to the input length, 8
        // clears alreadyEncoded, 0x10 clears strict, 0x20 clears plusIsSpace, 0x40 turns off
        // unicode and 0x80 drops the charset so UTF-8 is used.
        if ((defaultsMask & 1) != 0) {
            pos = 0;
        }
        if ((defaultsMask & 2) != 0) {
            limit = input.length();
        }
        if ((defaultsMask & 8) != 0) {
            alreadyEncoded = false;
        }
        if ((defaultsMask & 0x10) != 0) {
            strict = false;
        }
        if ((defaultsMask & 0x20) != 0) {
            plusIsSpace = false;
        }
        if ((defaultsMask & 0x40) == 0) {
            allowUnicode = unicodeAllowed;
        }
        Charset targetCharset;
        if ((defaultsMask & 0x80) != 0) {
            targetCharset = null;
        } else {
            targetCharset = charset;
        }
        Intrinsics.checkNotNullParameter(input, "<this>");
        int index = pos;
        // A first pass looks for the first code point that needs work. If none does, the method
        // returns a plain substring and never builds a Buffer.
        while (index < limit) {
            int codePoint = input.codePointAt(index);
            // A code point is kept when it is printable ASCII (32 to 126), or non-ASCII with
            // unicode allowed, and it is not in encodeSet. A '%' is kept only in already encoded
            // input, and in strict mode only when two hex digits follow it. A '+' is kept unless
            // plusIsSpace is set.
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || allowUnicode)
                    && !StringsKt.contains(encodeSet, (char) codePoint, false)
                    && (codePoint != 37 || alreadyEncoded && (!strict || isPercentEncoded(index, limit, input)))
                    && (codePoint != 43 || !plusIsSpace)) {
                index += Character.charCount(codePoint);
                continue;
            }
            Buffer out = new Buffer();
            // The prefix that needed no change is copied as it stands before the slow loop takes
            // over at the first code point that needs work.
            out.writeUtf8(input, pos, index);
            Buffer encodedBuffer = null;
            int current;
            for (; index < limit; index += Character.charCount(current)) {
                current = input.codePointAt(index);
                // Tabs, newlines, form feeds and carriage returns are dropped from already encoded input.
                if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
                    // With plusIsSpace set, a literal '+' in raw input becomes "%2B", so it cannot
                    // later decode as a space. Already encoded input keeps its '+'.
                    if (current == 43 && plusIsSpace) {
                        out.writeUtf8(alreadyEncoded ? "+" : "%2B");
                    } else if (current >= 32 && current != 127 && (current < 128 || allowUnicode)
                            && !StringsKt.contains(encodeSet, (char) current, false)
                            && (current != 37 || alreadyEncoded && (!strict || isPercentEncoded(index, limit, input)))) {
                        out.writeUtf8CodePoint(current);
                    } else {
                        if (encodedBuffer == null) {
                            encodedBuffer = new Buffer();
                        }
                        // For a charset other than UTF-8, the code point's bytes in that charset
                        // are what get percent-escaped. For example, 'é' is one byte in ISO-8859-1
                        // and gives a single escape, where UTF-8 would give two.
                        if (targetCharset != null && !targetCharset.equals(StandardCharsets.UTF_8)) {
                            encodedBuffer.writeString(input, index, Character.charCount(current) + index, targetCharset);
                        } else {
                            encodedBuffer.writeUtf8CodePoint(current);
                        }
                        // Each byte becomes '%' plus two digits from HEX_DIGITS. For example, a space
                        // (0x20) becomes '%', then the digits for 2 and 0.
                        for (byte value : encodedBuffer.readByteArray()) {
                            out.writeByte(37);
                            char[] digits = HEX_DIGITS;
                            out.writeByte(digits[(value & 0xff) >> 4 & 0xf]);
                            out.writeByte(digits[value & 0xf]);
                        }
                    }
                }
            }
            return out.readUtf8();
        }
        return input.substring(pos, limit);
    }

    // Returns the offset of the first character that is (or, if invert is set, is not) a date delimiter.
    public static int delimiterOffset(int pos, int limit, String input, boolean invert) {
        int next;
        for (; pos < limit; pos = next) {
            next = pos + 1;
            char c = input.charAt(pos);
            if ((c < ' ' && c != '\t' || c >= '\u007f' || c <= '9' && '0' <= c
                    || c <= 'z' && 'a' <= c || c <= 'Z' && 'A' <= c || c == ':') == !invert) {
                return pos;
            }
        }
        return limit;
    }

    public static int defaultPort(String scheme) {
        Intrinsics.checkNotNullParameter(scheme, "scheme");
        // The comparison is case-sensitive, so "HTTP" and any other scheme give -1.
        return scheme.equals("http") ? 80 : scheme.equals("https") ? 443 : -1;
    }

    public static HttpUrl parseHttpUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        HttpUrl.Builder builder = new HttpUrl.Builder();
        // No base URL is passed, so there is nothing to resolve a relative reference against.
        builder.parse$okhttp(null, url);
        return builder.build();
    }

    public static boolean isPercentEncoded(int pos, int limit, String input) {
        int end = pos + 2;
        // Two hex digits must follow the '%' inside limit. "%41" at pos 0 with limit 3 passes, and
        // "%4G" fails because G is not a hex digit.
        if (end < limit && input.charAt(pos) == '%') {
            if (Util.parseHexDigit(input.charAt(pos + 1)) != -1
                    && Util.parseHexDigit(input.charAt(end)) != -1) {
                return true;
            }
        }
        return false;
    }

    public static long parseDateMillis(int limit, String input) {
        int pos = delimiterOffset(0, limit, input, false);
        Matcher matcher = TIME_PATTERN.matcher(input);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int end;
        // The input is cut into tokens of date characters. Each token is matched only within its
        // own region, against time, then day of month, then month, then year, and each field takes
        // only its first match.
        for (; pos < limit; pos = delimiterOffset(end, limit, input, false)) {
            end = delimiterOffset(pos + 1, limit, input, true);
            matcher.region(pos, end);
            if (hour == -1 && matcher.usePattern(TIME_PATTERN).matches()) {
                hour = Integer.parseInt(matcher.group(1));
                minute = Integer.parseInt(matcher.group(2));
                second = Integer.parseInt(matcher.group(3));
            } else if (dayOfMonth == -1 && matcher.usePattern(DAY_OF_MONTH_PATTERN).matches()) {
                dayOfMonth = Integer.parseInt(matcher.group(1));
            } else if (month == -1 && matcher.usePattern(MONTH_PATTERN).matches()) {
                String monthName = matcher.group(1).toLowerCase(Locale.US);
                // The month is the offset of the name within the MONTH_PATTERN text divided by 4,
                // so it depends on that text's layout.
                month = StringsKt.indexOf(MONTH_PATTERN.pattern(), monthName, 0, false) / 4;
            } else if (year == -1 && matcher.usePattern(YEAR_PATTERN).matches()) {
                year = Integer.parseInt(matcher.group(1));
            }
            // The character at end ended the token, so the search for the next token starts one
            // past it.
            end++;
        }
        // Two-digit years map to 1970 to 2069: 99 becomes 1999, and 05 becomes 2005.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // An absent year stays -1 and fails here, like any year before 1601.
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Only the range 1 to 31 is checked here. The non-lenient calendar below throws when
        // getTimeInMillis meets a day the month does not have, such as day 31 of a 30-day month.
        if (1 > dayOfMonth || dayOfMonth >= 32) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Calendar calendar = new GregorianCalendar(Util.UTC);
        calendar.setLenient(false);
        calendar.set(Calendar.YEAR, year);
        // Calendar months count from 0, so the 1-based month from the name lookup is lowered by
        // one.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String percentDecode(String input, int pos, int limit, boolean plusIsSpace, int defaultsMask) {
        char[] hexDigits = HEX_DIGITS;
        // Mask bits: 1 sets pos to 0, 2 sets limit to the input length, and 4 clears plusIsSpace.
        if ((defaultsMask & 1) != 0) {
            pos = 0;
        }
        if ((defaultsMask & 2) != 0) {
            limit = input.length();
        }
        if ((defaultsMask & 4) != 0) {
            plusIsSpace = false;
        }
        Intrinsics.checkNotNullParameter(input, "<this>");
        int index = pos;
        // If no '%' (and no '+' when plusIsSpace is set) occurs, the substring comes back without
        // a Buffer being built.
        while (index < limit) {
            int next = index + 1;
            char c = input.charAt(index);
            if (c != '%' && (c != '+' || !plusIsSpace)) {
                index = next;
                continue;
            }
            Buffer out = new Buffer();
            out.writeUtf8(input, pos, index);
            while (index < limit) {
                int codePoint = input.codePointAt(index);
                int lastDigit;
                // A '%' needs two hex digits inside limit. "a%20b" decodes to "a b", while "%zz"
                // or a '%' too close to limit is copied literally.
                if (codePoint == 37 && (lastDigit = index + 2) < limit) {
                    int high = Util.parseHexDigit(input.charAt(index + 1));
                    int low = Util.parseHexDigit(input.charAt(lastDigit));
                    if (high != -1 && low != -1) {
                        // Decoded bytes are collected raw and read back as UTF-8 at the end, so
                        // "%C3%A9" becomes one character.
                        out.writeByte((high << 4) + low);
                        // This skips the '%' and both hex digits, landing just past lastDigit.
                        index = Character.charCount(codePoint) + lastDigit;
                        continue;
                    }
                } else if (codePoint == 43 && plusIsSpace) {
                    out.writeByte(32);
                    index++;
                    continue;
                }
                out.writeUtf8CodePoint(codePoint);
                index += Character.charCount(codePoint);
            }
            return out.readUtf8();
        }
        return input.substring(pos, limit);
    }

    // Splits a query into alternating names and values; a missing value is stored as null.
    public static ArrayList parseQueryNamesAndValues(String query) {
        Intrinsics.checkNotNullParameter(query, "<this>");
        ArrayList<String> list = new ArrayList<>();
        int ampersand;
        // Because the loop runs while pos <= length, an empty query gives ["", null], and a
        // trailing '&' adds an empty name with a null value. For example, "a=1&b" gives ["a", "1",
        // "b", null].
        for (int pos = 0; pos <= query.length(); pos = ampersand + 1) {
            ampersand = StringsKt.indexOf(query, '&', pos, false);
            if (ampersand == -1) {
                ampersand = query.length();
            }
            int equalsSign = StringsKt.indexOf(query, '=', pos, false);
            // An '=' found beyond the next '&' belongs to a later pair, so the current one is
            // stored as a name with no value.
            if (equalsSign != -1 && equalsSign <= ampersand) {
                list.add(query.substring(pos, equalsSign));
                list.add(query.substring(equalsSign + 1, ampersand));
            } else {
                list.add(query.substring(pos, ampersand));
                list.add(null);
            }
        }
        return list;
    }

    public static void appendQueryPairs(List list, StringBuilder builder) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // The list must hold an even count of alternating names and values, since each even index
        // reads the entry after it. An empty list yields an empty range and appends nothing.
        IntProgression range = RangesKt.step(RangesKt.until(0, list.size()), 2);
        int index = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        if (step > 0 && index <= last || step < 0 && last <= index) {
            while (true) {
                int next = index + step;
                String name = (String) list.get(index);
                String value = (String) list.get(index + 1);
                // '&' goes before every pair but the first, and a null value drops the '='. So
                // ["a", "1", "b", null] becomes "a=1&b".
                if (index > 0) {
                    builder.append('&');
                }
                builder.append(name);
                if (value != null) {
                    builder.append('=');
                    builder.append(value);
                }
                if (index == last) {
                    return;
                }
                index = next;
            }
        }
    }

    @Override
    public int process(int offset, int length, byte[] data) {
        // Leaves data untouched and reports the same length.
        return length;
    }

    // Shifts the payload right by 21 bytes and writes a fixed header in front of it.
    public int insertHeader(int offset, int length, byte[] data) {
        int size = data.length;
        int end = offset + length;
        // The buffer must have room past offset + length + 21; otherwise nothing is written and
        // the unchanged length comes back.
        if (size <= end + 21) {
            return length;
        }
        // Copying runs from the last byte backwards, so the source and the destination, which
        // overlap, do not overwrite bytes before they move.
        for (int i = end - 1; i >= offset; i--) {
            data[i + 21] = data[i];
        }
        data[offset] = 105;
        // Two bytes depend on the payload length: with length 10, byte 1 is 29 and byte 14 is 16.
        // Because they are cast to byte, lengths past 108 wrap.
        data[offset + 1] = (byte) (length + 19);
        data[offset + 2] = 2;
        data[offset + 3] = 1;
        data[offset + 4] = 0;
        data[offset + 5] = 4;
        data[offset + 6] = 6;
        data[offset + 7] = 112;
        FrameBuilder.putInt(offset + 8, this.nonce, data);
        data[offset + 12] = 99;
        data[offset + 13] = -94;
        data[offset + 14] = (byte) (length + 6);
        data[offset + 15] = 2;
        data[offset + 16] = 2;
        data[offset + 17] = 20;
        data[offset + 18] = 15;
        data[offset + 19] = 2;
        data[offset + 20] = 1;
        this.nonce = FrameBuilder.random.nextInt();
        // On success the return value is the end offset of header plus payload, not a length as in
        // the early return above.
        return offset + 21 + length;
    }

    public UrlCodec(int nonce, int ignored) {
        // Only the values listed in initialize are kept as the nonce; any other value, such as 5
        // or 12, leaves it 0.
        initialize(nonce, ignored);
    }

    public UrlCodec(){
        this.nonce = FrameBuilder.random.nextInt();
    }

    @Override
    public void accept(Object value) {
        // The value must be a Throwable; anything else throws ClassCastException before onError is
        // reached.
        Throwable error = (Throwable) value;
        DateConverter.onError(new OnErrorNotImplementedException(error));
    }

    private void setNonce(int value) {
        this.nonce = value;
    }

    private void initialize(int nonce, int ignored){
        this.nonce = nonce;
        switch(nonce) {
            case 1:
                setNonce(1);
                return;
            case 2:
                setNonce(2);
                return;
            case 3:
                setNonce(3);
                return;
            case 4:
                setNonce(4);
                return;
            case 7:
                setNonce(7);
                return;
            case 8:
                setNonce(8);
                return;
            case 9:
                setNonce(9);
                return;
            case 10:
                setNonce(10);
                return;
            case 11:
                setNonce(11);
                return;
            case 13:
                setNonce(13);
                return;
            case 14:
                setNonce(14);
                return;
            case 15:
                setNonce(15);
                return;
            case 16:
                setNonce(16);
                return;
            case 17:
                setNonce(17);
                return;
            case 18:
                setNonce(18);
                return;
            case 19:
                setNonce(19);
                return;
            case 20:
                setNonce(20);
                return;
            case 21:
                setNonce(21);
                return;
            case 22:
                setNonce(22);
                return;
            default:
                setNonce(0);
                return;
        }

    }
}
