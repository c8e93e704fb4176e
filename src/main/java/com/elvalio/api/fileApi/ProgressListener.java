package com.elvalio.api.fileApi;

/**
 * Told the bytes written so far and the total after each chunk of a file request body.
 */
public interface ProgressListener {
    void onProgress(long uploadedBytes, long totalBytes);
}
