package com.solnetro.base.apputil.utils.number;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber;
import com.solnetro.base.data.preference.PreferenceDataManager;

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

    /**
     * The digits of the number, without the international "00" prefix. A national number (one that
     * begins with the trunk prefix of the user's country, "0" in 01712347811, and is a valid number
     * there) gets the user's country code, as {@link #translateNumber(String, int)} gives it. Other
     * digits, such as a group id or a number that has its country code already, stay as they are.
     */
    public static String translateNumber(String number) {
        String digits = stripAlpha(number);
        if (number != null && !number.trim().startsWith("+") && digits.startsWith("00")) {
            digits = digits.substring(2);
        } else if (number != null && !number.trim().startsWith("+") && isNational(digits)) {
            return translateNumber(digits, PreferenceDataManager.getUserCountryCode());
        }
        return digits;
    }

    /** Whether the digits are a number of the user's country written with its trunk prefix. */
    private static boolean isNational(String digits) {
        com.google.i18n.phonenumbers.PhoneNumberUtil util = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        String region = util.getRegionCodeForCountryCode(PreferenceDataManager.getUserCountryCode());
        String trunkPrefix = util.getSupportedRegions().contains(region) ? util.getNddPrefixForRegion(region, true) : null;
        try {
            return trunkPrefix != null && digits.startsWith(trunkPrefix) && util.isValidNumber(util.parse(digits, region));
        } catch (NumberParseException e) {
            return false;
        }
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
