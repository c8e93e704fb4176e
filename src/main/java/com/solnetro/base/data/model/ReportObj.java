/*
 * Holds one report entry: a time, description, amount, who added it, gateway type and transaction
 * ID. The Gson names map JSON keys onto these fields. Display getters format the time, append the
 * stored currency from PreferenceDataManager to the amount, and substitute "Not found" for missing
 * values.
 */
package com.solnetro.base.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportObj {

    public String getAddedBy() {
        return addedBy;
    }

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public long getTime() {
        return time;
    }

    public String getTransactionID() {
        return transactionID;
    }

    /**
     * The time is in milliseconds, because getDate passes it straight to new Date(long).
     */
    @SerializedName("time")
    public long time;

    @SerializedName("description")
    private String description;

    @SerializedName("amount")
    private double amount;

    @SerializedName("addedBy")
    private String addedBy;

    @SerializedName("gatewayType")
    private String gatewayType;

    @SerializedName("transactionID")
    private String transactionID;

    /**
     * This constructor fills addedBy, gatewayType and transactionID with "". That way
     * getGatewayType returns "" and getFormattedTransactionID returns "Not found", not text built
     * from null.
     */
    public ReportObj(double amount, long date, String description) {
        addedBy = "";
        gatewayType = "";
        transactionID = "";
        this.description = description;
        this.time = date;
        this.amount = amount;
    }

    public String getDate() {

        // The pattern gives a two-digit day, an abbreviated month name, a four-digit year, and
        // 12-hour time with an AM/PM marker. Locale.ENGLISH keeps the month names and marker in
        // English whatever the device locale is.
        String pattern = "dd MMM yyyy, hh:mm a";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);

        String dateString = simpleDateFormat.format(new Date(time));

        // Formatting runs first. A time of 0 or below then overrides the result, so an unset time
        // shows "Not found" rather than the epoch.
        if (time <= 0) {
            dateString = "Not found";
        }
        return dateString;
    }

    public String getFormattedAmount() {

        // %s on a double uses Double.toString, so an amount of 150 appears as " 150.0 " followed
        // by the currency text. Note the leading space.
        return String.format(Locale.US, " %s %s", amount, PreferenceDataManager.getCurrency());
    }

    // An empty transaction ID is replaced in the field itself
    public String getFormattedTransactionID() {
        // isEmpty treats null and "" alike. Because the field itself is overwritten,
        // getTransactionID also returns "Not found" after the first call.
        if (TextUtils.isEmpty(transactionID)) {
            transactionID = "Not found";
        }
        return transactionID;
    }

    public String getGatewayType() {
        // Appending a null String writes the text "null", so a gatewayType passed as null from the
        // full constructor comes back as "null". The empty append adds nothing.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(gatewayType);
        stringBuilder.append("");
        return stringBuilder.toString();
    }

    /**
     * Its parameter order differs from the short constructor: the date comes first and the amount
     * third. The three text fields are stored as given, nulls included.
     */
    public ReportObj(long date, String description, double amount, String addedBy, String gatewayType, String transactionID) {
        time = date;
        this.description = description;
        this.amount = amount;
        this.addedBy = addedBy;
        this.gatewayType = gatewayType;
        this.transactionID = transactionID;
    }
}
