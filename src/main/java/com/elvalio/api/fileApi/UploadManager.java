/*
 * Queues file uploads so that only one upload is in flight at a time. postUpload and
 * postUploadSimple hand work to a single-thread executor. uploadFile takes uploadLock, waits on
 * uploadDone while isUploading is set, marks an upload as running, signs the params and offers an
 * UPLOAD request to FileApiConfig.compressQueue. UploadCallback2 clears the flag and signals the
 * condition when the server answers or fails. FileApiConfig.applyConfig must have run first so
 * that the queue and billing URL exist.
 */
package com.elvalio.api.fileApi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvalio.api.fileApi.types.RequestType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import timber.log.Timber;

public abstract class UploadManager {
    /**
     * Shared with UploadCallback2, which takes it to clear isUploading and signal uploadDone.
     */
    public static final ReentrantLock uploadLock = new ReentrantLock();
    public static final Condition uploadDone = uploadLock.newCondition();
    public static volatile boolean isUploading = false;
    /**
     * A single thread means that while uploadFile waits for a running upload, every later posted
     * upload waits behind it.
     */
    public static final ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postUpload(transfer.FileProgressCallback listener, String requestUrl, HashMap<String, String> requestParams, HashMap<String, String> requestFileParams, HashMap<String, String> fileAdditionalParams) {
        String authtoken = null;
        if (TextUtils.isEmpty(authtoken)) {
            uploadExecutor.execute(new app.call.TaskRunnable(listener, requestUrl, requestParams,
                    requestFileParams, fileAdditionalParams));
        } else {
            FileUploader.executor.execute(new MessageBroadcastTask(listener, requestUrl, requestParams, requestFileParams));
        }
    }

    public static void postUploadSimple(String requestUrl, HashMap<String, String> requestParams,
                                        HashMap<String, String> fileAdditionalParams, transfer.FileProgressCallback listener) {
        String authtoken = null;
        if (TextUtils.isEmpty(authtoken)) {
            // requestParams become the signed fileParams and fileAdditionalParams the file params;
            // there is no result callback and secure is false.
            uploadExecutor.execute(() -> uploadFile(requestUrl, requestParams, fileAdditionalParams, null, listener, false));
        } else {
            FileUploader.executor.execute(new androidx.camera.camera2.internal.t_2(requestUrl,
                    requestParams, fileAdditionalParams, listener, 12));
        }
    }

    public static void uploadFile(String serviceUrl, Map fileParams, Map addParams, callback.ResultCallback callback, transfer.FileProgressCallback listener, boolean isSecure) {

        // The error is reported to the listener, and the method still goes on below.
        if (TextUtils.isEmpty(FileApiConfig.billingUrl) || FileApiConfig.billingUrl.equals("null")) {
            if (listener != null) {
                listener.onUploadError(new FileApiError("Api configured with invalid billing url"));
            }
        }

        // Taken before the try so that the finally block only unlocks a lock this thread holds.
        uploadLock.lock();
        if (FileApiConfig.loggingEnabled) {
            Timber.tag("FileApi").i("upload: Acquired Lock");
        }

        try {
            HashMap<String, String> headerForDetails = null;
            if (!TextUtils.isEmpty(FileApiConfig.authToken)) {
                headerForDetails = new HashMap<>();
                headerForDetails.put("x-auth-token", FileApiConfig.authToken);
            }

            // only one upload runs at a time; wait until the current one signals completion
            while (isUploading) {
                if (FileApiConfig.loggingEnabled) {
                    Timber.tag("FileApi").w("upload: File Uploading going to wait");
                }
                // await releases uploadLock while waiting; an InterruptedException goes to the
                // catch below.
                uploadDone.await();
            }

            // From here until UploadCallback2 clears the flag, later uploadFile calls wait.
            isUploading = true;
            if (FileApiConfig.loggingEnabled) {
                Timber.tag("FileApi").i("upload: isCurrentlyUploading: true");
            }

            // Same joining as the download path: "host/api" plus "/put" gives "host/api/put".
            String url = (FileApiConfig.billingUrl.endsWith("/") ? FileApiConfig.billingUrl : FileApiConfig.billingUrl + "/") + (serviceUrl.startsWith("/") ? serviceUrl.substring(1) : serviceUrl);

            FileApiConfig.addAuthParams(fileParams);

            UploadCallback2 fileListener = new UploadCallback2(listener, fileParams);

            ArrayBlockingQueue<FileTransferRequest> compressQueue = FileApiConfig.compressQueue;

            app.parcel2.LocationFinder fileRequestBuilder = new app.parcel2.LocationFinder(1);
            fileRequestBuilder.requestType = RequestType.UPLOAD;
            fileRequestBuilder.serviceUrl = url;
            fileRequestBuilder.headers = headerForDetails;
            fileRequestBuilder.params = fileParams;
            fileRequestBuilder.fileParams = addParams;
            fileRequestBuilder.listener = fileListener;
            fileRequestBuilder.resultCallback = callback;
            fileRequestBuilder.secure = isSecure;

            // offer does not block; if all 100 slots are taken it returns false and the request is
            // not queued.
            compressQueue.offer(fileRequestBuilder.build());

            if (FileApiConfig.loggingEnabled) {
                Timber.tag("FileApi").i("upload: new upload request added to compressor queue");
            }

        } catch (Exception e) {
            // Any failure while building the request reaches the listener on the main thread as
            // kind 0.
            mainHandler.post(new UploadErrorTask(listener, e, 0));
            Timber.tag("FileApi").e(e, "upload: Exception");

        } finally {
            uploadLock.unlock();
        }
    }
}
