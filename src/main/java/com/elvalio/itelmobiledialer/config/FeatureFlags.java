package com.elvalio.itelmobiledialer.Config;

/**
 * Feature switches the screens read. The values are the app's settings; ConfigManager.load runs
 * before the first screen reads them.
 */
public final class FeatureFlags {

    public static boolean gpsCheckEnabled = false;
    public static boolean gpsRequired = false;
    public static boolean gpsEnabled = false;
    public static boolean simplifiedSignUp = false;
    public static boolean presenceNoteEnabled = true;
    public static boolean statusEnabled = true;
    public static boolean signUpEnabled = true;
    public static boolean loginEnabled = true;
    public static boolean conferenceEnabled = false;
    public static boolean signUpLogo = false;
    public static boolean termsAndConditionsShown = true;
    public static boolean videoCallEnabled = true;
    public static boolean tenorEnabled = false;
    public static boolean stickeroidEnabled = false;
    public static boolean smartReplyContactOptionEnabled = false;
    public static boolean rejectWithCallEnabled = false;
    public static boolean callSwitchEnabled = false;
    public static boolean callLogSyncEnabled = true;
    public static boolean branchEnabled = false;
    public static boolean audioVideoSwitchEnabled = false;
    public static boolean audioSwitchEnabled = true;
    public static boolean adminOnlyGroups = false;
    public static int maxGroupMembers = 50;
    /**
     * How many contacts a picker opened for a group or broadcast may return.
     */
    public static int maxSelection = 50;

    private FeatureFlags() {
    }

    public static boolean isGpsCheckEnabled() {
        return gpsCheckEnabled;
    }

    public static boolean isGpsRequired() {
        return gpsRequired;
    }

    public static boolean isGpsEnabled() {
        return gpsEnabled;
    }

    public static boolean isSimplifiedSignUp() {
        return simplifiedSignUp;
    }

    public static boolean isPresenceNoteEnabled() {
        return presenceNoteEnabled;
    }

    public static boolean isStatusEnabled() {
        return statusEnabled;
    }

    public static boolean isSignUpEnabled() {
        return signUpEnabled;
    }

    public static boolean isLoginEnabled() {
        return loginEnabled;
    }

    public static boolean isConferenceEnabled() {
        return conferenceEnabled;
    }

    public static boolean useSignUpLogo() {
        return signUpLogo;
    }

    public static boolean shouldShowTermsAndConditions() {
        return termsAndConditionsShown;
    }

    public static boolean isVideoCallEnabled() {
        return videoCallEnabled;
    }

    public static boolean isTenorEnabled() {
        return tenorEnabled;
    }

    public static boolean isStickeroidEnabled() {
        return stickeroidEnabled;
    }

    public static boolean isSmartReplyContactOptionEnabled() {
        return smartReplyContactOptionEnabled;
    }

    public static boolean isRejectWithCallEnabled() {
        return rejectWithCallEnabled;
    }

    public static boolean isCallSwitchEnabled() {
        return callSwitchEnabled;
    }

    public static boolean isCallLogSyncEnabled() {
        return callLogSyncEnabled;
    }

    public static boolean isBranchEnabled() {
        return branchEnabled;
    }

    public static boolean isAudioVideoSwitchEnabled() {
        return audioVideoSwitchEnabled;
    }

    public static boolean isAudioSwitchEnabled() {
        return audioSwitchEnabled;
    }

    public static boolean isAdminOnlyGroups() {
        return adminOnlyGroups;
    }

    public static int getMaxGroupMembers() {
        return maxGroupMembers;
    }

    public static int getMaxSelection() {
        return maxSelection;
    }

    /**
     * The picker's selection limit, the same value as getMaxSelection.
     */
    public static int getContactPickerOption() {
        return maxSelection;
    }
}
