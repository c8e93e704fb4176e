package com.budiyev.android.codescanner;

/** Stand-in for the code-scanner library's error callback (the library is not served here). */
public interface ErrorCallback {
    void onError(Throwable error);
}
