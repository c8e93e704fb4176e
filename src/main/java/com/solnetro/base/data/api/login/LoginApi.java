package com.solnetro.base.data.api.login;

import android.os.Build;

import com.koushikdutta.ion.g_2;
import com.koushikdutta.ion.q_2;
import com.koushikdutta.ion.t_2;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.signalling.ContextKeyProvider;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import org.json.JSONObject;

import timber.log.Timber;

public class LoginApi {

    private static volatile LoginApi instance = null;
    final int ANDROID = 14336;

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
        String url = SIPProvider.getServerConfig().billingUrl.toString() + getRoute();

        Timber.i("login called with user : " + username + " url : " + url);
        if (!Util.isValidUrl(url)) {
            passwordListener.onDone(new Exception("Invalid url found :" + url), false);
            return;
        }

        q_2 builder = g_2.b(AppContext.getAccess().getContext());
        builder.i(url);
        builder.b("user", username);

        builder.d().s().j((e, result) -> onNonceResponse(username, password, url, dialerVersion, passwordListener, e, result));
    }

    private String getRoute() {
        return "/api/v2/updateDeviceInfo.jsp";
    }

    private void onNonceResponse(String username, String password, String url, String dialerVersion, PasswordListener passwordListener, Exception e, t_2<String> result) {

        if (e != null) {
            Timber.w(e,"Error fetching nonce");
        } else if (result != null) {
            Timber.i("Nonce response: %s", result.a);
        }

        if (e == null && result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result.a);
                if (jsonObject.has("nonce")) {
                    String nonce = jsonObject.getString("nonce");
                    String encryptedPassword = Util.createMD5Password(nonce, username, password);

                    q_2 builder = g_2.b(AppContext.getAccess().getContext());
                    builder.i(url);
                    builder.b("user", username);
                    builder.b("nonce", nonce);
                    builder.b("password", encryptedPassword);
                    builder.b("deviceModel", Build.MODEL);
                    builder.b("deviceVendor", Build.MANUFACTURER);
                    builder.b("imei", ContextKeyProvider.getImei(AppContext.getAccess().getContext()));
                    builder.b("osType", String.valueOf(ANDROID));
                    builder.b("dialerVersion", dialerVersion);

                    builder.d().s().j((error, response) -> onLoginResponse(passwordListener, error, response));
                } else {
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

    private static void onLoginResponse(PasswordListener passwordListener, Exception e, t_2<String> result) {
        if (e != null) {
            Timber.w(e, "Error Logging in");
        } else if (result != null) {
            Timber.i("Login response: %s", result.a);
        }

        if (e == null && result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result.a);
                if (jsonObject.has("statusCode")) {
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
}
