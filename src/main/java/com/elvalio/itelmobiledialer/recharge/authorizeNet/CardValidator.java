package com.elvalio.itelmobiledialer.recharge.authorizeNet;

/**
 * Checks a card number typed on the card recharge screens.
 */
final class CardValidator {

    private CardValidator() {
    }

    /**
     * True when the digits pass the Luhn check digit test (every second digit from the right
     * doubled, the digit sum a multiple of 10). Anything but digits fails.
     */
    static boolean isValidNumber(String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            char c = digits.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int d = c - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return digits.length() > 0 && sum % 10 == 0;
    }
}
