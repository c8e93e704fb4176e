/*
 * Static helpers for a dialer app: starting DialerService and ContactManagerService only when the
 * running-service list lacks them, building alert dialogs, formatting dates, durations and hashes,
 * matching phone numbers and applying the theme choice. State is read from the
 * SIPProvider.getInstance() singleton and PreferenceDataManager rather than kept here. Permission
 * prompts form a chain: handleFullScreenIntentPermission shows its dialog with a
 * PermissionCallback of kind 1, whose grant and reject both call handleAutoStartPermission, which
 * shows either a brand-specific alert or the AutoStartHelper prompt. The no-internet and GPS
 * alerts are built here but shown by an UploadProgressRunnable handed to Gui.get().run.
 */
package app.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.alaap.app.R;
import com.solnetro.base.apputil.DialogButtonListener;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity;
import com.elvalio.itelmobiledialer.gps.GPSEvent;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.service.contact.ContactManagerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity;
import com.elvalio.itelmobiledialer.util.AppConstants;
import com.elvalio.itelmobiledialer.util.EventLogger;

import app.setup.DialerSetupManager;
import app.listeners2.DialogClickListener;
import app.listeners2.FullScreenIntentPermission;
import app.state.FeatureFlags2;
import app.util.AutoStartHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import timber.log.Timber;

public abstract class AppUtils {
    public static final int defaultMode = 0;

    static {
        Build.MODEL.toLowerCase().contains("gt-i9003");
    }

    /**
     * Checks and starts through the application context; any exception from either step is only
     * logged, so callers get no failure signal.
     */
    public static void startDialerServiceIfNotRunning(Activity activity) {
        try {
            if (!isServiceRunning(activity.getApplicationContext(), DialerService.class)) {
                DialerService.startServiceNormal(activity.getApplicationContext());
            } else {
                Timber.e("DialerService Running, skipping...", new Object[0]);
            }
        } catch (Exception e) {
            Timber.e("startDialerServiceIfNotRunning Exception: %s", e.getMessage());
        }
    }

    /**
     * The OK button's DismissClickListener of kind 0 only dismisses the dialog; any exception from
     * building or showing it is printed and swallowed.
     */
    public static void showErrorDialog(Activity activity, String str) {
        try {
            AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(activity);
            dialogBuilder.setMessage(str);
            dialogBuilder.setPositiveButton("OK", new DismissClickListener(0));
            dialogBuilder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the market scheme first so an installed store app opens the listing; when no activity
     * handles it the https web URL is opened instead, and a failure there is not caught.
     */
    public static void openPlayStoreListing(SignUpActivity activity, String packageName) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * billingUrl is read through toString, so it must be non-null; only when that text is empty is
     * the sendstunrequest event logged, with an empty value.
     */
    public static void sendStunRequestIfNoBillingUrl() {
        Timber.d("billingUrl: %s", SIPProvider.getInstance().billingUrl);
        if (TextUtils.isEmpty(SIPProvider.getInstance().billingUrl.toString())) {
            EventLogger.logEvent("sendstunrequest", "");
        }
    }

    /**
     * Expects yyyy-MM-dd; the output month name follows the default locale. An unparseable string
     * is returned as it is.
     */
    public static String formatDateForDisplay(String dateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date parsedDate;
        try {
            // Both formats use the default locale and SimpleDateFormat's default lenient parsing,
            // so out-of-range fields roll over instead of failing, and text after a valid date is
            // ignored.
            parsedDate = inputFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateString;
        }
        return outputFormat.format(parsedDate);
    }

    public static void requestVirtualNumber() {
        if (PreferenceDataManager.getVirtualNumberActivated()) {
            // Map.of returns an immutable map, so it is copied into a HashMap before the
            // virtualNumber entry is added; the result goes to getSignedData with a new
            // DialerSetupManager as its second argument.
            HashMap hashMap = new HashMap<>(java.util.Map.of("requesttype", "8"));
            hashMap.put("virtualNumber", PreferenceDataManager.getVirtualNumber());
            ApiClient.getInstance2().getSignedData(hashMap, new DialerSetupManager());
        }
    }

    public static String getChatBackupFileName() {
        // Gives dialer-chat-backup_<app name>_<user name>.backup from the app name resource and
        // the stored user name.
        String backupFileName = "dialer-chat-backup_" + Supplier.getString(R.string.app_name) + "_" + PreferenceDataManager.getUserName() + ".backup";
        return backupFileName;
    }

    /**
     * Reads day, English short month name and year, fixed to Locale.US so the device language does
     * not matter, and writes yyyy-MM-dd, so a month of Mar becomes 03. Any failure, including null
     * input, is logged and yields an empty string rather than the input.
     */
    public static String toEcApiDateFormat(String dateString) {
        try {
            Date date = new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(dateString);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        } catch (Exception e) {
            Timber.e("getDateFormatForECApi Exception: %s", e.getMessage());
            return "";
        }
    }

    /**
     * Returns the bare language code of the default locale, without region, falling back to en
     * when it is empty, as for Locale.ROOT.
     */
    public static String getDeviceLanguage() {
        Locale primaryLocale = Locale.getDefault();
        String language = primaryLocale.getLanguage();
        Timber.i("DeviceLanguage: %s", language);
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        return language;
    }

    /**
     * Works on whole seconds, dropping any sub-second remainder; the hours field appears only from
     * one hour up. Example: 3,725,000 ms is 3725 s, giving 01: for one hour and leaving 125 s,
     * then 02: and 05, so 01:02:05; 65,000 ms gives 01:05 and 5,000 ms gives 00:05.
     */
    public static StringBuilder formatHoursMinutesSeconds(long milliSeconds) {
        StringBuilder stringBuilder = new StringBuilder("");
        long seconds = milliSeconds / 1000;
        if (seconds >= 3600) {
            stringBuilder.append(seconds / 3600 < 10 ? '0' : "");

            stringBuilder.append(seconds / 3600).append(":");
            seconds %= 3600;
        }
        if (seconds >= 60) {
            stringBuilder.append((seconds / 60) < 10 ? '0' : "");
            stringBuilder.append(seconds / 60).append(":");
            seconds %= 60;
        } else {
            stringBuilder.append("00:");
        }
        stringBuilder.append((seconds < 10 ? "0" : "")).append(seconds);
        return stringBuilder;
    }

    /**
     * Hashes the UTF-8 bytes of message with MD5 and returns 32 lowercase hex characters; both
     * input and hash are written to the debug log.
     */
    public static String md5Hex(final String message) {
        Timber.d("String to be md5: " + message, new Object[0]);
        MessageDigest digest= null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(message.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] array = digest.digest();
        StringBuffer stringBuffer = new StringBuffer();
        for (byte b : array) {
            // Adding 256 forces a three-digit hex string whose leading 1 is dropped, keeping a
            // leading zero: byte 0x0a gives 266, hex 10a, then 0a; byte -1 masks to 255, gives
            // 511, hex 1ff, then ff.
            stringBuffer.append(Integer.toString((b & 0xFF) + 256, 16).substring(1));
        }
        Timber.d("String after MD5 Conversion: " + stringBuffer.toString(), new Object[0]);
        return stringBuffer.toString();
    }

    /**
     * Returns ! for a negative duration; after the division millis holds whole seconds. A field is
     * added only when the remainder is strictly greater than a day, an hour or a minute, so 3600 s
     * prints 60m:00s and 60 s prints 60s. Example: 90,061,000 ms is 90061 s, giving 1d:, then 3661
     * s gives 1h:, 61 s gives 01m: and 01s.
     */
    public static CharSequence formatDurationShort(long durationMillisec) {
        StringBuilder s = new StringBuilder();
        if (durationMillisec < 0) {
            return "!";
        }
        long millis = durationMillisec / 1000;
        long d = 60 * 60 * 24;
        if (millis > d) {
            s.append(millis / d).append("d:");
            millis %= d;
        }
        d = 60 * 60;
        if (millis > d) {
            s.append(millis / d).append("h:");
            millis %= d;
        }
        if (millis > 60) {
            s.append(millis / 60 < 10 ? '0' : "").append(millis / 60).append("m:");
            millis %= 60;
        }
        s.append(millis < 10 ? '0' : "").append(millis).append('s');
        return s;
    }

    /**
     * str is the package name; if opening its app-details settings screen throws, the general
     * application settings list opens instead, and a failure there is not caught.
     */
    public static void openAppSettings(Context context, String str) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", str, null));
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
        }
    }

    public static void handleAutoStartPermission(Activity context) {
        Timber.d("handleAutoStartPermission called", new Object[0]);
        // The prompt needs both AutoStartHelper.needsAutoStartPermission to be true and the
        // autoStart preference, which defaults to no when absent, to be anything but yes.
        if (AutoStartHelper.needsAutoStartPermission(context) && !AutoStartHelper.prefs.getString("autoStart", "no").equals("yes")) {
            showHuaweiAutoStartAlert(context);
        } else {
            Timber.d("handleAutoStartPermission not needed", new Object[0]);
        }
    }

    public static void handleFullScreenIntentPermission(Activity context) {
        Timber.d("handleFullScreenIntentPermission called", new Object[0]);
        // With the feature flag off this returns without calling handleAutoStartPermission, so the
        // auto-start step of the chain is skipped too.
        if (!FeatureFlags2.fullScreenIntentEnabled) {
            Timber.d("handleFullScreenIntentPermission not needed", new Object[0]);
            return;
        }
        // The message body fills the resource's format slot with AppContext.getAccess().getName();
        // below API level 34 no dialog is shown and the chain moves straight to the auto-start
        // check.
        if (Build.VERSION.SDK_INT >= 34) {
            new FullScreenIntentPermission(context).showPermissionDialog(context,
                new PermissionCallback(context, 1),
                String.format(
                    Supplier.getString(R.string.full_screen_permission_message_body),
                    AppContext.getAccess().getName()
                ));
        } else {
            Timber.d("handleFullScreenIntentPermission not needed", new Object[0]);
            handleAutoStartPermission(context);
        }
    }

    public static void applyThemeSelection() {
        int themeSelection = PreferenceDataManager.getThemeSelection();
        // With the theme feature flag off the stored choice is ignored. The values passed are
        // AppCompatDelegate's MODE_NIGHT_FOLLOW_SYSTEM (-1), MODE_NIGHT_NO (1) and MODE_NIGHT_YES
        // (2); a stored value outside 0 to 2 leaves the current default night mode unchanged.
        if (!FeatureFlags2.themeSelectionEnabled) {
            themeSelection = 1;
        }
        // 0 follows the system, 1 forces light, 2 forces dark
        if (themeSelection != 0) {
            if (themeSelection != 1) {
                if (themeSelection == 2) {
                    AppCompatDelegate.setDefaultNightMode(2);
                }
            } else {
                AppCompatDelegate.setDefaultNightMode(1);
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(-1);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // Wi-Fi (type 1) first, then mobile (type 0), then whatever network is active
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(0);
        if (networkInfo2 != null && networkInfo2.isConnected()) {
            return true;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        // getCurrentFocus returns null when no view has focus; the resulting exception is caught
        // and printed, so the keyboard is then left as it is.
        try {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isMandatoryUpdateRequired() {
        if (!SIPProvider.getInstance().mandatoryAutoUpdate) {
            return false;
        }
        // dialerVersion is read through toString, so it must be non-null when the flag is set; the
        // result is the negation of Util.isCurrentVersionGreaterOrEqual for the fixed 2.2.7 and
        // that version text.
        String version = SIPProvider.getInstance().dialerVersion.toString();
        return !Util.isCurrentVersionGreaterOrEqual("2.2.7", version);
    }

    public static boolean isServiceRunning(Context context, Class cls) {
        // Compares the fully qualified class name with each entry's component class name;
        // Integer.MAX_VALUE removes the cap on how many entries are returned.
        Iterator it = ((ActivityManager) context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE).iterator();
        while (it.hasNext()) {
            if (cls.getName().equals(((ActivityManager.RunningServiceInfo) it.next()).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDialerServiceForeground(Context context) {
        Iterator it = ((ActivityManager) context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE).iterator();
        while (it.hasNext()) {
            ActivityManager.RunningServiceInfo info = (ActivityManager.RunningServiceInfo) it.next();
            // Unlike isServiceRunning, a match also needs the foreground flag, so a DialerService
            // running but not in the foreground yields false.
            if (DialerService.class.getName().equals(info.service.getClassName()) && info.foreground) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSupportNumber(String number) {
        // Every plus sign is removed, so number must be non-null; when SUPPORT_EXTENSION is null
        // this returns false before the supportPhoneNumber resource is even checked.
        String contactNum = number.replace("+", "");
        if (SIPProvider.getInstance().SUPPORT_EXTENSION == null) {
            return false;
        }
        String supportNumbers = SIPProvider.getInstance().SUPPORT_EXTENSION.toString().trim();
        boolean num = false;
        if (supportNumbers.length() > 0) {
            // With a semicolon only tokens[1] is compared, directly or after
            // PhoneNumberUtil.translateNumber on both sides, and text after a second semicolon is
            // ignored; so 100;200 matches +200, which becomes 200. Without one the whole trimmed
            // text must match.
            if (supportNumbers.contains(";")) {
                String[] tokens = supportNumbers.split(";");
                if (tokens.length > 1 && (tokens[1].equalsIgnoreCase(contactNum) || PhoneNumberUtil.translateNumber(tokens[1].trim()).equalsIgnoreCase(PhoneNumberUtil.translateNumber(contactNum)))) {
                    num = true;
                }
            } else if (supportNumbers.equalsIgnoreCase(contactNum)) {
                num = true;
            }
        }
        return num || Supplier.getString(R.string.supportPhoneNumber).equalsIgnoreCase(contactNum);
    }

    public static void showHuaweiAutoStartAlert(Activity context) {
        String str = Build.BRAND;
        // The comparison ignores case and covers six brand names; any other brand goes to
        // AutoStartHelper.showAutoStartPrompt instead of this dialog.
        if (str.equalsIgnoreCase("huawei") || str.equalsIgnoreCase("honor") || str.equalsIgnoreCase("mate") || str.equalsIgnoreCase("nova") || str.equalsIgnoreCase("ascend") || str.equalsIgnoreCase("y")) {
            try {
                AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(context);
                dialogBuilder.setTitle(context.getString(R.string.enable_push_notification));
                dialogBuilder.setMessage(String.format(context.getString(R.string.huawei_permissions_msg)));
                dialogBuilder.setPositiveButton(R.string.continue_button, new DialogClickListener(context, 1));
                dialogBuilder.setNegativeButton(R.string.maybe_later, new DialogButtonListener(7));
                dialogBuilder.create().show();
            } catch (Exception e) {
                Timber.e("showHuaweiAlert error: %s", e.getMessage());
            }
        } else {
            AutoStartHelper.showAutoStartPrompt(context);
        }
    }

    /**
     * Null and empty strings are returned as they are; otherwise one leading plus is dropped and
     * every space removed, so +12 345 becomes 12345, while dashes, tabs and later plus signs stay.
     */
    public static String normalizePhoneNumber(String number) {
        if (number == null || number.length() == 0) {
            return number;
        }
        if (number.charAt(0) == '+') {
            number = number.substring(1);
        }
        String result = number.replace(" ", "");
        return result;
    }

    public static void showNoInternetAlert(Activity context) {
        AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(context);
        dialogBuilder.setTitle(context.getString(R.string.error));
        dialogBuilder.setMessage(context.getString(R.string.noInternetMessage));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setPositiveButton(context.getString(R.string.ok), new DialogButtonListener(8));
        // The dialog is built on the calling thread but passed to Gui.get().run for showing only
        // when the activity is not finishing; otherwise nothing is shown.
        if (!context.isFinishing()) {
            Gui.get().run(new UploadProgressRunnable(dialogBuilder, 1));
        }
    }

    public static void showGpsAlert(Activity context) {
        // The message follows the GPS fetching state held by
        // BaseWithoutCredentialActivity.Companion; any state without its own case gets the generic
        // location-unavailable text.
        GPSEvent gpsEvent = BaseWithoutCredentialActivity.Companion.getGpsFetchingState();
        AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(context);
        dialogBuilder.setTitle(R.string.gps_alert);

        switch (gpsEvent){
            case FAILED_TO_GET_COUNTRY_INFO: {
                dialogBuilder.setMessage(context.getString(R.string.failed_to_get_country_info));
                break;
            }

            case GOOGLE_LOCATION_API_NOT_AVAILABLE: {
                dialogBuilder.setMessage(context.getString(R.string.gps_alert_google_api_not_available));
                break;
            }

            case INVALID_LATITUDE_LONGITUDE: {
                dialogBuilder.setMessage(context.getString(R.string.gps_alert_invalid_lat_long));
                break;
            }

            case NOT_ALLOWED_COUNTRY_DETECTED: {
                dialogBuilder.setMessage(context.getString(R.string.gps_alert_work_only_in_bangladesh));
                break;
            }

            default: {
                dialogBuilder.setMessage(context.getString(R.string.location_service_not_available));
                break;
            }
        }

        dialogBuilder.setPositiveButton(context.getString(R.string.ok), new DialogButtonListener(6));
        dialogBuilder.setCancelable(false);


        if (!context.isFinishing()) {
            (Gui.get()).run(new UploadProgressRunnable(dialogBuilder, 0));
        }
    }

    public static void startContactManagerServiceIfNotRunning(Activity context) {
        try {
            // When not running the service is started with reload_contacts set to true; when it
            // already runs it is not restarted, and two broadcasts for this package are sent
            // instead, one a signal intent of type TYPE_CONTACT_INFO_LOADED_SIGNAL.
            if (!isServiceRunning(context.getApplicationContext(), ContactManagerService.class)) {
                Intent intent = new Intent(context.getApplicationContext(), ContactManagerService.class);
                intent.putExtra("reload_contacts", true);
                context.getApplicationContext().startService(intent);
                return;
            }
            Timber.e("ContactManagerService Running, skipping...", new Object[0]);
            context.sendBroadcast(AppConstants.buildSignalIntent(context.getPackageName(), "TYPE_CONTACT_INFO_LOADED_SIGNAL"));
            context.sendBroadcast(AppConstants.buildBroadcastIntent(context.getPackageName()));
        } catch (Exception e2) {
            Timber.e("startContactManagerServiceIfNotRunning Exception: %s", e2.getMessage());
        }
    }
}
