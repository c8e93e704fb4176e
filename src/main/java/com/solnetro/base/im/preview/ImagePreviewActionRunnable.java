/*
 * Runs one of three display steps on the preview activity, picked by the action code fixed at
 * construction, so each step can be posted to another thread or a handler as a plain Runnable.
 */
package com.solnetro.base.im.preview;

public final class ImagePreviewActionRunnable implements Runnable {
    public final int actionCode;
    public final ImagePreviewAndDownloadActivity activity;

    public ImagePreviewActionRunnable(ImagePreviewAndDownloadActivity activity, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionCode) {
            case 0:
                this.activity.showLoadingIndicator();
                return;
            case 1:
                this.activity.showMediaPagerContent();
                return;
            // Any code other than 0 or 1 lands here, negative values included.
            default:
                this.activity.showMediaPagerContentOnReady();
                return;
        }
    }
}
