package com.elvalio.itelmobiledialer.ui.feature.did.numbers;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Texts, colours and icons of a DID number's state. */
public final class DidUtils {

    private DidUtils() {
    }

    /** The number with a leading '+'. */
    public static String formatDidNumber(String number) {
        if (number == null) {
            return "";
        }
        return number.startsWith("+") ? number : "+" + number;
    }

    /** The number with its last four characters hidden, as offered before it is bought. */
    public static String maskNumber(String number) {
        if (number == null || number.length() <= 4) {
            return number;
        }
        return number.substring(0, number.length() - 4) + "XXXX";
    }

    /** Green for an active number, grey for any other status. */
    public static int getStatusColor(String status) {
        return Supplier.getColor("Active".equalsIgnoreCase(status) ? R.color.appGreen : R.color.textGray);
    }

    /**
     * "label:date": when the number expires, or expired. The date holds no ':' since callers split
     * the text there.
     */
    public static String getExpiryText(long expireTimestamp, long expireAfterInSec) {
        String date = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(expireTimestamp));
        return (expireAfterInSec > 0 ? "Expiry Date" : "Expired On") + ":" + date;
    }

    /** Call and SMS shown as on (green tick) where the service type names them. */
    public static DidServiceType getServiceType(String didServiceType) {
        String type = didServiceType == null ? "" : didServiceType.toLowerCase(Locale.ROOT);
        boolean call = type.contains("voice") || type.contains("call");
        boolean sms = type.contains("sms");
        return new DidServiceType(color(call), color(sms), icon(call), icon(sms));
    }

    private static int color(boolean on) {
        return Supplier.getColor(on ? R.color.appGreen : R.color.textGray);
    }

    private static android.graphics.drawable.Drawable icon(boolean on) {
        return Supplier.getDrawable(on ? R.drawable.ic_checked : R.drawable.ic_unselected_cross);
    }
}
