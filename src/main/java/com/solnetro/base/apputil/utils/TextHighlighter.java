/*
 * Builds SpannableStrings in which each case-insensitive match of a search string is drawn bold in
 * a shared highlight colour. Both methods lowercase text and pattern before matching and let the
 * pattern's first "+" be absent from the text, so "+880" also marks "880".
 */
package com.solnetro.base.apputil.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.dialer.apputil.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class TextHighlighter {

    private static String[] reqSym = {"\\", "[", "]", "(", ")", "*", ".", "$", "?"};
    /**
     * Used for every span made here; configure replaces it with a resolved colour resource.
     */
    public static int highlightColor = Supplier.getColor(R.color.secondary);

    public static void configure(Context ctx, int color) {
        highlightColor = ContextCompat.getColor(ctx, color);
    }

    public static SpannableString getHighlightedText(String str, String pattern) {
        // A null or empty pattern returns the text with no spans.
        if (TextUtils.isEmpty(pattern)) {
            return new SpannableString(str);
        }

        Pattern pat=literalWithOptionalPlus(pattern);
        // Offsets found in the lowercased copy are applied to the original text, which assumes
        // lowercasing keeps the length.
        Matcher mat = pat.matcher(str.toLowerCase());
        SpannableString sb = new SpannableString(str);
        while (mat.find()) {
            sb.setSpan(new ForegroundColorSpan(highlightColor), mat.start(), mat.end(), 0);
            sb.setSpan(new StyleSpan(Typeface.BOLD), mat.start(), mat.end(), 0);

        }

        return sb;
    }

    /**
     * The pattern's text taken literally and lowercased, with its first "+" made optional.
     */
    private static Pattern literalWithOptionalPlus(String pattern) {
        // Replacing the first "+" with \E[+]?\Q closes the quote, makes the plus optional and
        // reopens quoting: "+880" becomes \Q\E[+]?\Q880\E.
        return Pattern.compile(Pattern.quote(pattern.toLowerCase()).replaceFirst("[+]", "\\\\E[+]?\\\\Q"));
    }

    public static SpannableString getHighlightedTextWithExtraSpace(String str, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            return new SpannableString(str);
        }
        Pattern pat;
        try {
            // The pattern is first tried as a real regex; only when it fails to compile is it
            // taken literally.
            pat = Pattern.compile(pattern.replaceFirst("[+]", "[+]?").toLowerCase());
        } catch (PatternSyntaxException e) {
            pat = literalWithOptionalPlus(pattern);
        }
        Matcher mat = pat.matcher(str.toLowerCase());
        // Match offsets come from str, which sits at the start of the built text, so the trailing
        // padding is never highlighted.
        SpannableString sb = new SpannableString(Html.fromHtml("<![CDATA[" + str + "]]> &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;")); //add 8 whitespace
        while (mat.find()) {
            sb.setSpan(new ForegroundColorSpan(highlightColor), mat.start(), mat.end(), 0);
            sb.setSpan(new StyleSpan(Typeface.BOLD), mat.start(), mat.end(), 0);

        }

        return sb;
    }
}
