/*
 * Turns a JSON array response into rates and hands the outcome to a k_2 callback. When
 * MiscUtils.strictMode is set, every element becomes a Rate appended to the shared list, and the
 * list is then passed to callback.f. Otherwise the entries are reduced by name into one Rate
 * holding the lowest phone, mobile and SMS rates as formatted strings, which is passed to
 * callback.d. An empty response, a parse error or a failure goes to callback.c with a message.
 */
package com.elvalio.itelmobiledialer.ui.feature.rates;

import android.app.Activity;

import callback.ResultCallback;

import app.helper.AppUtils;

import app.util.MiscUtils;

import com.alaap.app.R;
import com.google.gson.Gson;
import com.koushikdutta.ion.k_2;
import com.solnetro.base.data.api.rates.Rate;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public final class RatesResponseHandler implements ResultCallback {
    /**
     * Shared list from the caller; strict mode appends to it without clearing, so any earlier
     * contents stay.
     */
    public final List rates;
    public final k_2 callback;
    public final Activity activity;

    public RatesResponseHandler(ArrayList rates, k_2 callback, Activity activity) {
        this.rates = rates;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        List smsRates = new ArrayList();
        List mobileRates = new ArrayList();
        List landLineRates = new ArrayList();

        // An empty body is reported as an error rather than parsed.
        if (s.length() > 0) {
            try {
                JSONArray jArray = new JSONArray(s);

                if (MiscUtils.strictMode) {
                    for(int pos = 0, max = jArray.length(); pos < max; pos++) {
                        JSONObject object = jArray.getJSONObject(pos);
                        Object ojb = (new Gson()).fromJson(object.toString(), Rate.class);
                        this.rates.add((Rate) ojb);
                    }

                    this.callback.f(this.rates);
                } else {
                    double minRate = Double.MAX_VALUE;
                    String mobile = "Not Assigned";
                    String sms = "Not Assigned";
                    String landline = "Not Assigned";

                    // Names are matched case-insensitively in a fixed order, so a name containing
                    // both "SMS" and "Mobile" counts only as SMS. Each match adds the rate to its
                    // type's list and rebuilds that type's text from the list minimum. For
                    // example, mobile rates 0.05 then 0.03 leave the mobile text built from "0.03"
                    // plus the stored currency.
                    for (int i = 0, max = jArray.length(); i < max; i++) {
                        JSONObject object = jArray.getJSONObject(i);
                        String name = object.getString("name");
                        // getString and getDouble throw when a key is missing or its value cannot
                        // be converted, which ends the loop and jumps to the catch.
                        double rate = object.getDouble("rate");

                        if (StringsKt.contains(name, "SMS", true)) {
                            smsRates.add(rate);
                            int mode = AppUtils.defaultMode;
                            String ratePerMinute = this.activity.getString(R.string.unit_per_min);
                            Object[] ratePerMinuteArgs = new Object[]{Collections.min(smsRates) + " " + PreferenceDataManager.getCurrency()};
                            sms = String.format(Locale.getDefault(), ratePerMinute, Arrays.copyOf(ratePerMinuteArgs, ratePerMinuteArgs.length));
                        } else if (StringsKt.contains(name, "Mobile", true)) {
                            mobileRates.add(rate);
                            int mode = AppUtils.defaultMode;
                            String ratePerMinute = this.activity.getString(R.string.unit_per_min);
                            Object[] ratePerMinuteArgs = new Object[]{Collections.min(mobileRates) + " " + PreferenceDataManager.getCurrency()};
                            mobile = String.format(Locale.getDefault(), ratePerMinute, Arrays.copyOf(ratePerMinuteArgs, ratePerMinuteArgs.length));
                        } else if (StringsKt.contains(name, "Landline", true) || StringsKt.contains(name, "Fixed", true)) {
                            landLineRates.add(rate);
                            int mode = AppUtils.defaultMode;
                            String ratePerMinute = this.activity.getString(R.string.unit_per_min);
                            Object[] ratePerMinuteArgs = new Object[]{Collections.min(landLineRates) + " " + PreferenceDataManager.getCurrency()};
                            landline = String.format(Locale.getDefault(), ratePerMinute, Arrays.copyOf(ratePerMinuteArgs, ratePerMinuteArgs.length));
                        } else if (minRate > rate) {
                            minRate = rate;
                        }

                        Timber.d("getAllRates item " + name + ": " + rate, new Object[0]);

                    }

                    // no mobile rate found: fall back to the lowest rate of the other types
                    if ("Not Assigned".equals(mobile)) {
                        int mode = AppUtils.defaultMode;
                        // minRate is still Double.MAX_VALUE when every entry matched a type or the
                        // array was empty, and 0.0 is used in that case.
                        Object[] formattedRateString = new Object[]{(minRate == Double.MAX_VALUE ? 0.0D : minRate) + " " + PreferenceDataManager.getCurrency()};
                        String ratePerMin = this.activity.getString(R.string.unit_per_min);
                        mobile = String.format(Locale.getDefault(), ratePerMin, Arrays.copyOf(formattedRateString, formattedRateString.length));
                    }

                    // The landline text is preferred; without it the phone rate reuses the mobile
                    // text, which is always set by this point.
                    String phoneRate = "Not Assigned".equals(landline) ? mobile : landline;
                    // The SMS text stays "Not Assigned" when no entry's name contains SMS.
                    Rate ratesData = new Rate(phoneRate, mobile, sms, "");
                    this.callback.d(ratesData);

                }
            } catch (Exception exception) {
                // Any exception, including JSON and Gson errors, is reported by its message;
                // entries already appended in strict mode stay in the list.
                this.callback.c(exception.getMessage());
                Timber.e("getAllRates error: %s", exception.getMessage());
            }

        } else {
            this.callback.c("empty response found");
            Timber.e("getAllRates error: empty response", new Object[0]);
        }

    }

    @Override
    public void onFailed(String s) {
        Timber.e("getAllRates onFailed: %s", s);
        // The failure text is forwarded unchanged.
        this.callback.c(s);
    }
}
