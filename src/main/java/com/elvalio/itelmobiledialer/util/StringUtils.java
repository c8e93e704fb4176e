package com.elvalio.itelmobiledialer.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.Gravity;
import android.widget.PopupWindow;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.apputil.utils.CountryCodeUtil;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Number, text and connectivity helpers of the screens. Numbers are kept as the app keys them:
 * digits with the country code, without '+' (see PhoneNumberUtil of apputil).
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String translateNumber(String number) {
        return com.solnetro.base.apputil.utils.number.PhoneNumberUtil.translateNumber(number);
    }

    public static String normalizeNumber(String number) {
        return translateNumber(number);
    }

    /**
     * The number with countryCode in front when it is a national number.
     */
    public static String normalizeNumber(String number, int countryCode) {
        return com.solnetro.base.apputil.utils.number.PhoneNumberUtil.translateNumber(number, countryCode);
    }

    public static String toInternationalFormat(String number, int countryCode) {
        return normalizeNumber(number, countryCode);
    }

    /**
     * The calling code the number starts with, such as "880".
     */
    public static String getCountryCode(String number) {
        return CountryCodeUtil.getUserCountryCode(number);
    }

    /**
     * The two-letter region of the number, such as "BD", or an empty string when it has none.
     */
    public static String getCountryIsoCode(String number) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber parsed = util.parse("+" + translateNumber(number), null);
            String region = util.getRegionCodeForNumber(parsed);
            return region == null ? "" : region;
        } catch (NumberParseException e) {
            return "";
        }
    }

    /**
     * The number written for people, such as "+880 1712-345678"; unchanged when it cannot be read.
     */
    public static String formatNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber parsed = util.parse("+" + translateNumber(number), null);
            return util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            return number;
        }
    }

    public static String joinList(String separator, List<String> items) {
        return items == null ? "" : TextUtils.join(separator, items);
    }

    public static String join(String separator, List<String> items) {
        return joinList(separator, items);
    }

    public static String joinArray(String separator, String[] items) {
        return items == null ? "" : TextUtils.join(separator, Arrays.asList(items));
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasInternet(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The MD5 digest of the text in lower-case hex.
     */
    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The password form the payment server checks: the MD5 of nonce, user name and password, like
     * FileApiConfig.hashPassword.
     */
    public static String hashPassword(String nonce, String userName, String password) {
        return hash(nonce + userName + password);
    }

    /**
     * The text in Base64, on one line.
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The cost line of a paid call's summary (CallSessionUtil): the time billed by the pulse
     * "failed call/grace/first interval/increment" in seconds (0/0/60/60 when it has not four
     * numbers), at ratePerMin plus tax percent. A destination is named before it.
     */
    public static String buildSummary(long durationMillis, String ratePerMin, String pulse, String destination, String tax) {
        double[] p = {0, 0, 60, 60};
        String[] parts = pulse == null ? new String[0] : pulse.trim().split("/");
        try {
            for (int i = 0; parts.length == 4 && i < 4; i++) p[i] = Double.parseDouble(parts[i].trim());
        } catch (NumberFormatException ignored) {
        }
        double seconds = durationMillis / 1000d, billed = 0, cost = 0;
        if (seconds > p[0] && seconds > p[1]) {
            billed = p[2];
            seconds -= p[2];
        } else {
            seconds = 0;
        }
        if (seconds > 0 && p[3] != 0) billed += Math.ceil(seconds / p[3]) * p[3];
        try {
            cost = billed / 60d * Double.parseDouble(ratePerMin) * (1 + (TextUtils.isEmpty(tax) ? 0 : Double.parseDouble(tax) / 100));
        } catch (NumberFormatException ignored) {
        }
        String line = "Call Cost: " + String.format(Locale.US, "%.2f", cost) + " " + SIPProvider.currencyUnit;
        return TextUtils.isEmpty(destination) ? line : "Destination: " + destination + "\n" + line;
    }

    /** The currency unit the balance and rates are given in. */
    public static String getCurrency() {
        return SIPProvider.currencyUnit;
    }

    /** Shows an alert with an OK button over the screen, unless the screen is closing. */
    public static void showAlert(Activity activity, String title, String message) {
        if (activity.isFinishing()) return;
        DialogFactory.getDialogBuilder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Shows the popup in the middle of the screen, unless the screen is closing. */
    public static void showPopup(Activity activity, PopupWindow popup) {
        if (activity.isFinishing()) return;
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /** Shows the dialog, unless the screen is closing. */
    public static void showDialog(Activity activity, Dialog dialog) {
        if (activity.isFinishing()) return;
        dialog.show();
    }

    /** Opens the panel from its start edge, unless the screen is closing. */
    public static void openPanel(Activity activity, DrawerLayout panel) {
        if (activity.isFinishing()) return;
        panel.openDrawer(GravityCompat.START);
    }
}
