/*
 * Gathers static helpers: credential and phone-number checks that read the user's stored
 * preferences, parsing of loosely shaped JSON server replies into an ApiResponse, reading a
 * version integer from a database file's header, turning a past timestamp into a coarse age label,
 * and choosing an API base URL. The shared inputs are PreferenceDataManager values,
 * CallSettings.addPlusToNumber and the result of SIPProvider.I(). The two plus-sign checks build
 * on isValidPhoneNumber, and getBaseURL combines the connection state with the list of SIM cards
 * present.
 */
package com.solnetro.base.util;

import app.state.CallSettings;
import app.telephony.SimInfoCollector;
import io.MediaExtensionUtil;
import sim.SimInfo;
import util.StringUtil;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.model.ApiResponse;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.dialer.appdata.R;
import com.elvalio.itelmobiledialer.signalling.ProvisioningInfo;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import timber.log.Timber;

public final class DataUtil {
    /**
     * Single shared instance; inside this class it is only used to call the static
     * isValidPhoneNumber.
     */
    public static final DataUtil INSTANCE = new DataUtil();

    private DataUtil() {
    }
    public static final boolean checkForCredential(){
        CharSequence userName = PreferenceDataManager.getUserName();
        CharSequence userPassword = PreferenceDataManager.getUserPassword();
        // Both stored values must be non-empty, so an empty user name or an empty password gives
        // false.
        return userName.length() > 0 && userPassword.length() > 0;
    }
    /**
     * Formats amount with currency label
     */
    public static final String getAmountWithCurrency(String amount){
        Locale locale = Locale.US;
        String format = " %s %s";
        Object[] args = new Object[]{amount.trim(), PreferenceDataManager.getCurrency()};
        // The pattern " %s %s" takes the trimmed amount and then the stored currency under
        // Locale.US, with a single space before each of them.
        return MediaExtensionUtil.format(args, args.length, locale, format, "format(locale, format, *args)");
    }

    /**
     * Checks whether the number parses as a valid phone number,
     * using the user's country code as the default region
     */
    public static final boolean isValidPhoneNumber(String number){
        PhoneNumberUtil phoneUtil= PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = null;
        try{
            
            // A leading "+" is forced, so the digits are parsed as an international number that
            // begins with its country calling code.
            if(!StringsKt.startsWith(number, "+", false)) {
                number = "+"+number;
            }
            phoneNumber = phoneUtil.parse(number,phoneUtil.getRegionCodeForCountryCode(PreferenceDataManager.getUserCountryCode()));
        }
        catch (Exception e){
            // Any failure while prefixing or parsing, such as a NumberParseException for
            // unparseable text, reports the number as invalid instead of propagating.
            return false;
        }
        // Parsing only checks the shape of the number; isValidNumber also checks it against the
        // numbering metadata, so a parseable but unassigned number still gives false.
        return phoneUtil.isValidNumber(phoneNumber);
    }

    public static final boolean shouldAddPlusBeforeNumber(String number){
        // isValidPhoneNumber adds its own "+" before validating, so a number written without one
        // can still pass. The "+" is suggested only when CallSettings.addPlusToNumber is on and
        // the number starts with neither "+" nor "00". The flag is tested first, so no parsing
        // happens when it is off.
        return CallSettings.addPlusToNumber && DataUtil.INSTANCE.isValidPhoneNumber(number) && !StringsKt.startsWith(number, "+", false) && !StringsKt.startsWith(number, "00", false);
    }

    /**
     * Determines if + sign should be added before the number for notifications
     */
    public static final boolean shouldAddPlusBeforeNumberForNotifications(String number){
        // Same test as shouldAddPlusBeforeNumber but without the CallSettings.addPlusToNumber
        // gate.
        return DataUtil.INSTANCE.isValidPhoneNumber(number) && !StringsKt.startsWith(number, "+", false) && !StringsKt.startsWith(number, "00", false);
    }

    /**
     * Parses API response JSON to extract statusCode and message
     */
    public static final ApiResponse parseApiResponse(String json){
        // -1 means that no status code was found; callers also get it when the text cannot be
        // parsed at all.
        int statusCode = -1;
        String message = "";
        
        try {
            // Keys are tried in priority order: statusCode, then status, then errorCode for the
            // code; message, reason, failureReason, then nidInfo for the text. Each inner default
            // is computed first and is used only when the outer key is missing or its value is not
            // convertible. Example: {"status":401,"reason":"denied"} gives (401, "denied").
            JSONObject object = new JSONObject(json);
            
            // Status Code keys
            statusCode = object.optInt("statusCode", 
                        object.optInt("status", 
                        object.optInt("errorCode", -1)));
            
            // Message keys
            message = object.optString("message", 
                     object.optString("reason", 
                     object.optString("failureReason",
                     object.optString("nidInfo", ""))));
                 
            // If nothing found, fall back to the raw response
            if (statusCode == -1 && message.length() == 0) {
                // A reply that has neither a code nor any known message key, such as {"ok":1},
                // returns its raw JSON text as the message.
                message = json;
            }
        } catch (Exception e) {
            // On a parse failure statusCode stays -1, the message comes from the
            // error_response_from_server string resource, and the exception text is logged.
            message = Supplier.getString(R.string.error_response_from_server);
            Timber.Forest.e(StringUtil.concat("parseApiResponse error: ", e.getMessage()));
        }
        
        return new ApiResponse(statusCode, message);
    }

    /**
     * Parses API response JSON to extract statusCode and message,
     * deriving the status from boolean or text "data"/"status" values when no code is given
     */
    public static final ApiResponse parseApiResponseKT(java.lang.String json) {
        int statusCode = -1;
        java.lang.String message;
        try {
            JSONObject object = new JSONObject(json);
            // Same numeric key order as parseApiResponse; a boolean or text status makes optInt
            // fall through to the defaults.
            statusCode = object.optInt("statusCode",
                    object.optInt("status",
                            object.optInt("errorCode", -1)));
            // Runs only when there is no numeric code. data counts only as a JSON boolean, while
            // status also matches as text, ignoring case. true, "success" or "true" maps to 0;
            // false, "failed" or "false" maps to 1. The success test runs first, so
            // {"data":true,"status":"failed"} gives 0, and {"status":"Success"} also gives 0.
            // Anything else leaves -1.
            if (statusCode == -1) {
                Object dataVal = object.opt("data");
                Object statusVal = object.opt("status");
                if (kotlin.jvm.internal.Intrinsics.areEqual(dataVal, true) ||
                        kotlin.jvm.internal.Intrinsics.areEqual(statusVal, true) ||
                        kotlin.text.StringsKt.equals(statusVal != null ? statusVal.toString() : null, "success", true) ||
                        kotlin.text.StringsKt.equals(statusVal != null ? statusVal.toString() : null, "true", true)) {
                    statusCode = 0;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(dataVal, false) ||
                        kotlin.jvm.internal.Intrinsics.areEqual(statusVal, false) ||
                        kotlin.text.StringsKt.equals(statusVal != null ? statusVal.toString() : null, "failed", true) ||
                        kotlin.text.StringsKt.equals(statusVal != null ? statusVal.toString() : null, "false", true)) {
                    statusCode = 1;
                }
            }
            // Adds description between message and reason in the fallback chain; the raw-JSON
            // fallback and the parse-error handling are the same as in parseApiResponse.
            message = object.optString("message",
                    object.optString("description",
                            object.optString("reason",
                                    object.optString("failureReason",
                                            object.optString("nidInfo", "")))));
            if (statusCode == -1 && message.length() == 0) {
                message = json;
            }
        } catch (Exception e) {
            message = Supplier.getString(R.string.error_response_from_server);
            Timber.Forest.e(StringUtil.concat("parseApiResponse error: ", e.getMessage()));
        }
        return new ApiResponse(statusCode, message);
    }

    /**
     * Retrieves database version from SQLite database file
     */
    public static final int getStoredDatabaseVersion(String databaseName, Context context){
        byte[] version = new byte[4];
        int currentVersion = 99999;
        try {
            InputStream inputStream = new FileInputStream(context.getDatabasePath(databaseName));
            inputStream.skip(60l);
            inputStream.read(version);
            // ByteBuffer reads big-endian by default, which matches the header layout; the bytes
            // 00 00 00 03 give 3.
            currentVersion = ByteBuffer.wrap(version).getInt();
            inputStream.close();
        } catch (IOException ioException) {
            ioException.printStackTrace();
            // 99999 comes back whenever the file cannot be opened or read, for example when the
            // database does not exist yet, since FileNotFoundException is an IOException.
            currentVersion = 99999;
        }
        return currentVersion;
    }

    /**
     * Formats a timestamp into a human-readable time difference string
     */
    public static final String getTimeDifferenceInString(long timeInMillis){
        long currentMillis = System.currentTimeMillis();
        long difference = currentMillis - timeInMillis;

        // A timestamp in the future makes the difference negative, and the fixed text "Long Long"
        // is returned.
        if (difference < 0)
            return "Long Long";

        long differenceInDays = TimeUnit.MILLISECONDS.toDays(difference);

        // Only two or more whole days use the calendar units, counting a year as 365 days, a month
        // as 30 and a week as 7, largest first. For example, 400 days gives "1 year", 65 days
        // gives "2 months" and 10 days gives "1 week". From 2 to 6 days every quotient is 0, so
        // hours are reported instead: 3 days gives "72 hours".
        if (differenceInDays > 1) {
            long year = differenceInDays / 365,
                    days = differenceInDays / 30,
                    weeks = differenceInDays / 7;

            if (year == 1) {
                return "1 year";
            } else if (year > 1) {
                return year + " years";
            } else if (days == 1) {
                return "1 month";
            } else if (days > 1) {
                return days + " months";
            } else if (weeks == 1) {
                return "1 week";
            } else if (weeks > 1) {
                return weeks + " weeks";
            }
        }

        // Whole hours are used when nothing above returned; exactly one day, for example, shows as
        // 24 to 47 hours.
        long difHours = TimeUnit.MILLISECONDS.toHours(difference);

        if (difHours == 1) {
            return "1 hour";
        } else if (difHours > 1) {
            return difHours + " hours";
        }

        long differenceInMinutes = TimeUnit.MILLISECONDS.toMinutes(difference);

        if (differenceInMinutes == 1) {
            return "1 minute";
        } else if (differenceInMinutes > 1) {
            return differenceInMinutes + " minutes";
        }

        // Reached for differences under 60 seconds, including 0.
        return "Just Now";
    }

    /**
     * Gets the base URL for API calls
     * Determines URL based on network type and SIM operator
     */
    public static final String getBaseURL(Context context) {
        String url = "";
        Timber.Forest.tag("dana-test");
        Timber.i("getBaseURL called");
        ProvisioningInfo provisioningInfo = SIPProvider.I();
        // Without provisioning data there is nothing to choose from, so an empty string is
        // returned.
        if (provisioningInfo == null) {
            return "";
        }

        // The SIM list is only inspected on a mobile connection; otherwise the first
        // signallingDomain entry is used.
        if (com.solnetro.base.apputil.Util.hasMobileConnection(context)) {
            Timber.i("hasMobileConnection called");

            List<SimInfo> simInfos = SimInfoCollector.getSimInfoList(context);
            Timber.i("simInfos size: %s", simInfos.size());

            boolean applyFor399 = false;

            // The loop continues after a match and never clears the flag, so one matching SIM
            // among several is enough. An exception while comparing a SIM is logged, and the loop
            // goes on.
            for (SimInfo simInfo : simInfos) {
                Timber.i("simInfo %s", simInfo.toString());
                try {

                    // Matches mnc "50" together with mcc "417", ignoring case.
                    if (StringsKt.equals(simInfo.mnc, "50", true) && StringsKt.equals(simInfo.mcc, "417", true)) {
                        applyFor399 = true;
                    }

                } catch (Exception e) {
                    Timber.e("SIMInfo error: %s", e.getMessage());
                }
            }

            if (applyFor399) {

                // With such a SIM the trimmed billingUrl is used; if billingUrl is null the result
                // stays "" and signallingDomain is not tried.
                if (SIPProvider.I().billingUrl != null) url = SIPProvider.I().billingUrl.toString().trim();

            } else {

                // Otherwise the first signallingDomain entry is used; a null or empty list leaves
                // "".
                if (SIPProvider.I().signallingDomain != null && SIPProvider.I().signallingDomain.size() > 0)
                    url = SIPProvider.I().signallingDomain.get(0);
            }

        } else {

            if (SIPProvider.I().signallingDomain != null && SIPProvider.I().signallingDomain.size() > 0) {
                url = SIPProvider.I().signallingDomain.get(0);
            }
        }
        return url;
    }

}
