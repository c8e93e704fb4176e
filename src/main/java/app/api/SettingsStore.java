/*
 * Returns the shared SettingsStore; whenever the field is still null it first builds a d1_2 with a
 * set to false and b to null, then calls e().
 */
package app.api;

import androidx.appcompat.app.d1_2;

import app.interop.CallbackHub;

public final class SettingsStore {
    public static SettingsStore instance;

    public boolean isEnabled = false;

    public CallbackHub helper = null;
    public String cause;
    public static SettingsStore getInstance() {

        if (instance == null) {

            d1_2 initializer = new d1_2();
            initializer.a = false;
            initializer.b = null;
            initializer.e();

        }

        return instance;
    }
}
