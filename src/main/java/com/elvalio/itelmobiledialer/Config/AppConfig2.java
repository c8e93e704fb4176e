package com.elvalio.itelmobiledialer.Config;

/**
 * Sign-up and access number options.
 */
public final class AppConfig2 {

    public static boolean countryFlagShown = true;
    /**
     * How many caller ids may be set up for pin-less dialling through an access number.
     */
    public static int pinLessSetupLimit = 5;

    private AppConfig2() {
    }

    public static boolean showCountryFlag() {
        return countryFlagShown;
    }

    public static int maxPinLessSetupCount() {
        return pinLessSetupLimit;
    }
}
