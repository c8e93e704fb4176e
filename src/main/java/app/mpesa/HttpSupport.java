/*
 * Combines header and form-data helpers with an ObjectFunction whose behaviour depends on kind.
 * The static helpers check header names and values character by character, build a header set from
 * alternating name/value strings, and build a form part whose only added header is
 * Content-Disposition. Objects under names live in the static map g_2.d: newCipherSuite always
 * inserts one, while getCipherSuite reuses an entry, tries the alias under the other prefix, and
 * caches what it returns. Kind 5 acts as the identity; other kinds read a system property.
 */
package app.mpesa;

import kotlin.jvm.internal.Intrinsics;

import app.chat.util.ChatCoreUtils;
import app.common.MiscUtils;
import com.elvalio.itelmobiledialer.ui.feature.rates.AnswersHelper;
import functional.ObjectFunction;
import http.ResponseBodies;
import text.StringBuilders;

import java.util.LinkedHashMap;

import okhttp3.a0_2;
import okhttp3.g_2;
import okhttp3.j0_2;
import okhttp3.r_2;
import okhttp3.s_2;
import okhttp3.x_2;
import okhttp3.z_2;

public final class HttpSupport implements ObjectFunction {
    public HttpSupport(int i) {
        this.kind = i;
    }

    // Kinds other than 1, 2, 3 and 7..22 fall back to 0.
    public HttpSupport(int i, int marker) {
        // For example 5 becomes 0 here, so an instance made through this constructor never takes
        // the identity branch.
        this((i == 1 || i == 2 || i == 3 || (i >= 7 && i <= 22)) ? i : 0);
    }

    public HttpSupport(String name) {
        this.kind = 4;
        // The name is only checked for null and is not stored; kind 4 takes the system-property
        // branch of apply.
        if (name == null) {
            throw new NullPointerException("name");
        }
    }
    /**
     * Puts the new object under str unconditionally, replacing any entry getCipherSuite had cached
     * for that name.
     */
    public static final g_2 newCipherSuite(HttpSupport support, String str) {
        g_2 suite = new g_2(str);
        g_2.d.put(str, suite);
        return suite;
    }

    /**
     * The disposition text is "form-data; name=" plus the escaped name, with "; filename=" and the
     * escaped file name added only when fileName is non-null.
     */
    public static z_2 createFormDataPart(String name, String fileName, j0_2 body) {
        StringBuilder sb = StringBuilders.create("form-data; name=");
        x_2 form = a0_2.g;
        AnswersHelper.appendEscapedKey(sb, name);
        if (fileName != null) {
            sb.append("; filename=");
            AnswersHelper.appendEscapedKey(sb, fileName);
        }
        String disposition = sb.toString();
        Intrinsics.checkNotNullExpressionValue(disposition, "StringBuilder().apply(builderAction).toString()");
        r_2 headerBuilder = new r_2();
        checkHeaderName("Content-Disposition");
        headerBuilder.a("Content-Disposition", disposition);
        s_2 headers = headerBuilder.b();
        // A part carrying Content-Type or Content-Length in its headers makes this method throw
        // instead of returning one.
        if (headers.a("Content-Type") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Type".toString());
        }
        if (headers.a("Content-Length") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Length".toString());
        }
        return new z_2(headers, body);
    }

    public static void checkHeaderName(String name) {
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty".toString());
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char charAt = name.charAt(i);
            // Allowed characters are '!' (33) through '~' (126); for example "X Foo" fails at
            // index 1 with 0x20, and an empty name fails before the loop.
            if ('!' > charAt || charAt >= 127) {
                String message = ResponseBodies.format("Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(i), name);
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    public static s_2 headersOf(String... namesAndValues) {
        // An odd count is rejected first, so a single-element {"Accept"} throws the
        // alternating-names error. Only the clone is rewritten, and it backs the returned s_2.
        if (namesAndValues.length % 2 == 0) {
            String[] trimmed = (String[]) namesAndValues.clone();
            int length = trimmed.length;
            for (int i = 0; i < length; i++) {
                String str = trimmed[i];
                if (str == null) {
                    throw new IllegalArgumentException("Headers cannot be null".toString());
                }
                trimmed[i] = kotlin.text.s_2.H0(str).toString();
            }
            int index = 0;
            // The pair loop visits even indexes 0, 2, … up to last, checking each name and the
            // value after it, and runs only when last is non-negative.
            int last = MiscUtils.alignToStep(0, trimmed.length - 1, 2);
            if (last >= 0) {
                while (true) {
                    int next = index + 2;
                    String name = trimmed[index];
                    String value = trimmed[index + 1];
                    checkHeaderName(name);
                    checkHeaderValue(value, name);
                    if (index == last) {
                        break;
                    }
                    index = next;
                }
            }
            return new s_2(trimmed);
        }
        throw new IllegalArgumentException("Expected alternating header names and values".toString());
    }

    public static void checkHeaderValue(String value, String name) {
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            // Values may also hold tab and characters 32 through 126; for "a\nb" under "Accept"
            // the error names 0x0a at index 1.
            if (c != '\t' && (' ' > c || c >= 127)) {
                String message = ResponseBodies.format("Unexpected char %#04x at %d in %s value", Integer.valueOf(c), Integer.valueOf(i), name);
                // The offending value goes into the message only when
                // ResponseBodies.isSensitiveHeader(name) is false, keeping flagged headers' values
                // out of the exception text.
                String detail = ChatCoreUtils.concatToString(ResponseBodies.isSensitiveHeader(name) ? "" : ChatCoreUtils.concatToString(value, ": "), message);
                throw new IllegalArgumentException(detail.toString());
            }
        }
    }

    public int kind;

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 5:
                return obj;
            default:
                // This branch casts obj to String, so a non-String argument throws
                // ClassCastException, a null key throws from System.getProperty, and an unset
                // property yields null.
                return System.getProperty((String) obj);
        }
    }

    // Looks the suite up by its name, then under the other of the TLS_/SSL_ prefixes.
    public final synchronized g_2 getCipherSuite(String javaName) {
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        LinkedHashMap suites = g_2.d;
        g_2 suite = (g_2) suites.get(javaName);
        if (suite == null) {
            // For example "TLS_RSA_WITH_AES_128_CBC_SHA" missing from the map is retried with its
            // first four characters removed and combined with "SSL_"; a hit returns that same
            // object.
            if (kotlin.text.r_2.i0(javaName, "TLS_", false)) {
                String substring = javaName.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                suite = (g_2) suites.get(ChatCoreUtils.concatToString(substring, "SSL_"));
            } else {
                if (kotlin.text.r_2.i0(javaName, "SSL_", false)) {
                    String substring = javaName.substring(4);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                    suite = (g_2) suites.get(ChatCoreUtils.concatToString(substring, "TLS_"));
                }
            }
            if (suite == null) {
                suite = new g_2(javaName);
            }
            // Whatever was found or created is stored under the requested name, so the next call
            // for it succeeds at the first get.
            suites.put(javaName, suite);
        }
        return suite;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 5:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }
}
