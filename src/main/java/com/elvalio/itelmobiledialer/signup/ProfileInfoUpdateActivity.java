/*
 * Collects a user's profile during sign-up: a name, an optional email and a profile picture, plus
 * a national ID number and photo when the inflated layout has an NID field. On creation it loads
 * the stored profile into the form, then downloads the existing profile image and, after that, the
 * NID image, so the form can be submitted without picking them again. Pictures come from the
 * camera or the gallery through a permission check, an activity result and an optional square
 * crop. The shared flag isProfilePictureSelection decides whether each result lands in
 * profilePicUri or nidImageUri. Saving validates the fields, uploads the NID image and then the
 * profile picture, and sends the text fields last; on a status of 0 it moves on to the
 * permission-taking screen.
 */
package com.elvalio.itelmobiledialer.signup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.elvalio.api.fileApi.FileApiError;
import com.elvalio.api.fileApi.callback.ResponseCallback;
import com.elvalio.api.fileApi.download.FileDownloadCallback;
import com.elvalio.itelmobiledialer.Config.DialerConfig;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.api.NidUploader;
import com.elvalio.itelmobiledialer.api.PbxInitializer;
import com.elvalio.itelmobiledialer.bdNIDVerify.NIDImageTakerActivityServerApi;
import com.elvalio.itelmobiledialer.contact.advancedsearch.AdvancedSearchAndUpdateDesignationActivity;
import com.elvalio.itelmobiledialer.customview.RoundedImageView;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.init.AppInitializer;
import com.elvalio.itelmobiledialer.image.ImageFileStore;
import com.elvalio.itelmobiledialer.image.ImageUploadCallback;
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors;
import com.elvalio.itelmobiledialer.permissions.PermissionHelper;
import com.elvalio.itelmobiledialer.protection.Launcher;
import com.elvalio.itelmobiledialer.protection.ProtectionService;
import com.elvalio.itelmobiledialer.signalling.sipUtil.SipMessageBuilder;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.CameraUtils;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.IntentUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are looked up once in onCreate. The NID field and the designation views can be null when
 * the chosen layout lacks them, and their presence changes which steps later methods run.
 */
public class ProfileInfoUpdateActivity extends BaseActivity {
    EditText nameEditText;
    EditText emailEditText;
    EditText nidEditText;
    TextView characterCountText;
    RoundedImageView profilePictureView;
    ImageView nidImageView;

    /**
     * Assigned in onCreate, but the save path hides the hint by looking up R.id.hintPhoto again
     * rather than through this field.
     */
    View hintPhotoView;

    Handler handler;
    View progressHolder;
    View designationAndOfficeLayout;
    TextView designationTextView;
    TextView officeNameTextView;
    View confirmButton;

    /**
     * Holds the latest captured, picked or cropped image before it is copied into profilePicUri or
     * nidImageUri.
     */
    private Uri selectedImageUri;
    /**
     * Set by the NID image download, by a direct pick when cropping cannot start, or by a crop
     * result. save refuses to continue while this is null and the layout has an NID field.
     */
    Uri nidImageUri;
    /**
     * True while choosing a profile picture and false after addNid. It picks request codes 50/52
     * versus 60/62 and decides where a crop result goes, so it must keep its value from launching
     * a picker until that picker's result arrives.
     */
    boolean isProfilePictureSelection = true;
    private int pendingRequestState = 1;
    int downloadRetryBudget = 60;
    /**
     * Only set when the user picks a new picture on this screen. While it is null, save skips the
     * profile picture upload entirely and only sends the NID image and the text fields.
     */
    Uri profilePicUri = null;

    SipMessageBuilder logger=new SipMessageBuilder("profileInfo");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the NID is not yet verified and verification is enabled, the NID capture screen is
        // started in a fresh task and this activity is asked to finish.
        if (!UserSession.isNidVerified())
            if (DialerConfig.isNidVerificationEnabled()) {
                Intent tkePic = new Intent((Context) this, NIDImageTakerActivityServerApi.class);
                tkePic.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                tkePic.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(tkePic);
                finish();
            }

        AppInitializer.initialize(getApplicationContext());

        PbxInitializer.initialize();

        // The window feature must be requested before setContentView inflates the layout, which is
        // why it comes before the layout choice.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        int layoutId;
        // Picks one of three layouts by theme, with the base layout for any other value. Layouts
        // may omit views such as the NID field or the designation block, which is why later code
        // null-checks those views.
        switch (AppConfig3.getLayoutTheme()) {
            case Army:
                layoutId = R.layout.profile_info_update_layout_army;
                break;

            case Amber:
                layoutId = R.layout.profile_info_update_layout_amber;
                break;

            default:
                layoutId = R.layout.profile_info_update_layout_base;
                break;
        }

        setContentView(layoutId);

        handler = new Handler();
        progressHolder = findViewById(R.id.progressHolder);

        nameEditText = (EditText) findViewById(R.id.etName);

        emailEditText = (EditText) findViewById(R.id.etEmail);

        nidEditText = (EditText) findViewById(R.id.etNid);

        confirmButton = findViewById(R.id.bConfirm);

        designationAndOfficeLayout = findViewById(R.id.designationAndOfficeLayout);
        designationTextView = (TextView) findViewById(R.id.tvDesignation);
        officeNameTextView = (TextView) findViewById(R.id.tvOfficeName);

        // Progress is shown before save runs, so the confirm button is disabled at once. Every
        // early return in save calls hideProgress to re-enable it.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();

                save(v);
            }
        });

        profilePictureView = (RoundedImageView) findViewById(R.id.ivProfilePicture);

        nidImageView = findViewById(R.id.ivNid);

        findViewById(R.id.profilePhotoHolder).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the next picked or cropped image as the profile picture before the
                        // source dialog opens.
                        isProfilePictureSelection = true;

                        showImageSourceDialog();
                    }
                });

        characterCountText = (TextView) findViewById(R.id.tvCharacterLeft);
        // The counter starts at 30 and is recomputed on each edit as 30 minus the text length. For
        // example, typing "Alex" shows 26 and 32 characters show -2.
        characterCountText.setText("30");
        nameEditText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                int remaining = 30 - s.length();
                characterCountText.setText(String.valueOf(remaining));
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        hintPhotoView = findViewById(R.id.hintPhoto);

        // The designation block exists only in some layouts. Tapping it opens the designation
        // search.
        if (designationAndOfficeLayout != null) {
            designationAndOfficeLayout.setOnClickListener(view -> openDesignationSearch(view));
        }

        // The protection launcher runs only while the stored flag is true, and an absent flag
        // counts as true. The protection service below is started on every creation regardless of
        // the flag.
        if (PreferenceStore.getBoolean(
                "key_is_first_run_protected", true)) {
            new Launcher().start(this, false);
        }

        Intent pservice = new Intent(this, ProtectionService.class);
        startService(pservice);
        PreferenceStore.putInt("key_protected_is_destroyed", 200);

        // Progress stays up until the fetch callback reaches onProfileFetched, which keeps the
        // confirm button disabled while the profile loads.
        showProgress();

        NidUploader.fetchProfile(
                exception -> onProfileFetched(exception));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Sets the stored SHOW_NOTIFICATION flag back to true whenever this screen is destroyed.
        PreferenceStore.putBoolean("SHOW_NOTIFICATION", true);
    }

    /**
     * Only logs the call. Any exception raised by the logger is printed rather than thrown.
     */
    public void getInfoFromFacebook(View view) {
        try {
            logger.log("getInfoFromFacebook");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The form fields are filled from UserSession only when the fetch reports no exception. The
     * image downloads below run in either case.
     */
    private void onProfileFetched(Exception exception) {
        hideProgress();

        if (exception == null) {
            setEditTextValue(emailEditText, UserSession.getEmail());

            setEditTextValue(nameEditText, UserSession.getName());

            setEditTextValue(nidEditText, UserSession.getNid());

            setTextViewValue(designationTextView, UserSession.getDesignation());
            setTextViewValue(officeNameTextView, UserSession.getOfficeName());
        }

        // Progress is shown again for the image downloads. Each download callback hides it, so the
        // overlay disappears after the first callback, even if the NID download is still running.
        showProgress();

        {
            // Downloads the profile image first. Whether it finishes or fails, the NID image
            // download starts from inside that callback when the layout has an NID field, so the
            // two downloads never run at the same time.
            NidUploader.downloadProfileImage(null, new FileDownloadCallback() {
                @Override
                public void onDownloadProgress(int percentageProgress) {
                    Log.i("profileInfo", "Profile Image Download Progress =" + percentageProgress);
                }

                @Override
                public void onDownloadFinished(final String path) {
                    hideProgress();
                    downloadRetryBudget -= 30;
                    // Decodes the downloaded file scaled to the profile view's current width and
                    // height.
                    profilePictureView.setImageBitmap(ImageFileStore.decodeScaledBitmap(path, (int) profilePictureView.getWidth(), (int) profilePictureView.getHeight())
                    );
                    if (hasNidField()) {
                        NidUploader.downloadNidImage(new FileDownloadCallback() {
                            @Override
                            public void onDownloadProgress(int percentageProgress) {
                                logger.log("onDownloadProgress >> " + percentageProgress);
                            }

                            @Override
                            public void onDownloadFinished(final String path) {
                                logger.log("onDownloadFinished" + path);

                                hideProgress();
                                // Storing the downloaded file's URI here meets save's requirement
                                // for an NID image without a new pick. The path is also recorded
                                // in UserSession.
                                nidImageUri = Uri.fromFile(new File(path));
                                UserSession.setNidImagePath(nidImageUri.getPath());
                                // The NID bitmap is scaled to the profile picture view's size, not
                                // to the NID view's size.
                                nidImageView.setImageBitmap(
                                        ImageFileStore.decodeScaledBitmap(path,
                                                (int) profilePictureView.getWidth(),
                                                (int) profilePictureView.getHeight()));
                            }

                            @Override
                            public void onDownloadError(FileApiError error) {
                                hideProgress();
                                logger.log("onDownloadError " + error.getLocalizedMessage());
                            }
                        });
                    }
                }

                @Override
                public void onDownloadError(FileApiError error) {
                    hideProgress();
                    Log.i("profileInfo", error.getMessage());
                    // The error path does the same as the success path except for showing an
                    // image: the NID download still follows when the NID field exists.
                    downloadRetryBudget -= 30;
                    if (hasNidField()) {
                        NidUploader.downloadNidImage(new FileDownloadCallback() {
                            @Override
                            public void onDownloadProgress(int percentageProgress) {
                                logger.log("onDownloadProgress >> " + percentageProgress);
                            }

                            @Override
                            public void onDownloadFinished(final String path) {
                                logger.log("onDownloadFinished" + path);

                                hideProgress();
                                nidImageUri =
                                        Uri.fromFile(new File(path));
                                UserSession.setNidImagePath(nidImageUri.getPath());
                                nidImageView.setImageBitmap(
                                        ImageFileStore.decodeScaledBitmap(path,
                                                (int) profilePictureView.getWidth(),
                                                (int) profilePictureView.getHeight()));
                            }

                            @Override
                            public void onDownloadError(FileApiError error) {
                                hideProgress();
                                logger.log("onDownloadError " + error.getLocalizedMessage());
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Skips views missing from the layout and moves the cursor to the end of the inserted text.
     */
    private static void setEditTextValue(EditText editText, String value) {
        if (editText != null) {
            editText.setText(value);
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Skips views missing from the layout, such as the designation and office texts in layouts
     * without that block.
     */
    private static void setTextViewValue(TextView textView, String value) {
        if (textView != null) {
            textView.setText(value);
        }
    }

    /**
     * The layout decides whether NID handling applies. Without etNid, save skips NID validation
     * and the NID upload, and onProfileFetched skips the NID download.
     */
    final boolean hasNidField() {
        return (nidEditText != null);
    }

    /**
     * Shows the overlay and disables confirm. Neither progressHolder nor confirmButton is
     * null-checked, so every layout must provide both.
     */
    final void showProgress()
    {
        progressHolder.setVisibility(View.VISIBLE);

        confirmButton.setEnabled(false);
    }

    /**
     * Hides the overlay and re-enables confirm. This is the only way the button comes back after
     * save disables it.
     */
    final void hideProgress()
    {
        progressHolder.setVisibility(View.GONE);

        confirmButton.setEnabled(true);
    }

    /**
     * The clicked view is ignored. The search screen is launched with true as its second argument.
     */
    private void openDesignationSearch(View designationAndOfficeLayout) {

        AdvancedSearchAndUpdateDesignationActivity.launch(this, true);
    }

    /**
     * Validates in a fixed order (NID number, name, email, NID image) and stops at the first
     * failure. It then chains the uploads so that the text fields are always sent last.
     */
    final void save(final View view) {
        // Disables the clicked button at once so that a second tap cannot start a parallel save.
        view.setEnabled(false);

        final String name = nameEditText.getText().toString().trim();
        final String email = emailEditText.getText().toString().trim();
        // nid is null when the layout has no NID field, and it stays null in the request sent by
        // uploadProfileInfo.
        final String nid =
                hasNidField() ?
        nidEditText.getText().toString().trim()
                        : null;

        // The NID number is checked before the name, so a form with both wrong only reports the
        // NID.
        if (hasNidField() && !StringUtils.isValidNid(nid)) {
            hideProgress();
            showErrorDialog(getString(R.string.pleaseEnterValidNid));
            confirmButton.setEnabled(true);
            return;
        }

        // A name made only of spaces is empty after trim and is rejected here.
        if (name.length() == 0) {
            hideProgress();
            showErrorDialog(getString(R.string.pleaseEnterName));
            confirmButton.setEnabled(true);
            return;
        } else if (emailEditText.getVisibility() == View.VISIBLE
                && email.length() != 0
                && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            hideProgress();
            showErrorDialog(getString(R.string.please_enter_validEmail));
            confirmButton.setEnabled(true);
            return;
        }

        // An NID image is required whenever the NID field exists. It can come from the download in
        // onProfileFetched or from a new pick. This path leaves the button state to hideProgress.
        if (hasNidField() && nidImageUri == null) {
            Logger.showMessage(getString(R.string.nidPictureIsMandatory));
            hideProgress();
            return;
        }

        // With a new profile picture, the NID upload (if any) goes first, and the picture upload
        // starts only after the NID upload succeeds.
        if (profilePicUri != null) {
            logger.log("uploadNidToServer");
            if (hasNidField()) {
                uploadNidImage(nidImageUri, new ImageUploadCallback() {
                    // Shows the NID upload error. It is called from the main-thread runnable in
                    // onFailure below.
                    void showNidError() {
                        Toast.makeText(ProfileInfoUpdateActivity.this, R.string.cannot_upload_nid, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess() {
                        logger.log("uploadNidToServer success");

                        logger.log("uploadProfilePicToServer");
                        uploadProfilePic(profilePicUri, new ImageUploadCallback() {
                            @Override
                            public void onSuccess() {
                                logger.log("uploadProfilePicToServer success");

                                // The text fields are sent before the local copy and the
                                // broadcast, so those steps run while the info request is still in
                                // flight.
                                uploadProfileInfo(name, email, nid);

                                // Copies the uploaded file into the profile picture file, then
                                // decodes that copy to refresh the view and hide the photo hint.
                                copyFile(new File(profilePicUri.getPath()), ImageFileStore.getProfilePictureFile(null));

                                // A local broadcast tells dashboard receivers in this process that
                                // the profile picture changed.
                                Intent intent = new Intent("com.elvalio.itelmobiledialer.dashboardintent");

                                intent.putExtra("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE", true);

                                LocalBroadcastManager
                                        .getInstance(ProfileInfoUpdateActivity.this)
                                        .sendBroadcast(intent);

                                Bitmap bitmap =
                                        BitmapFactory.decodeFile((ImageFileStore.getProfilePictureFile(null).getAbsolutePath()));
                                Log.i("abbbcccd", ImageFileStore.getProfilePictureFile(null).getAbsolutePath());
                                if (bitmap != null) {
                                    profilePictureView.setImageBitmap(bitmap);

                                    if (findViewById(R.id.hintPhoto) != null) {
                                        (findViewById(R.id.hintPhoto)).setVisibility(View.GONE);
                                    }
                                }

                                // Sends a {"pup":1} profile-update notice. Any failure while
                                // building or sending it is only printed.
                                try {
                                    Map map = new HashMap();
                                    map.put("pup", 1);
                                    JSONObject obj = new JSONObject(map);
                                    String data = obj.toString();
                                    IntentUtil.notifyProfileUpdate(ProfileInfoUpdateActivity.this,
                                            data);
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                logger.log("uploadProfilePicToServer failed for " + e.getLocalizedMessage());

                                Toast.makeText(ProfileInfoUpdateActivity.this, R.string.cannot_upload_profile_pic, Toast.LENGTH_LONG).show();

                                uploadProfileInfo(name, email, nid);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Exception e) {
                        logger.log("uploadNidToServer failed for " + e.getLocalizedMessage());

                        AppDatabaseExecutors.getInstance().executeOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                showNidError();
                            }
                        });
                    }
                });
            } else {
                // Without an NID field, only the profile picture is uploaded before the text
                // fields, and null is sent for the NID.
                uploadProfilePic(profilePicUri, new ImageUploadCallback() {
                    @Override
                    public void onSuccess() {
                        logger.log("uploadProfilePicToServer success");

                        uploadProfileInfo(name, email, null);

                        copyFile(new File(profilePicUri.getPath()), ImageFileStore.getProfilePictureFile(null));

                        Intent intent = new Intent("com.elvalio.itelmobiledialer.dashboardintent");

                        intent.putExtra("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE", true);

                        LocalBroadcastManager
                                .getInstance(ProfileInfoUpdateActivity.this)
                                .sendBroadcast(intent);

                        Bitmap bitmap =
                                BitmapFactory.decodeFile((ImageFileStore.getProfilePictureFile(null).getAbsolutePath()));
                        Log.i("abbbcccd", ImageFileStore.getProfilePictureFile(null).getAbsolutePath());
                        if (bitmap != null) {
                            profilePictureView.setImageBitmap(bitmap);

                            if (findViewById(R.id.hintPhoto) != null) {
                                (findViewById(R.id.hintPhoto)).setVisibility(View.GONE);
                            }
                        }

                        try {
                            Map map = new HashMap();
                            map.put("pup", 1);
                            JSONObject obj = new JSONObject(map);
                            String data = obj.toString();
                            IntentUtil.notifyProfileUpdate(ProfileInfoUpdateActivity.this,
                                    data);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        logger.log("uploadProfilePicToServer failed for " + e.getLocalizedMessage());

                        Toast.makeText(ProfileInfoUpdateActivity.this, R.string.cannot_upload_profile_pic, Toast.LENGTH_LONG).show();

                        uploadProfileInfo(name, email, null);
                    }
                });
            }
        } else {
            // Without a new profile picture, only the NID image (if the field exists) is uploaded
            // before the text fields.
            logger.log("uploadNidToServer");

            if (hasNidField()) {
                uploadNidImage(nidImageUri, new ImageUploadCallback() {
                    @Override
                    public void onSuccess() {
                        logger.log("uploadNidToServer success");

                        uploadProfileInfo(name, email, nid);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        logger.log("uploadProfilePicToServer failed for " + e.getLocalizedMessage());

                        AppDatabaseExecutors.getInstance().executeOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                showProfilePicError();
                            }
                        });

                        uploadProfileInfo(name, email, nid);
                    }

                    void showProfilePicError() {
                        Toast.makeText(ProfileInfoUpdateActivity.this, R.string.cannot_upload_profile_pic, Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                uploadProfileInfo(name, email, nid);
            }
        }
    }

    /**
     * Sends the name, email and NID, with null as the third argument. A response with status 0
     * stores the name and email in UserSession, marks the profile updated and moves on to
     * AfterSignUpPermissionTakingActivity. Any other status leaves the user on this screen with
     * progress hidden.
     */
    private void uploadProfileInfo(final String name, final String email, String nid) {
        logger.log("uploadProfileInfo");

        showProgress();

        NidUploader.updateProfileInfo(name, email, null, nid,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        logger.log("uploadProfileInfo success");

                        hideProgress();

                        try {
                            // A body that is not JSON, or has no integer status, lands in the
                            // JSONException branch and shows a generic error toast.
                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.getInt("status") == 0) {
                                UserSession.setName(name);

                                UserSession.setEmail(email);

                                UserSession.setProfileInfoUpdated();

                                AfterSignUpPermissionTakingActivity.start(ProfileInfoUpdateActivity.this);
                                finish();
                            }
                        } catch (JSONException e) {
                            logger.log("uploadProfileInfo JSONException");
                            Toast.makeText(ProfileInfoUpdateActivity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                            Log.e("profileInfo", "error", e);
                        }
                        // The {"pup":1} update notice is sent after every successful response,
                        // whatever its status, and also after a JSON parse failure.
                        try {
                            Map map = new HashMap();
                            map.put("pup", 1);
                            JSONObject obj = new JSONObject(map);
                            String data = obj.toString();
                            IntentUtil.notifyProfileUpdate(ProfileInfoUpdateActivity.this,
                                    data);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        logger.log("uploadProfileInfo failed for " + e);

                        hideProgress();
                        Toast.makeText(ProfileInfoUpdateActivity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                        Log.e("profileInfo", "error : " + e);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this screen, without any confirmation or navigation to another
        // screen.
        finish();
    }

    /**
     * Offers "take photo" at index 0 and "gallery" at index 1. onImageSourceChosen relies on this
     * order.
     */
    final void showImageSourceDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);

        builder.setTitle(getString(R.string.chooseMethod));

        List<String> imageSelectMethods = new ArrayList<>();
        imageSelectMethods.add(getString(R.string.takeNewPhoto));
        imageSelectMethods.add(getString(R.string.selectFromGallery));

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                ProfileInfoUpdateActivity.this,
                android.R.layout.simple_list_item_1,
                imageSelectMethods);

        ArrayAdapter<String> stvArrayAdapter = null;

        // The STV GUI type uses its own item layout. Every other type uses the platform's simple
        // list item.
        if (AppConfig3.getGuiType() == GuiType.STV) {
            stvArrayAdapter = new ArrayAdapter<>(ProfileInfoUpdateActivity.this,
                    R.layout.list_item_text_view,
                    imageSelectMethods);
        } else {
            stvArrayAdapter = arrayAdapter;
        }

        builder.setAdapter(stvArrayAdapter,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        onImageSourceChosen(dialog, which);
                    }
                });

        builder.setNegativeButton(R.string.cancel,
                (dialogInterface, i) -> dismissDialog(dialogInterface, i));

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Only dismisses the dialog. The button index is ignored.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Holds the camera output location from launchCamera until the camera result and any later
     * crop result. It is not cleared after the entry is deleted.
     */
    private Uri cameraImageUri = null;

    private void launchCamera() {
        // Obtains a fresh output URI for each capture, so a previous capture's URI is replaced
        // here.
        cameraImageUri = CameraUtils.getOutputMediaFileUri(CameraUtils.MediaFileType.IMAGE, this);

        // Installs a VM policy built with no detections, replacing the current one, before the
        // output URI is handed to the camera app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Intent cameraIntent =
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Launches only when some activity can handle the capture intent. Otherwise a message is
        // shown and no result will arrive.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

            int cameraCode;
            // Code 50 marks a profile capture and 60 an NID capture. onActivityResult maps these
            // codes back to the right target.
            if (isProfilePictureSelection) {
                cameraCode = 50;
            } else {
                cameraCode = 60;
            }
            startActivityForResult(cameraIntent, cameraCode);
        } else {
            Logger.showMessage("No default camera found");
        }
    }

    private void launchGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent
                .setAction(Intent.ACTION_GET_CONTENT);

        // Code 52 marks a profile pick from the gallery and 62 an NID pick. Both expect the chosen
        // image in the result's data URI.
        int requestCode;
        if (isProfilePictureSelection) {
            requestCode = 52;
        } else {
            requestCode = 62;
        }

        startActivityForResult(
                Intent.createChooser(
                        intent,
                        "Select Picture"), requestCode);
    }

    /**
     * Returns true once the crop screen has been started; the image is then applied only when the
     * crop result arrives. A false result makes the caller use the uncropped image directly. If
     * the output file cannot be created, the crop still starts with a null output URI.
     */
    private boolean performCrop(Uri imageUri) {
        boolean cropSupported = false;
        try {
            Uri croppedImageUri = null;
            try {
                croppedImageUri = Uri.fromFile(StringUtils.createImageFile(this));
            } catch (IOException e) {
                Log.e("profileInfo", "Exception creating Image File in performCrop - " + e);
                e.printStackTrace();
            }

            // Requests a square crop with 1024 passed as the size option, written to the file
            // created above.
            CropImageOptions options = ImagePickerWithCrop.squareCropOptions(croppedImageUri, 1024);
            ImagePickerWithCrop.startCrop(ProfileInfoUpdateActivity.this, imageUri, options,
                    ImagePickerWithCrop.CROP_IMAGE_ACTIVITY_REQUEST_CODE);

            cropSupported = true;
        } catch (Exception exception) {
            exception.printStackTrace();

            showErrorDialog(getString(R.string.error_image_cropping_not_supported));
        }

        return cropSupported;
    }

    /**
     * Switches the shared target to the NID image before showing the same source dialog as the
     * profile picture.
     */
    public void addNid(View view) {
        isProfilePictureSelection = false;

        showImageSourceDialog();
    }

    /**
     * Uploads by file path taken from the URI. The stored URI must therefore carry a usable
     * filesystem path, as a file URI does.
     */
    private static void uploadProfilePic(Uri croppedImageUri, ImageUploadCallback uploadCallback) {
        NidUploader.uploadProfilePicture(croppedImageUri.getPath(), uploadCallback);
    }

    private static void uploadNidImage(Uri croppedImageUri, ImageUploadCallback uploadCallback) {
        NidUploader.uploadNidPicture(croppedImageUri.getPath(), uploadCallback);
    }

    /**
     * Request codes: 50 and 52 are the profile camera and gallery, 60 and 62 are the NID camera
     * and gallery, and the crop code returns either kind according to isProfilePictureSelection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("profileInfo", "Request Code: " + requestCode + " Result Code: " + resultCode);

        if (requestCode == 50) {
            if (resultCode == RESULT_OK) {
                // A camera result carries no image data of its own; the picture is read from the
                // URI saved before launch.
                if (cameraImageUri != null) {
                    selectedImageUri = cameraImageUri;
                    boolean cropped = performCrop(selectedImageUri);
                    if (cropped) {
                        Log.d("profileInfo", "Crop supported");
                    } else {
                        profilePicUri = selectedImageUri;
                        ImageUtil.setImageButDefaultOnException(this,
                                profilePicUri, profilePictureView, R.drawable.person);
                    }
                    // Removes the camera entry through the content resolver right after the crop
                    // is started or the image is shown. Any deletion error is swallowed.
                    deleteMediaUri(this, cameraImageUri);
                } else {
                    Logger.showMessage(getString(R.string.error_no_image_selected));
                }
            }
        } else if (requestCode == 52) {
            // Gallery results carry the chosen image as the intent's data URI. A cancelled pick or
            // a missing URI does nothing.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                Uri iUri = data.getData();
                if (iUri != null) {
                    selectedImageUri = iUri;

                    boolean cropped = performCrop(selectedImageUri);
                    if (cropped) {
                        Log.d("profileInfo", "Crop supported");
                    } else {
                        profilePicUri = selectedImageUri;
                        ImageUtil.setImageButDefaultOnException(this,
                                profilePicUri, profilePictureView, R.drawable.person);
                    }
                } else {
                    Logger.showMessage(getString(R.string.error_no_image_selected));
                }
            }
        }

        // The second chain's final else passes every code it does not match to super, and that
        // includes 50 and 52, which were handled above.
        if (requestCode == 60) {
            if (resultCode == RESULT_OK) {
                if (cameraImageUri != null) {
                    selectedImageUri = cameraImageUri;
                    boolean cropped = performCrop(selectedImageUri);
                    if (cropped) {
                        Log.d("profileInfo", "Crop supported");
                    } else {
                        nidImageUri = selectedImageUri;
                        ImageUtil.setImageButDefaultOnException(this,
                                nidImageUri, nidImageView, R.drawable.nid);
                    }
                    deleteMediaUri(this, cameraImageUri);
                } else {
                    Logger.showMessage(getString(R.string.error_no_image_selected));
                }
            }
        } else if (requestCode == 62) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                Uri iUri = data.getData();
                if (iUri != null) {
                    selectedImageUri = iUri;

                    boolean cropped = performCrop(selectedImageUri);
                    if (cropped) {
                        Log.d("profileInfo", "Crop supported");
                    } else {
                        nidImageUri = selectedImageUri;
                        ImageUtil.setImageButDefaultOnException(this,
                                nidImageUri, nidImageView, R.drawable.nid);
                    }
                } else {
                    Logger.showMessage(getString(R.string.error_no_image_selected));
                }
            }
        } else if (requestCode == ImagePickerWithCrop.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // result of the crop activity
            try {
                // If data is null, imageCropped is null, and a RESULT_OK then throws inside this
                // try, where the exception is only printed.
                CropImage.ActivityResult imageCropped = data != null
                        ? data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT) : null;

                if (resultCode == RESULT_OK) {
                    selectedImageUri = imageCropped.getUriContent();

                    if (selectedImageUri != null) {
                        // The crop result goes to whichever image the shared flag currently
                        // selects, so that flag must not change between the pick and the crop.
                        if (isProfilePictureSelection) {
                            profilePicUri = selectedImageUri;
                            ImageUtil.setImageButDefaultOnException(this,
                                    profilePicUri, profilePictureView, R.drawable.person);
                        } else {
                            nidImageUri = selectedImageUri;
                            ImageUtil.setImageButDefaultOnException(this,
                                    nidImageUri, nidImageView, R.drawable.nid);
                        }
                    } else {
                        showErrorDialog(getString(R.string.error_image_cropping_failed));

                        Log.d("profileInfo", "Cropped profileImageUri  null ");
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Log.d("profileInfo", "Cropping was canceled ");

                    Toast.makeText(this, R.string.error_no_image_selected, Toast.LENGTH_SHORT).show();
                }

                // Runs after every crop result, including crops of gallery images. cameraImageUri
                // may then be null or left over from an earlier capture, and any failure is
                // swallowed.
                deleteMediaUri(this, cameraImageUri);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows a message with a single OK button and no click handler, which closes the dialog.
     */
    private void showErrorDialog(String errorMessage) {
        androidx.appcompat.app.AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);

        builder.setMessage(errorMessage);

        builder.setPositiveButton(android.R.string.ok, null);

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns true when at least one row was deleted. A null URI or a provider error yields false.
     * The callers here ignore the result.
     */
    private static boolean deleteMediaUri(Context context, Uri imageUri) {
        int rowsDeleted = 0;

        try {
            rowsDeleted = context.getContentResolver().delete(imageUri, null, null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return rowsDeleted > 0;
    }

    /**
     * Code 4 answers the camera request and code 1 the storage request made in
     * onImageSourceChosen. When every permission is granted, the deferred launch continues from
     * here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // 4: camera permissions, 1: storage permissions
        if (requestCode == 4) {
            Log.i("StartupPermissions", "Received response for required permissions makeRequest.");

            if (PermissionHelper.allGranted(grantResults)) {
                Log.i("StartupPermissions", "ALL required permissions have been granted, starting DialerService.");

                launchCamera();
            } else {
                Log.i("StartupPermissions", "Permissions were NOT granted. Showing exit dialog");

                // On older versions the denied case is silent, and the user must pick the source
                // again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showPermissionDeniedDialog();
                }
            }
        } else if (requestCode == 1) {
            Log.i("StartupPermissions", "Received response for required permissions makeRequest.");

            if (PermissionHelper.allGranted(grantResults)) {
                Log.i("StartupPermissions", "ALL required permissions have been granted, starting DialerService.");

                launchGallery();
            } else {
                Log.i("StartupPermissions", "Permissions were NOT granted. Showing exit dialog");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showPermissionDeniedDialog();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Non-cancelable, so the user must choose Cancel or App settings. App settings opens this
     * app's details page in a new task. Any failure while building the dialog is printed.
     */
    private void showPermissionDeniedDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("You did not grant required permissions. You can grant them from application " +
                    "settings.").setNegativeButton("Cancel",
                    null).setPositiveButton("App settings",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intet = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(),
                                            null));

                            intet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            startActivity(intet);

                            dialog.dismiss();
                        }
                    });

            builder.setCancelable(false);

            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams source into destination in 1024-byte chunks, overwriting the destination. Both
     * streams close through try-with-resources, and errors are only logged. For example, a
     * 2500-byte file is written as 1024, 1024 and 452 bytes, and then read returns -1.
     */
    public static void copyFile(File source, File destination) {
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(destination)) {

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            Log.i("profileInfo", "error", e);
        }
    }

    /**
     * Index 0 is the camera and 1 the gallery. On Android 6.0 and later, missing permissions are
     * requested with code 4 or 1 and the launch is deferred to onRequestPermissionsResult. Any
     * other index does nothing.
     */
    private void onImageSourceChosen(DialogInterface dialogInterface, int which) {
        if (which == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] requiredPermissions =
                        PermissionHelper.getMissingCameraPermissions(this);

                if (requiredPermissions.length > 0) {
                    Log.i("StartupPermissions", "Required permissions not granted. Requesting permissions.");

                    ActivityCompat.requestPermissions(
                            this,
                            requiredPermissions,
                            4);

                    return;
                }
            }

            launchCamera();

        } else if (which == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] requiredPermissions =
                        PermissionHelper.getMissingStoragePermissions(this);

                if (requiredPermissions.length > 0) {
                    Log.i("StartupPermissions", "Required permissions not granted. Requesting permissions.");

                    ActivityCompat.requestPermissions(
                            this,
                            requiredPermissions,
                            1);

                    return;
                }
            }

            launchGallery();
        }
    }
}
