/*
 * Lets the user review and submit profile details and the front and back images of an identity
 * card, either during signup or when opened from a document screen. Start-up fills the form from
 * intent extras, then from the profile loaded by NidUploader, then asks for storage permission and
 * downloads the front image followed by the back image. The camera can replace either image, with
 * the shared captureSide value choosing which side the result belongs to. Submit runs a strict
 * chain: front upload, then back upload, then the profile text upload, and the next screen opens
 * only when the server reply has status 0.
 */
package com.elvalio.itelmobiledialer.bdNIDVerify;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.elvalio.api.fileApi.FileApiError;
import com.elvalio.api.fileApi.download.FileDownloadCallback;
import com.elvalio.api.fileApi.response.ResponseCallback;
import com.elvalio.app.databinding.ProfileInfoUpdateWithNidBinding;
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.media.ImageFileStore;
import com.elvalio.itelmobiledialer.media.ImageUploadCallback;
import com.elvalio.itelmobiledialer.service.NidUploader;
import com.elvalio.itelmobiledialer.service.PbxInitializer;
import com.elvalio.itelmobiledialer.signalling.sipUtil.SipMessageBuilder;
import com.elvalio.itelmobiledialer.signup.PrepareDialerActivity;
import com.elvalio.itelmobiledialer.util.CameraUtils;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * The form state lives in the binding views, and the two image URIs are the only non-view values
 * that submit requires. Both URIs can come from a download or from the camera; whichever arrives
 * last wins.
 */
public class ProfileInfoUpdateWithNidActivity extends AppCompatActivity {

    ProfileInfoUpdateWithNidBinding binding;
    /**
     * Holds 1 for the front side and 2 for the back side. It is static, so every instance shares
     * it. It is also used as the request code for the camera permission request, so
     * onRequestPermissionsResult compares against it rather than a constant.
     */
    private static int captureSide = 1;
    /**
     * Kept at 3 so it differs from both camera-permission values of captureSide (1 and 2).
     * onRequestPermissionsResult can then tell the storage request from the camera request.
     */
    private static int storagePermissionRequestCode = 3;
    /**
     * The two capture request codes differ so that onActivityResult can route the photo to the
     * front or back URI.
     */
    private static int frontCaptureRequestCode = 100;
    private static int backCaptureRequestCode = 102;
    String fullName, birthday, nidNumber;
    ProgressDialog progressDialog;
    /**
     * When true and the stored status is 1, onCreate turns the screen into a read-only view.
     * proceedToNextScreen then just finishes instead of opening the dialer preparation screen.
     */
    private boolean fromDocument = false;
    boolean fromSignup = false;
    public static String[] firstFieldOptions = {"", "", "", ""};
    public static String[] secondFieldOptions = {"", "", "", "", "", "", "", "", "", "", "", ""};
    SipMessageBuilder sipMessageBuilder = new SipMessageBuilder("profileActivity");
    /**
     * Guards proceedToNextScreen, so a repeated success callback cannot save the flags or start
     * the next activity twice.
     */
    boolean submitted = false;
    /**
     * Set by launchCamera just before the capture intent is sent, and read back in
     * onActivityResult. The photo is written to this URI, not returned in the result intent.
     */
    private Uri cameraImageUri = null;
    Uri nidFrontUri = null;
    Uri nidBackUri = null;

    /**
     * The two flag calls make the new activity the root of a fresh task and clear whatever task
     * was there. The user cannot go back to the caller from this screen.
     */
    public static void start(Context context, String fieldId, String fieldNo, String fieldName, String fileId) {
        Intent intent = new Intent(context, ProfileInfoUpdateWithNidActivity.class);
        // onCreate reads these two extras back with the same keys. The first fills the number
        // field, and the second is split into day, month and year.
        intent.putExtra("", fieldId);
        intent.putExtra("", fieldNo);
        intent.putExtra("fileId", fileId);
        intent.putExtra("name", fieldName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_info_update_with_nid);

        fromSignup = getIntent().hasExtra("FROM_SIGNUP_ACTIVITY");

        String fieldId = getIntent().getStringExtra("");
        binding.nidNumberText.setText(fieldId);
        String fieldNo = getIntent().getStringExtra("");
        // The value is split on spaces and must hold at least three words. For example "5 6 1990"
        // puts 5 in the day field, 6 in the month field and 1990 in the year field.
        if (fieldNo != null && !fieldNo.equals("not_found")) {
            binding.dayText.setText(fieldNo.split(" ")[0]);
            binding.monthText.setText(fieldNo.split(" ")[1]);
            binding.yearText.setText(fieldNo.split(" ")[2]);
        }

        fromDocument = getIntent().getBooleanExtra("from_document", false);
        // PbxInitializer is started here, before the profile is loaded.
        PbxInitializer.initialize();

        // first set the name
        String name = getIntent().getStringExtra("name");
        if (name != null && !name.equals("not_found")) {
            binding.nameText.setText(name);
        }

        String fileId = getIntent().getStringExtra("fileId");

        // Each date and title field opens a single-choice list instead of taking typed input.
        binding.titleText.setOnClickListener(v -> showFirstFieldPicker(v));

        binding.dayText.setOnClickListener(v -> showDayPicker(v));

        binding.monthText.setOnClickListener(v -> showSecondFieldPicker(v));

        binding.yearText.setOnClickListener(v -> showYearPicker(v));

        // Read-only mode hides the two capture buttons and the submit button, and disables every
        // text field. The stored images are still downloaded and shown.
        if (fromDocument && UserSession.getNidStatus() == 1) {
            findViewById(R.id.captureNIDfront).setVisibility(View.INVISIBLE);
            findViewById(R.id.captureNIDback).setVisibility(View.INVISIBLE);
            findViewById(R.id.submit_button).setVisibility(View.INVISIBLE);
            binding.titleText.setEnabled(false);
            binding.nameText.setEnabled(false);
            binding.dayText.setEnabled(false);
            binding.monthText.setEnabled(false);
            binding.yearText.setEnabled(false);
            binding.nidNumberText.setEnabled(false);
        }

        // loadProfileInfo runs for both success and failure. Only a null exception fills the
        // fields, but the permission check and image download happen either way.
        NidUploader.loadProfile(e -> loadProfileInfo(e));
    }

    private void showFirstFieldPicker(View view) {
        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
        builder.setTitle("Title");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this
                , android.R.layout.select_dialog_singlechoice);

        for (String firstFieldOption : firstFieldOptions) {
            arrayAdapter.add(firstFieldOption);
        }

        // The list position indexes straight back into firstFieldOptions, so the adapter must hold
        // the options in the same order as the array.
        builder.setAdapter(arrayAdapter, (dialog, which) -> onFirstFieldPicked(dialog, which));
        builder.show();
    }

    private void onFirstFieldPicked(DialogInterface dialog, int which) {
        binding.titleText.setText(firstFieldOptions[which]);
        dialog.dismiss();
    }

    private void showDayPicker(View view) {
        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
        builder.setTitle("Day");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this
                , android.R.layout.select_dialog_singlechoice);

        // The list always offers 1 to 31, whatever month is selected.
        for (int i = 1; i <= 31; i++) {
            arrayAdapter.add(String.valueOf(i));
        }

        builder.setAdapter(arrayAdapter, (dialog, which) -> onDayPicked(dialog, which));
        builder.show();
    }

    private void onDayPicked(DialogInterface dialog, int which) {
        // Positions are zero-based, so position 0 becomes "1" and position 30 becomes "31".
        binding.dayText.setText(String.valueOf(which+1));
        dialog.dismiss();
    }

    private void showSecondFieldPicker(View view) {
        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
        builder.setTitle("");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this
                , android.R.layout.select_dialog_singlechoice);

        for (String secondFieldOption : secondFieldOptions) {
            arrayAdapter.add(secondFieldOption);
        }

        builder.setAdapter(arrayAdapter, (dialog, which) -> onSecondFieldPicked(dialog, which));
        builder.show();
    }

    private void onSecondFieldPicked(DialogInterface dialog, int which) {
        // As with the title list, the chosen position is used as an index into secondFieldOptions,
        // so list order and array order must match.
        binding.monthText.setText(secondFieldOptions[which]);
        dialog.dismiss();
    }

    private void showYearPicker(View view) {
        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
        builder.setTitle("Year");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this
                , android.R.layout.select_dialog_singlechoice);

        // The loop adds 121 entries, from 1900 through 2020. onYearPicked rebuilds the year from
        // the position using the same 1900 base.
        for (int i = 1900; i <= 2020; i++) {
            arrayAdapter.add(String.valueOf(i));
        }

        builder.setAdapter(arrayAdapter, (dialog, which) -> onYearPicked(dialog, which));
        builder.show();
    }

    private void onYearPicked(DialogInterface dialog, int which) {
        // Position 0 gives 1900 and position 120 gives 2020. The base here must match the loop
        // start in showYearPicker.
        binding.yearText.setText(String.valueOf(1900 + which));
        dialog.dismiss();
    }

    /**
     * Fills the form from UserSession when loading succeeded. It then checks storage permission
     * before any image download starts. If permission is missing, the download resumes from
     * onRequestPermissionsResult instead.
     */
    private void loadProfileInfo(Exception e) {
        if (e == null) {
            Log.i("profileActivity", "loadInfoFromLocalStorage full name " +
                UserSession.getFullName());

            String full_name = UserSession.getFullName();
            String name_arr[] = full_name.split(" ");
            if (name_arr.length > 0) {
                // If the first word matches a title option (ignoring case), it goes to the title
                // field and the rest of the name goes to the name field. The substring keeps the
                // space that followed the title. Otherwise the whole name goes to the name field.
                if (isInFirstFieldOptions(name_arr[0])) {
                    binding.titleText.setText(name_arr[0]);
                    binding.nameText.setText(full_name.substring(name_arr[0].length()));
                } else {
                    binding.nameText.setText(full_name);
                }
            }

            String dob_str = UserSession.getDateOfBirth();
            Log.i("profileActivity", "" + dob_str);
            // The stored date is split on "-" and used only when it has exactly three parts. For
            // example "05-06-1990" fills the day, month and year fields. This is the same
            // day-month-year order that submit joins.
            String dob_arr[] = dob_str.split("-");
            if (dob_arr.length == 3) {
                binding.dayText.setText(dob_arr[0]);
                binding.monthText.setText(dob_arr[1]);
                binding.yearText.setText(dob_arr[2]);
            }

            binding.nidNumberText.setText(UserSession.getNidNumber());
        }

        // Both storage permissions are requested together under code 3. A grant then triggers
        // downloadNidFrontPicture from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, storagePermissionRequestCode);
        } else {
            // ImageFileStore.prepare runs only on this already-granted path, and only when the
            // screen was opened from signup.
            if (fromSignup) {
                ImageFileStore.prepare();
            }

            downloadNidFrontPicture();
        }
    }

    /**
     * Shows a blocking progress dialog, then downloads the front image and, only after it
     * finishes, the back image. An error at the front step ends the chain, so the back image is
     * not requested.
     */
    private void downloadNidFrontPicture() {
        // A failure to create or show the dialog is only printed, and the download still starts.
        // The callbacks check for null before they dismiss it.
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        NidUploader.downloadNidFrontImage(new FileDownloadCallback() {
            @Override
            public void onDownloadProgress(int progress) {
                SipMessageBuilder.log("onDownloadProgress >> " + progress);
            }

            @Override
            public void onDownloadError(FileApiError error) {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SipMessageBuilder.log("onDownloadError " + error.getLocalizedMessage());
            }

            @Override
            public void onDownloadFinished(String filePath) {
                SipMessageBuilder.log("downloadNidPicture onDownloadFinished file path -> " + filePath);

                // The downloaded path becomes the front URI, so submit can upload it without a new
                // photo. The path is also saved to UserSession.
                nidFrontUri = Uri.fromFile(new File(filePath));

                SipMessageBuilder.log("********downloaded nidFrontImageUri " + nidFrontUri.toString());
                UserSession.setNidFrontImagePath(nidFrontUri.getPath());
                ImageUtil.setImageButDefaultOnException(ProfileInfoUpdateWithNidActivity.this, nidFrontUri, binding.nidFrontImage, R.drawable.nid_front);

                // The back download starts only from here, after the front one has finished. This
                // keeps the progress dialog up for both downloads.
                downLoadNidBackPicture();
            }

            private void downLoadNidBackPicture() {
                NidUploader.downloadNidBackImage(new FileDownloadCallback() {
                    @Override
                    public void onDownloadProgress(int progress) {
                        SipMessageBuilder.log("onDownloadProgress >> " + progress);
                    }

                    @Override
                    public void onDownloadError(FileApiError error) {
                        try {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        SipMessageBuilder.log("onDownloadError " + error.getLocalizedMessage());
                    }

                    @Override
                    public void onDownloadFinished(String filePath) {
                        // The dialog is dismissed here, when the back download ends or fails, and
                        // also when the front download fails. It stays up only while the chain is
                        // still running.
                        try {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SipMessageBuilder.log("downLoadNidBackPicture onDownloadFinished file path -> " + filePath);

                        nidBackUri = Uri.fromFile(new File(filePath));
                        SipMessageBuilder.log("********downloaded nidBackImageUri " + nidBackUri.toString());
                        UserSession.setNidBackImagePath(nidBackUri.getPath());
                        ImageUtil.setImageButDefaultOnException(ProfileInfoUpdateWithNidActivity.this, nidBackUri, binding.nidBackImage, R.drawable.nid_back);
                    }
                });
            }
        });
    }

    /**
     * Compares ignoring case, so "MR" would match an option stored as "Mr". It returns false when
     * nothing matches.
     */
    private static boolean isInFirstFieldOptions(String option) {
        for (String firstFieldOption : firstFieldOptions) {
            if (option.equalsIgnoreCase(firstFieldOption)) {
                return true;
            }
        }

        return false;
    }

    private void launchCamera() {
        // Without the camera permission, the request goes out with captureSide as its code.
        // onRequestPermissionsResult then calls this method again once all three permissions are
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, captureSide);
        } else {
            // The output URI must exist before the intent is built, because the camera app writes
            // the photo to it. onActivityResult reads it from this field.
            cameraImageUri = CameraUtils.getOutputMediaFileUri(CameraUtils.MediaFileType.IMAGE, this);
            // Reset the VM policy so a file URI can be handed to the camera app
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Checks that some app can handle the capture intent before starting it. The request
            // code tells onActivityResult whether the photo is the front or the back.
            if (intent.resolveActivity(getPackageManager()) != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                if (captureSide == 1) startActivityForResult(intent, frontCaptureRequestCode);
                else startActivityForResult(intent, backCaptureRequestCode);
            } else {
                Logger.showMessage("No default camera found");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // A match on captureSide means the camera request, which asked for three permissions. Code
        // 3 means the storage request, which asked for two. Any denial opens the same dialog.
        if (requestCode == captureSide) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == storagePermissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                downloadNidFrontPicture();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    /**
     * Reads and trims the form, then checks name, birthday, number and both images in that order,
     * stopping at the first problem with a toast. After that it hides the submit layout and starts
     * the upload chain.
     */
    public void submit(View view) {
        fullName = binding.nameText.getText().toString().trim();
        // Joins the fields as day-month-year with "-", for example "5-6-1990". This matches the
        // format loadProfileInfo splits.
        birthday = binding.dayText.getText().toString().trim() + "-"
            + binding.monthText.getText().toString().trim()
            + "-"
            + binding.yearText.getText().toString().trim();
        nidNumber = binding.nidNumberText.getText().toString().trim();

        if (fullName.length() == 0) {
            Toast.makeText(this, "Please enter name", Toast.LENGTH_LONG).show();
            return;
        } else if (birthday.length() == 0) {
            Toast.makeText(this, "Please enter birthday", Toast.LENGTH_LONG).show();
            return;
        } else if (!StringUtils.isValidNumber(nidNumber)) {
            Toast.makeText(this, "Please enter a valid nid number", Toast.LENGTH_LONG).show();
            return;
        } else if (nidFrontUri == null) {
            Toast.makeText(this, "Please enter front NID picture", Toast.LENGTH_LONG).show();
            return;
        } else if (nidBackUri == null) {
            Toast.makeText(this, "Please enter back NID picture", Toast.LENGTH_LONG).show();
            return;
        }

        binding.submitLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressText.setVisibility(View.VISIBLE);
        binding.progressText.setText("Please wait. We are processing the images...");

        SipMessageBuilder.log("*********nidFrontImageUri " + nidFrontUri.toString());
        SipMessageBuilder.log("*********nidBackImageUri " + nidBackUri.toString());

        final Uri fileUri = nidFrontUri;
        SipMessageBuilder.log("uploadNidToServer (front image) fileUri " + fileUri.toString());
        // The back upload starts only inside the front success callback, and the profile upload
        // only inside the back success callback. A failure at any step stops the later steps and
        // shows the submit layout again.
        NidUploader.uploadNidFrontImage(fileUri.getPath(), new ImageUploadCallback() {
            @Override
            public void onUploadSuccess() {
                SipMessageBuilder.log("uploadNidToServer success");

                // The toast is posted through the main-thread executor. The same is done for every
                // toast in the image upload callbacks.
                AppDatabaseExecutors.getInstance().runOnMainThread(() -> showFrontUploaded());

                if (nidBackUri != null) {
                    NidUploader.uploadNidBackImage(nidBackUri.getPath(), new ImageUploadCallback() {
                        @Override
                        public void onUploadSuccess() {
                            SipMessageBuilder.log("uploadBackNID success");
                            AppDatabaseExecutors.getInstance().runOnMainThread(() -> showBackUploaded());

                            SipMessageBuilder.log("uploadProfileInfo");
                            // Sends the name, birthday and number captured when submit was
                            // pressed, not the current field values. Later edits to the form do
                            // not change what is sent.
                            NidUploader.uploadProfileInfo(fullName, ""
                                , birthday, nidNumber
                                , null
                                , new ResponseCallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Log.i("profileActivity", "****** uploadProfileInfo onSuccess " + result);
                                        binding.progressBar.setVisibility(View.GONE);
                                        binding.progressText.setVisibility(View.GONE);
                                        SipMessageBuilder.log("uploadProfileInfo success");
                                        try {
                                            final JSONObject jsonObject = new JSONObject(result);
                                            // Only status 0 counts as success. Then the name is
                                            // saved and the flow moves on. Any other status, or a
                                            // reply that is not valid JSON, shows the failure
                                            // toast and brings back the submit button.
                                            if (jsonObject.getInt("status") == 0) {
                                                UserSession.setFullName(fullName);
                                                proceedToNextScreen();
                                            } else {
                                                Toast.makeText(ProfileInfoUpdateWithNidActivity.this, R.string.profile_update_failed, Toast.LENGTH_LONG).show();
                                                binding.submitLayout.setVisibility(View.VISIBLE);
                                            }
                                        } catch (JSONException e) {
                                            SipMessageBuilder.log("***** onSuccess .......uploadProfileInfo JSONException " + e.toString());
                                            Toast.makeText(ProfileInfoUpdateWithNidActivity.this, R.string.profile_update_failed, Toast.LENGTH_LONG).show();
                                            SipMessageBuilder.logError("error " + e);
                                            binding.submitLayout.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onFailure(String result) {
                                        binding.progressBar.setVisibility(View.GONE);
                                        binding.progressText.setVisibility(View.GONE);
                                        Toast.makeText(ProfileInfoUpdateWithNidActivity.this, R.string.profile_update_failed, Toast.LENGTH_LONG).show();
                                        binding.submitLayout.setVisibility(View.VISIBLE);
                                    }
                                });
                        }

                        @Override
                        public void onUploadFailed(Exception ex) {
                            SipMessageBuilder.log("uploadProfilePicToServer failed for " + ex.getLocalizedMessage());

                            AppDatabaseExecutors.getInstance().runOnMainThread(() -> showBackUploadFailed());
                            binding.submitLayout.setVisibility(View.VISIBLE);
                            binding.progressBar.setVisibility(View.GONE);
                            binding.progressText.setVisibility(View.GONE);
                        }

                        private void showBackUploaded() {
                            Toast.makeText(ProfileInfoUpdateWithNidActivity.this, "NID Back image uploaded"
                                , Toast.LENGTH_LONG).show();
                        }

                        private void showBackUploadFailed() {
                            Toast.makeText(ProfileInfoUpdateWithNidActivity.this, "NID Back upload failed"
                                , Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

            @Override
            public void onUploadFailed(Exception ex) {
                SipMessageBuilder.log("uploadProfilePicToServer failed for " + ex.getLocalizedMessage());

                AppDatabaseExecutors.getInstance().runOnMainThread(() -> showFrontUploadFailed());
                binding.submitLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.progressText.setVisibility(View.GONE);
            }

            private void showFrontUploaded() {
                Toast.makeText(ProfileInfoUpdateWithNidActivity.this, "NID Front image uploaded"
                    , Toast.LENGTH_LONG).show();
            }

            private void showFrontUploadFailed() {
                Toast.makeText(ProfileInfoUpdateWithNidActivity.this, R.string.cannot_upload_nid_picture
                    , Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Saves the number field, marks profile and signup as completed, and then leaves the screen.
     * From a document screen it simply finishes. Otherwise it opens PrepareDialerActivity as the
     * root of a fresh task.
     */
    final void proceedToNextScreen() {
        if (submitted) return;

        submitted = true;

        UserSession.setNidNumber(binding.nidNumberText.getText().toString());
        UserSession.setProfileCompleted();
        UserSession.setSignupCompleted();

        if (fromDocument) {
            finish();
        } else {
            final Intent intent = new Intent(this, PrepareDialerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Setting captureSide before launchCamera decides both the capture request code and the
     * permission request code. captureNIDBack does the same with 2.
     */
    public void captureNIDFront(View view) {
        captureSide = 1;
        launchCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);

        // Only a RESULT_OK result changes a URI. A cancelled capture leaves the earlier front or
        // back image in place.
        if (requestCode == frontCaptureRequestCode) {
            if (resultCode == RESULT_OK) {
                if (cameraImageUri != null) {
                    // The captured URI becomes the image that submit will upload for this side.
                    // The preview is then set from it, and the URI is passed to deleteContentUri.
                    nidFrontUri = cameraImageUri;
                    ImageUtil.setImageButDefaultOnException(ProfileInfoUpdateWithNidActivity.this, cameraImageUri, binding.nidFrontImage, R.drawable.nid_front);
                    deleteContentUri(ProfileInfoUpdateWithNidActivity.this, cameraImageUri);
                } else {
                    Logger.showMessage(getString(R.string.error_no_image_selected));
                }
            }
        } else if (requestCode == backCaptureRequestCode) {
            if (resultCode == RESULT_OK) {
                if (cameraImageUri != null) {
                    nidBackUri = cameraImageUri;
                    ImageUtil.setImageButDefaultOnException(ProfileInfoUpdateWithNidActivity.this, cameraImageUri, binding.nidBackImage, R.drawable.nid_back);
                    deleteContentUri(ProfileInfoUpdateWithNidActivity.this, cameraImageUri);
                } else {
                    Logger.showMessage(getString(R.string.error_no_image_selected));
                }
            }
        }
    }

    /**
     * Returns true only if the content resolver reports at least one deleted row. Any exception is
     * printed and gives false.
     */
    private static boolean deleteContentUri(final Context context, final Uri uri) {
        int result = 0;

        try {
            final ContentResolver resolver = context.getContentResolver();

            result = resolver.delete(uri, null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (result > 0);
    }

    public void captureNIDBack(View view) {
        captureSide = 2;
        launchCamera();
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Continue calls launchCamera, whether
     * the camera or storage request was denied. Close finishes the activity.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
        builder.setTitle(AppContext.context.getString(R.string.permission_denied_title));
        builder.setMessage(AppContext.context.getString(R.string.permission_denied_description));
        builder.setPositiveButton(AppContext.context.getString(R.string.continue_button), new
            DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    launchCamera();
                }
            });
        builder.setNegativeButton(AppContext.context.getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ProfileInfoUpdateWithNidActivity.this.finish();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }
}
