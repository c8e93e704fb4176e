package com.elvalio.itelmobiledialer.Config;

import app.state.AppFlags;
import app.state.FeatureFlags2;

/**
 * The feature switches as the screens ask for them. Most are the process-wide switches of
 * FeatureFlags2 and AppFlags, which BaseApplication fills; the few those lack are kept here.
 */
public final class FeatureFlags {

    public static boolean simplifiedSignUp = false;
    public static boolean signUpLogo = false;
    public static boolean smartReplyContactOptionEnabled = false;
    public static boolean callSwitchEnabled = false;
    public static boolean audioVideoSwitchEnabled = true;
    public static boolean audioSwitchEnabled = true;

    private FeatureFlags() {
    }

    public static boolean isGpsCheckEnabled() {
        return FeatureFlags2.gpsCheckEnabled;
    }

    public static boolean isGpsRequired() {
        return FeatureFlags2.gpsLocationRestrictionEnabled;
    }

    public static boolean isGpsEnabled() {
        return FeatureFlags2.hasGPSLocationRestrictionFeature;
    }

    public static boolean isSimplifiedSignUp() {
        return simplifiedSignUp;
    }

    public static boolean isPresenceNoteEnabled() {
        return FeatureFlags2.presenceEnabled;
    }

    public static boolean isStatusEnabled() {
        return FeatureFlags2.isOnlineStatusEnabled;
    }

    public static boolean isSignUpEnabled() {
        return FeatureFlags2.signUpEnabled;
    }

    public static boolean isLoginEnabled() {
        return FeatureFlags2.loginEnabled;
    }

    public static boolean isConferenceEnabled() {
        return FeatureFlags2.enableConference;
    }

    public static boolean useSignUpLogo() {
        return signUpLogo;
    }

    public static boolean shouldShowTermsAndConditions() {
        return AppFlags.termsAndConditionsEnabled;
    }

    public static boolean isVideoCallEnabled() {
        return FeatureFlags2.enableVideoCall;
    }

    public static boolean isTenorEnabled() {
        return FeatureFlags2.gif;
    }

    public static boolean isStickeroidEnabled() {
        return FeatureFlags2.enableStickers;
    }

    public static boolean isSmartReplyContactOptionEnabled() {
        return smartReplyContactOptionEnabled;
    }

    public static boolean isRejectWithCallEnabled() {
        return FeatureFlags2.showRejectWithCall;
    }

    public static boolean isCallSwitchEnabled() {
        return callSwitchEnabled;
    }

    public static boolean isCallLogSyncEnabled() {
        return FeatureFlags2.fetchAllCallLogEnabled;
    }

    public static boolean isBranchEnabled() {
        return FeatureFlags2.branchEnabled;
    }

    public static boolean isAudioVideoSwitchEnabled() {
        return audioVideoSwitchEnabled;
    }

    public static boolean isAudioSwitchEnabled() {
        return audioSwitchEnabled;
    }

    public static boolean isAdminOnlyGroups() {
        return FeatureFlags2.adminOnlyGroupEditing;
    }

    public static int getMaxGroupMembers() {
        return FeatureFlags2.maxGroupMembers;
    }

    public static int getMaxSelection() {
        return FeatureFlags2.maxPickCount;
    }

    public static int getContactPickerOption() {
        return FeatureFlags2.pickerMode;
    }
}
