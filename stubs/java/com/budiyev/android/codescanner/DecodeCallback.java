package com.budiyev.android.codescanner;

import com.google.zxing.Result;

/** Stand-in for the code-scanner library's decode callback (the library is not served here). */
public interface DecodeCallback {
    void onDecoded(Result result);
}
