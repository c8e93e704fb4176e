/*
 * Receives byte counts from an upload body and forwards them to a ResponseListener2, optionally
 * logging each call. Any exception from the listener or the arithmetic is caught and logged, so it
 * does not propagate to the caller.
 */
package com.elvalio.api.fileApi;

import response.ResponseListener2;
import timber.log.Timber;

/**
 * Turns byte counts into a whole-number percentage for a ResponseListener2; both type branches
 * behave the same.
 */
public final class ProgressReporter implements ProgressListener {
    public final int type;
    public final ResponseListener2 listener;

    public ProgressReporter(ResponseListener2 listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    public final void onProgress(long uploadedBytes, long totalBytes) {
        int type = this.type;
        ResponseListener2 listener = this.listener;
        switch (type) {
            case 0:
                try {
                    int progress;
                    if (totalBytes != -1L) {
                        // Integer division truncates, so 1000 of 3000 bytes gives 100000 / 3000 =
                        // 33. A total of 0 throws ArithmeticException, which the catch below logs
                        // instead of reporting.
                        progress = (int) (100 * uploadedBytes / totalBytes);
                        listener.onProgress(progress);
                    } else {
                        // Total size unknown: report the byte count instead of a percentage
                        listener.onProgress((int) uploadedBytes);
                        // Set only so the verbose log line has a value; it is not sent to the
                        // listener.
                        progress = 0;
                    }
                    // The static FileApiClient.verbose flag is read on every call, so changing it
                    // affects uploads already in progress.
                    if (FileApiClient.verbose) {
                        Timber.Forest.tag("OKHttpRequest");
                        Timber.Forest.d("Total: " + totalBytes + " Uploaded: " + uploadedBytes + " Progress: " + progress);
                    }
                } catch (Exception e) {
                    Timber.Forest.tag("OKHttpRequest");
                    Timber.Forest.e(e, "Exception");
                }
                return;
            default:
                try {
                    int progress;
                    if (totalBytes != -1L) {
                        progress = (int) (100 * uploadedBytes / totalBytes);
                        listener.onProgress(progress);
                    } else {
                        listener.onProgress((int) uploadedBytes);
                        progress = 0;
                    }
                    if (FileApiClient.verbose) {
                        Timber.Forest.tag("OKHttpRequest");
                        Timber.Forest.d("Total: " + totalBytes + " Uploaded: " + uploadedBytes + " Progress: " + progress);
                    }
                } catch (Exception e) {
                    Timber.Forest.tag("OKHttpRequest");
                    Timber.Forest.e(e, "Exception");
                }
                return;
        }
    }
}
