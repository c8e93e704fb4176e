package com.abedelazizshe.lightcompressorlibrary;

/**
 * Stand-in for the video compressor library's listener (the library is not served). Hears one
 * video compression of VideoCompressor: its start, its progress in percent, and how it
 * ends.
 */
public interface CompressionListener {
    void onStart();

    void onProgress(float percent);

    void onSuccess();

    void onFailure(String failureMessage);
}
