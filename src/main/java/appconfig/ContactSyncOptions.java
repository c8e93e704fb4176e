package appconfig;

/**
 * How contacts are synchronised.
 */
public class ContactSyncOptions {

    /**
     * The configuration in force: the one last applied.
     */
    public static ContactSyncOptions current;

    public boolean localOnly;
    public boolean showFriendsList;
    public boolean autoSync;

    public void apply() {
        current = this;
    }
}
