/*
 * Runnable that hands an upload's server response string to the listener's onUploadFinished.
 * UploadCallback2 posts it to the main thread with kind 0, and every kind takes the same path.
 */
package com.elvalio.api.fileApi;

public final class UploadFinishedTask implements Runnable {

    public final int kind;
    public final transfer.FileProgressCallback listener;
    public final String result;

    public UploadFinishedTask(transfer.FileProgressCallback rls, String result, int i) {
        kind = i;
        this.listener = rls;
        this.result = result;
    }

    @Override
    public final void run() {
        int i = kind;
        String rs = result;
        transfer.FileProgressCallback rls = listener;
        switch (i) {
            case 0:
                rls.onUploadFinished(rs);
                break;
            default:
                rls.onUploadFinished(rs);
        }
    }
}
