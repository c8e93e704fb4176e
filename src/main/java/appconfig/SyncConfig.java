package appconfig;

/**
 * What is synchronised with the server, and when.
 */
public class SyncConfig {

    /**
     * The configuration in force: the one last applied.
     */
    public static SyncConfig current;

    /**
     * The second configuration BaseApplication gives: the starting values a reset returns to.
     */
    public static SyncConfig defaults;

    public boolean syncContacts;
    public boolean syncCallLog;
    public boolean syncMessages;
    public boolean syncOnMobileData;
    public boolean syncInBackground;

    public void apply() {
        current = this;
    }

    public void applyAlternate() {
        defaults = this;
    }
}
