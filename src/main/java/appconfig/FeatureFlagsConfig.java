package appconfig;

import app.config2.SdkDebugConfig;
import app.state.FeatureFlags;

/**
 * Debug and logging switches; apply puts them into FeatureFlags.
 */
public class FeatureFlagsConfig {

    public boolean enableDebugger;
    public boolean saveInternalLogs;
    public boolean checkDateAndTime;
    private SdkDebugConfig sdkDebugConfig;

    public void sdkConfig(SdkDebugConfig config) {
        this.sdkDebugConfig = config;
    }

    public void apply() {
        FeatureFlags.debuggerEnabled = enableDebugger;
        FeatureFlags.internalLogsEnabled = saveInternalLogs;
        FeatureFlags.checkDateAndTime = checkDateAndTime;
        FeatureFlags.sdkDebugConfig = sdkDebugConfig;
    }
}
