/*
 * Observes two kinds of live data for the account editing screen, chosen by index. Index 0
 * receives a Boolean profile picture upload result, and any other index receives an
 * UpdateProfileInfoResult. A null value is ignored and leaves any progress indicator showing.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.alaap.app.R;
import com.solnetro.base.apputil.utils.file.FileUtil;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.elvalio.itelmobiledialer.base.ActivityDialogClickListener;

public final class EditMyAccountObserver implements Observer {
    public final int index;
    public final EditMyAccountAccountActivity activity;

    public EditMyAccountObserver(EditMyAccountAccountActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0: {
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    if (bool) {
                        activity.dismissProgress();
                        // On success the picked image is copied into the profile picture file
                        // before its source is deleted, since the copy reads from
                        // selectedImageUri. A broadcast limited to this package and carrying the
                        // profile picture flag follows, and then the profile info is refreshed.
                        FileUtil.copyFile(activity, activity.selectedImageUri,
                                ProfilePicUploadDownloadHelper.getProfilePictureFile(null));
                        FileUtil.deleteFile(activity.selectedImageUri.getPath());
                        activity.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dashboardintent")
                                .putExtra("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE", true)
                                .setPackage(activity.getPackageName()));
                        activity.updateProfileInfo();
                    } else {
                        activity.dismissProgress();
                        activity.toastShort(R.string.cannot_upload_profile_pic);
                    }
                }
                return;
            }

            default: {
                UpdateProfileInfoResult res = (UpdateProfileInfoResult) obj;
                if (res != null) {
                    activity.dismissProgress();
                    // The message goes into a non-cancelable dialog whose OK button receives the
                    // success flag through an ActivityDialogClickListener.
                    activity.getDialogBuilder().setMessage(res.message)
                            .setPositiveButton(activity.getString(R.string.ok),
                                    new ActivityDialogClickListener(activity, res.isSuccess, 2))
                            .setCancelable(false).create().show();
                }
                return;
            }

        }
    }
}
