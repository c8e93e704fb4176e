package app.state;

import java.util.ArrayList;

/**
 * The call feature values in force; DialerSettingsSnapshot.copyToCallSettings publishes a snapshot
 * here as one group.
 */
public final class CallFeatureSettings {
    public static boolean enableCache;
    public static boolean enableLogging;
    public static boolean enableTracking;
    public static boolean enableSync;
    public static boolean enableBackup;
    public static boolean enableRetry;
    public static boolean enableMetrics;
    public static boolean enableAnalytics;
    public static boolean enableCompression;
    public static boolean enableEncryption;
    public static ArrayList ruleList;
    public static ArrayList tabList;
}
