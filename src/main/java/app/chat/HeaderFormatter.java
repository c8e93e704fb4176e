package app.chat;

import app.state.StateHolder;

import org.apache.http.NameValuePair;
import org.apache.http.util.Args;
import org.apache.http.util.CharArrayBuffer;

public abstract class HeaderFormatter {
    public static boolean debugMode;
    public static boolean quotingEnabled;

    /**
     * Null pair counts as 0. A value adds its length plus 3 for '=' and two quotes, so name "a"
     * with value "bc" gives 6. Escape backslashes are not counted.
     */
    public static int pairLength(final NameValuePair pair) {
        if (pair == null) {
            return 0;
        }
        int l = pair.getName().length();
        final String v = pair.getValue();
        if (v != null) {
            l += v.length() + 3;
        }
        return l;
    }

    /**
     * A null value writes only the name, with no '='.
     */
    public static void formatPair(final CharArrayBuffer buffer, final NameValuePair pair, final boolean quote) {
        Args.notNull(pair, "Name / value pair");
        final int l = pairLength(pair);
        buffer.ensureCapacity(l);
        buffer.append(pair.getName());
        final String value = pair.getValue();
        if (value != null) {
            buffer.append('=');
            appendQuoted(buffer, value, quote);
        }
    }

    /**
     * With quote false, quoting turns on if any character is a separator or tab. An empty string
     * is quoted only when asked. Backslash and double quote are always escaped, even without
     * quotes.
     */
    public static void appendQuoted(final CharArrayBuffer buffer, final String s, boolean quote) {
        if (!quote) {
            for (int i = 0; i < s.length(); ++i) {
                if (" ;,:@()<>\\\"/[]?={}\t".indexOf(s.charAt(i)) >= 0) {
                    quote = true;
                    break;
                }
                quote = false;
            }
        }
        if (quote) {
            buffer.append('\"');
        }
        for (int j = 0; j < s.length(); ++j) {
            final char ch = s.charAt(j);
            if ("\"\\".indexOf(ch) >= 0) {
                buffer.append('\\');
            }
            buffer.append(ch);
        }
        if (quote) {
            buffer.append('\"');
        }
    }

    public static StateHolder newBitSet() {
        return new StateHolder(1);
    }
}
