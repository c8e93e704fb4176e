package privacy;

import appconfig.PrivacySettings;

/**
 * Hands out a new privacy configuration to fill in and apply.
 */
public final class PrivacySettingsProvider {

    private PrivacySettingsProvider() {
    }

    public static PrivacySettings getBuilder() {
        return new PrivacySettings();
    }
}
