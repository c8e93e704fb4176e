package com.budiyev.android.codescanner;

/** Stand-in for the code-scanner library's auto focus modes (the library is not served here). */
public enum AutoFocusMode {
    SAFE,
    CONTINUOUS
}
