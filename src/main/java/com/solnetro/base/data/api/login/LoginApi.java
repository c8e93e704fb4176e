/*
 * Logs the user in against the billing server in two asynchronous Ion posts to the same URL,
 * reporting the outcome to a PasswordListener as (exception, success). login builds the URL from
 * the SIP server config and sends only the username. onNonceResponse reads that reply: if it
 * carries a nonce, it sends a second post with the nonce, a password digest and device details; if
 * not, its statusCode decides the result. onLoginResponse turns the second reply's statusCode into
 * the result. The listener is called from these callbacks, never inside login itself.
 */
package com.solnetro.base.data.api.login;

import android.os.Build;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.signalling.ContextKeyProvider;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import org.json.JSONObject;

import timber.log.Timber;

public class LoginApi {

    /**
     * Volatile so that the double-checked locking in getInstance never lets a thread see a partly
     * built instance.
     */
    private static volatile LoginApi instance = null;
    /**
     * Sent as the osType parameter of the second post, as its decimal string "14336".
     */
    final int ANDROID = 14336;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static LoginApi getInstance() {
        if (instance == null) {
            synchronized (LoginApi.class) {
                if (instance == null) {
                    instance = new LoginApi();
                }
            }
        }
        return instance;
    }

    public void login(String dialerVersion, String username, String password, PasswordListener passwordListener) {
        // Plain string concatenation, and the route starts with a slash, so a billingUrl ending in
        // a slash gives a double slash.
        String url = SIPProvider.getServerConfig().billingUrl.toString() + getRoute();

        Timber.i("login called with user : " + username + " url : " + url);
        // Rejected before any network work: the listener gets an exception and false, and no
        // request is made.
        if (!Util.isValidUrl(url)) {
            passwordListener.onDone(new Exception("Invalid url found :" + url), false);
            return;
        }

        Builders.Any.B builder = Ion.with(AppContext.getAccess().getContext()).load(url);
        // The first post carries only the user. The reply is either a nonce, which leads to a
        // second post, or a final statusCode.
        builder.setBodyParameter("user", username);

        // The arguments are captured so onNonceResponse can send the second post to the same url
        // with the same listener.
        builder.asString().withResponse().setCallback((e, result) -> onNonceResponse(username, password, url, dialerVersion, passwordListener, e, result));
    }

    private String getRoute() {
        return "/api/v2/updateDeviceInfo.jsp";
    }

    /**
     * A network error or a null result is reported as (e, false). A reply without "nonce" needs a
     * statusCode; if that key is missing, getInt throws, and the catch reports the exception with
     * false. Malformed JSON takes the same path.
     */
    void onNonceResponse(String username, String password, String url, String dialerVersion, PasswordListener passwordListener, Exception e, Response<String> result) {

        if (e != null) {
            Timber.w(e,"Error fetching nonce");
        } else if (result != null) {
            Timber.i("Nonce response: %s", result.getResult());
        }

        if (e == null && result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result.getResult());
                if (jsonObject.has("nonce")) {
                    String nonce = jsonObject.getString("nonce");
                    // The digest depends on the nonce, so it differs with every nonce the server
                    // hands out.
                    String encryptedPassword = Util.createMD5Password(nonce, username, password);

                    // A fresh builder to the same url, now with the full parameter set.
                    Builders.Any.B builder = Ion.with(AppContext.getAccess().getContext()).load(url);
                    builder.setBodyParameter("user", username);
                    builder.setBodyParameter("nonce", nonce);
                    builder.setBodyParameter("password", encryptedPassword);
                    builder.setBodyParameter("deviceModel", Build.MODEL);
                    builder.setBodyParameter("deviceVendor", Build.MANUFACTURER);
                    builder.setBodyParameter("imei", ContextKeyProvider.getImei(AppContext.getAccess().getContext()));
                    builder.setBodyParameter("osType", String.valueOf(ANDROID));
                    builder.setBodyParameter("dialerVersion", dialerVersion);

                    builder.asString().withResponse().setCallback((error, response) -> onLoginResponse(passwordListener, error, response));
                } else {
                    // With no nonce, this first reply is final: statusCode 0 means success and any
                    // other value means failure, with no exception.
                    int statusCode = jsonObject.getInt("statusCode");
                    Timber.i("statusCode: %s", statusCode);
                    if (statusCode == 0) {
                        Timber.i("statusCode: %s", statusCode);
                        passwordListener.onDone(null, true);
                    } else {
                        passwordListener.onDone(null, false);
                    }
                }
            } catch (Exception exception) {
                Timber.w(exception);
                passwordListener.onDone(exception, false);
            }
        } else {
            passwordListener.onDone(e, false);
        }
    }

    /**
     * Static, so it uses no instance state. statusCode 0 gives (null, true). A nonzero or missing
     * statusCode gives (null, false). Unparsable JSON gives (exception, false).
     */
    public static void onLoginResponse(PasswordListener passwordListener, Exception e, Response<String> result) {
        if (e != null) {
            Timber.w(e, "Error Logging in");
        } else if (result != null) {
            Timber.i("Login response: %s", result.getResult());
        }

        if (e == null && result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result.getResult());
                if (jsonObject.has("statusCode")) {
                    int statusCode = jsonObject.getInt("statusCode");
                        Timber.i("statusCode: %s", statusCode);
                    if (statusCode == 0) {
                        Timber.i("statusCode: %s", statusCode);
                        passwordListener.onDone(null, true);
                    } else {
                        passwordListener.onDone(null, false);
                    }
                } else {
                    // A missing statusCode counts as a plain failure here, whereas in
                    // onNonceResponse it throws and the exception is reported.
                    passwordListener.onDone(null, false);
                }
            } catch (Exception exception) {
                Timber.w(exception);
                passwordListener.onDone(exception, false);
            }
        } else {
            passwordListener.onDone(e, false);
        }
    }
}
