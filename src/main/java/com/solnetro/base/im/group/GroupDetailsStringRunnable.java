/*
 * Every selector value runs GroupDetailsImagePickerListener.showUploadFailure with the stored
 * activity and string, so the selector has no effect on what runs.
 */
package com.solnetro.base.im.group;

// Runs one of the GroupDetailsActivity callbacks that take a string, chosen by selector.
public final class GroupDetailsStringRunnable implements Runnable {
    public final GroupDetailsActivity activity;
    public final String value;
    public final int selector;

    /**
     * The string is kept as given and handed on unchanged each time run executes.
     */
    public GroupDetailsStringRunnable(GroupDetailsActivity groupDetailsActivity, String str, int i) {
        this.selector = i;
        this.activity = groupDetailsActivity;
        this.value = str;
    }

    @Override
    public final void run() {
        int i = this.selector;
        String str = this.value;
        GroupDetailsActivity groupDetailsActivity = this.activity;
        switch (i) {
            case 0:
                GroupDetailsImagePickerListener.showUploadFailure(groupDetailsActivity, str);
                return;
            default:
                GroupDetailsImagePickerListener.showUploadFailure(groupDetailsActivity, str);
                return;
        }
    }
}
