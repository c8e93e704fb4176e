package com.elvalio.itelmobiledialer.Config;

import com.elvalio.itelmobiledialer.types.GuiType;
import com.solnetro.base.apputil.config.ViewConfig;

/**
 * The look of the access number settings.
 */
public final class GuiConfig {

    private GuiConfig() {
    }

    public static GuiType getGuiType() {
        return ViewConfig.getAccessNumber();
    }
}
