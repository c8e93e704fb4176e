/*
 * Runnable that passes an upload failure to a listener as a FileApiError carrying the exception's
 * message; every kind value ends in onUploadError. UploadManager posts kind 0 when building a
 * request throws, and UploadCallback2 posts kind 1 on an error response.
 */
package com.elvalio.api.fileApi;

import java.util.concurrent.locks.ReentrantLock;

public final class UploadErrorTask implements Runnable {

    public final int kind;
    public final transfer.FileProgressCallback listener;
    public final Exception e;

    public UploadErrorTask(transfer.FileProgressCallback listener, Exception e, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.e = e;
    }

    @Override
    public final void run() {
        int i = kind;
        transfer.FileProgressCallback rls = listener;
        Throwable re = this.e;
        switch (i) {
            case 0:
                rls.onUploadError(new FileApiError(re.getMessage()));
                break;
            case 1:
                rls.onUploadError(new FileApiError(re.getMessage()));
                break;
            case 2:
                ReentrantLock lock = FileUploader.uploadLock;
                rls.onUploadError(new FileApiError(re.getMessage()));
                break;
            default:
                rls.onUploadError(new FileApiError(re.getMessage()));
        }
    }
}
