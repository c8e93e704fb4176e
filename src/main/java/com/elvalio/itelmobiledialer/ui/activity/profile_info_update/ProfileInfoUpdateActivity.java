/*
 * Screen where the user edits profile details, the profile picture and the NID image. onCreate
 * builds the binding and view model, wires the view listener, image picker and eight LiveData
 * streams to ProfileInfoUpdateObserver instances, then starts the name and email sync and the
 * enabled picture downloads. Picked and cropped images return through onActivityResult, which
 * stores their URIs in fields and shows them; observers read those fields and call back into the
 * progress methods and navigateToNextScreen.
 */
package com.elvalio.itelmobiledialer.ui.activity.profile_info_update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.util.AutoStartHelper;
import app.misc.BuildConfig;
import app.ui.binding.ProfileInfoUpdateBinding;
import app.util5.ProtocolUtils;
import app.signup.SignupVerifier;
import app.state.AppFlags;
import toolbar.ToolbarHelper;

import com.alaap.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.apputil.utils.file.FileUtil;
import com.solnetro.base.apputil.utils.image.ImagePickerWithCrop;
import com.solnetro.base.data.api.profile.ProfileApi;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.signup.AfterSignUpPermissionTakingActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.CountryChangeListener;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.ProfilePicturePickerListener;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_registration.StartRegistrationActivity;
import com.canhub.cropper.CropImage;

import timber.log.Timber;

public class ProfileInfoUpdateActivity extends BaseDialerActivity {

    /**
     * Static, so the value outlives any single activity instance; a crop result goes to the
     * profile picture when true and to the NID image when false.
     */
    public static boolean profilePictureSelected = true;

    public ProfileInfoUpdateBinding binding;
    public ProfileInfoUpdateViewModel viewModel;
    public ImagePickerWithCrop imagePicker = null;
    public ShapeableImageView profilePicView;
    public ImageView nidImageView;
    /**
     * profileImageUri is what observers copy into the local profile picture file after a
     * successful upload, nidImageUri holds the chosen NID image, and selectedImageUri the latest
     * pick or crop.
     */
    public Uri profileImageUri = null;
    public Uri nidImageUri;
    public Uri selectedImageUri;

    /**
     * BitmapFactory returns null for a missing or undecodable file, and then the view keeps
     * whatever it already shows.
     */
    public static void showProfilePicture(ShapeableImageView iv) {
        Bitmap bitmap = BitmapFactory.decodeFile(ProfilePicUploadDownloadHelper.getProfilePictureFile(null).getAbsolutePath());
        Timber.i(ProfilePicUploadDownloadHelper.getProfilePictureFile(null).getAbsolutePath());
        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
        }
    }

    /**
     * Marks the profile step done, makes sure a storage permission manager exists, then opens the
     * next screen and closes this one.
     */
    public final void navigateToNextScreen() {
        PreferenceDataManager.setCompletedProfileInfoUpdate();
        AfterSignUpPermissionTakingActivity.getPermissionManager();
        // Creates a SignupVerifier only when none is set, so an existing manager is kept.
        AfterSignUpPermissionTakingActivity.storagePermissionManager = AfterSignUpPermissionTakingActivity.storagePermissionManager == null ?
                new SignupVerifier() : AfterSignUpPermissionTakingActivity.storagePermissionManager;

        // The next screen starts as a fresh task with the old stack cleared, so back does not
        // return here.
        if (AppFlags.NID_REGISTRATION) {
            Intent intent = new Intent(this, AfterSignUpPermissionTakingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            SignupVerifier.startSignupActivity(this);
        }
        finish();
    }

    /**
     * Writes one flag into both isNidEditable and isProfilePictureLoading, then asks the view
     * model to recompute progress visibility.
     */
    public final void showProfilePictureProgress(boolean visible) {
        Timber.d("visibleProfilePictureProgressHolder: %s", visible);
        viewModel.isNidEditable().setValue(visible);
        viewModel.isProfilePictureLoading = visible;
        viewModel.updateProgressVisibility();
    }

    /**
     * Same pattern for canEditProfile and isProfileInfoLoading; observers pass true while profile
     * info work runs and false once it ends.
     */
    public final void showProgress2(boolean visible) {
        Timber.d("visibleProgressHolder: %s", visible);
        viewModel.getCanEditProfile().setValue(visible);
        viewModel.isProfileInfoLoading = visible;
        viewModel.updateProgressVisibility();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("Request Code: " + requestCode + " Result Code: " + resultCode + " data: " + data);
        Timber.d("Profile update logs: Is photoUri null?" + "yes");

        // These two codes go to the image picker; none of the checks below match them, so nothing
        // else runs for them.
        if (requestCode == 52 || requestCode == 50) {
            imagePicker.processActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 60) {
            if (resultCode != Activity.RESULT_OK) {
                toastShort(getString(R.string.error_no_image_selected));
            }
        } else if (requestCode == 62) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getData() != null) {
                    Uri imageUri = data.getData();

                    if (imageUri != null) {
                        //perform crop for nid

                        selectedImageUri = imageUri;
                        // selectedImageUri is set before the crop attempt; when performCropForNid
                        // returns false, the uncropped image becomes the NID image and the user is
                        // alerted.
                        if (ImageUtil.performCropForNid(this,
                                selectedImageUri, getString(R.string.upload_national_id_passport)))
                            Timber.d("Crop supported");
                        else {
                            nidImageUri = selectedImageUri;
                            ImageUtil.setImageButDefaultOnException(this, nidImageUri,
                                    nidImageView, R.drawable.ic_nid_front_reg);
                            alert(getString(R.string.error_image_cropping_not_supported));
                        }
                    } else {
                        toastShort(getString(R.string.error_no_image_selected));
                    }
                }
            }
        } else if (requestCode == 203) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    // The content URI from the "CROP_IMAGE_EXTRA_RESULT" extra becomes
                    // selectedImageUri even when null, and a null URI only raises the crop-failed
                    // alert.
                    CropImage.ActivityResult result = data != null
                            ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
                    Uri croppedFileUri = result.getUriContent();

                    Timber.e("CROP_IMAGE_ACTIVITY_REQUEST_CODE:1 croppedFileUri %s", croppedFileUri);
                    selectedImageUri = croppedFileUri;

                    if (croppedFileUri != null) {
                        // The static flag picks the target view and its fallback drawable: person
                        // for the profile picture, the NID front icon otherwise.
                        if (profilePictureSelected) {
                            Timber.e("CROP_IMAGE_ACTIVITY_REQUEST_CODE:2 croppedFileUri %s", croppedFileUri);
                            profileImageUri = selectedImageUri;
                            ImageUtil.setImageButDefaultOnException(this, profileImageUri, profilePicView, R.drawable.person);
                        } else {
                            Timber.e("CROP_IMAGE_ACTIVITY_REQUEST_CODE:3 croppedFileUri %s", croppedFileUri);
                            nidImageUri = selectedImageUri;
                            ImageUtil.setImageButDefaultOnException(this, nidImageUri, nidImageView, R.drawable.ic_nid_front_reg);
                        }

                    } else {
                        alert(getString(R.string.error_image_cropping_failed));
                    }
                } else if (resultCode == 0) {
                    toastShort(getString(R.string.error_no_image_selected));
                }
                Timber.e("CROP_IMAGE_ACTIVITY_REQUEST_CODE:4 ");
                // Runs after both the OK and cancelled paths; any exception in this branch is only
                // logged, and if it is thrown earlier the temporary file is not deleted.
                FileUtil.deleteTempFile(this, null);
                Timber.e("CROP_IMAGE_ACTIVITY_REQUEST_CODE:5 ");
            } catch (Exception e) {
                Timber.e("CROP_IMAGE_ACTIVITY_REQUEST_CODE: %s", e.getMessage());
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before either layout path: one attaches through
        // binding.genderContainer, the other uses its root as content.
        binding = ProfileInfoUpdateBinding.inflate(getLayoutInflater());
        if (AppFlags.useContainerLayout) {
            ToolbarHelper.attachToContainer(this, binding.genderContainer);
        } else {
            setContentView(binding.getRoot());
            ToolbarHelper.setUpToolbar(this, getString(R.string.my_profile), false);
        }

        ProtocolUtils.initMediaUpload();

        // Activity-scoped, so the same view model and its LiveData survive configuration changes.
        viewModel = new ViewModelProvider(this).get(ProfileInfoUpdateViewModel.class);
        // An unverified NID with the flags on sends the user to registration in a cleared task;
        // finish() only schedules the close, so the rest of onCreate still runs.
        if (!viewModel.isNidVerified && viewModel.getFlagsEnabled()) {
            startActivity(new Intent(this, StartRegistrationActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
        binding.setViewModel(viewModel);

        imagePicker = new ImagePickerWithCrop(this,
                new ProfilePicturePickerListener(this, 1));
        binding.setListener(new ProfileInfoUpdateViewListenerImpl(this, viewModel, imagePicker));

        // Lets LiveData expressions in the layout update the bound views while this activity is
        // active.
        binding.setLifecycleOwner(this);

        profilePicView = binding.profileImage;
        nidImageView = binding.cameraIcon;
        binding.countryPicker.setOnCountryChangeListener(new CountryChangeListener(this, 1));

        // An ActivityNotFoundException from the auto-start prompt is printed and ignored.
        if (PreferenceDataManager.quickGet("key_is_first_run_protected", true)) {
            Timber.e("device name: " + Build.MODEL + " brand" + Build.BRAND.toUpperCase());

            if (AutoStartHelper.needsAutoStartPermission(this)) {
                try {
                    AutoStartHelper.showAutoStartPrompt(this);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        PreferenceDataManager.quickPut("key_protected_is_destroyed", 200);

        ((MutableLiveData) viewModel.getSyncUserNameAndEmailResponse()).observe(this, new ProfileInfoUpdateObserver(this, 0));
        // Observer types map to streams: 0 name and email sync, 1 profile picture download, 2 NID
        // picture download, 3 NID upload, 4 profile info upload, 5 response data, 6 profile NID
        // upload, 7 upload after NID.
        viewModel.getDownloadProfilePictureResponse().observe(this, new ProfileInfoUpdateObserver(this, 1));
        viewModel.getDownloadNidPictureResponse().observe(this, new ProfileInfoUpdateObserver(this, 2));
        ((MutableLiveData) viewModel.getUploadNidToServerResponse()).observe(this, new ProfileInfoUpdateObserver(this, 3));
        ((MutableLiveData) viewModel.getUploadProfileInfoResponse()).observe(this, new ProfileInfoUpdateObserver(this, 4));
        viewModel.getResponseData().observe(this, new ProfileInfoUpdateObserver(this, 5));
        ((MutableLiveData) viewModel.getUploadProfileNidToServerResponse()).observe(this, new ProfileInfoUpdateObserver(this, 6));
        ((MutableLiveData) viewModel.getUploadProfileAfterNidResponse()).observe(this, new ProfileInfoUpdateObserver(this, 7));

        // Starts at attempt 0; its Boolean result reaches observer type 0.
        viewModel.syncUserNameAndEmail(0);

        if (BuildConfig.profilePictureDownloadEnabled) {
            ProfileInfoUpdateViewModel model = viewModel;
            if (BuildConfig.profilePictureDownloadEnabled) {
                Timber.d("downLoadProfilePictureRequest: %s", 0);
                ProfileApi.downloadProfilePicture(null, new ProfilePictureCallback(0, model));
            }
        }
        // Attempt 0 with this activity as context; events come back to observer type 2 through
        // NidPictureDownloadCallback.
        if (BuildConfig.nidPictureDownloadEnabled)
            viewModel.downLoadNidPicture(0, this);

        Timber.d("getUserName: %s", PreferenceDataManager.getUserName());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy() on every destroy, configuration changes included.
        viewModel.fullShowAppNotificationPref(true);
    }
}
