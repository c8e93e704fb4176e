/*
 * Changes the stored user's password in two posts to the same route through the shared ApiClient.
 * The first post asks for a nonce, sending type changePassword, the username from preferences and
 * an empty nonce. The success string of that post is used as the nonce in the second post. The
 * second post sends the nonce, the new password XOR-masked with the nonce and Base64-encoded, and
 * a digest of the current password read from preferences. changePassword and changePasswordOld
 * differ only in the type given to the second post. Every reported result has a null exception.
 */
package com.solnetro.base.data.api.login;

import com.solnetro.base.apputil.Util;
import android.util.Base64;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;

import callback.ResultCallback;

import java.util.HashMap;

import timber.log.Timber;

public class PasswordChangeApi {

    /**
     * Set once by getInstance under double-checked locking.
     */
    private static volatile PasswordChangeApi instance = null;

    public static PasswordChangeApi getInstance() {
        if (instance == null) {
            synchronized (PasswordChangeApi.class) {
                if (instance == null) {
                    instance = new PasswordChangeApi();
                }
            }
        }
        return instance;
    }

    /**
     * The nonce is the raw success body of the first post, passed on unchanged.
     */
    public void changePassword(String newPass, PasswordListener listener) {
        Timber.i("changePassword called");
        ApiClient apiClient = ApiClient.getInstance2();
        String route = getRoute();
        HashMap<String, String> params = getNonceFetchParams();
        apiClient.postForm(route, params, new ResultCallback() {
            @Override
            public void onSuccess(String nonce) {
                Timber.i("got nonce success = " + nonce);
                changePasswordRequestWithNonce(newPass, nonce, "changePassword", listener);
            }

            @Override
            public void onFailed(Exception exception, String s) {

            }

            @Override
            public void onFailed(String error) {
                // A failed nonce fetch is reported as (null, false), so no second post is sent.
                Timber.i("got nonce failed s= " + error);
                listener.onDone(null, false);
            }
        });
    }

    /**
     * The username is read from preferences on each call. The nonce key is present but empty for
     * this request.
     */
    private HashMap<String, String> getNonceFetchParams() {
        String userName = PreferenceDataManager.getUserName();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "changePassword");
        map.put("username", userName);
        map.put("nonce", "");
        return map;
    }

    /**
     * The new-password mask and the current-password digest both use this nonce, and the nonce
     * itself is also sent as a plain parameter.
     */
    private void changePasswordRequestWithNonce(String newPass, String nonce, String type, PasswordListener listener) {
        String userName = PreferenceDataManager.getUserName();

        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("username", userName);
        map.put("nonce", nonce);
        map.put("newPassword", getXOREncryptedPassword(newPass, nonce));
        // The current password comes from preferences, not from the caller.
        map.put("currentPassword", Util.createMD5Password(nonce, userName, PreferenceDataManager.getUserPassword()));

        ApiClient apiClient = ApiClient.getInstance2();
        String route = getRoute();
        // Only this second post uses postFormWithAuth; the nonce fetch uses postForm.
        apiClient.postFormWithAuth(route, map, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Timber.i("changePasswordRequestWithNonce onSuccess " + result);
                // The body is only logged. Any onSuccess counts as success, with no statusCode
                // check.
                listener.onDone(null, true);
            }

            @Override
            public void onFailed(Exception e, String result) {

            }

            @Override
            public void onFailed(String result) {
                Timber.i("changePasswordRequestWithNonce onFailed " + result);
                listener.onDone(null, false);
            }
        });

    }

    /**
     * The nonce is still fetched with type changePassword, but the second post is sent with type
     * forgotPassword.
     */
    public void changePasswordOld(String newPass, PasswordListener listener) {
        Timber.i("changePassword called");
        Timber.i("getting nonce");
        ApiClient apiClient = ApiClient.getInstance2();
        String route = getRoute();
        HashMap<String, String> params = getNonceFetchParams();
        apiClient.postForm(route, params, new ResultCallback() {
            @Override
            public void onSuccess(String nonce) {
                Timber.i("got nonce = " + nonce);
                changePasswordRequestWithNonce(newPass, nonce, "forgotPassword", listener);
            }

            @Override
            public void onFailed(Exception exception, String s) {

            }

            @Override
            public void onFailed(String error) {
                Timber.e("nonce fetch failed for " +error );
                listener.onDone(null, false);
            }
        });

    }

    private String getRoute() {
        // Relative and ending in "?". It differs from the route PasswordResetApi uses.
        return "api/v2/passwordApi.jsp?";
    }


    /**
     * Each password byte is XORed with key byte i % key length. For example, a 5-byte password
     * with a 3-byte key uses key bytes 0,1,2,0,1. Both strings use the platform default charset.
     * An empty password returns an empty string. An empty key with a non-empty password throws
     * ArithmeticException from the modulo.
     */
    private String getXOREncryptedPassword(String pass, String key) {
        byte[] passByte = pass.getBytes();
        byte[] xorKey = key.getBytes();
        byte[] encrypted = new byte[passByte.length];

        for (int i = 0; i < passByte.length; ++i) {
            encrypted[i] = (byte) (passByte[i] ^ xorKey[i % xorKey.length]);
        }

        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
