/*
 * Packages a picture-upload result call as a Runnable: it stores an int code, a listener, a string
 * value and a branch number, and run passes code, listener and value, in that order, to
 * notifyUploadResult on ProfileApi$5 for branch 0, ProfileApi$6 for 1, and ProfileApi$8 for any
 * other value.
 */
package com.solnetro.base.data.api.profile;

public final class PictureUploadResultTask implements Runnable {
    public final int branch;
    public final int code;
    public final ProfilePictureUploadListener listener;
    public final String value;

    public PictureUploadResultTask(int code, ProfilePictureUploadListener listener, String value, int branch) {
        this.branch = branch;
        this.code = code;
        this.listener = listener;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int branch = this.branch;
        int code = this.code;
        String value = this.value;
        ProfilePictureUploadListener listener = this.listener;
        switch (branch) {
            case 0:
                ProfileApi$5.notifyUploadResult(code, listener, value);
                return;
            case 1:
                ProfileApi$6.notifyUploadResult(code, listener, value);
                return;
            default:
                ProfileApi$8.notifyUploadResult(code, listener, value);
                return;
        }
    }
}
