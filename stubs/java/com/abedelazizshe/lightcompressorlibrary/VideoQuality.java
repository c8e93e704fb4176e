package com.abedelazizshe.lightcompressorlibrary;

/**
 * Stand-in for the video compressor library's quality level (the library is not served): the
 * level the callers choose.
 */
public enum VideoQuality {
    MEDIUM
}
