package com.elvalio.itelmobiledialer.Config;

import com.elvalio.itelmobiledialer.types.GuiType;
import com.solnetro.base.apputil.config.ViewConfig;

/**
 * The look of the call rate screens.
 */
public final class AppSettings {

    private AppSettings() {
    }

    public static GuiType getGuiType() {
        return ViewConfig.getCallRate();
    }
}
