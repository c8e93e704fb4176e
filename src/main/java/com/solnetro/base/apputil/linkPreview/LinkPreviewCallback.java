package com.solnetro.base.apputil.linkPreview;

/**
 * Told when a link preview fetch starts (onPre) and when it ends (onPos), with what the page gave
 * and whether the fetch failed.
 */
public interface LinkPreviewCallback {

    void onPre();

    void onPos(SourceContent sourceContent, boolean failed);
}
