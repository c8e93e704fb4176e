package appconfig;

/**
 * Storage and cache options.
 */
public class MiscOptions {

    /**
     * The configuration in force: the one last applied.
     */
    public static MiscOptions current;

    public boolean enableMediaStorage;
    public boolean keepChatLogOnAccountLogout;
    public boolean enableCloudSync;
    public boolean enableLocalCache;

    public void apply() {
        current = this;
    }
}
