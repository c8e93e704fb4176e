/*
 * Sends a forgotPassword request in two posts to /api/passwordApi.jsp through the shared
 * ApiClient. The first post fetches a nonce for the username. The second adds that nonce, the
 * XOR-masked new password and a digest of the stored password, and reports (null, success) to the
 * listener. The second request's map is created before the first post, and the nonce callback
 * fills it in and sends it.
 */
package com.solnetro.base.data.api.login;

import com.solnetro.base.apputil.Util;
import android.util.Base64;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;

import callback.ResultCallback;

import java.util.HashMap;

import timber.log.Timber;

public class PasswordResetApi {

    /**
     * Read once, when the class is initialized. Every later request reuses this value, even if the
     * stored username changes.
     */
    private static final String userName = PreferenceDataManager.getUserName();
    private static volatile PasswordResetApi instance = null;

    public static PasswordResetApi getInstance() {
        if (instance == null) {
            synchronized (PasswordResetApi.class) {
                if (instance == null) {
                    instance = new PasswordResetApi();
                }
            }
        }
        return instance;
    }

    /**
     * Unlike the change-password fetch, this one sends no nonce key.
     */
    private HashMap<String,String> getNonceFetchParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "forgotPassword");
        map.put("username", userName);
        return map;
    }

    public void changePassword(String newPass, PasswordListener listener) {
        Timber.i("changePassword called");
        // A new map for each call, captured by the callback. The type and username are set here,
        // and the nonce-based fields are added only once the nonce arrives.
        HashMap<String,String> map= new HashMap<>();
        map.put("type", "forgotPassword");
        map.put("username", userName);
        Timber.i("getting nonce");
        ApiClient apiClient = ApiClient.getInstance2();
        String route = getRoute();
        HashMap<String, String> params = getNonceFetchParams();
        apiClient.postForm(route, params, new ResultCallback() {
            @Override
            public void onSuccess(String nonce) {
                Timber.i("got nonce = " + nonce);
                // The mask and the digest both use the same nonce that is sent alongside them.
                map.put("newPassword", getXOREncryptedPassword(newPass, nonce));
                map.put("currentPassword",Util.createMD5Password(nonce, userName, PreferenceDataManager.getUserPassword()));
                map.put("nonce", nonce);
                apiClient.postFormWithAuth(route, map, new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Any success body counts as success; it is not parsed.
                        listener.onDone(null, true);
                    }

                    @Override
                    public void onFailed(Exception e, String result) {

                    }

                    @Override
                    public void onFailed(String result) {
                        listener.onDone(null, false);
                    }
                });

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
        return "/api/passwordApi.jsp";
    }

    /**
     * Same masking as in PasswordChangeApi: byte i of the password XOR key byte i % key length,
     * then Base64 with NO_WRAP. An empty key throws unless the password is empty too.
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
