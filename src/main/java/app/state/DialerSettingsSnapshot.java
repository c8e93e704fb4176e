/*
 * Carries call feature settings as public fields and publishes them together into
 * CallFeatureSettings' static fields through copyToCallSettings.
 */
package app.state;

import java.util.ArrayList;

public final class DialerSettingsSnapshot {
    public boolean enableCache;
    public boolean enableLogging;
    public boolean enableTracking;
    public boolean enableSync;
    public boolean enableBackup;
    public boolean enableRetry;
    public boolean enableMetrics;
    public boolean enableAnalytics;
    public boolean enableCompression;
    public boolean enableEncryption;
    /**
     * Unset by default, so it stays null unless assigned before publishing.
     */
    public ArrayList ruleList;
    public ArrayList tabList;

    /**
     * Each call overwrites all twelve CallFeatureSettings values; ruleList and tabList go across
     * by reference, so later edits to either list show through, and unset lists are published as
     * null.
     */
    public final void copyToCallSettings() {
        CallFeatureSettings.enableCache = this.enableCache;
        CallFeatureSettings.enableLogging = this.enableLogging;
        CallFeatureSettings.enableTracking = this.enableTracking;
        CallFeatureSettings.enableSync = this.enableSync;
        CallFeatureSettings.enableBackup = this.enableBackup;
        CallFeatureSettings.enableRetry = this.enableRetry;
        CallFeatureSettings.enableMetrics = this.enableMetrics;
        CallFeatureSettings.enableAnalytics = this.enableAnalytics;
        CallFeatureSettings.enableCompression = this.enableCompression;
        CallFeatureSettings.ruleList = this.ruleList;
        CallFeatureSettings.tabList = this.tabList;
        CallFeatureSettings.enableEncryption = this.enableEncryption;
        boolean cached = CallFeatureSettings.enableCache;
    }
}
