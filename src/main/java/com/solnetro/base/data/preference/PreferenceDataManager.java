/*
 * Stores and reads the app's user, account and setting values in one SharedPreferences file that
 * register opens. Each static getter and setter maps to a fixed key. Every key passes through
 * SharedPrefEncrypt.getEncodedKey, and every string value through getEncodedValue or
 * getDecodedValue; booleans, ints, longs and floats are stored as they are. The quickGet and
 * quickPut overloads are the shared path: most setters write with apply, and forcePut writes with
 * commit when the value must reach disk before returning. register must run first, because every
 * accessor uses the static preference field. Some setters keep related keys in step, such as the
 * signup status with the NID picture hash and the phone number with the username.
 */
package com.solnetro.base.data.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.state.PresenceValues;
import app.state.AppGlobals;

import com.google.gson.Gson;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.CountryCodeUtil;
import com.solnetro.base.apputil.utils.DashboardUtil;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.data.model.did.DIDV3;
import com.elvalio.dialer.appdata.R;
import com.elvalio.itelmobiledialer.types.AccountViewType;
import com.elvalio.itelmobiledialer.types.DashboardType;
import com.elvalio.itelmobiledialer.types.IMHistoryFetcherType;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * All members are static, so the store and the in-memory flags are shared by the whole process.
 */
public class PreferenceDataManager {

    /**
     * Key under which setRoamingDIDInfo keeps the Gson JSON of the roaming DIDV3 and from which
     * getRoamingDIDInfo reads it back.
     */
    private static final String ROAMING_DID_INFO = "_ROAMING_DID_INFO_";
    /**
     * Key for the DID used by getDID and setDID, and through them by isActivated; getVirtualNumber
     * and setVirtualNumber use the separate "SALAM_NUMBER" key.
     */
    private static final String SALAM_NUMBER_KEY = "SALAM_NUMBER_KEY";

    /**
     * Null until register assigns it; every quickGet, quickPut, forcePut, quickRemove and clearAll
     * call dereferences it, so calling any of them before register throws NullPointerException.
     */
    private static SharedPreferences preference;

    /**
     * Set only by register and read by isReadyForUse; it lives in memory, so readiness is false in
     * any process that has not called register.
     */
    private static boolean isRegistered;
    private static boolean isPasswordSet;
    /**
     * Set true by setUserName; it is held in memory only and starts false on each process start.
     */
    private static boolean isUserNameSet;

    private static String balance = "";

    @SuppressLint("ApplySharedPref")
    public static void forcePut(String key, String value) {
        // commit writes to disk synchronously before returning, unlike quickPut's apply; the key
        // and value are encoded the same way as in quickPut, so quickGet reads entries written
        // either way.
        preference.edit().putString(SharedPrefEncrypt.getEncodedKey(key), SharedPrefEncrypt.getEncodedValue(value)).commit();
    }

    public static String getDID() {
        // An empty result means no DID is stored, which isActivated treats as not activated.
        return quickGet(SALAM_NUMBER_KEY, "");
    }

    public static void setDID(String did) {
        quickPut(SALAM_NUMBER_KEY, did);
    }

    public static void clearAll() {
        // Removes every entry in the registered file, including flags such as isReadyToCreateDB
        // and terms acceptance; apply makes the clear asynchronous, and in-memory fields such as
        // isRegistered keep their values.
        preference.edit().clear().apply();
    }

    /**
     * Copies entries raw: keys and values go across exactly as stored, with no encoding or
     * decoding, so a copy from the registered file keeps its encoded keys. Value types other than
     * the six handled are skipped, and entries already in the target that the source lacks are
     * left in place.
     */
    public static void copySharedPreferences(SharedPreferences preferenceSource, SharedPreferences.Editor preferenceEditor) {
        Map<String, ?> allEntries = preferenceSource.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof String) {
                preferenceEditor.putString(key, (String) value);
            } else if (value instanceof Set<?>) {
                // SharedPreferences stores only string sets, so the elements of any Set value are
                // strings.
                preferenceEditor.putStringSet(key, (Set<String>) value);
            } else if (value instanceof Integer) {
                preferenceEditor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                preferenceEditor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                preferenceEditor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                preferenceEditor.putBoolean(key, (Boolean) value);
            }

            // Commits after each entry, so each copied entry is written synchronously before the
            // next one is read; an empty source commits nothing.
            preferenceEditor.commit();
        }

    }

    @SuppressLint("ApplySharedPref")
    public static void forcePut(String key, boolean value) {
        // Synchronous boolean variant; setIsReadyToCreateDB relies on it.
        preference.edit().putBoolean(SharedPrefEncrypt.getEncodedKey(key), value).commit();
    }

    /**
     * Checks user already accepted terms and conditions for not.
     *
     * @return true if user already accepted terms and conditions.
     */
    public static boolean hasAcceptedTermsAndCondition() {
        // Defaults to false, so a fresh install or a cleared store reports that the terms are not
        // yet accepted.
        return quickGet("KEY_ACCEPT_TERMS_AND_CONDITION", false);
    }

    /**
     * Sets user has accepted the terms and conditions.
     */
    public static void acceptTermsAndCondition() {
        // Nothing in this class sets the flag back to false except clearAll.
        quickPut("KEY_ACCEPT_TERMS_AND_CONDITION", true);
    }

    public static long getAdjustedTime() {
        // Wall clock plus the stored offset; for example, a stored offset of 1500 ms and a clock
        // of 1,000,000 ms give 1,001,500.
        return getAdjustedTime(System.currentTimeMillis());
    }

    public static long getAdjustedTime(long givenTime) {
        // The offset comes from getTimeAdjustment, which returns the value setTimeAdjustment
        // stored, or 0 if none, in which case the given time comes back unchanged.
        return (getTimeAdjustment() + givenTime);
    }

    public static Date getAdjustedDate(Date normalDate) {
        // Applies the same offset as getAdjustedTime and returns a new Date; the argument itself
        // is not modified.
        long givenTime = normalDate.getTime();
        long adjustedTime = getTimeAdjustment() + givenTime;

        return new Date(adjustedTime);
    }

    public static String getAddress() {
        return quickGet("address", "");
    }

    public static boolean getAllCallRecordingStatus() {
        return quickGet("recording_of_all_calls", false);
    }

    public static String getAuthUserName() {
        // Falls back to the current username when no separate auth user is stored, so the two
        // differ only after setAuthUserName.
        return quickGet("auth_user", getUserName());
    }

    public static boolean getBTCLCallForwardingStatus() {
        return quickGet("btcl_call_forwarding_status", false);
    }

    public static String getBTCLCallForwardingCondition() {
        return quickGet("btcl_call_forwarding_condition", "");
    }

    /**
     * Normalizes the stored text to at most two decimals. For example, "7.456" formats to "7.46",
     * parses to 7.46 and returns "7.46"; "5" formats to "5.00", but String.valueOf(5.0) returns
     * "5.0", so trailing zeros are not kept.
     */
    public static String getBalance() {
        // With nothing stored, the "0.00" default goes through the same round trip and comes back
        // as "0.0"; text that is not a number is returned exactly as stored.
        String lastBalance = quickGet("LAST_BALANCE", "0.00");
        try {
            DecimalFormat f = new DecimalFormat("0.00");
            double balance = Double.parseDouble(lastBalance);
            String balanceStr = f.format(balance);
            balance = Double.parseDouble(balanceStr);
            return String.valueOf(balance);
        } catch (NumberFormatException e) {
            return String.valueOf(lastBalance);
        }
    }

    public static int getClientSignupStatus() {
        // -1 means no status was ever stored; setClientSignupStatus and setNidPicHash decide
        // between 3 and 4.
        return quickGet("client_signup_status", -1);
    }

    public static String getContactNumber() {
        return quickGet("contactNumber", "");
    }

    public static String getCurrency() {
        // "USD" is returned until setCurrency stores another code.
        return quickGet("LAST_CURRENCY", "USD");
    }

    public static String getCallForwardingNumber() {
        return quickGet("CALL_FORWARDING", "");
    }

    public static String getDesignation() {
        // The default is read from resources on each call, so it follows the current resource
        // configuration while no designation is stored.
        return quickGet("designation", Supplier.getString(R.string.designationNotSet));
    }

    public static String getLastName() {
        return quickGet("lastName", "");
    }

    public static String getEmail() {
        return quickGet("emailaddress", "");
    }

    public static String getOfficeName() {
        return quickGet("officeName", Supplier.getString(R.string.officeNameNotSet));
    }

    public static void setOfficeName(String officeName) {
        quickPut("officeName", officeName);
    }

    /**
     * Reads the password that setUserPassword stored. If the username or the key is empty, the
     * stored bytes are returned unchanged.
     */
    public static String getEncryptedUserPassword() {
        // Reads the raw stored text; getBytes uses the platform default charset, and the new
        // String at the end decodes with that same charset.
        byte[] id = quickGet("password", "").getBytes();
        if (!TextUtils.isEmpty(getUserName()) && !TextUtils.isEmpty(AppContext.PASSWORD_ENCRYPTION_KEY)) {
            byte[] user_bytes = getUserName().getBytes();
            byte[] key_bytes = AppContext.PASSWORD_ENCRYPTION_KEY.getBytes();
            // Each byte is XORed with the key byte at position i modulo the key length; for
            // example, with a 4-byte key, byte 5 uses key byte 1.
            for (int i = 0; i < id.length; i++) {
                id[i] = (byte) (id[i] & 0xFF);
                byte xor_id = (byte) ((int) id[i] ^ (int) key_bytes[i % key_bytes.length]);
                id[i] = xor_id;
            }
            // The second pass XORs with the username bytes in the same cyclic way. XOR is its own
            // inverse and the two passes commute, so running both passes again on the result
            // restores the input for the same username and key; a different username gives
            // different output.
            for (int i = 0; i < id.length; i++) {
                id[i] = (byte) (id[i] & 0xFF);
                byte xor_id = (byte) ((int) id[i] ^ (int) user_bytes[i % user_bytes.length]);
                id[i] = xor_id;
            }
        }
        return new String(id);
    }

    public static String getErrorDescription() {
        return quickGet("ERROR_DESCRIPTION", "");
    }

    public static String getFirstName() {
        return quickGet("firstName", "");
    }

    public static String getFullName() {
        return quickGet("fullname", "");
    }

    public static boolean getGSMCallForwardingStatus() {
        return quickGet("gsm_forwarding", false);
    }

    public static String getGender() {
        return quickGet("user_gender", "");
    }

    public static String getIP2CountryServiceData() {
        return quickGet("iP2CountryServiceData", "");
    }

    public static String getNid() {
        return quickGet("nationalityid", "");
    }

    public static String getNIDApplicantName() {
        return quickGet("nid_applicant_name", "");
    }

    public static String getNIDApplicantNameBangla() {
        return quickGet("nid_applicant_name_bangla", "");
    }

    public static String getNIDApplicantFatherName() {
        return quickGet("nid_applicant_father_name", "");
    }

    public static String getNIDApplicantMotherName() {
        return quickGet("nid_applicant_mother_name", "");
    }

    public static String getNIDDigits() {
        return quickGet("nid_digits", "");
    }

    public static String getNIDPermanentAddress() {
        return quickGet("nid_permanent_address", "");
    }

    public static int getDeviceIdInt() {
        return quickGet("device_id_int_key", 0);
    }

    public static String getDialerOpcode() {
        return quickGet("op_code", "");
    }

    public static int getE2EStatus() {
        return quickGet("e2e_config", 0);
    }

    public static String getNidImagePath() {
        // Returns null rather than an empty string when no path is stored, so callers must check
        // for null.
        return quickGet("nationalityidimage", null);
    }

    public static String getNidBackImage() {
        return quickGet("nationalityidbackimage", null);
    }

    /**
     * The date of birth as text, kept apart from getUserDOB's milliseconds under "dateofbirth".
     */
    public static String getDOB() {
        return quickGet("dateofbirthText", "");
    }

    public static String getNationality() {
        return quickGet("nationality", "");
    }

    public static String getState() {
        return quickGet("state", "");
    }

    public static String getReferralId() {
        return quickGet("referral_id", "");
    }

    public static String getNidPicHash() {
        // "-1" marks that no NID picture is stored; setClientSignupStatus and setNidPicHash
        // compare against this exact value.
        return quickGet("user_nid_pic_hash", "-1");
    }

    public static String getProfilePicturePath() {
        // Delegates to ProfilePictureDataProvider with the application context instead of reading
        // a preference key.
        return ProfilePictureDataProvider.getOwnProfilePicturePath(AppContext.getAccess().getContext());
    }

    public static String getUserName() {
        return quickGet("username", "");
    }

    public static boolean isUserEmergencyContact() {
        return quickGet("IS_USER_EMERGENCY_CONTACT", false);
    }

    public static String getUserPhoneNo() {
        return quickGet("phone", "");
    }

    public static String getUserPassword() {
        // Returns the stored value with only SharedPrefEncrypt decoding; getEncryptedUserPassword
        // applies its XOR passes on top of this same entry.
        return quickGet("password", "");
    }

    public static void skipNidRegistration(boolean skipped) {
        quickPut("nid_registration_skip", skipped);
    }

    public static String getWelcomeMessage() {
        return quickGet("welcomeMessage", "");
    }

    public static String getRequestCodeForSalamNumber() {
        return quickGet("REQUEST_CODE_FOR_SALAM_NUMBER", "");
    }

    public static String getVirtualNumber() {
        return quickGet("SALAM_NUMBER", "");
    }

    public static long getLastBackupSize() {
        return quickGet("last_backup_size", 0L);
    }

    public static long getLastBackupTime() {
        return quickGet("last_backup_date", 0L);
    }

    public static String getGoogleEmailAddress() {
        return quickGet("GOOGLE_ACCOUNT_EMAIL_ADDRESS", "");
    }

    public static boolean getCallRecordingUploadInDriveStatus() {
        return quickGet("automatic_call_to_email_for_all_calls", false);
    }

    public static float getLastLatitude() {
        return quickGet("last_latitude", 0.0f);
    }

    public static float getLastLongitude() {
        return quickGet("last_longitude", 0.0f);
    }

    public static int getTextSize() {
        // 2 is the chat text size setting until setTextSize stores another value.
        return quickGet("chatTextSize", 2);
    }

    public static long getLastIMHistoryFetchTime() {
        return quickGet("lastIMHistoryFetchTime", 0L);
    }

    public static long getOldestMessageThreadTime() {
        // With nothing stored, the default is the current time, so each call returns a new value
        // until setOldestMessageThreadTime runs.
        return quickGet("oldestMessageThreadTime", System.currentTimeMillis());
    }

    public static long getLastContactSyncTime() {
        return quickGet("last_contact_sync_time", 0L);
    }

    public static int getPreviousVersionCode() {
        return quickGet("RECENT_VERSION", 0);
    }

    public static String getPresenceNote() {
        // Wraps the stored note and the stored duration into JSON under "note" and "avActiveTime",
        // the same keys setPresenceNote reads, so this output can be passed back to
        // setPresenceNote.
        String note = quickGet("presence__note", Supplier.getString(R.string.defaultStatus));
        try {
            JSONObject obj = new JSONObject();
            obj.put("note", note);
            obj.put("avActiveTime", getPresenceStatusDuration());
            note = obj.toString();
            return note;
        } catch (Exception e) {
            // If building the JSON fails, the plain stored note is returned instead.
            note = quickGet("presence__note", Supplier.getString(R.string.defaultStatus));
        }
        return note;
    }

    public static String getPresenceStatus() {
        // Defaults to the first entry of PresenceValues.statuses, the same fallback
        // setPresenceStatus uses for unknown values.
        return quickGet("presence_status", (String) PresenceValues.statuses.get(0));
    }


    public static long getPresenceStatusDuration() {
        return quickGet("presence_status_duration", 0L);
    }

    public static String getPresenceStatusUI() {
        return quickGet("presence_status_ui", (String) PresenceValues.uiStatuses.get(0));
    }

    public static AccountViewType getAccountViewType() {
        // Maps stored tokens back to the enum: "ACCOUNT_TYPE_MINI" gives MINI and
        // "ACCOUNT_TYPE_MAXI" gives MAXI; the default token, an unset key and any other text give
        // null.
        String value = quickGet("ACCOUNT_VIEW_TYPE_KEY", "ACCOUNT_VIEW_TYPE_DEFAULT");
        if (value == null) return null;
        if (value.equals("ACCOUNT_VIEW_TYPE_DEFAULT")) return null;
        if (value.equals("ACCOUNT_TYPE_MINI")) return AccountViewType.MINI;
        if (value.equals("ACCOUNT_TYPE_MAXI")) return AccountViewType.MAXI;
        return null;
    }

    public static DashboardType getDashboardType() {
        // The default token or an unset key gives null; any other stored name is resolved by
        // DashboardUtil.getDashboardTypeByName.
        String value = quickGet("DASHBOARD_TYPE_KEY", "DASHBOARD_TYPE_DEFAULT");
        if (value == null) return null;
        if (value.equals("DASHBOARD_TYPE_DEFAULT")) return null;
        return DashboardUtil.getDashboardTypeByName(value);
    }

    public static String getReferralBenefit() {
        return quickGet("referral_benefit", Supplier.getString(R.string.referral_title_text));
    }

    public static String getReferralSender() {
        return quickGet("referral_sender", "");
    }

    public static String getChatBackupLastError() {
        return quickGet("google_drive_backup_log", "on_error");
    }

    public static long getChatBackupPeriodInterval() {
        return quickGet("CHAT_BACKUP_REPEAT_INTERVAL", 0L);
    }

    public static boolean getSmartReply() {
        return quickGet("SMART_REPLY_ENABLE", false);
    }

    public static void resetAccountViewType() {
        // Writes the default token, which getAccountViewType reports as null.
        quickPut("ACCOUNT_VIEW_TYPE_KEY", "ACCOUNT_VIEW_TYPE_DEFAULT");
    }

    public static void resetDashboardType() {
        quickPut("DASHBOARD_TYPE_KEY", "DASHBOARD_TYPE_DEFAULT");
    }

    public static void setDashboardType(DashboardType dashboardType) {
        // Stores the name from DashboardUtil.getDashboardName so that getDashboardType can map it
        // back through DashboardUtil.
        quickPut("DASHBOARD_TYPE_KEY", DashboardUtil.getDashboardName(dashboardType));
    }

    public static void setAccountViewType(AccountViewType accountViewType) {
        // Only MINI and MAXI are written; null or any other value leaves the stored type unchanged
        // instead of clearing it.
        if (accountViewType == AccountViewType.MINI)
            quickPut("ACCOUNT_VIEW_TYPE_KEY", "ACCOUNT_TYPE_MINI");
        else if (accountViewType == AccountViewType.MAXI)
            quickPut("ACCOUNT_VIEW_TYPE_KEY", "ACCOUNT_TYPE_MAXI");
    }

    public static void setAddress(String address) {
        quickPut("address", address);
    }

    public static void setAllCallRecordingStatus(boolean status) {
        quickPut("recording_of_all_calls", status);
    }

    public static void setAuthUserName(String authName) {
        quickPut("auth_user", authName);
    }

    public static void setBTCLCallForwardingStatus(boolean status) {
        quickPut("btcl_call_forwarding_status", status);
    }


    public static void setBTCLCallForwardingCondition(String condition) {
        quickPut("btcl_call_forwarding_condition", condition);

    }


    public static void setBalance(String balance) {
        // Stored as given, without formatting; getBalance rounds on read.
        quickPut("LAST_BALANCE", balance);
        com.elvalio.itelmobiledialer.signalling.SIPProvider.balanceText = balance; // the dial pad's talk time reads it
    }

    public static void setClientSignupStatus(int status) {
        // A request for status 4 while no NID picture hash is stored ("-1") is saved as 3;
        // setNidPicHash later raises 3 to 4 once a hash arrives. For example,
        // setClientSignupStatus(4) with no hash stores 3, and a later setNidPicHash("abc") stores
        // 4.
        if (status == 4 && getNidPicHash().equals("-1")) {
            Timber.d("setClientSignupStatus: %s", 3);
            quickPut("client_signup_status", 3);
        } else {
            Timber.d("setClientSignupStatus: %s", status);
            quickPut("client_signup_status", status);
        }

        // Checks the requested status, not the stored one; a request for 1 also sets the NID
        // verified flag, which this class clears only through clearAll.
        if (status == 1 && !isNIDVerified()) setNIDVerified();
    }

    public static void setContactNumber(String contactNo) {
        quickPut("contactNumber", contactNo);
    }

    public static void setCurrency(String currency) {
        quickPut("LAST_CURRENCY", currency);
    }

    public static void setCallForwardingNumber(String number) {
        quickPut("CALL_FORWARDING", number);
    }

    public static void setCurrentVersionCode(int versionCode) {
        quickPut("RECENT_VERSION", versionCode);
    }

    public static void setDesignation(String designation) {
        quickPut("designation", designation);
    }

    public static void setDialerRunning(boolean isRunning) {
        Timber.d("Setting Dialer Running to %s", String.valueOf(isRunning));
        // Written with apply; isDialerRunning defaults to true when this was never called.
        quickPut("DIALER_OPEN", isRunning);
    }

    public static void setDeviceIdInt(int id) {
        quickPut("device_id_int_key", id);
    }

    public static void setDialerOpcode(String opCode) {
        quickPut("op_code", opCode);
    }

    public static void setE2EStatus(int status) {
        quickPut("e2e_config", status);
    }

    public static void setEmail(String email) {
        quickPut("emailaddress", email);
    }

    public static void setErrorDescription(String errorDescription) {
        quickPut("ERROR_DESCRIPTION", errorDescription);
    }

    public static void setFirstName(String firstName) {
        quickPut("firstName", firstName);
    }

    public static void setFullName(String fullName) {
        quickPut("fullname", fullName);
    }

    public static void setGSMCallForwardingStatus(boolean status) {
        quickPut("gsm_forwarding", status);
    }

    public static void setGender(String gender) {
        quickPut("user_gender", gender);
    }

    public static void setIP2CountryServiceData(String data) {
        quickPut("iP2CountryServiceData", data);
    }

    public static void setNIDVerified() {
        quickPut("isNIDVerified", true);
    }

    public static void setNid(String nidNumber) {
        quickPut("nationalityid", nidNumber);
    }

    public static void setNIDApplicantName(String name) {
        quickPut("nid_applicant_name", name);
    }

    public static void setNIDApplicantNameBangla(String nameBangla) {
        quickPut("nid_applicant_name_bangla", nameBangla);
    }

    public static void setNIDApplicantFatherName(String fatherName) {
        quickPut("nid_applicant_father_name", fatherName);
    }

    public static void setNIDApplicantMotherName(String motherName) {
        quickPut("nid_applicant_mother_name", motherName);
    }

    public static void setNIDDigits(String NIDDigits) {
        quickPut("nid_digits", NIDDigits);
    }

    public static void setNIDPermanentAddress(String presentAddress) {
        quickPut("nid_permanent_address", presentAddress);
    }

    public static boolean isNIDVerified() {
        return quickGet("isNIDVerified", false);
    }

    public static boolean isVoicemailEnabled() {
        return quickGet("voicemail_enabled", false);
    }

    public static void setVoicemailEnabled(boolean isEnabled) {
        quickPut("voicemail_enabled", isEnabled);
    }

    public static boolean isVoicemailToEmailEnabled() {
        return quickGet("voicemail_to_email_enabled", false);
    }

    public static void setVoicemailToEmailEnabled(boolean isEnabled) {
        quickPut("voicemail_to_email_enabled", isEnabled);
    }

    public static void setNidImagePath(String nidImagePath) {
        quickPut("nationalityidimage", nidImagePath);
    }

    public static void setNidBackImagePath(String nidImagePath) {
        quickPut("nationalityidbackimage", nidImagePath);
    }

    public static void setDOB(String dobString) {
        quickPut("dateofbirthText", dobString);
    }

    public static void setNationality(String nationality) {
        quickPut("nationality", nationality);
    }

    public static void setState(String state) {
        quickPut("state", state);
    }

    public static void setReferralId(String referralId) {
        quickPut("referral_id", referralId);
    }

    public static void setReferralBenefit(String referralBenefit) {
        quickPut("referral_benefit", referralBenefit);
    }

    public static void setReferralSender(String referralSender) {
        quickPut("referral_sender", referralSender);
    }

    public static void setLastName(String lastName) {
        quickPut("lastName", lastName);
    }

    public static void setMyProfilePicHash(String url) {
        Timber.d("setMyProfilePicHash: %s", url);
        quickPut("mypichash", url);
    }

    public static void setNidPicHash(String nidUrl) {
        Timber.d("setNidPicHash: %s", nidUrl);
        quickPut("user_nid_pic_hash", nidUrl);
        // Raises status 3 to 4 only for a real hash; passing "-1" stores the no-picture marker and
        // leaves the status alone. A null nidUrl throws here, after the hash write above.
        if (getClientSignupStatus() == 3 && !nidUrl.equals("-1"))
            quickPut("client_signup_status", 4);
    }

    public static String getMyProfilePicHash() {
        // "-1" means no profile picture hash is stored.
        return quickGet("mypichash", "-1");
    }

    public static boolean hasUpdatedProfile() {
        return quickGet("KEY_PROFILE_INFO_UPDATED", false);
    }

    public static void setCompletedProfileInfoUpdate() {
        quickPut("KEY_PROFILE_INFO_UPDATED", true);
    }

    public static void forceShowProfileInfoAtStartUp() {
        // Makes the same write as destroyCompletedProfileInfoUpdate; both make hasUpdatedProfile
        // return false.
        quickPut("KEY_PROFILE_INFO_UPDATED", false);
    }

    public static void destroyCompletedProfileInfoUpdate() {
        quickPut("KEY_PROFILE_INFO_UPDATED", false);
    }

    public static int getDeletePhotoStatus() {
        return quickGet("deleted_photo", 0);
    }

    public static void setDeletePhotoStatus(int status) {
        quickPut("deleted_photo", status);
    }

    /**
     * The date of birth in milliseconds; getDOB and setDOB keep the text under their own key.
     */
    public static long getUserDOB() {
        // A third key, "dateOfbirthStr", holds the text from setUserDOBStr; it is separate from
        // both this value and getDOB's "dateofbirthText".
        return quickGet("dateofbirth", 0L);
    }

    public static void setUserDOB(long dob) {
        quickPut("dateofbirth", dob);
    }

    public static String getUserDOBStr() {
        return quickGet("dateOfbirthStr", "");
    }

    public static void setUserDOBStr(String dobString) {
        quickPut("dateOfbirthStr", dobString);
    }

    public static String getUserGender() {
        // "gender" is a separate key from the "user_gender" key used by getGender and setGender;
        // writing one does not update the other.
        return quickGet("gender", "");
    }

    public static void setUserGender(String gender) {
        quickPut("gender", gender);
    }

    public static void setUserName(String userName) {
        Timber.d("setUserName %s", userName);
        quickPut("username", userName);
        // Held in memory only.
        isUserNameSet = true;
        try {
            // The phone number defaults to the username when none is stored yet; an existing phone
            // number is kept. Exceptions here are swallowed, so the username write above stays in
            // place.
            if(TextUtils.isEmpty(getUserPhoneNo()))
            {
                setUserPhoneNo(userName);
            }
        } catch (Exception e) {
        }
    }

    public static void setUserPassword(String password) {
        Timber.d("setUserPassword");
        // Uses forcePut, so the password is committed synchronously, with only the
        // SharedPrefEncrypt encoding applied on write.
        forcePut("password", password);
    }

    public static void setUserPhoneNo(String phone) {
        Timber.d("setUserPhoneNo %s", phone);
        quickPut("phone", phone);
    }

    public static void setWelcomeMessage(String welcomeMsg) {
        quickPut("welcomeMessage", welcomeMsg);
    }

    public static void setRequestCodeForSalamNumber(String code) {
        quickPut("REQUEST_CODE_FOR_SALAM_NUMBER", code);
    }

    public static void setVirtualNumber(String number) {
        quickPut("SALAM_NUMBER", number);
    }

    public static void setVirtualNumberActivated(boolean activated) {
        quickPut("IS_SALAM_NUMBER_ACTIVATED", activated);
    }

    public static void setLastBackupSize(long value) {
        quickPut("last_backup_size", value);
    }

    public static void setLastBackupTime(long time) {
        quickPut("last_backup_date", time);
    }

    public static void setGoogleEmailAddress(String email) {
        quickPut("GOOGLE_ACCOUNT_EMAIL_ADDRESS", email);
    }

    public static void setCallRecordUploadInDriveStatus(boolean status) {
        quickPut("automatic_call_to_email_for_all_calls", status);
    }

    public static void setLastLatitude(float value) {
        quickPut("last_latitude", value);
    }

    public static void setLastLongitude(float value) {
        quickPut("last_longitude", value);
    }

    public static void setTextSize(int textSize) {
        quickPut("chatTextSize", textSize);
    }

    public static void setLastIMHistoryFetchTime(long timeStamp) {
        quickPut("lastIMHistoryFetchTime", timeStamp);
    }

    public static void setOldestMessageThreadTime(long timeStamp) {
        quickPut("oldestMessageThreadTime", timeStamp);
    }

    public static void setLastContactSyncTime(long timeStamp) {
        quickPut("last_contact_sync_time", timeStamp);
    }

    public static void setUserCountryCode(String countryCode) {
        quickPut("user_country_code", countryCode);
    }

    public static int getUserCountryCode() {
        // Tries the stored code first, then a code derived from the username, then one from the
        // phone number; the first non-empty result is saved back, so later calls skip the
        // derivation.
        String userCountryCode = quickGet("user_country_code", "");
        if (userCountryCode.isEmpty())
            userCountryCode = CountryCodeUtil.getUserCountryCode(PreferenceDataManager.getUserName());
        if (userCountryCode.isEmpty())
            userCountryCode = CountryCodeUtil.getUserCountryCode(PreferenceDataManager.getUserPhoneNo());
        if (!userCountryCode.isEmpty())
            PreferenceDataManager.setUserCountryCode(userCountryCode);
        int countryCode = -1;
        try {
            // trim tolerates surrounding whitespace; anything non-numeric, including the empty
            // string when every source is empty, is logged and gives -1. For example, "44" gives
            // 44 and "" gives -1.
            countryCode = Integer.parseInt(userCountryCode.trim());
        } catch (Exception e) {
            Timber.e("getUserCountryCode Exception:%s", e.getMessage());
        }
        return countryCode;
    }


    public static void setSmartReply(boolean enabled) {
        quickPut("SMART_REPLY_ENABLE", enabled);
    }

    public static boolean isActivated() {
        // Activation depends only on a non-empty DID under SALAM_NUMBER_KEY; the virtual number
        // and its activated flag are not consulted.
        return !getDID().equals("");
    }

    public static boolean isContactAskingPermissionDenied() {
        return quickGet("ic.contact.permission.asking.denied", false);
    }

    public static boolean isDialerRunning() {
        Timber.d("Getting Dialer Running to %s", "");
        // Defaults to true, so a fresh store reports the dialer as running until
        // setDialerRunning(false) is called.
        return quickGet("DIALER_OPEN", true);
    }

    public static boolean isEnableForwardToGSMCall() {
        return quickGet("IS_ENABLED_CALL_FORWARDING", false);
    }

    public static void enableForwardToGSMCall(boolean enabled) {
        quickPut("IS_ENABLED_CALL_FORWARDING", enabled);
    }

    public static boolean getVirtualNumberActivated() {
        // Independent of isActivated, which checks the DID key instead.
        return quickGet("IS_SALAM_NUMBER_ACTIVATED", false);
    }


    public static boolean isIMFetchFinished(String roomId) {
        // The room id itself is the preference key, encoded like any other, so each room has its
        // own flag, which stays false until setIMFetchFinished.
        return quickGet(roomId, false);
    }

    public static void setIMFetchFinished(String roomId) {
        quickPut(roomId, true);
    }

    public static boolean isOldestThreadFetched() {
        return quickGet("isOldestThreadFetched", false);
    }

    public static boolean isReadyForUse() {
        // All four conditions must hold: register ran in this process, the DB flag is set, and
        // both the password and the username are non-empty.
        boolean regStatus = isRegistered;
        boolean isReadyToCreateDP = isReadyToCreateDB();
        boolean pwChecker = getUserPassword().equals("");
        boolean unChecker = !getUserName().equals("");
        return (regStatus && unChecker && isReadyToCreateDP && !pwChecker);
    }

    public static boolean isReadyToCreateDB() {
        return quickGet("isReadyToCreateDB", false);
    }

    public static boolean isNidRegistrationSkipped() {
        return quickGet("nid_registration_skip", false);
    }

    public static String quickGet(Context context, String key, String defaultValue) {
        // Reads a separately named file, "DialerPref", from the given context rather than the file
        // register opens, so values written by quickPut are not seen here; decoding follows the
        // same rule as quickGet(String, String).
        SharedPreferences pref = context.getSharedPreferences("DialerPref", Context.MODE_PRIVATE);
        String value = pref.getString(SharedPrefEncrypt.getEncodedKey(key), defaultValue);
        if (value == null || value.equals(defaultValue)) return defaultValue;
        return SharedPrefEncrypt.getDecodedValue(value);
    }

    public static void quickPut(String key, boolean set) {
        // apply queues the disk write asynchronously; reads in the same process see the new value
        // at once, but the value is not on disk until the queued write completes.
        preference.edit().putBoolean(SharedPrefEncrypt.getEncodedKey(key), set).apply();
    }

    public static void quickPut(String key, int value) {
        preference.edit().putInt(SharedPrefEncrypt.getEncodedKey(key), value).apply();
    }

    public static void quickPut(String key, String value) {
        // Only string values pass through getEncodedValue; the other overloads encode the key
        // only.
        preference.edit().putString(SharedPrefEncrypt.getEncodedKey(key), SharedPrefEncrypt.getEncodedValue(value)).apply();
    }

    public static void quickPut(String key, float value) {
        preference.edit().putFloat(SharedPrefEncrypt.getEncodedKey(key), value).apply();

    }

    public static void quickPut(String key, long value) {
        preference.edit().putLong(SharedPrefEncrypt.getEncodedKey(key), value).apply();

    }

    public static void quickRemove(String key) {
        // Encodes the key in the same way as the put methods, so callers pass the plain key name.
        preference.edit().remove(SharedPrefEncrypt.getEncodedKey(key)).apply();
    }

    public static void register(Context context) {
        // Opens the "DialerPreference" file and must run before any other call that uses
        // preference; calling it again reopens the same file and leaves isRegistered true.
        preference = context.getSharedPreferences("DialerPreference", Context.MODE_PRIVATE);

        isRegistered = true;
    }

    public static void setOldestThreadFetched() {
        quickPut("isOldestThreadFetched", true);
    }

    public static void setPresenceNote(String note) {
        try {
            // Accepts the JSON shape that getPresenceNote produces. Text that is not JSON is
            // stored whole as the note, while JSON without a "note" key leaves the stored note
            // unchanged.
            JSONObject obj = new JSONObject(note);
            if (obj.has("note"))
                quickPut("presence__note", obj.getString("note"));
        } catch (Exception e) {
            Timber.e(e, "NoteIssue");
            quickPut("presence__note", note);
        }

        try {
            // Parses the text a second time for the duration: JSON with "avActiveTime" stores that
            // value, JSON without it leaves the duration unchanged, and text that is not JSON
            // stores -1.
            JSONObject obj = new JSONObject(note);
            if (obj.has("avActiveTime"))
                setPresenceStatusDuration(obj.getLong("avActiveTime"));
        } catch (Exception e) {
            Timber.e(e, "NoteIssue");
            setPresenceStatusDuration(-1);
        }
    }

    public static void setPresenceStatus(String presence) {
        boolean isContain = false;

        // Looks the value up in PresenceValues.statuses; an unknown value, or null (equals returns
        // false), is replaced by the first entry before saving.
        for (int i = 0; i < PresenceValues.statuses.size(); i++) {
            String value = (String) PresenceValues.statuses.get(i);
            if (value.equals(presence)) {
                isContain = true;
                break;
            }
        }

        if (!isContain)
            presence = (String) PresenceValues.statuses.get(0);

        quickPut("presence_status", presence);
    }

    public static void setPresenceStatusUI(String presenceUi) {
        // Stored without the list check that setPresenceStatus applies.
        quickPut("presence_status_ui", presenceUi);
    }

    public static void setPresenceStatusDuration(long aaStatusDuration) {
        quickPut("presence_status_duration", aaStatusDuration);
    }

    /**
     * store user roaming account info as json object
     *
     * @param roamingDIDInfo {@link DIDV3}
     */
    public static void setRoamingDIDInfo(DIDV3 roamingDIDInfo) {
        if (roamingDIDInfo == null) {
            quickPut(PreferenceDataManager.ROAMING_DID_INFO, "");
        }

        Gson gson = new Gson();
        String json = gson.toJson(roamingDIDInfo);

        quickPut(PreferenceDataManager.ROAMING_DID_INFO, json);
    }

    public static DIDV3 getRoamingDIDInfo() {
        // An empty or unset value gives null; otherwise Gson rebuilds the DIDV3 from the stored
        // JSON, and fromJson throws on malformed JSON.
        String json = quickGet(PreferenceDataManager.ROAMING_DID_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        Gson gson = new Gson();
        DIDV3 roamingDIDInfo = gson.fromJson(json, DIDV3.class);

        return roamingDIDInfo;
    }

    public static void setE2ESmartReply(boolean enableE2E) {
        quickPut("E2E_SMART_REPLY_ENABLE", enableE2E);
    }

    public static boolean getE2ESmartReply() {
        return quickGet("E2E_SMART_REPLY_ENABLE", false);
    }

    public static void setChatBackupPeriodInterval(long backupPeriodInterval) {
        quickPut("CHAT_BACKUP_REPEAT_INTERVAL", backupPeriodInterval);
    }

    public static void setChatBackupLastError(String lastError) {
        quickPut("google_drive_backup_log", lastError);
    }

    public static boolean getIsProfileUpdated() {
        return quickGet("is_profile_updated", false);
    }

    public static void setIsProfileUpdated(boolean isUpdated) {
        quickPut("is_profile_updated", isUpdated);
    }

    public static boolean getIsReadyToSendSubscribe() {
        return quickGet("READY_TO_SEND_SUBSCRIBE", false);
    }

    public static void setIsReadyToSendSubscribe(boolean status) {
        quickPut("READY_TO_SEND_SUBSCRIBE", status);
    }

    @SuppressLint("ApplySharedPref")
    public static void setIsReadyToCreateDB() {
        // Committed synchronously, so the flag that isReadyToCreateDB and isReadyForUse check is
        // on disk before this returns.
        forcePut("isReadyToCreateDB", true);
    }

    public static void setIsUserEmergencyContact(boolean status) {
        Timber.d("isUserEmergencyContact: %s", status);
        quickPut("IS_USER_EMERGENCY_CONTACT", status);
    }

    public static void setContactAskingPermissionDenied() {
        quickPut("ic.contact.permission.asking.denied", true);
    }

    public static void setTempPassword(String temp) {
        quickPut("TEMP_PIN", temp);
    }

    public static int getThemeSelection() {
        return quickGet("theme", 0);

    }

    public static void setThemeSelection(int selection) {
        quickPut("theme", selection);
    }

    public static void setTimeAdjustment(long difference) {
        Timber.e("SNTPHelper Time difference: %s", difference);
        // This is the offset that getTimeAdjustmentNormal, getTimeAdjustment and the getAdjusted
        // methods use; Timber.e logs it at error level.
        quickPut("time_adjustment", difference);
    }

    public static void setTimeAdjustmentFromServer(long adjustment) {
        // Kept under its own key; only getTimeAdjustmentFromServer reads it, and the getAdjusted
        // methods do not use it.
        quickPut("time_adjustment_server", adjustment);
    }

    public static void updateTimeAdjustment(long roundTripDelay, Long ts3, Long ts4) {
        long serverTime = ts4;
        if (serverTime <= 0) return;

        long ts2 = ts3;
        long ts1 = roundTripDelay;
        long roundTripDelayFix = ((ts2 - ts1) / 2);

        long currentClient = ts2 + roundTripDelayFix;
        long timeDifference = serverTime - currentClient;
        long ogTimeDifference = getTimeAdjustmentNormal();

        Timber.d("TimeDifference OG %s -- Now %s", ogTimeDifference, timeDifference);
    }

    public static long getTimeAdjustmentNormal() {
        return quickGet("time_adjustment", 0L);
    }

    public static long getTimeAdjustment() {
        // The fetcher type is read but the normal adjustment is always used
        IMHistoryFetcherType fetcherType = AppGlobals.imHistoryFetcher;
        return getTimeAdjustmentNormal();
    }

    public static long getTimeAdjustmentFromServer() {
        return quickGet("time_adjustment_server", 0L);
    }

    public static long quickGetWithCast(String key, long defaultValue) {
        try {
            // When the key holds an int rather than a long, getLong throws ClassCastException and
            // the int is read instead, widened to long; in that branch the fallback is 0, not
            // defaultValue.
            return preference.getLong(SharedPrefEncrypt.getEncodedKey(key), defaultValue);
        } catch (Exception ee) {
            return preference.getInt(SharedPrefEncrypt.getEncodedKey(key), 0);
        }
    }

    public static boolean quickHas(String key) {
        return preference.contains(key);
    }

    public static boolean quickGet(String key, boolean defaultValue) {
        // The typed getters return defaultValue when the key is missing; a key stored with a
        // different type makes the platform throw ClassCastException, which these overloads do not
        // catch.
        return preference.getBoolean(SharedPrefEncrypt.getEncodedKey(key), defaultValue);
    }

    public static int quickGet(String key, int defaultValue) {
        return preference.getInt(SharedPrefEncrypt.getEncodedKey(key), defaultValue);
    }

    public static float quickGet(String key, float defaultValue) {
        return preference.getFloat(SharedPrefEncrypt.getEncodedKey(key), defaultValue);
    }

    public static long quickGet(String key, long defaultValue) {
        return preference.getLong(SharedPrefEncrypt.getEncodedKey(key), defaultValue);
    }

    public static String quickGet(String key, String defaultValue) {
        String value = null;
        try {
            // Any exception while reading, such as a type mismatch, is logged and leaves value
            // null, so the default is returned.
            value = preference.getString(SharedPrefEncrypt.getEncodedKey(key), defaultValue);
        } catch (Exception e) {
            Timber.e(e);
        }
        // Decoding is skipped when the raw value equals the default. That covers the missing-key
        // case, where getString returns the default itself, so the default is never decoded; with
        // a null default, a missing key returns null.
        if (value == null || value.equals(defaultValue)) return defaultValue;
        return SharedPrefEncrypt.getDecodedValue(value);
    }
}
