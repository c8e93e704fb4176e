/*
 * Packages a picture-upload error call as a Runnable: it stores a listener, a FileApiError and a
 * branch number, and run passes the listener and error to the static notifyUploadError of
 * ProfileApi$5 when branch is 0, of ProfileApi$6 when it is 1, and of ProfileApi$8 for any other
 * value, negative ones included.
 */
package com.solnetro.base.data.api.profile;

import com.elvalio.api.fileApi.FileApiError;

public final class PictureUploadFailureTask implements Runnable {
    public final int branch;
    public final ProfilePictureUploadListener listener;
    public final FileApiError error;

    public PictureUploadFailureTask(ProfilePictureUploadListener listener, FileApiError error, int branch) {
        this.branch = branch;
        this.listener = listener;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int branch = this.branch;
        FileApiError error = this.error;
        ProfilePictureUploadListener listener = this.listener;
        switch (branch) {
            case 0:
                ProfileApi$5.notifyUploadError(listener, error);
                return;
            case 1:
                ProfileApi$6.notifyUploadError(listener, error);
                return;
            default:
                ProfileApi$8.notifyUploadError(listener, error);
                return;
        }
    }
}
