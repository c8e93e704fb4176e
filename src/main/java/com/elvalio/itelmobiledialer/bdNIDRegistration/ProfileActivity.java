/*
 * Runs the selfie step of an NID registration: the user takes a camera photo, then an upload chain
 * sends the stored front NID image, the back NID image and the selfie, in that order. The
 * ImagePicker reports photos back through onImagePicked. The first photo only enables the next
 * button, and pressing it starts uploadAllImages. Once both NID sides have succeeded,
 * backNidUploaded stays true, so each retake uploads the selfie straight away. A shared progress
 * dialog covers every upload and is dismissed on each outcome. Selfie failures are counted, and
 * after the third one the user may still finish registration.
 */
package com.elvalio.itelmobiledialer.bdNIDRegistration;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.api.NidUploader;
import com.elvalio.itelmobiledialer.api.PbxInitializer;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.image.ImagePickListener;
import com.elvalio.itelmobiledialer.image.ImagePicker;
import com.elvalio.itelmobiledialer.image.ImagePickerType;
import com.elvalio.itelmobiledialer.upload.ImageFileStore;
import com.elvalio.itelmobiledialer.upload.ImageUploadCallback;
import com.elvalio.itelmobiledialer.signup.PrepareDialerActivity;
import com.elvalio.itelmobiledialer.util.BaseActivity;

public class ProfileActivity extends BaseActivity implements ImagePickListener {
    /**
     * Holds the most recent picked photo. It is null until the first pick and is overwritten on
     * every pick, including with null.
     */
    private Uri profilePictureUri = null;
    private ImageView selfieImage;
    private TextView nextButton;
    /**
     * Set only after the front and back NID uploads have both succeeded. From then on, picks and
     * next presses go straight to uploadSelfie without re-sending the NID images.
     */
    boolean backNidUploaded = false;
    /**
     * Counts every uploadSelfie call, including calls made with no picture.
     * showAttemptFailedDialog reads it to choose which dialog to show.
     */
    private int attemptCount = 0;
    /**
     * Passed to the picker for the first shot and for each retake. onImagePicked does not check
     * the code it receives.
     */
    public static int cameraRequestCode = 103;
    ImagePicker imagePicker;
    /**
     * Shared by all upload paths. Each ending path dismisses it and sets it to null, so the null
     * check in the other paths then skips it.
     */
    ProgressDialog progressDialog;
    private boolean uploadInProgress = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ViewGroup vgCustomToolBar = (ViewGroup) toolbar.findViewById(R.id.customToolBar);
        TextView tvTitle = (TextView) vgCustomToolBar.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.photo);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        PbxInitializer.init();
        selfieImage = (ImageView) findViewById(R.id.selfie);
        nextButton = (TextView) findViewById(R.id.next);
        // This activity is both the picker's host and its listener, so picked photos arrive in
        // onImagePicked.
        imagePicker = new ImagePicker(this, this);
        com.elvalio.itelmobiledialer.util.Logger.log("ProfileActivity", "onCreate userName " + UserSession.getUserName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button, the back key and gotoPreviousActivity all open
        // ScannedInformationActivity and finish this screen. Returning here later starts with no
        // photo and zero attempts. The method returns true for every item, so no item reaches
        // super.
        if (id == android.R.id.home) {
            startActivity(new Intent(ProfileActivity.this, ScannedInformationActivity.class));
            finish();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled. Other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(ProfileActivity.this, ScannedInformationActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void gotoPreviousActivity(View view) {
        startActivity(new Intent(ProfileActivity.this, ScannedInformationActivity.class));
        finish();
    }

    public void takePhoto(View view) {
        imagePicker.pickImage(ImagePickerType.FROM_CAMERA, cameraRequestCode);
    }

    @Override
    public final void onImagePicked(Uri Uri, int requestCode) {
        // A null Uri still clears the stored photo, but the image view and the next button stay as
        // they were.
        profilePictureUri = Uri;
        if (Uri != null) {
            com.solnetro.base.util.ImageUtil.setImageButDefaultOnException(this, profilePictureUri.getPath(), selfieImage, R.drawable.ic_take_photo);
            com.elvalio.itelmobiledialer.util.Logger.log("ProfileActivity", "profilePictureUri.getPath() " + profilePictureUri.getPath());
            // After the NID images are on the server, a new photo is a retake. The selfie is
            // uploaded at once, and next is disabled so it cannot start a second upload.
            if (backNidUploaded) {
                showProgress(getString(R.string.validating_nid_please_wait));
                uploadSelfie();
                nextButton.setEnabled(false);
            } else {
                nextButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.handleActivityResult(requestCode, resultCode, data);
    }

    public void uploadAllImages(View view) {
        showProgress("We are Validating your NID information.Please Wait...");

        if (!backNidUploaded) {
            final Uri fileUri = Uri.fromFile(ImageFileStore.getFrontNidFile());
            com.elvalio.itelmobiledialer.util.Logger.log("ProfileActivity", "uploadNidToServer (front image) " + "fileUri " + fileUri.toString());

            // The back upload starts only inside the front upload's success callback, so the order
            // is front, then back, then selfie. A failure at either NID step shows a toast,
            // dismisses the dialog and stops the chain.
            NidUploader.uploadFrontNid(fileUri.getPath(), new ImageUploadCallback() {
                @Override
                public final void onSuccess() {
                    com.elvalio.itelmobiledialer.util.Logger.log("ProfileActivity", "onProfilePictureUploaded for Front NID");
                    Uri backNidFileUri = Uri.fromFile(ImageFileStore.getBackNidFile());
                    ImageUploadCallback backNidImageUploadCallback = new ImageUploadCallback() {
                        @Override
                        public final void onSuccess() {
                            com.elvalio.itelmobiledialer.util.Logger.log("ProfileActivity", "onProfilePictureUploaded for Back NID");
                            // The flag is set before uploadSelfie, so if the selfie fails, retries
                            // do not send the NID images again.
                            backNidUploaded = true;
                            uploadSelfie();
                        }

                        @Override
                        public final void onFailure(Exception e) {
                            com.elvalio.itelmobiledialer.util.Logger.log("ProfileActivity", "uploadProfilePicToServer failed for Back NID" + e.getLocalizedMessage());
                            Toast.makeText(ProfileActivity.this, "Back NID upload failed " + e.toString(), Toast.LENGTH_LONG).show();

                            // The dismissal is wrapped so that an exception is only printed and
                            // the failure handling still completes.
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    NidUploader.uploadBackNid(backNidFileUri.getPath(), backNidImageUploadCallback);
                }

                @Override
                public final void onFailure(Exception e) {
                    com.elvalio.itelmobiledialer.util.Logger.log("ProfileActivity", "onFailure e " + e.toString());
                    Toast.makeText(ProfileActivity.this, "Front NID upload failed " + e.toString(), Toast.LENGTH_LONG).show();

                    try {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } else {
            uploadSelfie();
        }
    }

    final void uploadSelfie() {
        // Counted before the null check, so a press with no photo still uses up one attempt.
        attemptCount++;

        if (profilePictureUri != null) {
            uploadProfilePicture(profilePictureUri, new ImageUploadCallback() {
                @Override
                public final void onSuccess() {
                    try {

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Log.i("ProfileActivity", "uploadProfilePicToServer success");
                    // Runs only after the dialog is gone, because completeRegistration finishes
                    // this activity.
                    completeRegistration();
                }

                @Override
                public final void onFailure(Exception e) {
                    try {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Log.i("ProfileActivity", "uploadProfilePicToServer failed for " + e.getLocalizedMessage());
                    showAttemptFailedDialog();
                }
            });
        } else {
            // With no photo, the dialog is closed and a toast is shown. No failure dialog appears,
            // although attemptCount has already gone up.
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Toast.makeText(this, "No selfie image to verify", Toast.LENGTH_LONG).show();
        }
    }

    private static void uploadProfilePicture(Uri Uri, ImageUploadCallback callback) {
        // Only the Uri's path is passed on, so the photo must be a file Uri with a usable path.
        NidUploader.uploadProfilePicture(Uri.getPath(), callback);
    }

    private void showProgress(String message) {
        try {
            // Every call creates a new dialog and replaces the field. The dialog cannot be
            // cancelled, so the user waits for a callback to close it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void completeRegistration() {
        // Reached after a successful selfie upload or through the third-failure continue button.
        PreferenceStore.putBoolean("nid_registration_skip", true);
        // If the preference is already true, no activity is started and only finish runs, so the
        // user returns to whatever screen lies below this one. Otherwise PrepareDialerActivity
        // opens next.
        if (!PreferenceStore.getBoolean("prepare_dialer_activity_done", false)) {
            Intent intent = new Intent(this, PrepareDialerActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing task, so
            // PrepareDialerActivity becomes its root and back cannot return to the registration
            // screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    // The first two failed selfie validations offer a retake, the third lets the user continue.
    private void showAttemptFailedDialog() {
        // First failure: the try-again button opens the camera again. The new photo comes back
        // through onImagePicked, and because backNidUploaded is true it is uploaded straight away.
        if (attemptCount == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertStyleRegistration);
            builder.setCancelable(false);
            builder.setTitle(R.string.attempt_failed);
            builder.setMessage(R.string.attempt_failed_des);
            builder.setPositiveButton(R.string.try_again, (DialogInterface di, int which) -> {
                di.dismiss();
                imagePicker.pickImage(ImagePickerType.FROM_CAMERA, cameraRequestCode);
            });
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_corner_bg);
            dialog.show();
            return;
        }
        // Second failure: the same retake flow with different title and message strings.
        if (attemptCount == 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertStyleRegistration);
            builder.setCancelable(false);
            builder.setTitle(R.string.attempt_failed2);
            builder.setMessage(R.string.attempt_failed_des_2);
            builder.setPositiveButton(R.string.try_again, (DialogInterface di, int which) -> {
                di.dismiss();
                imagePicker.pickImage(ImagePickerType.FROM_CAMERA, cameraRequestCode);
            });
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_corner_bg);
            dialog.show();
            return;
        }
        // Third failure: continue completes registration as if the selfie had passed. A count
        // above three matches no branch and shows no dialog.
        if (attemptCount == 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertStyleRegistration);
            builder.setCancelable(false);
            builder.setTitle(getBaseContext().getResources().getString(R.string.attempt_failed_3));
            builder.setMessage(getBaseContext().getResources().getString(R.string.validation_failed_des_3));
            builder.setPositiveButton(getBaseContext().getResources().getString(R.string.continue_button), (DialogInterface di, int which) -> {
                di.dismiss();
                completeRegistration();
            });
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_corner_bg);
            dialog.show();
        }
    }
}
