package config;

/**
 * Product switches of the account and contact screens: the two product variants whose account
 * screen keeps the variant flag, the full name (first and last name saved as one) and the spam
 * report of the contact details.
 */
public final class FeatureFlags {
    public static boolean primaryVariant = false;
    public static boolean secondaryVariant = false;
    public static boolean useFullName = false;
    public static boolean spamEnabled = false;

    private FeatureFlags() {
    }

    public static boolean isSpamEnabled() {
        return spamEnabled;
    }
}
