/*
 * Backs an edit-profile screen by holding editable copies of the user's profile values loaded from
 * UserSession. It runs input dialogs for name, email, NID and presence, and routes a camera or
 * gallery pick through cropping into either the profile-picture URI or the NID-image URI, as
 * chosen by uploadType. Saving is a chain: changed text fields go to NidUploader.updateProfile,
 * then uploadNidImage, then uploadProfileImage, and finally the host listener is notified after a
 * delay. The host activity must forward its onActivityResult calls here. progressDialog and the
 * ImageView/TextView fields are read but not assigned in this class, so they must be set before
 * the save, crop and dialog paths run.
 */
package com.elvalio.itelmobiledialer.account.editProfile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alaap.app.R;
import com.iftalab.runtimepermission.PermissionCallback2;
import com.iftalab.runtimepermission.PermissionManager.CameraPermissionHelper;
import com.iftalab.runtimepermission.PermissionManager.PermissionManagerProvider;
import com.elvalio.api.fileApi.callback.ResponseCallback;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors;
import com.elvalio.itelmobiledialer.braodcast.SignalBroadcaster;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.customview.presence.PresenceAdapter;
import com.elvalio.itelmobiledialer.customview.presence.PresenceItem;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.dialogues.InputDialog;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.media.ImageFileStore;
import com.elvalio.itelmobiledialer.media.ImageUploadCallback;
import com.elvalio.itelmobiledialer.profile.NidUploader;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.util.CameraUtils;
import com.elvalio.itelmobiledialer.util.KeyboardUtil;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.MainHandler;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageOptions;
import com.solnetro.base.apputil.utils.image.ImagePickerWithCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class EditProfileHelper {
    /**
     * Request codes that onActivityResult uses to tell camera and gallery results apart; they must
     * differ from each other and from ImagePickerWithCrop.CROP_IMAGE_ACTIVITY_REQUEST_CODE, which
     * carries crop results.
     */
    private static final int OPEN_CAMERA_REQ_CODE = 50;
    private static final int OPEN_GALLERY_REQ_CODE = 52;
    /**
     * Working copies of profile fields; the dialogs change them, and saveProfile compares email
     * and nid with the session to decide whether a server update is needed.
     */
    String fullName;
    String office;
    String organization;
    String displayPhone;
    String email;
    String currentPresence;
    String presenceLabel;
    String accountStatus;
    String nid;
    String virtualPhoneNumber;
    /**
     * Set by showImageSourceChooser before any picker opens and read when the picker or crop
     * result returns; while it is null, an uncropped result is assigned to neither URI.
     */
    private ImageUploadType uploadType;
    /**
     * Raw presence code, such as "available" or "busy", as opposed to presenceLabel, which is the
     * localized text shown to the user.
     */
    String presence;
    Activity activity;
    /**
     * Stays null when the host activity does not implement ProfileUpdateListener;
     * refreshAppStateDelayed then does nothing.
     */
    ProfileUpdateListener appState;
    ProgressDialog progressDialog;
    /**
     * Non-null only after an image was picked or cropped; the upload steps skip any image whose
     * URI is still null.
     */
    Uri profilePictureUri = null;
    Uri nidImageUri = null;
    ImageView profileImageView;
    ImageView nidImageView;
    TextView nameView;
    TextView emailView;
    TextView nidView;
    TextView statusView;
    /**
     * Set by openCamera before the capture intent starts, because a capture with EXTRA_OUTPUT
     * writes to this URI and onActivityResult must read the image location from here.
     */
    public Uri cameraUri;

    EditProfileHelper(Activity activity) {
        this.activity = activity;

        // The listener is taken only when the activity implements it, so other hosts can still use
        // the helper without refresh callbacks.
        if (activity instanceof ProfileUpdateListener) {
            appState = (ProfileUpdateListener) activity;
        }

        // Show data stored in session
        email = UserSession.getEmail();
        fullName = UserSession.getFullName();
        // The phone number is stored already formatted, so it is meant for display only.
        displayPhone = StringUtils.formatNumber(UserSession.getPhoneNumber());
        office = UserSession.getOffice();
        currentPresence = UserSession.getStatus();
        accountStatus = UserSession.getAccountStatus();
        nid = UserSession.getNid();
        virtualPhoneNumber = UserSession.getVirtualNumber();

        // The match ignores case, so "BUSY" and "busy" both give the busy label; any value other
        // than Offline, Away or Busy, including "available", falls through to the online label.
        presence = UserSession.getPresence();
        if (presence.equalsIgnoreCase("Offline")) {
            presenceLabel = activity.getString(R.string.offline);
        } else if (presence.equalsIgnoreCase("Away")) {
            presenceLabel = activity.getString(R.string.away);
        } else if (presence.equalsIgnoreCase("Busy")) {
            presenceLabel = activity.getString(R.string.busy);
        } else {
            presenceLabel = activity.getString(R.string.online);
        }
    }

    /**
     * Stores the upload target first, so that later results know which image to fill. The list
     * positions (0 = camera, 1 = gallery) must match the switch cases in onImageSourceSelected.
     */
    final void showImageSourceChooser(ImageUploadType uploadType) {
        this.uploadType = uploadType;

        final androidx.appcompat.app.AlertDialog.Builder builder = DialogFactory.getDialogBuilder(activity);
        builder.setTitle(activity.getString(R.string.chooseMethod));

        ArrayList<String> items = new ArrayList<>();
        items.add(activity.getString(R.string.takeNewPhoto));
        items.add(activity.getString(R.string.selectFromGallery));

        ArrayAdapter<String> adapterToNativeDialer =
                new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
        ArrayAdapter<String> adapterToTV =
                new ArrayAdapter<>(activity, R.layout.list_item_text_view, items);

        ArrayAdapter<String> adapter;
        // The STV GUI type uses the app's own row layout; every other type uses the stock Android
        // list row.
        if (AppConfig3.getGuiType() == GuiType.STV) {
            adapter = adapterToTV;
        } else {
            adapter = adapterToNativeDialer;
        }
        builder.setAdapter(adapter, this::onImageSourceSelected);

        // Cancelling only dismisses the dialog; uploadType keeps the value just set.
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss());
        builder.create().show();
    }

    /**
     * Creates the output file URI before launching the camera, so the photo has a known
     * destination.
     */
    final void openCamera() {
        //get image uri, create the file where the image should go
        cameraUri = CameraUtils.getOutputMediaFileUri(CameraUtils.MediaFileType.IMAGE, activity);
        // An empty VmPolicy switches off every VM-wide StrictMode detection for the whole process,
        // not just for this intent.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles image capture; the user then
        // gets a message and nothing is launched.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            activity.startActivityForResult(intent, OPEN_CAMERA_REQ_CODE);
        } else {
            Logger.showMessage("No default camera found");
        }
    }

    /**
     * ACTION_GET_CONTENT with an image MIME type lets any content provider supply a picture; the
     * chosen URI comes back in data.getData() under OPEN_GALLERY_REQ_CODE.
     */
    final void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), OPEN_GALLERY_REQ_CODE);
    }

    /**
     * Writes the session and broadcasts "changestatus" only when the value differs, or when the
     * new value is empty. For example, current "away" and new "away" does nothing, while new "" is
     * always written and broadcast, even if the stored status is already "".
     */
    static void updatePresenceStatus(String newPresence) {
        String currentPresence = UserSession.getStatus();
        if (!currentPresence.equals(newPresence) || newPresence.equals("")) {
            UserSession.setStatus(newPresence);
            SignalBroadcaster.send("changestatus");
        }
    }

    /**
     * An empty name shows an error and stops. If name, email and NID all equal the session values,
     * the server update is skipped and the image chain starts at once. Otherwise the session is
     * updated only after the server reports success. The name comes from the argument, not the
     * fullName field.
     */
    final void saveProfile(String name) {
        if (name.length() == 0) {
            showError(activity.getString(R.string.pleaseEnterName));
            return;
        }

        if (UserSession.getFullName().equals(name) && UserSession.getEmail().equals(email) && UserSession.getNid().equals(nid)) {
            uploadNidImage();
            return;
        }

        // organization is sent as whatever the field holds at this point.
        NidUploader.updateProfile(name, email, organization, nid, new ResponseCallback() {
            @Override
            public final void onSuccess(String response) {
                UserSession.setFullName(name);
                UserSession.setEmail(email);
                UserSession.setNid(nid);
                uploadNidImage();
            }

            @Override
            public final void onError(String error) {
                Log.i("EditProfileActivity", "Error : " + error);
                progressDialog.dismiss();
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Uses the framework AlertDialog with a single OK button; it only informs and does not change
     * any state.
     */
    private void showError(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        builder.setNeutralButton(android.R.string.ok, null);
        builder.create().show();
    }

    /**
     * Second step of the save chain. Without a NID image it moves straight on to the profile
     * picture. A failed upload ends the chain, so the profile picture is not uploaded and the
     * listener is not notified.
     */
    final void uploadNidImage() {
        if (nidImageUri != null) {
            NidUploader.uploadNidImage(nidImageUri.getPath(), new ImageUploadCallback() {
                @Override
                public final void onSuccess() {
                    progressDialog.dismiss();
                    // The session records the local path of the uploaded file, taken from the
                    // URI's path component.
                    UserSession.setNidImagePath(nidImageUri.getPath());
                    uploadProfileImage();
                }

                @Override
                public final void onFailure(Exception e) {
                    // The toast and dialog dismissal are posted to the main thread, because the
                    // failure callback is not assumed to arrive there.
                    AppDatabaseExecutors.getInstance().runOnMainThread(this::showUploadError);
                    Log.e("EditProfileActivity", "error", e);
                }

                private void showUploadError() {
                    Toast.makeText(activity, R.string.cannot_upload_nid, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            });
        } else {
            uploadProfileImage();
        }
    }

    /**
     * Final step of the save chain. After a successful upload, the picked file is copied over the
     * locally stored profile image so the app can show the new picture, and then the host is
     * notified. With no picture picked, it just closes the progress dialog and notifies.
     */
    private void uploadProfileImage() {
        if (profilePictureUri != null) {
            NidUploader.uploadProfilePicture(profilePictureUri.getPath(), new ImageUploadCallback() {
                @Override
                public final void onSuccess() {
                    progressDialog.dismiss();
                    File copyfile = new File(profilePictureUri.getPath());
                    AppContext.getAccess();
                    File oldFile = ImageFileStore.getProfileImageFile(null);
                    copyFile(copyfile, oldFile);
                    refreshAppStateDelayed();
                }

                @Override
                public final void onFailure(Exception e) {
                    // On failure the local copy and the refresh are both skipped, and only the
                    // error toast is shown.
                    AppDatabaseExecutors.getInstance().runOnMainThread(this::showUploadError);
                    Log.e("EditProfileActivity", "error", e);
                }

                private void showUploadError() {
                    Toast.makeText(activity, R.string.cannot_upload_profile_pic, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            });
        } else {
            progressDialog.dismiss();
            refreshAppStateDelayed();
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; a 2500-byte file is written as 1024, 1024,
     * then 452 bytes. Both streams close through try-with-resources. Any exception, such as a
     * missing source or an unwritable destination, is only logged, so the caller is never told and
     * dst may be left partial or untouched.
     */
    public static void copyFile(File src, File dst) {
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            Log.i("EditProfileActivity", "error", e);
        }
    }

    /**
     * Handles three kinds of result. Camera and gallery results first try to start cropping, and
     * use the raw URI directly only if the crop launch fails. Crop results set the image later
     * through showCroppedImage. A cancelled camera or gallery result does nothing and shows no
     * message.
     */
    final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("EditProfileActivity", "Request Code: " + requestCode + " Result Code: " + resultCode);

        if (requestCode == OPEN_CAMERA_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera returns no data Intent when EXTRA_OUTPUT is used, so the saved
                // cameraUri is the only handle on the photo.
                if (cameraUri != null) {
                    if (startCrop(cameraUri)) {
                        Log.d("EditProfileActivity", "Crop supported");
                    } else {
                        if (uploadType == ImageUploadType.PROFILE_PICTURE) {
                            profilePictureUri = cameraUri;
                        } else if (uploadType == ImageUploadType.NID_IMAGE) {
                            nidImageUri = cameraUri;
                        }
                    }
                    try {
                        activity.getContentResolver().delete(cameraUri, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.showMessage(activity.getString(R.string.error_no_image_selected));
                }
            }
        } else if (requestCode == OPEN_GALLERY_REQ_CODE) {
            // A gallery result counts only when it is RESULT_OK and carries a URI; anything else
            // is ignored without a message.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    if (startCrop(imageUri)) {
                        Log.d("EditProfileActivity", "Crop supported");
                    } else if (uploadType == ImageUploadType.PROFILE_PICTURE) {
                        profilePictureUri = imageUri;
                    } else if (uploadType == ImageUploadType.NID_IMAGE) {
                        nidImageUri = imageUri;
                    }
                } else {
                    Logger.showMessage(activity.getString(R.string.error_no_image_selected));
                }
            }
        } else if (requestCode == ImagePickerWithCrop.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Any exception while reading the crop result, including from a null result object, is
            // printed and swallowed.
            try {
                CropImage.ActivityResult result = data != null
                        ? data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT) : null;
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUriContent();
                    if (resultUri != null) {
                        // The image view update is posted to the main looper rather than run
                        // inline.
                        new Handler(Looper.getMainLooper()).post(() -> showCroppedImage(resultUri));
                    } else {
                        showError(activity.getString(R.string.error_image_cropping_failed));
                        Log.d("EditProfileActivity", "Cropped uri  null ");
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Log.d("EditProfileActivity", "Cropping was canceled ");
                    Toast.makeText(activity, R.string.error_no_image_selected, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showCroppedImage(Uri resultUri) {
        // Any upload type other than PROFILE_PICTURE, including null, goes to the NID branch. The
        // view falls back to a default drawable if loading the image throws.
        if (uploadType == ImageUploadType.PROFILE_PICTURE) {
            ImageUtil.setImageButDefaultOnException(activity, resultUri, profileImageView, R.drawable.person);
            profilePictureUri = resultUri;
        } else {
            ImageUtil.setImageButDefaultOnException(activity, resultUri, nidImageView, R.drawable.nid);
            nidImageUri = resultUri;
        }
        Log.e("kara", "cropped uri " + profilePictureUri);
    }

    /**
     * Returns true when the crop screen was launched without throwing; its outcome arrives later
     * under the crop request code. If the destination file cannot be created, the failure is only
     * logged and cropping proceeds with a null destination. On false, the caller falls back to the
     * uncropped URI, after the user has already seen the not-supported error.
     */
    private boolean startCrop(final Uri uri) {
        try {
            Uri destinationUri = null;
            try {
                destinationUri = Uri.fromFile(StringUtils.createImageFile(activity));
            } catch (IOException e) {
                Log.e("EditProfileActivity", "Exception creating Image File in performCrop - " + e);
                e.printStackTrace();
            }

            CropImageOptions options = ImagePickerWithCrop.squareCropOptions(destinationUri, 1024);
            ImagePickerWithCrop.startCrop(activity, uri, options, ImagePickerWithCrop.CROP_IMAGE_ACTIVITY_REQUEST_CODE);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            showError(activity.getString(R.string.error_image_cropping_not_supported));
        }
        return false;
    }

    // Dialog
    public final void showEmailDialog() {
        // Reloading email from the session each time the dialog opens discards any earlier unsaved
        // edit, even if this dialog is then cancelled.
        final InputDialog builder = new InputDialog(activity);
        builder.title = activity.getString(R.string.email);
        email = UserSession.getEmail();
        builder.text = email;
        builder.inputType = "mail";
        builder.activity = activity;
        // The dismiss listener hides the keyboard for every way of closing the dialog, including
        // back and outside touches, not only the two buttons.
        builder.setOnDismissListener(dialog -> KeyboardUtil.hideKeyBoard(builder.getWindow().getDecorView()));

        builder.setPositiveButton(activity.getString(R.string.ok), v -> {
            KeyboardUtil.hideKeyBoard(v);
            String text = builder.getInputText();
            if (text.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                showError(activity.getString(R.string.please_enter_validEmail));
                return;
            }
            // Only the field and the view change here; nothing reaches the server or the session
            // until saveProfile runs.
            this.email = text;
            emailView.setText(text);
            Logger.showMessage(activity.getString(R.string.pressSaveButtonToSaveChanges));
            builder.dismiss();
        });
        builder.setNegativeButton(activity.getString(R.string.neverMind), v -> {
            KeyboardUtil.hideKeyBoard(v);
            builder.dismiss();
        });
        builder.show();
    }

    /**
     * Same flow as the email dialog, but the only check is non-empty, so "   " (length 3) is
     * accepted.
     */
    public final void showNameDialog() {
        final InputDialog builder = new InputDialog(activity);
        builder.title = activity.getString(R.string.full_name);
        fullName = UserSession.getFullName();
        builder.text = fullName;
        builder.activity = activity;
        builder.setOnDismissListener(dialog -> KeyboardUtil.hideKeyBoard(builder.getWindow().getDecorView()));

        builder.setPositiveButton(activity.getString(R.string.ok), v -> {
            KeyboardUtil.hideKeyBoard(v);
            String text = builder.getInputText();
            if (text.length() == 0) {
                showError(activity.getString(R.string.please_enter_validName));
                return;
            }
            this.fullName = text;
            nameView.setText(text);
            Logger.showMessage(activity.getString(R.string.pressSaveButtonToSaveChanges));
            builder.dismiss();
        });
        builder.setNegativeButton(activity.getString(R.string.neverMind), v -> {
            KeyboardUtil.hideKeyBoard(v);
            builder.dismiss();
        });
        builder.show();
    }

    /**
     * Same flow as the other input dialogs, with a numeric keyboard; whether the text is accepted
     * is left entirely to StringUtils.isValidNid.
     */
    public final void showNidDialog() {
        final InputDialog builder = new InputDialog(activity);
        builder.title = activity.getString(R.string.enterNid);
        nid = UserSession.getNid();
        builder.text = nid;
        builder.inputType = "number";
        builder.activity = activity;
        builder.setOnDismissListener(dialog -> KeyboardUtil.hideKeyBoard(builder.getWindow().getDecorView()));

        builder.setPositiveButton(activity.getString(R.string.ok), v -> {
            KeyboardUtil.hideKeyBoard(v);
            String text = builder.getInputText();
            if (!StringUtils.isValidNid(text)) {
                showError(activity.getString(R.string.pleaseEnterValidNid));
                return;
            }
            this.nid = text;
            nidView.setText(text);
            Logger.showMessage(activity.getString(R.string.pressSaveButtonToSaveChanges));
            builder.dismiss();
        });
        builder.setNegativeButton(activity.getString(R.string.neverMind), v -> {
            KeyboardUtil.hideKeyBoard(v);
            builder.dismiss();
        });
        builder.show();
    }

    /**
     * Item order must match the indexes in onPresenceSelected: online, away, busy, offline.
     */
    public final void showPresenceDialog() {
        final ArrayList<PresenceItem> items = new ArrayList<>();
        items.add(new PresenceItem(activity.getString(R.string.online), R.drawable.online_round));
        items.add(new PresenceItem(activity.getString(R.string.away), R.drawable.ic_away_round));
        items.add(new PresenceItem(activity.getString(R.string.busy), R.drawable.ic_busy_round));
        items.add(new PresenceItem(activity.getString(R.string.offline), R.drawable.offline_round));

        PresenceAdapter adapter = new PresenceAdapter(activity, items);
        androidx.appcompat.app.AlertDialog.Builder builder = DialogFactory.getDialogBuilder(activity);
        builder.setAdapter(adapter, this::onPresenceSelected);
        builder.create().show();
    }
    // End of Dialog

    private void onPresenceSelected(DialogInterface dialog, int which) {
        // Index 0 maps to the code "available", not "online"; any index other than 0 to 2 maps to
        // "offline".
        switch (which) {
            case 0:
                setPresence("available");
                break;
            case 1:
                setPresence("away");
                break;
            case 2:
                setPresence("busy");
                break;
            default:
                setPresence("offline");
        }
        dialog.dismiss();
    }

    /**
     * Updates only the field, the label and the status view. For example, "busy" matches "Busy"
     * ignoring case and gets the busy label, while "available" falls through to the online label.
     */
    private void setPresence(String statusCode) {
        presence = statusCode;

        if (statusCode.equalsIgnoreCase("Offline")) {
            presenceLabel = activity.getString(R.string.offline);
        } else if (statusCode.equalsIgnoreCase("Away")) {
            presenceLabel = activity.getString(R.string.away);
        } else if (statusCode.equalsIgnoreCase("Busy")) {
            presenceLabel = activity.getString(R.string.busy);
        } else {
            presenceLabel = activity.getString(R.string.online);
        }

        statusView.setText(presenceLabel);
    }

    private void refreshAppStateDelayed() {
        if (appState != null) {
            // The listener is called 300 ms later on the main handler, and only when the host
            // implements ProfileUpdateListener.
            MainHandler.get().postDelayed(() -> refreshAppState(), 300);
        }
    }

    private void refreshAppState() {
        appState.onProfileUpdated();
    }

    /**
     * Case 0 opens the camera and case 1 the gallery; any other index does nothing. When camera
     * permission is already held, openCamera runs at once without checking the second permission.
     * Otherwise the camera permission is requested first and the PermissionManagerProvider
     * permission is requested second.
     */
    private void onImageSourceSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                if (CameraPermissionHelper.with(activity).isGranted()) {
                    openCamera();
                } else {
                    CameraPermissionHelper.with(activity).request(activity, new PermissionCallback2() {
                        @Override
                        public void onGranted() {
                            // Camera output is written to storage, so storage permission is needed too
                            if (PermissionManagerProvider.with(activity).isGranted()) {
                                openCamera();
                            } else {
                                PermissionManagerProvider.with(activity).
                                        request(activity, new PermissionCallback2() {
                                            @Override
                                            public void onGranted() {
                                                openCamera();
                                            }

                                            @Override
                                            public void onDenied() {
                                                Logger.showMessage(activity.getString(R.string.cannotOpenCameraWithoutPermission));
                                            }
                                        }
                                        );
                            }
                        }

                        @Override
                        public void onDenied() {
                            Logger.showMessage(activity.getString(R.string.cannotOpenCameraWithoutPermission));
                        }
                    });
                }
                break;
            case 1:
                // The gallery needs only the PermissionManagerProvider permission; a denial shows
                // a message and nothing opens.
                if (PermissionManagerProvider.with(activity).isGranted()) {
                    openGallery();
                } else {
                    PermissionManagerProvider.with(activity).request(activity,
                            new PermissionCallback2() {
                                @Override
                                public void onGranted() {
                                    openGallery();
                                }

                                @Override
                                public void onDenied() {
                                    Logger.showMessage(activity.getString(R.string.cannotAccessGalleryWithoutPermission));
                                }
                            });
                }
        }
    }

    /**
     * Chooses which URI field and which image view a picked or cropped image fills.
     */
    enum ImageUploadType {
        PROFILE_PICTURE,
        NID_IMAGE
    }
}
