/*
 * Keeps the process-wide file API state in static fields, along with the helpers that read it.
 * applyConfig copies the server URL and credentials from an ApiConfig. On its first call it also
 * creates two bounded queues and the active-request map, and starts the compressor thread (given
 * both queues) and the upload/download thread (given the request queue). addAuthParams and
 * hashPassword sign requests with an MD5 hex digest of a prefix, the username and the password, so
 * applyConfig has to run before them. isRequestCancelled reads cancel flags from activeRequests,
 * and createAuthProvider picks a signup provider by type.
 */
package com.elvalio.api.fileApi;

import android.app.Activity;
import android.text.TextUtils;

import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.elvalio.itelmobiledialer.provider.SignupProviderFactory;
import com.solnetro.base.apputil.arch.AppContext;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;

import timber.log.Timber;

public abstract class FileApiConfig {
    public static String billingUrl;
    public static String username;
    public static String password;
    public static String authToken;
    public static boolean debugEnabled;
    public static CompressorThread compressorThread;
    public static UploadDownloadThread uploadDownloadThread;
    public static boolean loggingEnabled = true;
    public static boolean logVerbose = true;
    public static boolean initialized;
    // Whether the login screen shows the show-password icon beside the password field.
    public static boolean showPasswordIcon = true;

    //============================================Upload Download managing=====================================================
    public static volatile ArrayBlockingQueue compressQueue;
    public static volatile ArrayBlockingQueue requestQueue;
    public static volatile ConcurrentHashMap activeRequests;
    //=========================================================================================================================

    public static void applyConfig(ApiConfig conf) {

        // An empty or "null" URL is only logged, and the values below are still stored;
        // FileApiRegistry.downloadFile and UploadManager.uploadFile check it again on each
        // request.
        if (TextUtils.isEmpty(conf.url) || conf.url.equals("null")) {
            Timber.e("Api configured with invalid billing url");
        }

        billingUrl = conf.url;
        username = conf.userName;
        password = conf.password;
        authToken = conf.authUrl;
        FileApiConfig.loggingEnabled = conf.isEnabled;

        // Called for its side effect; the returned instance is not used.
        FileApiClient.getInstance();
        FileApiClient.verbose = conf.verbose;

        // The compressor and the upload/download threads start once, on the first configuration;
        // BaseApplication.onTerminate stops them under the same lock.
        if (!initialized) {
            // Double-checked: the outer test skips the lock once setup is done, and the inner test
            // stops two concurrent first calls from creating two sets of queues and threads.
            synchronized (FileApiConfig.class) {
                if (!initialized) {
                    // Each queue holds at most 100 requests, and offer on a full queue returns
                    // false instead of blocking.
                    compressQueue = new ArrayBlockingQueue(100);
                    requestQueue = new ArrayBlockingQueue(100);
                    activeRequests = new ConcurrentHashMap();
                    compressorThread = new CompressorThread((BaseApplication) AppContext.getAccess().getContext().getApplicationContext(), compressQueue, requestQueue);
                    uploadDownloadThread = new UploadDownloadThread(requestQueue);
                    compressorThread.start();
                    uploadDownloadThread.start();
                    initialized = true;
                }
            }
        }
        // Runs on every call, so a later applyConfig replaces the compression config without
        // restarting the threads.
        compressorThread.compressionConfig = conf.compressionConfig;
    }

    /**
     * Only the user name goes into the nonce request; the password is sent later, hashed with the
     * nonce, by addAuthParams.
     */
    public static HashMap<String, String> createNonceParams() {
        HashMap<String, String> nonceParams = new HashMap<>();
        nonceParams.put("requesttype", "getNonce");
        nonceParams.put("contentType", "json");
        nonceParams.put("user", username);
        nonceParams.put("username", username);
        return nonceParams;
    }

    public static void addAuthParams(Map params) {
        params.put("user", username);
        params.put("username", username);

        // Uses whatever nonce ApiClient currently holds, so a nonce must be fetched before
        // signing.
        params.put("nonce", ApiClient.nonce);
        // For example, nonce "n1", user "u" and password "p" are hashed as the UTF-8 bytes of
        // "n1up".
        String passwordString = ApiClient.nonce + username + password;

        String passwordHash = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(passwordString.getBytes("UTF-8"));
            byte[] hash = digest.digest();
            StringBuilder hexString = new StringBuilder();

            for (byte byt : hash) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, which
                // preserves a leading zero: byte 0x0a gives 10+256=266, "10a", then "0a".
                hexString.append(Integer.toString((byt & 0xff) + 0x100, 16).substring(1));
            }

            passwordHash = hexString.toString();

        } catch (Exception e) {
            // On failure passwordHash stays "", and that is what is put in the request.
            e.printStackTrace();
        }

        params.put("password", passwordHash);
    }

    /**
     * Same MD5 hex digest as addAuthParams, but with txn as the prefix instead of the nonce; it
     * returns "" if hashing throws.
     */
    public static String hashPassword(String txn) {

        String passwordString = util.StringUtil.newBuilder(txn).append(username).append(password).toString();

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(passwordString.getBytes("UTF-8"));
            byte[] hash = digest.digest();
            StringBuilder hexString = new StringBuilder();

            for (byte byt : hash) {
                hexString.append(Integer.toString((byt & 0xff) + 0x100, 16).substring(1));
            }

           return hexString.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns false for an empty id, an unknown id or a null entry, and it relies on applyConfig
     * having created activeRequests.
     */
    public static boolean isRequestCancelled(String requestMappingID) {
        Timber.tag("OKHttpRequest").d("isCancelProcess messageID: %s", requestMappingID);
        if (!TextUtils.isEmpty(requestMappingID) && FileApiConfig.activeRequests.containsKey(requestMappingID)) {

            FileUploadDownloadParams uploadDownloadParams = (FileUploadDownloadParams) FileApiConfig.activeRequests.get(requestMappingID);
            // The entry can be removed between containsKey and get, for example by
            // UploadCallback2, so get may return null.
            if (uploadDownloadParams != null) {
                return uploadDownloadParams.cancelled;
            }
        }
        return false;
    }

    /**
     * The Intrinsics checks throw for null arguments, and any type other than the two handled
     * raises NoWhenBranchMatchedException.
     */
    public static auth.signup.SignupProvider createAuthProvider(SignupProviderFactory.ProviderTypes type, Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");

        switch (type) {
            case FIREBASE_AUTH:
                return new auth.signup.FirebaseSignupProvider(activity);
            case HUAWEI_AUTH:
                return new auth.signup.HuaweiSignupProvider();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
