package appconfig;

/**
 * Values of the feature switches, which BaseApplication copies into FeatureFlags2.
 */
public class FeatureFlagsBuilder {

    /**
     * Whether the caller id option is on before the user changes it.
     */
    public static boolean defaultCallerIdEnabled = true;

    public boolean enableBillPay;
    public boolean enableCoupon;
    public boolean enableLinkPreview;
    public boolean enableTypingIndicator;
    public boolean useCallRtc;
    public boolean enableVideoCall;
    public boolean enableGroupCall;
    public boolean enableVoicemail;
    public boolean enableChat;
    public boolean enableGroupChat;
    public boolean enableFileTransfer;
    public boolean enableLocationSharing;
    public boolean enableStickers;
    public boolean enableSpeakerToggle;
    public boolean enableConference;
    public boolean enableCallRecording;
    public boolean enableVoiceMessage;
    public boolean enableCallTransfer;
    public boolean enableCallHold;
    public boolean enableContactSharing;
    public boolean enableCallForward;
    public boolean enableDtmf;
    public boolean enablePaidCall;
    public boolean enableFreeCall;
    public boolean enableReadReceipts;
    public boolean enableNewsFeed;
    public boolean branchEnabled;
    public boolean enableInvite;
    public boolean enableReferral;
    public boolean enableMessageEdit;
    public boolean enableMessageDelete;
    public boolean enableSmsFallback;
    public boolean enableBalanceTransfer;
    public boolean enableCallLog;
    public boolean enablePresence;
    public boolean enableContactSync;
    public boolean enableSecretChat;
    public boolean enableChatSearch;
    public boolean enableMessageForward;
    public boolean enableChatBackup;
    public boolean enableBlockList;
    public boolean enableArchive;
    public boolean enableLanguageSelection;
    public boolean enableMissedCallNotification;
    public boolean enableDeliveryReports;
    public int maxGroupMembers;
    public boolean enablePinChat;
    public boolean enableMuteChat;
    public boolean enableMessageReply;
    public boolean enableThemeSelection;
    public boolean enableDid;
    public boolean enableTopUp;
    public boolean enableDarkMode;
    public boolean enableRecharge;
    public boolean enableBatteryOptimizationPrompt;
}
