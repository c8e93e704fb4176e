package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.dialogues.CallSessionDialogActivity;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.util.Locale;
import app.helper.AppUtils;

/**
 * Utility class for managing call session summaries.
 * Displays call cost, duration, and rate information for paid calls.
 */
public final class CallSessionUtil {

    /**
     * This is shared global state. showCallSummary does nothing unless it is PAID_CALL when the
     * call ends, so the caller must set it first.
     */
    public static CallType callType = CallType.NONE;

    public enum CallType {
        FREE_CALL,
        PAID_CALL,
        NONE
    }

    /**
     * Show call summary dialog for completed paid calls.
     *
     * @param context The application context
     * @param destination The destination of the call; the rate line is only shown when it is empty
     * @param ratePerMin The rate per minute for the call
     * @param duration The call duration
     * @param pulse The pulse information
     * @param tax The tax information
     */
    public static void showCallSummary(Context context,
                                    String destination,
                                    String ratePerMin,
                                    long duration,
                                    String pulse,
                                    String tax) {
        if (callType != CallType.PAID_CALL) {
            return;
        }

        Log.i("CallSession", "rate " + ratePerMin + " duration " + duration + " pulse " + pulse + " tax " + tax);

        // ratePerMin must be non-null. No dialog appears for an empty rate or a zero or negative
        // duration.
        if (ratePerMin.length() > 0 && duration > 0) {
            String title = context.getResources().getString(R.string.call_summary);
            StringBuffer message = new StringBuffer();
            String rateVal = ratePerMin;

            // Locale.US keeps '.' as the decimal separator, for example "1.5" becomes "1.50".
            // Non-numeric rate text is shown unchanged.
            try {
                double tRate = Double.parseDouble(ratePerMin);
                rateVal = String.format(Locale.US, "%.2f", tRate);
            } catch (Exception ex) {
                // Use original rate value if parsing fails
            }

            if (destination == null || destination.length() == 0) {
                message.append("Rate: ").append(rateVal).append(" ")
                        .append(SIPProvider.currencyUnit).append("/min");
            }

            message.append("\n").append("Call Duration: ")
                    .append(AppUtils.formatHoursMinutesSeconds(duration).toString());

            // buildSummary receives the raw ratePerMin, not the rounded rateVal.
            message.append("\n")
                    .append(StringUtils.buildSummary(duration, ratePerMin, pulse, destination, tax));

            Intent intent = new Intent(context, CallSessionDialogActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("message", message.toString());
            // NEW_TASK is required because the context may not be an activity. Starting an
            // activity from a non-activity context without it throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
