package formatter;

import android.text.TextUtils;

import com.solnetro.base.data.db.repo.ContactRepo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shows the "@(number)" mentions of a chat text by the members' names. */
public final class TextFormatter {
    private static final Pattern MENTION = Pattern.compile("@\\([-]?[0-9]+\\)");

    private TextFormatter() {
    }

    /** The name saved for the number, or the number itself when no contact has it. */
    public static String getDisplayName(String number) {
        String name = ContactRepo.get().getNameByNumber(number);
        return TextUtils.isEmpty(name) ? number : name;
    }

    /** The text with every mention shown as "@name". */
    public static String formatText(String text) {
        Matcher matcher = MENTION.matcher(text);
        StringBuffer formatted = new StringBuffer();
        while (matcher.find()) {
            String number = text.substring(matcher.start() + 2, matcher.end() - 1);
            matcher.appendReplacement(formatted, Matcher.quoteReplacement("@" + getDisplayName(number)));
        }
        matcher.appendTail(formatted);
        return formatted.toString();
    }
}
