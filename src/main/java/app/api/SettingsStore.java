package app.api;

import app.interop.CallbackHub;

public final class SettingsStore {
    public static SettingsStore instance;

    public boolean isEnabled = false;

    public CallbackHub helper = null;
    public String cause;
    public static SettingsStore getInstance() {

        if (instance == null) {

            SettingsStore store = new SettingsStore();
            store.isEnabled = false;
            store.cause = null;
            instance = store;

        }

        return instance;
    }
}
