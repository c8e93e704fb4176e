package configproviders;

import appconfig.UpdateOptions;

/**
 * Hands out a new update configuration to fill in and apply.
 */
public final class UpdateOptionsProvider {

    private UpdateOptionsProvider() {
    }

    public static UpdateOptions getBuilder() {
        return new UpdateOptions();
    }
}
