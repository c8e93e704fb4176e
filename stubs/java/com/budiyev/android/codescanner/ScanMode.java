package com.budiyev.android.codescanner;

/** Stand-in for the code-scanner library's scan modes (the library is not served here). */
public enum ScanMode {
    SINGLE,
    CONTINUOUS,
    PREVIEW
}
