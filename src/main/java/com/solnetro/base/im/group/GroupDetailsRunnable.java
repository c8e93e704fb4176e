/*
 * Runs one static upload-result callback with the stored activity. Selector 0 calls
 * GroupDetailsDialerListener.onUploadFailed, 1 calls
 * GroupDetailsFileUploadReceiver.onUploadFailed, and any other value calls
 * GroupDetailsImagePickerListener.finishUploadSuccess.
 */
package com.solnetro.base.im.group;

// Runs one of the GroupDetailsActivity callbacks, chosen by selector.
public final class GroupDetailsRunnable implements Runnable {
    public final GroupDetailsActivity activity;
    public final int selector;

    public GroupDetailsRunnable(GroupDetailsActivity groupDetailsActivity, int i) {
        this.selector = i;
        this.activity = groupDetailsActivity;
    }

    @Override
    public final void run() {
        int i = this.selector;
        GroupDetailsActivity groupDetailsActivity = this.activity;
        // Case 2 and the default run the same call, so every selector above 1 gives
        // finishUploadSuccess.
        switch (i) {
            case 0:
                GroupDetailsDialerListener.onUploadFailed(groupDetailsActivity);
                return;
            case 1:
                GroupDetailsFileUploadReceiver.onUploadFailed(groupDetailsActivity);
                return;
            case 2:
                GroupDetailsImagePickerListener.finishUploadSuccess(groupDetailsActivity);
                return;
            default:
                GroupDetailsImagePickerListener.finishUploadSuccess(groupDetailsActivity);
                return;
        }
    }
}
