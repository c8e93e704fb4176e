/*
 * Callbacks for a preview screen's download, open and video-preview actions.
 */
package com.solnetro.base.im.preview;

public interface ImagePreviewClicker {
    void downloadImage();

    void openImage();

    void toVideoPreview();
}
