package settings;

import appconfig.MiscOptions;

/**
 * Hands out a new storage and cache configuration to fill in and apply.
 */
public final class MiscOptionsProvider {

    private MiscOptionsProvider() {
    }

    public static MiscOptions getBuilder() {
        return new MiscOptions();
    }
}
