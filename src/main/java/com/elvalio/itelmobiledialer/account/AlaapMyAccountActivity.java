/*
 * Runs the screen where a user edits their full name, email, date of birth, gender and profile
 * picture, and verifies their email with a one-time code. onCreate fills the fields from
 * UserSession and wires the listeners. Saving asks for confirmation first. If a new picture was
 * picked, it uploads the picture and then chains the profile-info upload; otherwise it uploads
 * only the info. Email verification has two steps (requestOtp, then verifyOtp) whose results
 * arrive as EventBus events in onEvent; requestType tells onEvent which step an event answers, and
 * the nonce from the first step is needed by the second. One shared progressDialog field is shown
 * before each request and dismissed and nulled by whichever callback or event ends it.
 */
package com.elvalio.itelmobiledialer.account;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.iftalab.runtimepermission.PermissionCallback2;
import com.iftalab.runtimepermission.PermissionManager.CameraPermissionHelper;
import com.iftalab.runtimepermission.PermissionManager.PermissionManagerProvider;
import com.elvalio.api.fileApi.callback.ResponseCallback;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.elvalio.itelmobiledialer.backend.NidUploader;
import com.elvalio.itelmobiledialer.backend.PbxInitializer;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.dashboard.BaseDashboardActivity;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.image.ImagePickListener;
import com.elvalio.itelmobiledialer.image.ImagePicker;
import com.elvalio.itelmobiledialer.image.ImagePickerType;
import com.elvalio.itelmobiledialer.media.ImageFileStore;
import com.elvalio.itelmobiledialer.media.ImageUploadCallback;
import com.elvalio.itelmobiledialer.processor.verification.VerificationManager;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.KeyboardUtil;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ImagePickListener so that the results ImagePicker gets from onActivityResult come
 * back through onProfileImageSelected.
 */
public class AlaapMyAccountActivity extends BaseActivity implements ImagePickListener {
    EditText fullNameField;
    EditText emailField;
    Button saveButton;
    ImageView profileImage;
    TextView dobView;
    EditText genderField;
    RadioButton maleRadio;
    RadioButton femaleRadio;
    /**
     * Filled only from the REQUEST_FOR_OTP event in onEvent and passed to verifyOtp; it stays null
     * until that event has arrived.
     */
    String verificationNonce;
    FloatingActionButton cameraButton;
    /**
     * One slot shared by showProgress, the OTP dialog, the upload callbacks and onEvent; each
     * finishing path dismisses it and sets it to null, so a later dismiss on the same dialog is
     * skipped.
     */
    ProgressDialog progressDialog;
    /**
     * Null means no new picture was picked in this session, so the save flow skips the picture
     * upload and sends only the text fields.
     */
    Uri profileImageUri = null;
    private TextView verificationText;
    /**
     * Records which verification step was last started, so onEvent can read the matching extras;
     * under NONE an event only dismisses the progress dialog.
     */
    RequestType requestType;
    /**
     * Kept in step with the verification label by setVerifiedState; when false, taps on the label
     * are ignored.
     */
    boolean verifyEnabled = true;

    ImagePicker imagePicker;

    enum RequestType {
        REQUEST_FOR_OTP,
        REQUEST_FOR_VERIFICATION,
        NONE
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts in NONE so that events arriving before any verification tap are not treated as
        // OTP or verification answers.
        requestType = RequestType.NONE;

        setContentView(R.layout.activity_edit_account_alaap_2);
        ToolbarHelper.setupToolbar(this, getString(R.string.my_account));

        PbxInitializer.initialize();
        fullNameField = findViewById(R.id.fullName);
        emailField = findViewById(R.id.email);
        saveButton = findViewById(R.id.saveButton);
        profileImage = findViewById(R.id.ivProfileImage);
        dobView = findViewById(R.id.dob);
        genderField = findViewById(R.id.gender);
        maleRadio = findViewById(R.id.rbMale);
        femaleRadio = findViewById(R.id.rbFemale);
        verificationText = findViewById(R.id.tvVerification);
        verificationText.setVisibility(View.GONE);

        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        verificationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verification can only start while the email is not marked verified.
                if (verifyEnabled) {
                    String email = emailField.getText().toString().trim();
                    if (StringUtils.isValidEmail(email)) {
                        // requestType must be set before requestOtp, so the event that answers it
                        // is handled by the OTP branch of onEvent.
                        requestType = RequestType.REQUEST_FOR_OTP;
                        // Resets the stored status to 0 and the label to the unverified text. A
                        // previously verified email then counts as unverified until the new code
                        // passes.
                        UserSession.setEmailVerificationStatus(0);
                        setVerifiedState(false);
                        VerificationManager.getInstance().requestOtp(emailField.getText().toString().trim(), 1);
                        // The code-entry dialog opens at once, without waiting for the OTP event.
                        // The nonce it needs may still be on its way when the user submits.
                        LayoutInflater li = LayoutInflater.from(AlaapMyAccountActivity.this);
                        View promptsView = li.inflate(R.layout.email_verification_input_dialog, null);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AlaapMyAccountActivity.this);
                        alertDialogBuilder.setTitle("OTP");
                        alertDialogBuilder.setView(
                                promptsView);
                        final EditText userInput = promptsView
                                .findViewById(R.id.editTextDialogUserInput);
                        alertDialogBuilder
                                .setCancelable(false)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog, int id) {
                                                // get user inputted otp and perform verification
                                                dialog.cancel();
                                                // Blank input sends nothing and only shows a toast;
                                                // the dialog is already closed, so the user has to
                                                // tap the label again.
                                                if (!TextUtils.isEmpty(userInput.getText().toString().trim())) {
                                                    try {
                                                        // This progress dialog is dismissed in onEvent when
                                                        // the verification answer arrives.
                                                        progressDialog = new ProgressDialog(AlaapMyAccountActivity.this);
                                                        progressDialog.setMessage(getString(R.string.please_wait));
                                                        progressDialog.setIndeterminate(true);
                                                        progressDialog.setCancelable(false);
                                                        progressDialog.show();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    // Switches requestType before verifyOtp, so the next
                                                    // event is read for the second-step status.
                                                    requestType = RequestType.REQUEST_FOR_VERIFICATION;
                                                    VerificationManager.getInstance().verifyOtp(emailField.getText().toString().trim(), verificationNonce, userInput.getText().toString());
                                                } else {
                                                    Logger.showToast(getString(R.string.enter_valid_otp));
                                                }
                                            }
                                        })
                                .setNegativeButton("CANCEL",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else {
                        showAlert(getString(R.string.please_enter_validEmail));
                    }
                }
            }
        });

        // A stored status of 1, the value written after a successful verification, shows the
        // verified label on open and disables re-verification.
        if (UserSession.getEmailVerificationStatus() == 1) {
            setVerifiedState(true);
        }

        cameraButton = findViewById(R.id.cameraButton);

        // Opening the picker goes through the two permission checks in openImagePicker.
        cameraButton.setOnClickListener((view) -> openImagePicker(view));

        fullNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the save button disabled and styled as inactive while the name is empty or
                // only whitespace, and re-enables it once any visible character is typed.
                if (fullNameField.getText().toString().trim().length() == 0) {
                    saveButton.setEnabled(false);
                    saveButton.setBackgroundResource(R.drawable.ic_continue_down);
                    saveButton.setTextColor(getResources().getColor(R.color.appBlue));
                } else {
                    saveButton.setEnabled(true);
                    saveButton.setBackgroundResource(R.drawable.ic_continue_up);
                    saveButton.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the GPS feature flag is on, saving is blocked until the dashboard's static
                // locationEnabled flag is true.
                if (FeatureFlags.isGpsCheckEnabled() && !BaseDashboardActivity.locationEnabled) {
                    StringUtils.showAlertDialog(AlaapMyAccountActivity.this, "", getString(R.string.gps_alert_message_to_get_service));
                    return;
                }
                if (fullNameField.getText().toString().length() == 0) {
                    Toast.makeText(AlaapMyAccountActivity.this, getString(R.string.name_cannot_empty), Toast.LENGTH_LONG).show();
                    return;
                }

                // Email is optional: an empty field passes, and a non-empty one must pass
                // isValidEmail.
                if (emailField.getText().toString().length() > 0 && !StringUtils.isValidEmail(emailField.getText().toString())) {
                    showAlert(getString(R.string.valid_email));
                    return;
                }

                final AlertDialog.Builder builder = new AlertDialog.Builder(AlaapMyAccountActivity.this, R.style.StatusThemeDialogue);
                builder.setTitle(getString(R.string.edit_check));

                builder.setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // With a new picture, the info upload starts only inside the
                                // picture upload's onSuccess, so a failed picture upload also
                                // leaves the text fields unsaved.
                                if (profileImageUri != null) {
                                    showProgress();
                                    Log.i("AlaapEditMyAccount", "uploadProfilePicture profileImageUri " + profileImageUri.toString());
                                    NidUploader.uploadProfilePicture(profileImageUri.getPath(), new ImageUploadCallback() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            // something wrong
                                            try {
                                                // The upload failed: close the progress dialog shown
                                                // at the start of the save and report that the
                                                // picture could not be uploaded.
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                    progressDialog = null;
                                                }
                                            } catch (Exception exception) {
                                                exception.printStackTrace();
                                            }
                                            Log.i("AlaapEditMyAccount", "uploadProfilePicToServer failed for " + e.getLocalizedMessage());
                                            Toast.makeText(AlaapMyAccountActivity.this, R.string.cannot_upload_profile_pic, Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public void onSuccess() {
                                            // success
                                            try {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                    progressDialog = null;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Log.i("AlaapEditMyAccount", "uploadProfilePicToServer success");
                                            Toast.makeText(AlaapMyAccountActivity.this, getString(R.string.profile_picture_upload_success), Toast.LENGTH_LONG).show();
                                            // Copies the picked file over the store's profile
                                            // image file, so the local copy matches what was
                                            // uploaded. copyFile only logs errors, so the steps
                                            // below still run if the copy fails.
                                            copyFile(new File(profileImageUri.getPath()), ImageFileStore.getProfileImageFile(null));

                                            // Local broadcast telling listeners of the dashboard
                                            // intent action that the profile picture changed.
                                            Intent intent = new Intent("com.elvalio.itelmobiledialer.dashboardintent");
                                            intent.putExtra("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE", true);
                                            LocalBroadcastManager.getInstance(AlaapMyAccountActivity.this).sendBroadcast(intent);

                                            // The preview is reloaded from the stored copy. If
                                            // decoding returns null, the image and hint shown
                                            // earlier stay as they were.
                                            Bitmap bitmap = BitmapFactory.decodeFile(ImageFileStore.
                                                    getProfileImageFile(null).getAbsolutePath());
                                            Log.i("abbbcccd", ImageFileStore.getProfileImageFile(null).getAbsolutePath());
                                            if (bitmap != null) {
                                                profileImage.setImageBitmap(bitmap);
                                                if (findViewById(R.id.hintPhoto) != null)
                                                    findViewById(R.id.hintPhoto).setVisibility(View.GONE);
                                            }

                                            // Sends the fields as they are now; uploadProfileInfo
                                            // opens its own progress dialog, since the one above
                                            // was just dismissed.
                                            uploadProfileInfo(fullNameField.getText().toString(), emailField.getText().toString(), dobView.getText().toString(), genderField.getText().toString());
                                        }
                                    });
                                } else {
                                    uploadProfileInfo(fullNameField.getText().toString(), emailField.getText().toString(), dobView.getText().toString(), genderField.getText().toString());
                                }
                                // Closes the confirmation dialog right after starting the upload;
                                // results come back only through the callbacks.
                                dialog.dismiss();
                            }
                        });

                builder.setNegativeButton(R.string.no,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });

                final AlertDialog dialog = builder.create();

                // The dialog's buttons can only be fetched once it is shown, so their colours are
                // set in onShow rather than before show().
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface arg0) {
                        dialog.getButton(-2).setTextColor(getResources().getColor(R.color.red));
                        dialog.getButton(-1).setTextColor(getResources().getColor(R.color.appTheme));
                    }
                });

                dialog.show();

            }
        });

        // Built before any pick can start; onActivityResult forwards results to this instance.
        imagePicker = new ImagePicker(this, this);
        // Fills the form from UserSession. These values are also what the save flow sends back if
        // left unchanged.
        fullNameField.setText(UserSession.getFullName());
        emailField.setText(UserSession.getEmail());
        dobView.setText(UserSession.getDob());
        // A stored flag of 1 hides the whole date-of-birth row. dobView still holds the stored
        // value, so it is still sent on save.
        if (UserSession.getHideDobFlag() == 1) {
            findViewById(R.id.dob_layout).setVisibility(View.GONE);
        }
        genderField.setText(UserSession.getGender());
        // Pre-selects a radio button only on a case-insensitive match of "Male" or "Female"; any
        // other stored value leaves both unchecked, while genderField still shows it.
        if (UserSession.getGender().equalsIgnoreCase("Male")) maleRadio.setChecked(true);
        else if (UserSession.getGender().equalsIgnoreCase("Female")) femaleRadio.setChecked(true);

        // Falls back to the person drawable if loading the stored path throws.
        ImageUtil.setImageButDefaultOnException(this, UserSession.getProfileImagePath(), profileImage, R.drawable.person);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses focus, for example when a dialog or
        // picker takes over.
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar's up button closes the screen; true is returned for every item, so no item
        // is passed on to the superclass.
        if (i == android.R.id.home) {
            finish();
        }

        return true;
    }

    /**
     * Shows progress and sends the four fields, with null in the fourth position. On a response it
     * parses JSON: status 0 writes all four values into UserSession and shows the success alert.
     * Any other status leaves the session unchanged and shows no alert. A response that is not
     * JSON, or has no integer status, raises JSONException and shows the failure alert.
     */
    final void uploadProfileInfo(final String fullName, final String email, final String dob, final String gender) {
        Log.i("AlaapEditMyAccount", "uploadProfileInfo");
        showProgress();
        NidUploader.uploadProfileInfo(fullName, email, dob, null, gender, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // check response code
                try {
                    // For example, {"status":0} updates the session, {"status":2} does nothing
                    // further, and an empty string goes to the catch block.
                    JSONObject jo = new JSONObject(response);
                    int status = jo.getInt("status");
                    if (status == 0) {
                        UserSession.setFullName(fullName);
                        UserSession.setEmail(email);
                        UserSession.setDob(dob);
                        UserSession.setGender(gender);

                        showAlert(getString(R.string.profile_update_successful));
                    }
                } catch (JSONException e) {
                    Log.i("AlaapEditMyAccount", "uploadProfileInfo JSONException");
                    showAlert(getString(R.string.profile_update_failed));
                    Log.e("AlaapEditMyAccount", "error", e);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // something wrong happened
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showAlert(getString(R.string.profile_update_failed_no_response));
            }
        });

    }

    /**
     * Always creates a new dialog and overwrites the field. If creating or showing it throws, the
     * error is only printed and the field may hold a dialog that never appeared.
     */
    final void showProgress() {
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to imagePicker, which reports a chosen image back through
        // onProfileImageSelected.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Errors while building or showing the alert are printed and ignored, so a failing alert never
     * interrupts the caller's flow.
     */
    private void showAlert(final String alertMessage) {
        try {
            AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
            builder.setMessage(alertMessage);
            builder.setPositiveButton(getString(R.string.ok), AlaapMyAccountActivity::dismissDialog);
            Log.d("SignUpActivity", "Showing alert dialog: " + alertMessage);
            final AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static method reference used as the OK listener; it only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Streams src into dest in 1024-byte chunks until read reports end of stream (-1).
     * Try-with-resources closes both streams. Any exception is only logged, which can leave dest
     * missing or partly written.
     */
    public static void copyFile(File src, File dest) {
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dest)) {

            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            Log.i("AlaapEditMyAccount", "error", e);
        }
    }

    @Override
    public void onProfileImageSelected(Uri uri, int cameraRequest) {
        // Only stores the URI and updates the preview; nothing is uploaded until the user confirms
        // a save.
        profileImageUri = uri;
        ImageUtil.setImageButDefaultOnException(AlaapMyAccountActivity.this, uri, profileImage, R.drawable.person);
    }

    /**
     * The picker always opens on today's date, not on the stored date of birth.
     */
    public void chooseDob(View view) {
        final Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                R.style.CustomDatePickerDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // English locale keeps the digits ASCII whatever the device language, so the saved
                // date keeps the yyyy-MM-dd form.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                // The picker's month is zero-based, like Calendar's: choosing 5 March 2000 gives
                // monthOfYear 2, which formats as "2000-03-05".
                calendar.set(year, monthOfYear, dayOfMonth);
                String selectedDate = sdf.format(calendar.getTime());

                dobView.setText(selectedDate);

            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Only a newly checked button changes genderField. The stored text is the localized male or
     * female string, and that is what the save flow sends.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        if (checked)
            switch (view.getId()) {
                case R.id.rbMale:
                    genderField.setText(getBaseContext().getResources().getString(R.string.male));
                    break;
                case R.id.rbFemale:
                    genderField.setText(getBaseContext().getResources().getString(R.string.female));
                    break;
            }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop; events posted while the screen is stopped
        // are not delivered here, so a verification answer arriving then is missed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subscribes to Object, so every event posted on the default bus reaches this method. Each one
     * dismisses the progress dialog before its payload is read as an Intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object messageE) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("AlaapEditMyAccount", "onEvent Called");

        Intent intent = (Intent) messageE;
        // First step: the nonce extra is kept for verifyOtp, and a first status other than 1,
        // including the -1 default when the extra is absent, shows the failure toast. requestType
        // stays as it is until the user submits a code.
        if (requestType == RequestType.REQUEST_FOR_OTP) {  // handling request otp
            if (intent != null) {
                Log.i("AlaapEditMyAccount", "onEvent intent not null");
                // Holds the EMAIL_TO_VERIFY extra and is used only for logging.
                String phoneToVerify = "";
                if (intent.hasExtra("EMAIL_TO_VERIFY")) {
                    phoneToVerify = intent.getStringExtra("EMAIL_TO_VERIFY");
                    Log.i("AlaapEditMyAccount", "phoneToVerify " + phoneToVerify);
                }

                int firstStatus = -1;
                if (intent.hasExtra("PHONE_OR_EMAIL_VERIFICATION_FIRST_STATUS")) {
                    firstStatus = intent.getIntExtra("PHONE_OR_EMAIL_VERIFICATION_FIRST_STATUS", -1);
                    Log.i("AlaapEditMyAccount", "firstStatus " + firstStatus);
                }

                if (intent.hasExtra("PHONE_OR_EMAIL_VERIFICATION_NONCE")) {
                    verificationNonce = intent.getStringExtra("PHONE_OR_EMAIL_VERIFICATION_NONCE");
                    Log.i("AlaapEditMyAccount", "nonce " + verificationNonce);
                }

                if (firstStatus != 1) {
                    Logger.showToast(getString(R.string.email_verification_failed));
                }


            }
        } else if (requestType == RequestType.REQUEST_FOR_VERIFICATION) {
            // Second step: only a second status of exactly 1 marks the email verified. The session
            // then stores the field's current text as the verified email and sets status 1, the
            // value onCreate checks on the next open.
            if (intent != null) {
                int secondStatus = -1;
                if (intent.hasExtra("PHONE_OR_EMAIL_VERIFICATION_SECOND_STATUS")) {
                    secondStatus = intent.getIntExtra("PHONE_OR_EMAIL_VERIFICATION_SECOND_STATUS", -1);
                    Log.i("AlaapEditMyAccount", "secondStatus " + secondStatus);
                }

                if (secondStatus == 1) {
                    setVerifiedState(true);
                    Toast.makeText(this, "Verification Successful", Toast.LENGTH_LONG).show();
                    Log.i("AlaapEditMyAccount", "call handleChangeCallerID ");
                    UserSession.setVerifiedEmail(emailField.getText().toString());
                    UserSession.setEmailVerificationStatus(1);
                } else {
                    Logger.showToast(getString(R.string.email_verification_failed));

                }
            }
        }
    }

    /**
     * Label text and verifyEnabled always change together, so the verified label and disabled taps
     * cannot drift apart.
     */
    private void setVerifiedState(boolean verified) {
        if (verified) {
            verificationText.setText(getResources().getText(R.string.verified));
            verifyEnabled = false;
        } else {
            verificationText.setText(getResources().getText(R.string.verify));
            verifyEnabled = true;
        }
    }

    /**
     * Two grants are needed, in order: the camera permission from CameraPermissionHelper, then the
     * one managed by PermissionManagerProvider. The picker opens with ASK_USER only when both are
     * held, each missing grant is requested in turn, and any denial shows the same toast.
     */
    private void openImagePicker(View v) {
        if (CameraPermissionHelper.with(this).isGranted()) {
            // check permission ++++++++++++++++++++
            if (PermissionManagerProvider.with(this).isGranted()) {
                imagePicker.pickImage(ImagePickerType.ASK_USER);
            } else {
                PermissionManagerProvider.with(this).request(this, new PermissionCallback2() {
                    @Override
                    public void onGranted() {
                        imagePicker.pickImage(ImagePickerType.ASK_USER);
                    }

                    @Override
                    public void onDenied() {
                        Logger.showToast(getString(R.string.cannotOpenCameraWithoutPermission));
                    }


                });
            }
        } else {
            // request for permission
            CameraPermissionHelper.with(AlaapMyAccountActivity.this).request(this, new PermissionCallback2() {
                @Override
                public void onGranted() {
                    // check permission
                    if (PermissionManagerProvider.with(AlaapMyAccountActivity.this).isGranted()) {
                        imagePicker.pickImage(ImagePickerType.ASK_USER);
                    } else {
                        PermissionManagerProvider.with(AlaapMyAccountActivity.this).request(AlaapMyAccountActivity.this, new PermissionCallback2() {
                            @Override
                            public void onGranted() {
                                imagePicker.pickImage(ImagePickerType.ASK_USER);
                            }

                            @Override
                            public void onDenied() {
                                Logger.showToast(getString(R.string.cannotOpenCameraWithoutPermission));
                            }


                        });
                    }
                }

                @Override
                public void onDenied() {
                    Logger.showToast(getString(R.string.cannotOpenCameraWithoutPermission));
                }


            });

        }
    }
}
