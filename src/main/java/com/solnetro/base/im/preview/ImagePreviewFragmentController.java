/*
 * Carries three int settings for a preview fragment's back, download and open-with-other-apps
 * controls.
 */
package com.solnetro.base.im.preview;

public class ImagePreviewFragmentController {
    public int showBackButton;
    public int showDownLoadButton;
    public int showOpenWithOtherApps;

    /**
     * Argument order is back, open-with, download, which differs from the field order.
     */
    public ImagePreviewFragmentController(int showBackButton, int showOpenWithOtherApps, int showDownLoadButton) {
        this.showBackButton = showBackButton;
        this.showOpenWithOtherApps = showOpenWithOtherApps;
        this.showDownLoadButton = showDownLoadButton;
    }
}
