package app.state;

import app.config2.SdkDebugConfig;

/**
 * Debug and logging switches. The FeatureFlagsConfig builder of BaseApplication.onCreate sets
 * debuggerEnabled and internalLogsEnabled; LogManager.setupLogging reads them right after.
 */
public final class FeatureFlags {
    public static boolean debuggerEnabled = false;
    public static boolean internalLogsEnabled = false;
    public static boolean checkDateAndTime = true;
    public static boolean loggingEnabled = false;
    public static boolean shareLogsEnabled = false;
    public static boolean debugMode = false;
    public static boolean silentMode = false;
    public static SdkDebugConfig sdkDebugConfig = null;
}
