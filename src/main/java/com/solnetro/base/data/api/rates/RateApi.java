/*
 * Requests call and SMS rates from the billing server and turns the replies into text for
 * listeners. The country path sends a GET through Ion. dispatchRateResponse reports a failed or
 * empty reply through the Gui runner and otherwise hands the response, listener and country to
 * Executor.ex in an i_2 task. parseRates reduces a JSON array to the lowest fixed, mobile and SMS
 * rates and reports them back through Gui. getSMSRate and getCallRate post forms to
 * /api/checkRate.jsp and getAllRates posts to /api/checkRateJSON.jsp, all through
 * ApiClient.getInstance2(). Each public static wrapper at the top only forwards its arguments to a
 * private method.
 */
package com.solnetro.base.data.api.rates;

import androidx.camera.camera2.internal.i_2;
import androidx.camera.camera2.internal.m0_2;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.dialer.DialerServiceValues;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.dialer.appdata.R;

import callback.ResultCallback;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RateApi {
    /**
     * Shared by getAllRates and by the GET URL in getRateWithCountryNameAndUsernameWithOutNonce;
     * getRoute supplies the other endpoint.
     */
    private static final String route = "/api/checkRateJSON.jsp";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RateApi instance = null;

    public static void reportDefaultRate(RateDataFetchResponseListener listener, String country) {
        notifyDefaultRate(listener, country);
    }

    public static void parseRateResponse(Response response, RateDataFetchResponseListener listener, String country) {
        parseRates(response, listener, country);
    }

    public static void reportRates(RateDataFetchResponseListener listener, String country, String landRate, String mobileRate, String smsRate) {
        notifyRates(listener, country, landRate, mobileRate, smsRate);
    }

    public static void handleRateResponse(RateDataFetchResponseListener listener, String country, Exception e, Response response) {
        dispatchRateResponse(listener, country, e, response);
    }

    public static String getSmsRateText(String response) {
        return parseSMSRate(response);
    }

    /**
     * Normalises </br> and <br/> to <br> and splits on it, so "a<br/>b" gives ["a", "b"]. A reply
     * containing "Not Found", any exception, or a reply made only of separators such as "<br>"
     * (which splits to an empty array) yields {""}.
     */
    private static String[] perseCallRate(String response) {
        Timber.d(response, new Object[0]);
        String[] notFound = {""};
        try {
            if (response.contains("Not Found")) {
                return notFound;
            }
            String[] split = response.replace("</br>", "<br>").replace("<br/>", "<br>").split("<br>");
            return split.length >= 1 ? split : notFound;
        } catch (Exception e) {
            e.printStackTrace();
            return notFound;
        }
    }

    /**
     * Posts the stored username and the given country with auth; the raw reply goes to
     * resultCallback without parsing.
     */
    public static void getAllRates(String country, ResultCallback resultCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("username", PreferenceDataManager.getUserName());
        hashMap.put("country", country);
        ApiClient.getInstance2().postFormWithAuth(route, hashMap, resultCallback);
    }

    /**
     * The unlocked check skips synchronisation once the instance is set; the check inside the lock
     * keeps two threads that both saw null from creating two instances.
     */
    public static RateApi getInstance() {
        if (instance == null) {
            synchronized (RateApi.class) {
                if (instance == null) {
                    instance = new RateApi();
                }
            }
        }
        return instance;
    }

    private static void dispatchRateResponse(final RateDataFetchResponseListener listener, final String country, Exception e, final Response response) {
        // An error, a null response or a null result is reported to the listener as unsuccessful.
        if (e != null || response == null || response.getResult() == null) {
            // Failure gives success false and "n/a" for all three rates, and is run through
            // Gui.get() like the other results.
            Gui.get().run(() -> listener.rateDataReceived(false, country, "n/a", "n/a", "n/a"));
            return;
        }
        // Only non-null results reach this point; they are wrapped with listener and country in an
        // i_2 task that Executor.ex receives.
        Executor.ex(new i_2(response, 11, listener, country));
    }

    // 100000.0 marks a rate category that was not found in the response.
    private static void parseRates(Response response, RateDataFetchResponseListener listener, String country) {
        try {
            Timber.d("Rate Api : %s", response.getResult());
            // A result that is not a JSON array, or an entry that lacks a name or a numeric rate,
            // throws JSONException and takes the catch below.
            JSONArray jSONArray = new JSONArray((String) response.getResult());
            Timber.d("Rate Api Values : %s", response.getResult());
            double fixedRate = 100000.0d;
            double mobileRate = 100000.0d;
            double smsRate = 100000.0d;
            double otherRate = 100000.0d;
            double lowestRate = 100000.0d;
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String name = jSONObject.getString("name");
                double rate = jSONObject.getDouble("rate");
                Timber.d("Rate Api Values : " + name + " " + rate, new Object[0]);
                // Checks run SMS, MOBILE, FIXED in that order, ignoring case; only an entry that
                // matches none of these categories can set otherRate.
                if (name.toUpperCase().contains("SMS")) {
                    if (rate < smsRate) {
                        smsRate = rate;
                    }
                } else if (name.toUpperCase().contains("MOBILE")) {
                    if (rate < mobileRate) {
                        mobileRate = rate;
                    }
                } else if (name.toUpperCase().contains("FIXED")) {
                    if (rate < fixedRate) {
                        fixedRate = rate;
                    }
                } else if (rate < otherRate) {
                    otherRate = rate;
                }
                // Every entry counts toward lowestRate whatever its category, so it stays at
                // 100000.0 only when the array is empty or no rate is below 100000.0.
                if (rate < lowestRate) {
                    lowestRate = rate;
                }
            }
            Timber.d("Rate Api Values : " + fixedRate + " " + mobileRate + " " + smsRate + " " + otherRate + " " + lowestRate, new Object[0]);
            // Without a usable entry, a separate task built from 12, listener and country runs
            // through Gui and the method returns, so no rates are formatted or reported.
            if (lowestRate == 100000.0d) {
                Gui.get().run(new com.google.firebase.concurrent.a(12, listener, country));
                return;
            }
            Timber.d("Rate Api Values : " + fixedRate + " " + mobileRate + " " + smsRate + " " + otherRate + " " + lowestRate, new Object[0]);
            // Only the mobile rate has a fallback, to the lowest uncategorised rate. Example:
            // entries OTHER 0.05 and FIXED 0.02 give mobileRate 0.05 and fixedRate 0.02, while
            // smsRate stays 100000.0 and shows as "n/a".
            if (mobileRate == 100000.0d) {
                mobileRate = otherRate;
            }
            Timber.d("Rate Api Values : " + fixedRate + " " + mobileRate + " " + smsRate + " " + otherRate + " " + lowestRate, new Object[0]);
            // A found rate is printed with %f (six decimals), trimmed by removeTailingZero and
            // followed by Util.getCurrency(), while 100000.0 becomes "n/a". Example: 0.025 gives
            // "0.025000", then "0.025" plus the currency.
            String format = fixedRate != 100000.0d ? String.format(Locale.getDefault(), "%s %s", removeTailingZero(String.format(Locale.getDefault(), "%f", Double.valueOf(fixedRate))), Util.getCurrency()) : "n/a";
            String format2 = mobileRate != 100000.0d ? String.format(Locale.getDefault(), "%s %s", removeTailingZero(String.format(Locale.getDefault(), "%f", Double.valueOf(mobileRate))), Util.getCurrency()) : "n/a";
            String format3 = smsRate != 100000.0d ? String.format(Locale.getDefault(), "%s %s", removeTailingZero(String.format(Locale.getDefault(), "%f", Double.valueOf(smsRate))), Util.getCurrency()) : "n/a";
            // reportRates calls the listener with success true and the three strings.
            Gui.get().run(() -> reportRates(listener, country, format, format2, format3));
        } catch (JSONException e) {
            e.printStackTrace();
            Gui.get().run(() -> listener.rateDataReceived(false, country, "n/a", "n/a", "n/a"));
        }
    }

    /**
     * Acts only when the string contains a '.': trailing '0' characters are removed first, then a
     * lone trailing '.'. So "12.500" becomes "12.5", "3.000" becomes "3", and "1200" is left
     * alone.
     */
    private static String removeTailingZero(String value) {
        if (value.contains(".")) {
            while (value.charAt(value.length() - 1) == '0') {
                value = value.substring(0, value.length() - 1);
            }
            if (value.charAt(value.length() - 1) == '.') {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    private static void notifyRates(RateDataFetchResponseListener listener, String country, String landRate, String mobileRate, String smsRate) {
        listener.rateDataReceived(true, country, landRate, mobileRate, smsRate);
    }

    /**
     * Returns the first <br>-separated part after normalising </br> and <br/>, so "0.05<br>x"
     * gives "0.05". "Not Found", an exception, or a reply that splits to nothing gives the unknown
     * string resource.
     */
    private static String parseSMSRate(String response) {
        Timber.d(response, new Object[0]);
        try {
            if (response.contains("Not Found")) {
                return Supplier.getString(R.string.unknown);
            }
            String[] split = response.replace("</br>", "<br>").replace("<br/>", "<br>").split("<br>");
            if (split.length >= 1) {
                return split[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Supplier.getString(R.string.unknown);
    }

    private static void notifyDefaultRate(RateDataFetchResponseListener listener, String country) {
        listener.rateDataReceived(true, country, "n/a", "n/a", "n/a");
    }

    private static String getRoute() {
        return "/api/checkRate.jsp";
    }

    public static void getRateWithCountryNameAndUsernameWithOutNonce(String country, RateDataFetchResponseListener listener) {
        new HashMap();
        // Only country goes through URLEncoder.encode, whose one-argument form uses the platform
        // default charset; the username is concatenated as stored.
        String url = DialerServiceValues.BILLING_URL + route + "?username=" + PreferenceDataManager.getUserName() + "&country=" + URLEncoder.encode(country);
        Timber.d("Rate Api url %s", url);
        Builders.Any.B request = Ion.with(AppContext.getAccess().getContext()).load(url);
        // asString().withResponse() makes the callback receive a Response carrying the String
        // result, which is the shape handleRateResponse and parseRates read.
        request.asString().withResponse().setCallback(new m0_2(19, listener, country));
    }

    /**
     * Sends username and country and only prints the reply to standard output; both failure
     * callbacks do nothing, so no caller learns the outcome.
     */
    public void getCallRate(String country) {
        HashMap hashMap = new HashMap();
        hashMap.put("username", PreferenceDataManager.getUserName());
        hashMap.put("country", country);
        System.out.println("Call Rate " + country);
        ApiClient.getInstance2().postFormWithAuth(getRoute(), hashMap, new ResultCallback() {
            @Override // callback.ResultCallback
            public void onFailed(Exception e, String response) {
            }

            @Override // callback.ResultCallback
            public void onFailed(String response) {
            }

            @Override // callback.ResultCallback
            public void onSuccess(String response) {
                System.out.println("Call Rate " + response);
            }
        });
    }

    /**
     * The number is sent with an "SMS" prefix, so 12345 becomes "SMS12345", together with the
     * stored username.
     */
    public void getSMSRate(String number, final SMSRateListener smsRateListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("dialedNumber", "SMS" + number);
        hashMap.put("username", PreferenceDataManager.getUserName());
        ApiClient.getInstance2().postFormWithAuth(getRoute(), hashMap, new ResultCallback() {
            // This two-argument failure callback is empty, so a failure reported through it never
            // reaches smsRateListener.
            @Override // callback.ResultCallback
            public void onFailed(Exception e, String response) {
            }

            @Override // callback.ResultCallback
            public void onFailed(String response) {
                // The failure text becomes a new Exception, and the rate argument is null.
                smsRateListener.onSMSRateReceived(new Exception(response), null);
                Timber.d(response, new Object[0]);
            }

            @Override // callback.ResultCallback
            public void onSuccess(String response) {
                // The listener gets a null exception and the text from getSmsRateText, which is
                // either the first <br> segment or the unknown string.
                smsRateListener.onSMSRateReceived(null, RateApi.getSmsRateText(response));
                System.out.println("Rate " + response);
            }
        });
    }
}
