package appconfig;

/**
 * Contact list sources and options.
 */
public class ContactConfig {

    /**
     * The configuration in force: the one last applied.
     */
    public static ContactConfig current;

    public boolean enablePBX;
    public boolean enableUserWisePermission;
    public boolean enablePhoneBook;
    public boolean enableDeviceContacts;
    public boolean enableCallLog;
    public boolean contProgres;
    public boolean syncInProgres;
    public boolean readContacts;
    public boolean enableUpdatedContact;
    public boolean enableContactSearch;
    public boolean enableFavorites;
    public boolean enableWebSocketVerboseLogging;
    public boolean enableRtcVerboseLogging;
    public boolean enableContactBackup;

    public void apply() {
        current = this;
    }
}
