/*
 * Runnable that passes an upload progress value to the listener's onUploadProgress.
 * UploadCallback2 posts one for each progress report to the main thread with kind 0, and every
 * kind takes the same path.
 */
package com.elvalio.api.fileApi;

public final class UploadProgressTask implements Runnable {

    public final int kind;
    public final transfer.FileProgressCallback listener;
    public final int progress;

    public UploadProgressTask(transfer.FileProgressCallback rls, int progress, int i) {
        kind = i;
        this.listener = rls;
        this.progress = progress;
    }

    @Override
    public final void run() {
        int i = kind;
        int progress = this.progress;
        transfer.FileProgressCallback rls = listener;
        switch (i) {
            case 0:
                rls.onUploadProgress(progress);
                break;
            default:
                rls.onUploadProgress(progress);
        }
    }
}
