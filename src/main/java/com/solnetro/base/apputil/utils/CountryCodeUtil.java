package com.solnetro.base.apputil.utils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Finds the country calling code that an international number begins with.
 */
public class CountryCodeUtil {

    /**
     * @return the calling code's digits without "+", such as "880" for "+8801712345678", or an
     * empty string when the number starts with no known calling code.
     */
    public static String getUserCountryCode(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        String digits = phoneNumber.replaceAll("\\D", "");
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        // Calling codes are one to three digits and none is the prefix of another.
        for (int length = 1; length <= 3 && length <= digits.length(); length++) {
            int code = Integer.parseInt(digits.substring(0, length));
            if (!"ZZ".equals(util.getRegionCodeForCountryCode(code))) {
                return digits.substring(0, length);
            }
        }
        return "";
    }
}
