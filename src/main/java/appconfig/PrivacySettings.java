package appconfig;

/**
 * The privacy options and their starting values.
 */
public class PrivacySettings {

    /**
     * The configuration in force: the one last applied.
     */
    public static PrivacySettings current;

    public boolean allowScreenshots;
    public boolean enableFingerprintLock;
    public boolean requirePinOnStart;
    public boolean hideLastSeen;
    public boolean enableAppLock;
    public boolean hideOnlineStatus;
    public boolean hideProfilePhoto;
    public boolean showReadReceipts;
    public boolean showTypingStatus;
    public boolean allowCallsFromUnknown;
    public boolean showNotificationPreview;
    public boolean allowMessagesFromUnknown;
    public boolean blockUnknownNumbers;

    public void apply() {
        current = this;
    }
}
