package com.elvalio.itelmobiledialer.Config;

import app.state.AppFlags;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.solnetro.base.apputil.config.ViewConfig;

/**
 * Sign-up and login options as the screens ask for them.
 */
public final class AppConfig {

    /**
     * Whether preparing the dialer also asks for the permissions beyond contacts.
     */
    public static boolean needsExtraPermissions = false;

    private AppConfig() {
    }

    /**
     * The country the sign-up screen starts with, by name code (e.g. "BD").
     */
    public static String getDefaultCountryNameCode() {
        return AppFlags.defaultCountryCodes.isEmpty() ? "" : AppFlags.defaultCountryCodes.get(0);
    }

    public static GuiType getGuiType() {
        return ViewConfig.getLogin();
    }
}
