/*
 * Listens for upload broadcasts about a group's image and feeds the results into the owning
 * GroupDetailsActivity. Progress broadcasts are parsed into a number and passed to the GUI thread
 * through a DispatchRunnable. If the text can't be parsed, it is shown as-is with an indeterminate
 * bar instead. A finished-upload broadcast either reports failure, with a toast and a
 * GroupDetailsRunnable, or dispatches a group-name-change request carrying the group's current id,
 * name and encryption flag. register must be called before any broadcasts arrive, and unRegister
 * must be paired with it.
 */
package com.solnetro.base.im.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;

import com.alaap.app.R;
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.util.I;

import group.event.GroupRenameEvent;

import timber.log.Timber;

public final class GroupDetailsFileUploadReceiver extends BroadcastReceiver {
    private final GroupDetailsActivity activity;

    public GroupDetailsFileUploadReceiver(GroupDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    public static void onUploadFailed(GroupDetailsActivity groupDetailsActivity) {
       showUploadFailure(groupDetailsActivity);
    }

    public static void onUploadProgress(GroupDetailsActivity activity, int progress) {
        applyUploadProgress(activity, progress);
    }

    /**
     * Posting to the view model works from any thread, but setText touches the view directly, so
     * this helper and showUploadFailure must run on the main thread.
     */
    private static final void applyUploadProgress(GroupDetailsActivity activity, int progress) {
        activity.getViewModel().getGroupImageUploadingProgressProgress().postValue(progress);

        // At exactly 100 the bar switches to indeterminate and the status text changes to the
        // finish-and-verify message while the server completes its work.
        if (progress == 100) {
            activity.getViewModel().getGroupImageUploadingProgressIsIndeterminate().postValue(true);
            activity.getBinding().tvGroupImageUploadingStatus.setText(activity.getString(R.string.uploadFinishAndVerify));
        }
    }

    private static final void showUploadFailure(GroupDetailsActivity activity) {
        activity.getViewModel().getGroupImageUploadingProgressVisibility().postValue(false);
        activity.getBinding().tvGroupImageUploadingStatus.setText(activity.getString(R.string.failed_to_change_group_image));
        // Clears the remembered upload path before setGroupImage redraws the image.
        activity.setLastUploadingImagePath(null);
        activity.setGroupImage();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        GroupDetailsActivity groupDetailsActivity = activity;
        BaseBundle extras = intent.getExtras();

        if (extras != null) {
            // PROGRESS is checked first, so an intent that carries both keys is handled only as
            // progress. The intent's action is never examined; only the extras decide the
            // handling.
            if (extras.containsKey("PROGRESS")) {
                String progressText = extras.getString("PROGRESS");

                try {
                    int progress;
                    if (progressText != null) {
                        // drop the trailing character before parsing
                        String number = progressText.substring(0, progressText.length() - 1);
                        progress = Integer.parseInt(number);
                    } else {
                        // A missing progress value counts as 0.
                        progress = 0;
                    }

                    Gui.get().run(new DispatchRunnable(groupDetailsActivity, progress, 1));
                } catch (Exception e) {
                    // Unparsable progress text is shown verbatim in the status line, with the bar
                    // set to indeterminate.
                    activity.getViewModel().getGroupImageUploadingProgressIsIndeterminate().postValue(true);
                    activity.getBinding().tvGroupImageUploadingStatus.setText(progressText);
                }
            } else if (extras.containsKey("GROUP_CHAT_GROUP_IMAGE_PATH")) {
                String imagePath = extras.getString("GROUP_CHAT_GROUP_IMAGE_PATH");

                // The literal "FAILED" marks a failed upload. A null path does nothing, and any
                // other value is treated as success.
                if ("FAILED".equals(imagePath)) {
                    I.toast(activity.getString(R.string.somethingWentWrong));
                    Gui.get().run(new GroupDetailsRunnable(groupDetailsActivity, 1));
                } else if (imagePath != null) {
                    GroupRenameEvent event = new GroupRenameEvent(groupDetailsActivity.getGroupId(), groupDetailsActivity.getGroupDisplayName(), groupDetailsActivity.isEncryptedGroup());
                    DialerEventHook.getInstance().dispatchEvent(DialerEvent.GroupNameChangeRequest, event);
                }
            }
        }

    }

    /**
     * Subscribes to the message and progress actions through SimpleBroadcaster for the lifetime of
     * the activity.
     */
    public final void register() {
        Timber.Forest.d("GroupDetailsFileUploadReceiver register called...");
        GroupDetailsActivity groupDetailsActivity = activity;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elvalio.itelmobiledialer.messageintent");
        filter.addAction("com.elvalio.itelmobiledialer.progressintent");
        SimpleBroadcaster.registerReceiver(groupDetailsActivity, this, filter);
    }

    /**
     * Unregisters directly through the activity.
     */
    public final void unRegister() {
        Timber.Forest.d("GroupDetailsFileUploadReceiver unregister called...");
        activity.unregisterReceiver(this);
    }
}
