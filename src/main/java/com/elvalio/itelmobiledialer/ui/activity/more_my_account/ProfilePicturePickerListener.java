/*
 * Image picker callbacks that update the profile picture on one of two screens, chosen by mode.
 * Mode 0 casts the owner to EditMyAccountAccountActivity and any other mode casts it to
 * ProfileInfoUpdateActivity, so the owner passed in must match the mode. Each callback stores the
 * chosen uri on that activity and shows it in a profile image view, falling back to the person
 * drawable if loading fails. Only the account editing screen enables its save action after a
 * change.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.alaap.app.R;
import com.solnetro.base.apputil.utils.image.ImagePickerListener;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateActivity;

import timber.log.Timber;

public final class ProfilePicturePickerListener implements ImagePickerListener {
    public final int mode;
    public final BaseDialerActivity owner;

    public ProfilePicturePickerListener(BaseDialerActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onImagePicked(Uri uri, int requestCode) {
        switch (mode) {
            case 0:
                ((EditMyAccountAccountActivity) owner).selectedImageUri = uri;
                // The uri is stored as given, then shown, and then the save action is enabled.
                ImageUtil.setImageButDefaultOnException((EditMyAccountAccountActivity) owner, uri, ((EditMyAccountAccountActivity) owner).binding.accountHeader.profileImage, R.drawable.person);
                ((EditMyAccountAccountActivity) owner).viewModel.isSaveEnabled.setValue(Boolean.TRUE);
                break;
            default:
                // A null uri, or any exception while storing or showing it, ends with the no image
                // selected toast. After a successful load the cropping-not-supported alert is
                // shown.
                if (uri != null) {
                    try {
                        ((ProfileInfoUpdateActivity) owner).profileImageUri = uri;
                        ImageUtil.setImageButDefaultOnException((ProfileInfoUpdateActivity) owner, ((ProfileInfoUpdateActivity) owner).profileImageUri, ((ProfileInfoUpdateActivity) owner).profilePicView, R.drawable.person);
                        ((ProfileInfoUpdateActivity) owner).alert(((ProfileInfoUpdateActivity) owner).getString(R.string.error_image_cropping_not_supported));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Timber.e("REQUEST_IMAGE_CAPTURE: %s", e.getMessage());
                        ((ProfileInfoUpdateActivity) owner).toastShort(((ProfileInfoUpdateActivity) owner).getString(R.string.error_no_image_selected));
                        return;
                    }
                }
                ((ProfileInfoUpdateActivity) owner).toastShort(((ProfileInfoUpdateActivity) owner).getString(R.string.error_no_image_selected));
                break;
        }
    }

    @Override
    public final void onImageRemoved(Uri uri) {
        switch (mode){
            case 0:
                // The default picture is built by saving the person drawable as
                // ic_user_default.png only while no default file exists yet. The selected uri then
                // points at that file.
                if (ImageUtil.defalutProfilePictureFile == null) {
                    ImageUtil.saveBitmap(BitmapFactory.decodeResource(((EditMyAccountAccountActivity) owner).getResources(), R.drawable.person), "ic_user_default.png");
                }
                ((EditMyAccountAccountActivity) owner).selectedImageUri = Uri.fromFile(ImageUtil.defalutProfilePictureFile);
                // The view is loaded from the uri passed to this callback, not from the default
                // file.
                ImageUtil.setImageButDefaultOnException((EditMyAccountAccountActivity) owner, uri, ((EditMyAccountAccountActivity) owner).binding.accountHeader.profileImage, R.drawable.person);
                ((EditMyAccountAccountActivity) owner).viewModel.isSaveEnabled.setValue(Boolean.TRUE);
                break;
            default:
                if (ImageUtil.defalutProfilePictureFile == null) {
                    ImageUtil.saveBitmap(BitmapFactory.decodeResource(((ProfileInfoUpdateActivity) owner).getResources(), R.drawable.person), "ic_user_default.png");
                }
                ((ProfileInfoUpdateActivity) owner).profileImageUri = Uri.fromFile(ImageUtil.defalutProfilePictureFile);
                ImageUtil.setImageButDefaultOnException((ProfileInfoUpdateActivity) owner, uri, ((ProfileInfoUpdateActivity) owner).binding.profileImage, R.drawable.person);
                break;
        }

    }

    @Override
    public final void pickCancelled(int requestCode) {
        // Cancelling only logs in mode 0 but shows the no image selected toast in the other mode.
        switch (mode){
            case 0:
                Timber.i("pickCancelled: %s", requestCode);
                break;
            default:
                ((ProfileInfoUpdateActivity) owner).toastShort(((ProfileInfoUpdateActivity) owner).getString(R.string.error_no_image_selected));
                break;
        }
    }
}
