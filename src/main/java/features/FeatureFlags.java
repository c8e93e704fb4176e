package features;

import app.state.FeatureFlags2;

/**
 * Which sections the group and contact details screens show. Where the app's feature set
 * (FeatureFlags2) already has a switch for the same thing, the section follows it.
 */
public final class FeatureFlags {
    // Group details sections.
    public static boolean callLogEnabled = FeatureFlags2.enableCallLog;
    public static boolean mediaDetailsEnabled = true;
    public static boolean sharedMediaPreviewEnabled = true;
    public static boolean settingsSectionEnabled = true;
    public static boolean notificationEnabled = true;
    public static boolean customNotificationEnabled = FeatureFlags2.enableMuteChat;

    // Contact details actions and badges.
    public static boolean hideSubscriberActions = false;
    public static boolean showBlocked = FeatureFlags2.enableBlockList;
    public static boolean showSpam = false;
    public static boolean showVerification = false;
    public static boolean showCallable = FeatureFlags2.enableFreeCall;
    public static boolean showTyping = FeatureFlags2.enableTypingIndicator;
    public static boolean showOnline = FeatureFlags2.enablePresence;
    public static boolean showMessageable = FeatureFlags2.enableChat;
    public static boolean showVideoCapable = FeatureFlags2.enableVideoCall;
    public static boolean showShared = FeatureFlags2.enableContactSharing;
    public static boolean showReported = false;
    public static boolean showImported = false;
    public static boolean showExported = false;
    public static boolean showSyncOptions = FeatureFlags2.enableContactSync;
    public static boolean showLocked = false;
    public static boolean showTrusted = false;

    private FeatureFlags() {
    }
}
