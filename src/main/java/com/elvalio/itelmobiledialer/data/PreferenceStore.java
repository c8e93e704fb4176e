package com.elvalio.itelmobiledialer.data;

import android.content.Context;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.types.AccountViewType;
import com.elvalio.itelmobiledialer.types.DashboardType;

/**
 * Key and value settings of the screens, kept in the app's one preference file through
 * PreferenceDataManager.
 */
public final class PreferenceStore {

    private static final PreferenceStore instance = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    /**
     * Opens the preference file. Registering again with the same context changes nothing.
     */
    public static void init(Context context) {
        PreferenceDataManager.register(context);
    }

    public static void init() {
        init(AppContext.context);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceDataManager.quickGet(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        PreferenceDataManager.quickPut(key, value);
    }

    public static void storeBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void save(String key, boolean value) {
        putBoolean(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return PreferenceDataManager.quickGet(key, defaultValue);
    }

    public static String get(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        PreferenceDataManager.quickPut(key, value);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return PreferenceDataManager.quickGet(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        PreferenceDataManager.quickPut(key, value);
    }

    public static boolean isSmartReplyEnabled() {
        return PreferenceDataManager.getSmartReply();
    }

    public static void setSmartReplyEnabled(boolean enabled) {
        PreferenceDataManager.setSmartReply(enabled);
    }

    /**
     * Whether smart replies are also offered in chats with contacts (end-to-end chats).
     */
    public static boolean isSmartReplyContactsEnabled() {
        return PreferenceDataManager.getE2ESmartReply();
    }

    public static void setSmartReplyContactsEnabled(boolean enabled) {
        PreferenceDataManager.setE2ESmartReply(enabled);
    }

    public static void setDashboardType(DashboardType dashboardType) {
        PreferenceDataManager.setDashboardType(dashboardType);
    }

    public static void setAccountViewType(AccountViewType accountViewType) {
        PreferenceDataManager.setAccountViewType(accountViewType);
    }

    public static void clearDashboardType() {
        PreferenceDataManager.resetDashboardType();
    }

    public static void clearAccountViewType() {
        PreferenceDataManager.resetAccountViewType();
    }
}
