package app.state;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Process-wide feature switches. BaseApplication.onCreate copies the FeatureFlagsBuilder values
 * into the enable* fields; the other fields keep the initializers below. Screens read them
 * directly, so a change shows wherever a field is read next.
 */
public final class FeatureFlags2 {
    // Copied from FeatureFlagsBuilder in BaseApplication.onCreate.
    public static boolean enableVideoCall = false;
    public static boolean enableContactSharing = true;
    public static boolean enableGroupCall = false;
    public static boolean enableChat = true;
    public static boolean enableGroupChat = true;
    public static boolean enableFileTransfer = true;
    public static boolean enableLocationSharing = true;
    public static boolean enableStickers = true;
    public static boolean enableVoiceMessage = true;
    public static boolean enableCallRecording = false;
    public static boolean enableConference = false;
    public static boolean enableCallTransfer = false;
    public static boolean enableCallHold = false;
    public static boolean enableCallForward = false;
    public static boolean enableDtmf = true;
    public static boolean enableFreeCall = true;
    public static boolean enableSpeakerToggle = true;
    public static boolean enablePaidCall = false;
    public static boolean enableVoicemail = false;
    public static boolean enableNewsFeed = false;
    public static boolean branchEnabled = false;
    public static boolean enableInvite = false;
    public static boolean enableReferral = false;
    public static boolean enableBalanceTransfer = false;
    public static boolean enableCallLog = true;
    public static boolean enableContactSync = true;
    public static boolean enablePresence = true;
    public static boolean enableTypingIndicator = false;
    public static boolean enableReadReceipts = true;
    public static boolean enableDeliveryReports = true;
    public static boolean enableMessageEdit = true;
    public static boolean enableMessageDelete = true;
    public static boolean useCallRtc = false;
    public static boolean enableSecretChat = false;
    public static boolean enableChatSearch = true;
    public static boolean enableMessageForward = true;
    public static boolean enableChatBackup = true;
    /** Rows of the chat settings screen: background, clear chats, text size and smart reply. */
    public static boolean enableChatBackground = true;
    public static boolean enableClearChats = true;
    public static boolean enableChatTextSize = true;
    public static boolean enableSmartReply = false;
    public static boolean enableMissedCallNotification = true;
    public static int maxGroupMembers = 50;
    public static boolean enableSmsFallback = false;
    public static boolean enablePinChat = true;
    public static boolean enableMuteChat = false;
    public static boolean enableCallerId = false;
    public static boolean enableMessageReply = true;
    public static boolean enableBlockList = true;
    public static boolean enableArchive = true;
    public static boolean enableLinkPreview = true;
    public static boolean enableTopUp = true;
    public static boolean enableBillPay = false;
    public static boolean enableCoupon = false;
    public static boolean enableDid = true;
    public static boolean enableLanguageSelection = true;
    public static boolean enableThemeSelection = false;
    public static boolean enableAutoStart = true;
    public static boolean enableDarkMode = false;
    public static boolean enableBatteryOptimizationPrompt = true;
    public static boolean enableRecharge = false;

    // Read by the screens.
    public static boolean enabled = true;
    public static boolean enableVoiceMail = false;
    public static boolean voiceMailEnabled = false;
    public static boolean isChatEnabled = true;
    public static boolean isSmsEnabled = false;
    public static boolean isImEnabled = true;
    public static boolean isE2eEnabled = false;
    public static boolean isArchiveEnabled = true;
    public static boolean isVerifiedEnabled = false;
    public static boolean isTextReplyEnabled = true;
    public static boolean isInlineReplyEnabled = true;
    public static boolean isOldThreadFetchEnabled = true;
    public static boolean isImHistoryEnabled = true;
    public static boolean isDirectSmsSupported = false;
    public static boolean isDirectSmsDisabled = true;
    public static boolean isDeviceInvalidationEnabled = false;
    public static boolean isBurnEnabled = false;
    public static boolean burnEnabled = false;
    public static boolean isCallButtonPrimary = false;
    public static boolean isCallFirst = false;
    public static boolean isOnlineStatusEnabled = true;
    public static boolean isOutCallVisible = false;
    public static boolean isReferralEnabled = false;
    public static boolean isSubscriberIndicatorEnabled = true;
    public static boolean isSubscriberIndicatorEnabledInContactList = true;
    public static boolean accountMenuEnabled = true;
    public static boolean adminOnlyGroupEditing = false;
    public static boolean advancedSearchEnabled = false;
    public static boolean blockedContactsEnabled = true;
    public static boolean broadcastEnabled = true;
    public static boolean callLogPagingOption = false;
    public static boolean callerIdEnabled = false;
    public static boolean chatStoreSticker = false;
    public static boolean checkUpdateEnabled = false;
    public static boolean contactSyncEnabled = true;
    public static Bitmap.CompressFormat defaultCompressFormat = Bitmap.CompressFormat.JPEG;
    public static boolean didForwardingEnabled = false;
    public static boolean emoji = true;
    public static boolean sticker = true;
    public static boolean gif = true;
    public static boolean favoriteEnabled = true;
    public static boolean featureEnabled = false;
    public static boolean fetchAllCallLogEnabled = true;
    public static boolean fetchMissedCallLogEnabled = false;
    public static boolean fullScreenIntentEnabled = true;
    public static boolean futureSendEnabled = false;
    public static boolean gpsCheckEnabled = false;
    public static boolean gpsLocationRestrictionEnabled = false;
    public static boolean hasGPSLocationRestrictionFeature = false;
    public static boolean groupMessages = true;
    public static boolean hasSignUpFeature = true;
    public static boolean hiddenEnabled = false;
    public static boolean loginEnabled = false;
    public static boolean signUpEnabled = true;
    public static boolean tourEnabled = false;
    public static int maxPickCount = 50;
    public static int pickerMode = 50;
    public static boolean missedCallTabEnabled = true;
    public static boolean outCallEnabled = false;
    public static boolean pinnedEnabled = false;
    public static boolean presenceEnabled = true;
    public static boolean showPresence = true;
    public static boolean referralEnabled = false;
    public static boolean resumeTaskEnabled = false;
    public static boolean showMyAccount = true;
    public static boolean showRejectWithCall = false;
    public static boolean smsHistoryEnabled = false;
    public static boolean textImageForGroupPicture = false;
    public static boolean useTextImageForGroups = false;
    public static boolean themeSelectionEnabled = false;
    public static ArrayList<String> pickerConfig = null;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isChatEnabled() {
        return isChatEnabled;
    }

    public static boolean isSmsEnabled() {
        return isSmsEnabled;
    }

    public static boolean isImEnabled() {
        return isImEnabled;
    }

    public static boolean isE2eEnabled() {
        return isE2eEnabled;
    }

    public static boolean isArchiveEnabled() {
        return isArchiveEnabled;
    }

    public static boolean isVerifiedEnabled() {
        return isVerifiedEnabled;
    }

    public static boolean isTextReplyEnabled() {
        return isTextReplyEnabled;
    }

    public static boolean isInlineReplyEnabled() {
        return isInlineReplyEnabled;
    }

    public static boolean isOldThreadFetchEnabled() {
        return isOldThreadFetchEnabled;
    }

    public static boolean isImHistoryEnabled() {
        return isImHistoryEnabled;
    }

    public static boolean isDirectSmsSupported() {
        return isDirectSmsSupported;
    }

    public static boolean isDirectSmsDisabled() {
        return isDirectSmsDisabled;
    }

    public static boolean isDeviceInvalidationEnabled() {
        return isDeviceInvalidationEnabled;
    }

    /** The numbers the contact picker leaves out; null leaves none out. */
    public static ArrayList<String> getPickerConfig() {
        return pickerConfig;
    }
}
