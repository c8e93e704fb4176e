package configproviders;

import appconfig.SyncConfig;

/**
 * Hands out a new synchronisation configuration to fill in and apply.
 */
public final class SyncConfigProvider {

    private SyncConfigProvider() {
    }

    public static SyncConfig getBuilder() {
        return new SyncConfig();
    }
}
