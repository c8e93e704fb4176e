/*
 * Sends an in-app purchase recharge to a payment server over HTTP and turns the reply into an int
 * status code, with logging-only helpers around it. requestOnlinePayment puts the request fields
 * in a map, has buildQueryString encode them as a form body, and POSTs it. It reads the reply
 * either as a two-part "<br/>"-separated answer or, failing that, through parseServerResponse as
 * comma-separated key=value pairs. Every network or parsing failure ends in -1. logAddedToCart is
 * the one instance method and reads the preferences field, which must be assigned first; the
 * static methods share no state.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import timber.log.Timber;
import util.StringUtil;

public final class InAppPurchaseHelper {
    /**
     * Must be set before logAddedToCart, which reads the "username" key from it.
     */
    public SharedPreferences preferences;
    public PurchaseMarker eventTracker;

    /**
     * Joins entries as key=value separated by '&', URL-encoding only the values as UTF-8; keys go
     * in raw. Order follows HashMap iteration, so it is not fixed. An empty map gives an empty
     * string, and a null value makes URLEncoder throw NullPointerException.
     */
    public static String buildQueryString(HashMap params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        Iterator iterator = params.keySet().iterator();

        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            Timber.d(StringUtil.joinThreeToBuilder("key :", key, " value : ").append((String)params.get(key)).toString());
            if (!first) {
                builder.append('&');
            }

            builder.append(key).append('=').append(URLEncoder.encode((String)params.get(key), "UTF-8"));
            first = false;
        }

        return builder.toString();
    }

    /**
     * Splits on commas, then splits each piece on '=' and keeps only the right-hand sides in
     * position order, so "status=5,msg=ok" gives ["5","ok"]. Any piece without exactly one '=' (an
     * empty reply, "a=b=c", "0<br/>") makes the whole result null. Values are not trimmed.
     */
    public static String[] parseServerResponse(String response) {
        Timber.d("Trying to parse server response");
        Timber.d(response);
        String[] pairs = response.split(",");
        String[] values = new String[pairs.length];

        for(int index = 0; index < pairs.length; ++index) {
            String[] keyValue = pairs[index].split("=");
            if (keyValue.length != 2) {
                return null;
            }

            Timber.d(pairs[index].trim());
            values[index] = keyValue[1];
        }

        return values;
    }

    /**
     * Returns 0, 101 or 138 for recognised two-part replies, the first parsed value for key=value
     * replies, and -1 otherwise; it does blocking network I/O.
     */
    public static int requestOnlinePayment(Context context, String url, String customerId, String amount, String currency, String transactionRef, String productId) {
        Timber.d("*******Inside rechargeRequestForOnlinePayments*******");
        HttpURLConnection connection = null;

        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Allows up to 15 s to connect and 20 s per read; a timeout lands in the
            // SocketTimeoutException branch and yields -1.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            Timber.d("Trasaction_refr" + transactionRef);
            HashMap params = new HashMap();
            params.put("CustomerID", customerId);
            params.put("paymentType", "inAppPurchase");
            params.put("Transaction_Ref", transactionRef);
            params.put("Amount", amount);
            params.put("Currency", currency);
            params.put("applicationName", context.getPackageName());
            // prod_id is sent only when given; every other field must be non-null, or encoding
            // throws and the method returns -1.
            if (productId != null) {
                params.put("prod_id", productId);
            }
            Iterator iterator = params.keySet().iterator();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                Timber.d("rechargeRequestForOnlinePayments: key: " + key + " val: " + (String)params.get(key));
            }

            StringBuilder requestUrl = new StringBuilder();
            requestUrl.append(url);
            requestUrl.append("CustomerID=");
            requestUrl.append(customerId);
            requestUrl.append("&paymentType=inAppPurchase");
            requestUrl.append("&Transaction_Ref=");
            requestUrl.append(transactionRef);
            requestUrl.append("&Amount=");
            requestUrl.append(amount);
            requestUrl.append("&Currency=");
            requestUrl.append(currency);
            requestUrl.append("&applicationName=");
            requestUrl.append(context.getPackageName());
            requestUrl.append("&prod_id=");
            requestUrl.append(productId);
            Timber.d("rechargeRequestForOnlinePayments: " + requestUrl.toString());
            // The body sent on the wire is built from the map, so field order follows HashMap
            // iteration.
            String body = buildQueryString(params);
            Timber.d("rechargeRequestForOnlinePayments: " + body);
            connection.setDoOutput(true);
            // Fixed-length streaming needs the exact byte count up front; the body is plain ASCII
            // after encoding, so this count matches what PrintWriter writes.
            connection.setFixedLengthStreamingMode(body.getBytes().length);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            PrintWriter writer = new PrintWriter(connection.getOutputStream());
            writer.print(body);
            // Closing the writer flushes the body; getResponseCode then completes the request and
            // waits for the reply.
            writer.close();
            int responseCode = connection.getResponseCode();
            Timber.d("HTTP status code " + responseCode);
            switch(responseCode) {
                case 200: {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder response = new StringBuilder();

                    String line;
                    // readLine drops line breaks, so a multi-line reply is joined without
                    // separators before it is split.
                    while((line = reader.readLine()) != null) {
                        response.append(line);
                    }

                    reader.close();
                    Timber.d("Response before parsing " + response);
                    // For example "0<br/>Done" splits into ["0","Done"] and returns 0, and
                    // "2<br/>x" returns 101. A trailing "<br/>" with nothing after it yields one
                    // part, because split drops trailing empty strings.
                    String[] parts = response.toString().trim().split("<br/>");
                    Timber.d("possible success response:  " + response.toString().trim());
                    // A two-part reply with any other leading code falls through to -1 without
                    // trying key=value parsing.
                    if (parts.length == 2) {
                        if (parts[0].equals("0")) {
                            return 0;
                        }

                        if (parts[0].equals("2")) {
                            return 101;
                        }

                        if (parts[0].equals("138")) {
                            return 138;
                        }
                    } else {
                        parts = parseServerResponse(response.toString().trim());
                        if (parts != null) {
                            // Only the first value is used, so "status=5,msg=ok" returns 5. A
                            // non-numeric or space-padded first value throws
                            // NumberFormatException, which is caught below and gives -1.
                            return Integer.parseInt(parts[0]);
                        }
                    }
                    break;
                }
                default: {
                    Timber.e("HTTP status code is not http ok!!!. status code : " + responseCode);
                }
            }
            return -1;
        } catch (MalformedURLException e) {
            Timber.e("MalformedURLException in rechargeRequestForOnlinePayments - " + e.getMessage());
            e.printStackTrace();
            return -1;
        } catch (SocketTimeoutException e2) {
            Timber.e("SocketTimeoutException in rechargeRequestForOnlinePayments - " + e2.getMessage());
            e2.printStackTrace();
        } catch (IOException e3) {
            Timber.e("IOException in rechargeRequestForOnlinePayments - " + e3.getMessage());
            e3.printStackTrace();
        } catch (Exception e4) {
            Timber.e("Exception in rechargeRequestForOnlinePayments - " + e4.getMessage());
            e4.printStackTrace();
            return -1;
        } finally {
            // Runs on every path, including the early returns inside the 200 case, so an opened
            // connection is released.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return -1;
    }

    /**
     * Only writes the add-to-cart details to the log. dPrice must be non-null: parseDouble throws
     * NullPointerException for null, which the NumberFormatException catch does not cover.
     */
    public final void logAddedToCart(String iid, String productName, String dPrice) {
        Timber.i("logAddedToCartEvent ++");

        double price = 0.0;
        try {
            price = Double.parseDouble(dPrice);
        }
        catch (NumberFormatException e) {
            // an unparsable price is logged as 0.0
        }

        // A missing username is logged as an empty string.
        Timber.i("userName : " + preferences.getString("username", ""));
        Timber.i("contentData : " + "InAppPurchase");
        Timber.i("contentId : " + iid);
        Timber.i("contentType : " + productName);
        Timber.i("currency : " + "USD");
        Timber.i("price : " + price);
        Timber.i("logAddedToCartEvent --");
    }
}
