/*
 * Serializes uploads: a static lock, a condition and the volatile uploading flag let one caller at
 * a time get past the wait loop in upload. upload first reports a configuration error to the
 * progress callback. It then takes the lock, waits while the flag is held, claims the flag, and
 * posts an UploadErrorTask to the main looper on any exception. The finally block clears the flag
 * and wakes one waiter only if this call claimed it, then unlocks.
 */
package com.elvalio.api.fileApi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import timber.log.Timber;
import transfer.FileProgressCallback;

public abstract class FileUploader {
    public static final ReentrantLock uploadLock = new ReentrantLock();
    public static final Condition uploadCondition = uploadLock.newCondition();
    public static volatile boolean uploading = false;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void upload(FileProgressCallback progressCallback) {
        // no upload URL is available here, so it is always empty
        String uploadUrl = null;
        if (!TextUtils.isEmpty(uploadUrl)) {
            throw new NullPointerException();
        }
        if (progressCallback != null) {
            progressCallback.onUploadError(new FileApiError("Api configured with invalid billing url"));
        }
        uploadLock.lock();
        Timber.tag("FileApi").i("upload: Acquired Lock");
        boolean acquired = false;
        try {
            if (!TextUtils.isEmpty(uploadUrl)) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("x-auth-token", null);
            }
            // A loop rather than a single check, because await can return spuriously or after
            // another caller has already claimed the flag.
            while (uploading) {
                Timber.tag("FileApi").w("upload: File Uploading going to wait");
                uploadCondition.await();
            }
            uploading = true;
            acquired = true;
            Timber.tag("FileApi").i("upload: isCurrentlyUploading: true");
            throw new NullPointerException();
        } catch (Exception e) {
            mainHandler.post(new com.elvalio.api.fileApi.UploadErrorTask(progressCallback, e, 2));
            Timber.tag("FileApi").e(e, "upload: Exception");
        } finally {
            if (acquired) {
                uploading = false;
                uploadCondition.signal();
            }
            uploadLock.unlock();
        }
    }
}
