/*
 * Wraps an activity, a progress value and an action code so that a background upload callback can
 * hand the value to the UI thread with runOnUiThread. When posted, run() forwards the value to one
 * static handler chosen by the code.
 */
package com.solnetro.base.im.group;

// Runs one of several upload progress callbacks, chosen by action.
public final class DispatchRunnable implements Runnable {
    public final int action;
    public final GroupDetailsActivity activity;
    public final int value;

    public DispatchRunnable(GroupDetailsActivity groupDetailsActivity, int value, int action) {
        this.action = action;
        this.activity = groupDetailsActivity;
        this.value = value;
    }

    @Override
    public final void run() {
        int action = this.action;
        int value = this.value;
        GroupDetailsActivity groupDetailsActivity = this.activity;
        switch (action) {
            case 0:
                GroupDetailsDialerListener.onUploadProgressUpdate(groupDetailsActivity, value);
                return;
            case 1:
                GroupDetailsFileUploadReceiver.onUploadProgress(groupDetailsActivity, value);
                return;
            case 2:
                GroupDetailsImagePickerListener.updateUploadProgress(groupDetailsActivity, value);
                return;
            // The image picker listener posts code 2 for encrypted uploads and 3 for plain ones.
            // Both reach this branch and go to the same dialog updater, as any unmatched code
            // does.
            default:
                GroupDetailsImagePickerListener.updateUploadProgress(groupDetailsActivity, value);
                return;
        }
    }
}
