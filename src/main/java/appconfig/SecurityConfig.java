package appconfig;

/**
 * Chat backup, restore and deletion options.
 */
public class SecurityConfig {

    /**
     * The configuration in force: the one last applied.
     */
    public static SecurityConfig current;

    /**
     * The second configuration BaseApplication gives: the starting values a reset returns to.
     */
    public static SecurityConfig defaults;

    public boolean enableBackup;
    public boolean enableScheduledBackup;
    public boolean deleteOldMessages;
    public boolean deleteMessages;
    public boolean enableRestore;
    public boolean enableAutoBackup;
    public boolean enableBackupOverWifi;
    public boolean showBackupPrompt;
    public boolean enableMediaBackup;
    public boolean showUploadBackup;
    public boolean allowSchedule;
    public boolean encryptBackup;
    public boolean requirePasscode;
    public boolean enableChatExport;
    public boolean enableChatImport;
    public boolean showImageInNotification;
    public boolean deleteChat;
    public boolean showMediaInNotification;
    public boolean deleteGroups;

    public void apply() {
        current = this;
    }

    public void applyAlternate() {
        defaults = this;
    }
}
