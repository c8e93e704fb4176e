/*
 * One Observer class serves all of the activity's LiveData streams; the type chosen at
 * construction decides how each value is cast and handled. Handlers drive the activity's progress
 * flags, show downloaded images, report failures and chain steps: after a picture upload comes the
 * profile info update or the next screen, and after the NID upload the profile picture upload
 * starts. A null value means work in progress for the download and profile info streams, while
 * Boolean streams ignore null. Any type other than 0 to 6 takes the default branch.
 */
package com.elvalio.itelmobiledialer.ui.activity.profile_info_update;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alaap.app.R;
import com.solnetro.base.apputil.utils.file.FileUtil;
import com.solnetro.base.data.api.profile.ProfileApi;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.util.AppConstants;

import java.util.HashMap;

import org.json.JSONObject;

import timber.log.Timber;

public final class ProfileInfoUpdateObserver implements Observer {

    // Selects which view model response this observer handles
    public final int type;
    /**
     * Supplies the views, image URIs and view model the handlers use.
     */
    public final ProfileInfoUpdateActivity activity;

    public ProfileInfoUpdateObserver(ProfileInfoUpdateActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {

        switch (this.type) {

            case 0:
                Boolean response = (Boolean) t;

                Timber.d("getSyncUserNameAndEmailResponse: %s", response);
                // True hides the profile info progress and false shows it.
                if (response != null) {
                    activity.showProgress2(!response);
                }
                break;

            case 1:
                DownloadProfilePictureResponse response2 = (DownloadProfilePictureResponse) t;

                Timber.d("getDownLoadProfilePictureResponse: %s", response2);
                // Null turns the picture progress on; any non-null response turns it off, and only
                // one with a path changes the image.
                if (response2 == null) {
                    activity.showProfilePictureProgress(true);
                } else {
                    String filePath = response2.filePath;
                    if (filePath != null) {
                        ImageUtil.setImageButDefaultOnException(activity,
                                filePath,
                                activity.profilePicView, R.drawable.person);
                    }

                    activity.showProfilePictureProgress(false);
                }
                break;

            case 2:
                DownloadProfilePictureResponse response3 = (DownloadProfilePictureResponse) t;

                Timber.d("getDownLoadNidPictureResponse: %s", response3);
                // Null sets nidUploadData true, and every non-null response, progress and error
                // ones included, sets it false.
                if (response3 == null) {
                    activity.viewModel.nidUploadData.setValue(Boolean.TRUE);
                } else {
                    String filePath = response3.filePath;
                    if (filePath != null) {
                        ImageUtil.setImageButDefaultOnException(activity,
                                filePath,
                                activity.nidImageView, R.drawable.ic_nid_front_reg);
                    }
                    activity.viewModel.nidUploadData.setValue(Boolean.FALSE);
                }
                break;

            case 3:
                Boolean isSuccess = (Boolean) t;

                // Only an explicit false is reported; true and null are ignored.
                if (isSuccess != null && !isSuccess) {
                    activity.toastLong(activity.getString(R.string.cannot_upload_profile_pic));
                }
                break;

            case 4:
                UploadProfileInfoResponse response5 = (UploadProfileInfoResponse) t;
                if (response5 == null) {
                    activity.showProgress2(true);
                } else {
                    // Boolean.TRUE.equals treats null as false, so a null isSuccess counts as
                    // failure; any success sends the profile update event, even when the exception
                    // alert is shown.
                    if (Boolean.TRUE.equals(response5.isSuccess)) {
                        if (Boolean.TRUE.equals(response5.isSuccessException)) {
                            activity.alert(activity.getString(R.string.something_went_wrong));
                        } else {
                            activity.navigateToNextScreen();
                        }

                        try {
                            HashMap map = new HashMap();
                            map.put("pup", 1);
                            String jsonString = (new JSONObject(map)).toString();
                            AppConstants.sendProfileUpdateEvent(activity, jsonString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        activity.alert(activity.getString(R.string.something_went_wrong));
                    }

                    // Also runs after navigateToNextScreen, hiding progress while the activity
                    // finishes.
                    activity.showProgress2(false);
                }
                break;

            case 5:
                Boolean isSuccess2 = (Boolean) t;

                if (isSuccess2 != null) {
                    if (isSuccess2) {
                        // Copies the picked image over the local profile picture file, broadcasts
                        // the change only within this app's package, then reloads the view from
                        // that file.
                        FileUtil.copyFile(activity, activity.profileImageUri, ProfilePicUploadDownloadHelper.getProfilePictureFile(null));
                        Intent intent3 = new Intent("com.elvalio.itelmobiledialer.dashboardintent");
                        intent3.putExtra("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE", true);
                        intent3.setPackage(activity.getPackageName());
                        activity.sendBroadcast(intent3);
                        ProfileInfoUpdateActivity.showProfilePicture(activity.profilePicView);

                        try {
                            HashMap map2 = new HashMap();
                            map2.put("pup", 1);
                            String jsonString2 = (new JSONObject(map2)).toString();
                            AppConstants.sendProfileUpdateEvent(activity, jsonString2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        activity.toastLong(activity.getString(R.string.cannot_upload_profile_pic));
                    }

                    // Both results continue the flow: a non-empty first name starts the profile
                    // info update, and an empty one goes straight to the next screen.
                    if (!TextUtils.isEmpty((CharSequence) activity.viewModel.firstNameData.getValue())) {
                        activity.viewModel.updateProfileInfo();
                    } else {
                        activity.navigateToNextScreen();
                    }
                }
                break;

            // After the NID upload succeeds, the profile picture upload uses the image the view
            // model holds in nidImageUri, not the activity's profileImageUri.
            case 6:
                Boolean isSuccess3 = (Boolean) t;

                if (isSuccess3 != null) {
                    if (isSuccess3) {
                        ProfileInfoUpdateViewModel viewModel = activity.viewModel;
                        Uri imageUri = viewModel.nidImageUri;

                        // The view model's nidImageUri must be non-null here, since its path is
                        // read before the upload.
                        ProfileApi.uploadProfilePicture(imageUri.getPath(), new ProfilePictureCallback(1, viewModel));
                    } else {
                        activity.toastLong(activity.getString(R.string.cannot_upload_nid));
                        // Failure ends this chain, so the profile info progress is hidden here.
                        activity.showProgress2(false);
                    }
                }
                break;

            default:
                Boolean isSuccess4 = (Boolean) t;

                if (isSuccess4 != null) {

                    if (isSuccess4) {
                        // Success calls updateProfileInfo before the local copy and broadcast, and
                        // failure calls it too, so the info update follows this upload either way.
                        activity.viewModel.updateProfileInfo();

                        FileUtil.copyFile(activity, activity.profileImageUri, ProfilePicUploadDownloadHelper.getProfilePictureFile(null));
                        Intent intent2 = new Intent("com.elvalio.itelmobiledialer.dashboardintent");
                        intent2.putExtra("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE", true);
                        intent2.setPackage(activity.getPackageName());
                        activity.sendBroadcast(intent2);
                        ProfileInfoUpdateActivity.showProfilePicture(activity.profilePicView);

                        try {
                            HashMap map3 = new HashMap();
                            map3.put("pup", 1);
                            String jsonString3 = (new JSONObject(map3)).toString();
                            AppConstants.sendProfileUpdateEvent(activity, jsonString3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        activity.toastLong(activity.getString(R.string.cannot_upload_profile_pic));
                        activity.viewModel.updateProfileInfo();
                    }
                }
                break;
        }
    }
}
