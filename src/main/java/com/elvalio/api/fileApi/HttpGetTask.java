/*
 * AsyncTask that performs a plain HTTP GET for a PendingRequest on a background thread and reports
 * the body or an error straight to the request's ApiCallback. Only status 200 counts as success.
 * The callback is invoked on the worker thread, not posted to the main thread.
 */
package com.elvalio.api.fileApi;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import timber.log.Timber;

@SuppressWarnings({"rawtypes", "unused"})
public final class HttpGetTask extends AsyncTask {

    @Override
    @SuppressWarnings("unchecked")
    public final Object doInBackground(Object[] params) {
        // Only the first PendingRequest is used, and a null entry makes the task do nothing.
        PendingRequest request = (PendingRequest) params[0];
        if (request != null) {
            ApiCallback callback = request.callback;
            HttpURLConnection connection = null;
            try {
                URL requestUrl = new URL(request.url);
                Timber.tag("OKHttpRequest").d("RequestURI: " + requestUrl.toString());

                connection = (HttpURLConnection) requestUrl.openConnection();
                // Both timeouts are 30 seconds. A timeout surfaces as an exception and reaches
                // onFailed through the generic catch.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setDoOutput(false);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setUseCaches(false);

                int responseCode = connection.getResponseCode();
                // Any other code, including other 2xx codes, is reported as a failure; for example
                // 204 gives onFailed("Http error 204").
                if (responseCode == 200) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder responseBuilder = new StringBuilder();
                    try {
                        // readLine strips line terminators and lines are appended with no
                        // separator, so a body "a\nb" arrives as "ab". The joined text is then
                        // trimmed.
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) break;
                            responseBuilder.append(line);
                        }
                    } finally {
                        // Closing in finally releases the stream even if reading fails; the
                        // exception still reaches the outer catch.
                        reader.close();
                    }
                    String response = responseBuilder.toString().trim();
                    Timber.tag("OKHttpRequest").d("Response before parsing " + response);
                    callback.onSuccess(response);
                    return null;
                }

                Timber.tag("OKHttpRequest").e("HTTP status code is not http ok!!!. status code : " + responseCode);
                callback.onFailed("Http error " + responseCode);
            } catch (ProtocolException e) {
                e.printStackTrace();
                Timber.tag("OKHttpRequest").e(e.getLocalizedMessage());
                callback.onFailed(e.getLocalizedMessage());
            } catch (Exception e) {
                Timber.tag("OKHttpRequest").e(e.getLocalizedMessage());
                callback.onFailed(e.getLocalizedMessage());
                e.printStackTrace();
            } finally {
                // connection stays null if the URL is malformed or openConnection fails, hence the
                // check.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return null;
    }
}
