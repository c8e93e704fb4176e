package com.elvalio.itelmobiledialer.Config;

import com.solnetro.base.data.preference.PreferenceDataManager;

/**
 * Reads the user's stored choices over the built-in configuration: the dashboard and account
 * view picked in ChangeDashboardActivity. Without a stored choice the ViewConfig value stands.
 */
public final class ConfigManager {

    private ConfigManager() {
    }

    public static void load() {
        AppConfig3.dashboardType = PreferenceDataManager.getDashboardType();
        AppConfig3.accountViewType = PreferenceDataManager.getAccountViewType();
    }

    /**
     * Called after the stored choices changed, before the app restarts from the splash screen.
     */
    public static void reload() {
        load();
    }
}
