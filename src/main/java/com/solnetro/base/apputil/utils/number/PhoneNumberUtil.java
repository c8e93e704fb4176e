package com.solnetro.base.apputil.utils.number;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Brings phone numbers to the form the app keys them by: digits only, with the country code and
 * without '+' or the international "00" prefix.
 */
public final class PhoneNumberUtil {

    private PhoneNumberUtil() {
    }

    /** Keeps the digits of the number and drops every other character. */
    public static String stripAlpha(String number) {
        if (number == null) {
            return "";
        }
        StringBuilder digits = new StringBuilder(number.length());
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    /** The digits of the number, without the international "00" prefix. */
    public static String translateNumber(String number) {
        String digits = stripAlpha(number);
        if (number != null && !number.trim().startsWith("+") && digits.startsWith("00")) {
            digits = digits.substring(2);
        }
        return digits;
    }

    /**
     * The number with its country code: an international number keeps its own, a national one
     * gets countryCode (its trunk prefix dropped).
     */
    public static String translateNumber(String number, int countryCode) {
        String trimmed = number == null ? "" : number.trim();
        if (countryCode <= 0 || trimmed.startsWith("+") || trimmed.startsWith("00")) {
            return translateNumber(trimmed);
        }
        com.google.i18n.phonenumbers.PhoneNumberUtil util = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber parsed = util.parse(trimmed, util.getRegionCodeForCountryCode(countryCode));
            return parsed.getCountryCode() + util.getNationalSignificantNumber(parsed);
        } catch (NumberParseException e) {
            return translateNumber(trimmed);
        }
    }

    /** The number a paid (outside) call dials. */
    public static String getTranslateNumberForPaidCall(String number) {
        return translateNumber(number);
    }
}
