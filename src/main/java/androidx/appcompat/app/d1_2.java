package androidx.appcompat.app;

import app.api.SettingsStore;
import app.interop.CallbackHub;

/**
 * The builder of the privacy module's settings (SettingsStore): a switches the module on, b is its
 * helper, and e() makes the store that SettingsStore.getInstance hands out. The account privacy screen
 * builds it switched on; getInstance, with none built yet, switched off.
 */
public final class d1_2 {
    public boolean a;
    public CallbackHub b;

    public void e() {
        SettingsStore store = new SettingsStore();
        store.isEnabled = a;
        store.helper = b;
        store.cause = null;
        SettingsStore.instance = store;
    }
}
