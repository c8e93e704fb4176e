/*
 * Runs file downloads on a pool of five threads and builds each download request. download and
 * downloadWithCallback schedule downloadFile on that pool. downloadFile skips files already listed
 * in activeDownloads, joins the service path to FileApiConfig.billingUrl, adds the auth parameters
 * and hands a DOWNLOAD request to FileApiClient.transferManager. activeDownloads is a
 * copy-on-write list read and written by all pool threads.
 */
package com.elvalio.api.fileApi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvalio.api.fileApi.types.RequestType;

import encryption.EncryptionParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FileApiRegistry {
    public static final ExecutorService downloadExecutor = Executors.newFixedThreadPool(5);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final CopyOnWriteArrayList<File> activeDownloads = new CopyOnWriteArrayList<>();

    public static void download(String serviceUrl, File tempFile, HashMap<String, String> headerForDetails,
                                HashMap<String, String> params, download.DownloadCallback downloadResultListener) {
        String authtoken = null;
        if (TextUtils.isEmpty(authtoken)) {
            // The map passed as headerForDetails becomes downloadFile's params, while this
            // method's params argument, the result callback and the encryption are not passed on.
            downloadExecutor.execute(() -> downloadFile(serviceUrl, tempFile, headerForDetails, null, downloadResultListener, null));
        } else {
            FileTracker.executor.execute(new androidx.camera.camera2.internal.t_2(serviceUrl,
                    tempFile, headerForDetails, downloadResultListener, 11));
        }
    }

    public static void downloadWithCallback(String serviceUrl, File tempFile, HashMap<String, String> headerForDetails,
                                            callback.ResultCallback callback, download.DownloadCallback downloadResultListener) {
        String authtoken = null;
        if (TextUtils.isEmpty(authtoken)) {
            // Same as download, except that the caller's ResultCallback is passed through.
            downloadExecutor.execute(() -> downloadFile(serviceUrl, tempFile, headerForDetails, callback, downloadResultListener, null));
        } else {
            FileTracker.executor.execute(() -> FileTracker.trackFile(tempFile, downloadResultListener));
        }
    }

    public static void downloadFile(String serviceUrl, File tempFile, Map<String, String> params,
                                    callback.ResultCallback callback, download.DownloadCallback downloadResultListener,
                                    EncryptionParams encryption) {

        // An empty or "null" billing URL is reported to the listener, and execution still
        // continues below.
        if (TextUtils.isEmpty(FileApiConfig.billingUrl) || FileApiConfig.billingUrl.equals("null")) {
            if (downloadResultListener != null) {
                downloadResultListener.onDownloadError(new FileApiError("Api configured with invalid billing url"));
            }
        }

        // a file that is already being downloaded is not requested again
        if (activeDownloads.contains(tempFile)) {
            return;
        }
        activeDownloads.add(tempFile);

        HashMap<String, String> headerForDetails = null;
        // The auth token header is sent only when one is configured; otherwise the request has
        // null headers.
        if (!TextUtils.isEmpty(FileApiConfig.authToken)) {
            headerForDetails = new HashMap<>();
            headerForDetails.put("x-auth-token", FileApiConfig.authToken);
        }

        // Joins the parts with exactly one slash: billingUrl "host/api" with serviceUrl "/get"
        // gives "host/api/get", and "host/api/" with "get" gives the same.
        String url = (FileApiConfig.billingUrl.endsWith("/") ? FileApiConfig.billingUrl : util.StringUtil.buildString(new StringBuilder(), FileApiConfig.billingUrl, "/")) + (serviceUrl.startsWith("/") ? serviceUrl.substring(1) : serviceUrl);

        try {
            // Waits half a second on the pool thread; an interrupt is printed and then ignored.
            Thread.sleep(500L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Writes user, nonce and password hash into params, so the map must be mutable.
        FileApiConfig.addAuthParams(params);

        FileApiCallback downloadApiCallback = new FileApiCallback(downloadResultListener, tempFile, params);

        app.parcel2.LocationFinder requestBuilder = new app.parcel2.LocationFinder(1);
        requestBuilder.requestType = RequestType.DOWNLOAD;
        requestBuilder.serviceUrl = url;
        requestBuilder.headers = headerForDetails;
        requestBuilder.params = params;
        // an end-to-end encrypted file is decrypted once it has arrived
        requestBuilder.transLoc = encryption;
        requestBuilder.tempFile = tempFile;
        requestBuilder.listener = downloadApiCallback;
        requestBuilder.resultCallback = callback;
        FileTransferRequest request = requestBuilder.build();

        // The result comes back through downloadApiCallback, which holds the listener, the file
        // and the signed params.
        FileApiClient.transferManager.download(request, 0);
    }
}
