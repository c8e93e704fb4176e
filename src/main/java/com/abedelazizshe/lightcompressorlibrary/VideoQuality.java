package com.abedelazizshe.lightcompressorlibrary;

/**
 * The video quality a compression runs at (the compressor library is not served; this holds the
 * level the callers choose).
 */
public enum VideoQuality {
    MEDIUM
}
