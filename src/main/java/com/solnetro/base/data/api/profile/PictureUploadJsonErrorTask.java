/*
 * Packages a picture-upload JSON error call as a Runnable: it stores a listener, a JSONException
 * and a branch number, and run hands the listener and exception to notifyJsonError on ProfileApi$5
 * for branch 0, ProfileApi$6 for 1, and ProfileApi$8 for every other value, negative ones
 * included.
 */
package com.solnetro.base.data.api.profile;

import org.json.JSONException;

public final class PictureUploadJsonErrorTask implements Runnable {
    public final int branch;
    public final ProfilePictureUploadListener listener;
    public final JSONException error;

    public PictureUploadJsonErrorTask(ProfilePictureUploadListener listener, JSONException error, int branch) {
        this.branch = branch;
        this.listener = listener;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int branch = this.branch;
        JSONException error = this.error;
        ProfilePictureUploadListener listener = this.listener;
        switch (branch) {
            case 0:
                ProfileApi$5.notifyJsonError(listener, error);
                return;
            case 1:
                ProfileApi$6.notifyJsonError(listener, error);
                return;
            default:
                ProfileApi$8.notifyJsonError(listener, error);
                return;
        }
    }
}
