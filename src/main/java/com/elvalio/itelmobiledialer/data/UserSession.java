package com.elvalio.itelmobiledialer.data;

import android.content.Context;
import android.text.TextUtils;

import com.solnetro.base.data.preference.PreferenceDataManager;

/**
 * The signed-in user's account and profile, as the screens ask for them. Everything is kept by
 * PreferenceDataManager; the several names for one value (the user's number is also the user
 * name and the account id) all read the same stored value.
 */
public final class UserSession {

    private UserSession() {
    }

    public static void init(Context context) {
        PreferenceDataManager.register(context);
    }

    // The account: the user's number is the user name.

    public static String getUserName() {
        return PreferenceDataManager.getUserName();
    }

    public static String getUsername() {
        return getUserName();
    }

    public static String getUserNumber() {
        return getUserName();
    }

    public static String getOwnNumber() {
        return getUserName();
    }

    public static String getNumber() {
        return getUserName();
    }

    public static String currentUserNumber() {
        return getUserName();
    }

    public static String getAccountNumber() {
        return getUserName();
    }

    public static String getAlaapNumber() {
        return getUserName();
    }

    public static String getUserId() {
        return getUserName();
    }

    public static String getUser() {
        return getUserName();
    }

    public static void setUsername(String userName) {
        PreferenceDataManager.setUserName(userName);
    }

    public static String getPhoneNumber() {
        return PreferenceDataManager.getUserPhoneNo();
    }

    public static void setPhoneNumber(String phoneNumber) {
        PreferenceDataManager.setUserPhoneNo(phoneNumber);
    }

    /**
     * After a number change both the user name and the phone number are the new number.
     */
    public static void updatePhoneNumber(String newNumber) {
        PreferenceDataManager.setUserName(newNumber);
        PreferenceDataManager.setUserPhoneNo(newNumber);
    }

    public static String getPassword() {
        return PreferenceDataManager.getUserPassword();
    }

    public static void setPassword(String password) {
        PreferenceDataManager.setUserPassword(password);
    }

    /**
     * The password typed at login, kept until the server accepts it.
     */
    public static void setSessionPassword(String password) {
        PreferenceDataManager.setTempPassword(password);
    }

    public static int getCountryCode() {
        return PreferenceDataManager.getUserCountryCode();
    }

    public static void setCountryCode(String countryCode) {
        PreferenceDataManager.setUserCountryCode(countryCode);
    }

    public static String getBalance() {
        return PreferenceDataManager.getBalance();
    }

    public static String getVirtualNumber() {
        return PreferenceDataManager.getVirtualNumber();
    }

    public static boolean hasVirtualNumber() {
        return !TextUtils.isEmpty(getVirtualNumber());
    }

    public static boolean isRegistered() {
        return PreferenceDataManager.getVirtualNumberActivated();
    }

    public static int getRegistrationStatus() {
        return PreferenceDataManager.getClientSignupStatus();
    }

    public static long getTimeDifference() {
        return PreferenceDataManager.getTimeAdjustment();
    }

    public static void setTimeDifference(long difference) {
        PreferenceDataManager.setTimeAdjustment(difference);
    }

    /**
     * Contacts are loaded and the dialer is prepared once after sign-up.
     */
    public static void onDialerPrepared() {
        PreferenceDataManager.quickPut("prepare_dialer_activity_done", true);
    }

    public static void setContactsLoaded(boolean loaded) {
        PreferenceDataManager.quickPut("contacts_loaded", loaded);
    }

    public static void setSignedIn(boolean signedIn) {
        PreferenceDataManager.quickPut("signed_in", signedIn);
    }

    public static void markSignedUp() {
        PreferenceDataManager.quickPut("KEY_FIRST_TIME_SIGN_UP_FLAG", true);
    }

    public static void setSignupCompleted() {
        markSignedUp();
    }

    public static void setProfileCompleted() {
        PreferenceDataManager.setCompletedProfileInfoUpdate();
    }

    public static void setProfileInfoUpdated() {
        PreferenceDataManager.setIsProfileUpdated(true);
    }

    /**
     * The id analytics knows the user by.
     */
    public static void setIdentifier(String identifier) {
        PreferenceDataManager.quickPut("analytics_identifier", identifier);
    }

    public static boolean isEnabled(String key) {
        return PreferenceDataManager.quickGet(key, false);
    }

    // The profile.

    public static String getFullName() {
        return PreferenceDataManager.getFullName();
    }

    public static String getName() {
        return getFullName();
    }

    public static String getDisplayName() {
        return getFullName();
    }

    public static String getProfileName() {
        return getFullName();
    }

    public static void setFullName(String fullName) {
        PreferenceDataManager.setFullName(fullName);
    }

    public static void setName(String name) {
        setFullName(name);
    }

    public static void setUserName(String name) {
        setFullName(name);
    }

    public static String getEmail() {
        return PreferenceDataManager.getEmail();
    }

    public static void setEmail(String email) {
        PreferenceDataManager.setEmail(email);
    }

    /**
     * An address the server has verified: it becomes the user's email and is marked verified.
     */
    public static void setVerifiedEmail(String email) {
        setEmail(email);
        setEmailVerificationStatus(1);
    }

    public static int getEmailVerificationStatus() {
        return PreferenceDataManager.quickGet("email_verification_status", 0);
    }

    public static void setEmailVerificationStatus(int status) {
        PreferenceDataManager.quickPut("email_verification_status", status);
    }

    public static String getGender() {
        return PreferenceDataManager.getGender();
    }

    public static void setGender(String gender) {
        PreferenceDataManager.setGender(gender);
    }

    public static String getDob() {
        return PreferenceDataManager.getDOB();
    }

    public static String getDateOfBirth() {
        return getDob();
    }

    public static void setDob(String dob) {
        PreferenceDataManager.setDOB(dob);
    }

    public static void setDateOfBirth(String dob) {
        setDob(dob);
    }

    public static int getHideDobFlag() {
        return PreferenceDataManager.quickGet("hide_dob", 0);
    }

    public static String getDesignation() {
        return PreferenceDataManager.getDesignation();
    }

    public static String getOfficeName() {
        return PreferenceDataManager.getOfficeName();
    }

    public static String getOffice() {
        return getOfficeName();
    }

    public static String getProfilePicturePath() {
        return PreferenceDataManager.getProfilePicturePath();
    }

    public static String getProfilePicture() {
        return getProfilePicturePath();
    }

    public static String getProfileImagePath() {
        return getProfilePicturePath();
    }

    public static String getProfileImageUrl() {
        return getProfilePicturePath();
    }

    public static String getOwnPhotoPath() {
        return getProfilePicturePath();
    }

    public static String getSelfPhoto() {
        return getProfilePicturePath();
    }

    public static int getPostalCodeType() {
        return PreferenceDataManager.quickGet("postal_code_type", 0);
    }

    // National id.

    public static String getNid() {
        return PreferenceDataManager.getNid();
    }

    public static String getNidNumber() {
        return getNid();
    }

    public static void setNid(String nid) {
        PreferenceDataManager.setNid(nid);
    }

    public static void setNidNumber(String nid) {
        setNid(nid);
    }

    public static boolean isNidVerified() {
        return PreferenceDataManager.isNIDVerified();
    }

    /**
     * 1 when the national id is verified, 0 otherwise.
     */
    public static int getNidStatus() {
        return isNidVerified() ? 1 : 0;
    }

    public static int getNidVerificationStatus() {
        return getNidStatus();
    }

    public static int getVerificationStatus() {
        return getNidStatus();
    }

    public static void setNidImagePath(String path) {
        PreferenceDataManager.setNidImagePath(path);
    }

    public static void setNidFrontImagePath(String path) {
        setNidImagePath(path);
    }

    public static void setNidBackImagePath(String path) {
        PreferenceDataManager.setNidBackImagePath(path);
    }

    // Presence.

    public static String getPresenceStatus() {
        return PreferenceDataManager.getPresenceStatus();
    }

    public static String getStatus() {
        return getPresenceStatus();
    }

    public static String getCurrentStatus() {
        return getPresenceStatus();
    }

    public static String getPresence() {
        return getPresenceStatus();
    }

    public static String getProfileStatus() {
        return getPresenceStatus();
    }

    public static void setPresenceStatus(String presence) {
        PreferenceDataManager.setPresenceStatus(presence);
    }

    public static void setStatus(String presence) {
        setPresenceStatus(presence);
    }

    public static void setCurrentStatus(String presence) {
        setPresenceStatus(presence);
    }

    public static void setPresence(String presence) {
        setPresenceStatus(presence);
    }

    public static String getPresenceNote() {
        return PreferenceDataManager.getPresenceNote();
    }

    /**
     * The time, in milliseconds since the epoch, at which a timed status ends.
     */
    public static long getStatusExpiry() {
        return PreferenceDataManager.getPresenceStatusDuration();
    }

    public static void setStatusExpiry(long expiry) {
        PreferenceDataManager.setPresenceStatusDuration(expiry);
    }

    // Call forwarding, recording and voicemail.

    public static boolean isCallForwardEnabled() {
        return PreferenceDataManager.getBTCLCallForwardingStatus();
    }

    public static void setCallForwardEnabled(boolean enabled) {
        PreferenceDataManager.setBTCLCallForwardingStatus(enabled);
    }

    public static String getCallForwardCondition() {
        return PreferenceDataManager.getBTCLCallForwardingCondition();
    }

    public static void setCallForwardCondition(String condition) {
        PreferenceDataManager.setBTCLCallForwardingCondition(condition);
    }

    /**
     * Unanswered calls go to voicemail when the forwarding condition is "voicemail".
     */
    public static String getVoiceMailCondition() {
        return getCallForwardCondition();
    }

    public static boolean isCallRecordingEnabled() {
        return PreferenceDataManager.getAllCallRecordingStatus();
    }

    public static void setCallRecordingEnabled(boolean enabled) {
        PreferenceDataManager.setAllCallRecordingStatus(enabled);
    }

    public static void setVoicemailEnabled(boolean enabled) {
        PreferenceDataManager.setVoicemailEnabled(enabled);
    }

    public static void setVoiceMailEnabled(boolean enabled) {
        setVoicemailEnabled(enabled);
    }

    public static boolean isVoiceMailToEmailEnabled() {
        return PreferenceDataManager.isVoicemailToEmailEnabled();
    }

    public static void setVoiceMailToEmailEnabled(boolean enabled) {
        PreferenceDataManager.setVoicemailToEmailEnabled(enabled);
    }

    // Google Drive upload of recordings.

    public static String getDriveAccountName() {
        return PreferenceDataManager.getGoogleEmailAddress();
    }

    public static void setDriveAccountName(String accountName) {
        PreferenceDataManager.setGoogleEmailAddress(accountName);
    }

    public static boolean isDriveUploadEnabled() {
        return PreferenceDataManager.getCallRecordingUploadInDriveStatus();
    }

    public static void setDriveUploadEnabled(boolean enabled) {
        PreferenceDataManager.setCallRecordUploadInDriveStatus(enabled);
    }
}
