package com.elvalio.itelmobiledialer.Config;

import com.elvalio.itelmobiledialer.types.AccountViewType;
import com.elvalio.itelmobiledialer.types.DashboardType;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.solnetro.base.apputil.config.ViewConfig;

/**
 * The look chosen for the screens, read from the ViewConfig that BaseApplication builds. The
 * dashboard and account view types may be overridden by the user (ChangeDashboardActivity);
 * ConfigManager.reload puts such a choice here.
 */
public final class AppConfig3 {

    static DashboardType dashboardType;
    static AccountViewType accountViewType;

    private AppConfig3() {
    }

    /**
     * The app-wide look, the one BaseApplication gives the account and most other pages.
     */
    public static GuiType getGuiType() {
        return ViewConfig.getAccount();
    }

    public static DashboardType getDashboardType() {
        return dashboardType != null ? dashboardType : ViewConfig.getDashboardType();
    }

    public static AccountViewType getAccountViewType() {
        return accountViewType != null ? accountViewType : ViewConfig.getAccountViewType();
    }

    public static GuiType getSettingsGuiType() {
        return ViewConfig.getSettings();
    }

    public static GuiType getLayoutTheme() {
        return ViewConfig.getProfileInfoUpdatePage();
    }

    public static GuiType getBalanceTransferGuiType() {
        return ViewConfig.getBalanceTransfer();
    }

    public static GuiType getAppType() {
        return ViewConfig.getCallWindow();
    }
}
