/*
 * Receives the outcome of one upload and reports it to the caller's listener on the main thread.
 * On success and on error it first clears UploadManager.isUploading and signals uploadDone under
 * uploadLock, which wakes an uploadFile call waiting for the previous upload to finish. It then
 * drops the request from FileApiConfig.activeRequests by its messageId.
 */
package com.elvalio.api.fileApi;

import java.util.Map;

import timber.log.Timber;

public final class UploadCallback2 extends response.ResponseListener2 {

    public final transfer.FileProgressCallback listener;
    public final Map requestParams;

    public UploadCallback2(transfer.FileProgressCallback listener, Map fileParams) {
        this.listener = listener;
        requestParams = fileParams;
    }

    @Override
    public final void onErrorResponse(Exception e) {
        UploadManager.uploadLock.lock();
        UploadManager.isUploading = false;
        UploadManager.uploadDone.signal();
        UploadManager.uploadLock.unlock();

        // String concatenation turns a missing messageId into the key "null".
        String messageID = "" + requestParams.get("messageId");
        FileApiConfig.activeRequests.remove(messageID);

        if (FileApiConfig.loggingEnabled) {
            Timber.tag("FileApi").e(e, "upload: onErrorResponse(): sending signal to release lock");
        }
        UploadManager.mainHandler.post(new UploadErrorTask(listener, e, 1));
    }

    @Override
    public final void onProgress(int progress) {
        // Progress only posts to the main thread and leaves the lock and the flag untouched.
        UploadManager.mainHandler.post(new UploadProgressTask(listener, progress, 0));
    }

    @Override
    public final void onResponse(String res) {

        UploadManager.uploadLock.lock();
        UploadManager.isUploading = false;
        UploadManager.uploadDone.signal();
        UploadManager.uploadLock.unlock();

        String messageID = "" + requestParams.get("messageId");
        FileApiConfig.activeRequests.remove(messageID);

        if (FileApiConfig.loggingEnabled) {
            Timber.tag("FileApi").i("upload: onResponse(): sending signal to release lock");
        }

        UploadManager.mainHandler.post(new UploadFinishedTask(listener, res, 0));
    }

}
