/*
 * Shows and edits the signed-in user's account. It fills its views from UserSession, lets the user
 * pick a new profile picture and name and send them through NidUploader, set a presence status
 * with an expiry, and log out from this or all devices. Status changes run from
 * showOnlineStatusDialog through onDurationSelected and setCurrentStatusWithDuration into
 * applyStatus. applyStatus writes UserSession, calls SignalBroadcaster, starts or stops a
 * one-second countdown and saves notification settings through DatabaseExecutor. onResume
 * registers a local receiver that re-reads presence when an intent carries a "changestatus" extra,
 * and onPause unregisters it and stops the countdown. Every server call shares progressDialog:
 * each call replaces it, and each callback dismisses and clears it.
 */
package com.elvalio.itelmobiledialer.account;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elvalio.api.fileApi.FileApiClient;
import com.elvalio.api.fileApi.FileApiError;
import com.elvalio.api.fileApi.callback.ResponseCallback;
import com.elvalio.api.fileApi.download.FileDownloadCallback;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.appDatabase.dao2.SubscriberTableUtil;
import com.elvalio.itelmobiledialer.appDatabase.entities.CustomNotificationParam;
import com.elvalio.itelmobiledialer.bdNIDRegistration.StartRegistrationActivity;
import com.elvalio.itelmobiledialer.braodcast.SignalBroadcaster;
import com.elvalio.itelmobiledialer.customview.DurationAdapter;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.image.ImagePickListener;
import com.elvalio.itelmobiledialer.image.ImagePicker;
import com.elvalio.itelmobiledialer.image.ImagePickerType;
import com.elvalio.itelmobiledialer.login.callback.LogoutCallback;
import com.elvalio.itelmobiledialer.media.ImageFileStore;
import com.elvalio.itelmobiledialer.media.ImageUploadCallback;
import com.elvalio.itelmobiledialer.media.task.DeleteAccountTask;
import com.elvalio.itelmobiledialer.server.AuthManager;
import com.elvalio.itelmobiledialer.server.ChangePasswordRequest;
import com.elvalio.itelmobiledialer.server.NidUploader;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.StatusUtil;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;
import com.elvalio.itelmobiledialer.voicemail.VoiceMailApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import app.helper.AppUtils;

/**
 * Implements ImagePickListener so the ImagePicker built in onCreate can hand the chosen image back
 * through onImagePicked.
 */
public class AlaapEditMyAccountActivity extends BaseActivity implements ImagePickListener {


    TextView userNameLabel, phoneNumberText;
    EditText userNameEdit;
    FloatingActionButton cameraButton;
    /**
     * Label and value views looked up in onCreate; the value views are filled again on every
     * onResume so edits made elsewhere show up when the user returns.
     */
    TextView emailTv, documentTv1, documentTv2, dobTv, genderTv, adminLogout, balanceTv, emailText, alaapNumberText, documentDescriptionText;

    /**
     * Both items are assigned in onCreateOptionsMenu, so code that toggles them, like the Save
     * dialog's No button, relies on the menu having been created first.
     */
    MenuItem saveMenuItem, editMenuItem;
    boolean isEditing = false;

    /**
     * Set by onImagePicked and read when Save is confirmed; while it is null, Save sends only the
     * name.
     */
    Uri selectedImageUri = null;
    ImageView profileImage;
    /**
     * Built once in the constructor so that the same instance is registered in onResume and
     * unregistered in onPause.
     */
    BroadcastReceiver statusReceiver;
    /**
     * Guards startCountDown so that repeated status changes do not stack several timers;
     * stopCountDown resets it when it cancels a timer.
     */
    private boolean isTimerRunning = false;

    ImagePicker imagePicker;

    // used for getting the progress for server communication
    ProgressDialog progressDialog;

    TextView statusText;
    LinearLayout statusInfoLayout;
    ImageView onlinePhotoView;

    /**
     * Holds the notification row last loaded by saveNotificationSettings, which then edits and
     * saves that same object.
     */
    CustomNotificationParam notificationParam;
    /**
     * Starts at 60 and drops by 30 each time a download started in handleError either completes or
     * fails.
     */
    int retryCount = 60;

    public AlaapEditMyAccountActivity() {
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Intents without extras, or without a "changestatus" key, are ignored; only that
                // key triggers a refresh from the stored presence.
                Bundle b = intent.getExtras();
                if (b != null) {
                    if (b.containsKey("changestatus")) {
                        Log.i("AlaapEditMyAccount", "BroadcastReceiver STATUS_CHANGED_ACTION");
                        updateStatusFromBroadcast();
                    }
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_account_alaap);
        ToolbarHelper.setTitle(this, getBaseContext().getResources().getString(R.string.my_account));
        // The activity is passed both as context and as the listener, so picked images come back
        // to onImagePicked once onActivityResult forwards the result.
        imagePicker = new ImagePicker(this,this);

        emailTv = (TextView) findViewById(R.id.email_text);
        emailTv.setText(getBaseContext().getResources().getString(R.string.email));
        documentTv1 = (TextView) findViewById(R.id.document_1);
        documentTv1.setText(getBaseContext().getResources().getString(R.string.alaap_number));
        documentTv2 = (TextView) findViewById(R.id.document_2);
        documentTv2.setText(getBaseContext().getResources().getString(R.string.nid_verify));
        dobTv = (TextView) findViewById(R.id.dobTV);
        genderTv = (TextView) findViewById(R.id.genderTV);
        adminLogout = (TextView) findViewById(R.id.logoutTxt);
        adminLogout.setText(getBaseContext().getResources().getString(R.string.log_out));
        profileImage = findViewById(R.id.ivProfileImage);
        userNameEdit = findViewById(R.id.userName);
        phoneNumberText = findViewById(R.id.phoneNumber);
        userNameLabel = findViewById(R.id.userNameStatic);
        onlinePhotoView = (ImageView) findViewById(R.id.tvOnlinePhoto);
        statusText = findViewById(R.id.statusOption);
        cameraButton = findViewById(R.id.cameraButton);

        statusInfoLayout = findViewById(R.id.statusInfo);
        alaapNumberText = findViewById(R.id.alaapNumberTV);
        emailText = findViewById(R.id.emailTV);
        documentDescriptionText = findViewById(R.id.document_description_2);

        // The camera button only previews a new picture; nothing is uploaded until Save is
        // confirmed in the options menu.
        cameraButton.setOnClickListener(v -> openImagePicker(v));
        statusInfoLayout.setOnClickListener(v -> showOnlineStatusDialog(v));
        findViewById(R.id.document_layout).setOnClickListener(v -> {

            // A verification status of 1 counts as approved, so tapping the document row does
            // nothing then; any other value opens registration and flags that it came from this
            // screen.
            if(UserSession.getVerificationStatus() != 1) {
                startActivity(new Intent(AlaapEditMyAccountActivity.this,
                        StartRegistrationActivity.class)
                        .putExtra("FROM_ACCOUNT_ACTIVITY", true));
            }

        });

        balanceTv = (TextView) findViewById(R.id.balanceTV);
        // The balance is set once in onCreate and, unlike the other fields, is not refreshed in
        // onResume.
        String balance = UserSession.getBalance() + " BDT";
        balanceTv.setText(balance);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the upload error handler on each resume; handleError then tries to download the
        // profile image and show it.
        NidUploader.setCallback(e -> handleError(e));

        String userName = UserSession.getUserName();
        // The label shows "Unknown" for an empty name, but the edit field below still gets the
        // raw, possibly empty, name.
        if(userName.length() == 0){
            userName = "Unknown";
        }

        userNameLabel.setText(userName);
        userNameEdit.setText(UserSession.getUserName());
        // Phone and Alaap numbers are stored without the leading plus, which is added only for
        // display.
        String phoneNumber = "+" + UserSession.getPhoneNumber();
        phoneNumberText.setText(phoneNumber);
        emailText.setText(UserSession.getEmail());
        ImageUtil.setImageButDefaultOnException(this, UserSession.getProfileImageUrl(), profileImage, R.drawable.person);
        applyStatus(UserSession.getCurrentStatus());

        String alaapNumberTextTemp = "+" + UserSession.getAlaapNumber();
        alaapNumberText.setText(alaapNumberTextTemp);

        if (UserSession.getDob().length() > 0){
            dobTv.setText(UserSession.getDob());
        } else {
            dobTv.setText("N/A");
        }
        genderTv.setText(UserSession.getGender());

        // Status 1 is approved, 2 blocked and 4 waiting for approval; any other value leaves the
        // layout's own text in place.
        if (UserSession.getVerificationStatus() == 1){
            documentDescriptionText.setText(R.string.br_approved_br);
        } else if (UserSession.getVerificationStatus() == 2){
            documentDescriptionText.setText(R.string.br_blocked_br);
        } else if (UserSession.getVerificationStatus() == 4){
            documentDescriptionText.setText(R.string.br_waiting_for_approval_br);
        }

        IntentFilter statusFilter = new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent");
        statusFilter.addAction("com.elvalio.itelmobiledialer.dialerguiintent");
        // Registered on every resume and paired with the unregister in onPause, so broadcasts are
        // only handled while the screen is in front.
        LocalBroadcastManager.getInstance(AlaapEditMyAccountActivity.this).registerReceiver(statusReceiver, statusFilter);

    }


    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(AlaapEditMyAccountActivity.this).unregisterReceiver(statusReceiver);
        // Stopping the timer here keeps it from posting status text updates while the screen is
        // not visible; applyStatus or a broadcast starts it again.
        stopCountDown();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void changeImageAlaap(View view) {

    }

    private void openImagePicker(View view) {
        imagePicker.pickImage(ImagePickerType.ASK_USER);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.edit_profile_menu, menu);
        // The items are kept so that the Save dialog's No button can switch back from saving mode
        // to editing mode.
        saveMenuItem = menu.findItem(R.id.saveChanges);
        editMenuItem = menu.findItem(R.id.edit_account_button);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The method returns true for every item, including ones none of these branches handle.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.edit_account_button) {

            // The edit button does not switch this screen into editing; it opens
            // AlaapMyAccountActivity instead.
            Intent myAccountIntent = new Intent(this, AlaapMyAccountActivity.class);
            startActivity(myAccountIntent);
        } else if (item.getItemId() == R.id.saveChanges) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AlaapEditMyAccountActivity.this, R.style.StatusThemeDialogue);
            builder.setTitle(getString(R.string.edit_check));

            builder.setPositiveButton(R.string.yes, (DialogInterface dialog, int which) -> {
                // Captured before the upload starts so that both upload callbacks send the same
                // text; it is sent as typed, without trimming, and an empty field skips the name
                // upload.
                final String unTrimmedName = userNameEdit.getText().toString();

                // With a picture picked, the name is sent from inside the image callback, after
                // success or failure. This keeps the two uploads in order, each with its own
                // progress dialog.
                if (selectedImageUri != null) {

                    // show that we have started uploading
                    showProgressDialog();

                    ImageUploadCallback imageUploadCallback = new ImageUploadCallback() {
                        @Override
                        public void onUploadSuccess() {

                            // The progress dialog is cleared before uploadProfileInfo runs,
                            // because that call replaces the shared progressDialog with a new one.
                            try {
                                // removing from the UI
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Log.i("AlaapEditMyAccount", "uploadProfilePicToServer success");

                            Toast.makeText(AlaapEditMyAccountActivity.this, "Profile picture uploaded successfully", Toast.LENGTH_LONG).show();
                            if (unTrimmedName.length() > 0) {
                                uploadProfileInfo(unTrimmedName);
                            }
                            // Copies the picked file into the local profile image file so the
                            // cached picture matches what was uploaded, before the dashboard is
                            // told and the image is decoded from that copy.
                            copyFile(new File(selectedImageUri.getPath()), ImageFileStore.getProfileImageFile(null));

                            // Tells other screens listening on the dashboard action that the
                            // profile picture changed.
                            Intent intent = new Intent("com.elvalio.itelmobiledialer.dashboardintent");
                            intent.putExtra("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE", true);
                            LocalBroadcastManager.getInstance(AlaapEditMyAccountActivity.this).sendBroadcast(intent);

                            Bitmap myBitmap = BitmapFactory.decodeFile(ImageFileStore.getProfileImageFile(null).getAbsolutePath());
                            Log.i("abbbcccd", ImageFileStore.getProfileImageFile(null).getAbsolutePath());

                            // If the copy failed, decodeFile gives null and the view keeps the
                            // preview set in onImagePicked; the hint view is hidden only when the
                            // layout contains it.
                            if (myBitmap != null) {
                                profileImage.setImageBitmap(myBitmap);
                                if (findViewById(R.id.hintPhoto) != null) {
                                    findViewById(R.id.hintPhoto).setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onUploadFailed(Exception e) {

                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }


                            Log.i("AlaapEditMyAccount", "uploadProfilePicToServer failed for " + e.getLocalizedMessage());

                            Toast.makeText(AlaapEditMyAccountActivity.this, R.string.cannot_upload_profile_pic, Toast.LENGTH_LONG).show();
                            // A failed picture upload still sends the name, so the name change is
                            // not lost because of the image.
                            if (unTrimmedName.length() > 0) {
                                uploadProfileInfo(unTrimmedName);
                            }
                        }
                    };

                    // Uploads from the URI's path, so the picker has to deliver a URI whose path
                    // points at a readable local file.
                    NidUploader.uploadImage(selectedImageUri.getPath(), imageUploadCallback);

                } else {
                    if (unTrimmedName.length() > 0) {
                        uploadProfileInfo(unTrimmedName);
                    }
                }

                // The confirmation closes as soon as the uploads start; results arrive later as
                // toasts and through the progress dialog.
                dialog.dismiss();

            });
            // Switches the screen back to non-editing mode. It hides the name field and camera
            // button, restores the label from the session, and swaps the menu items back.
            builder.setNegativeButton(R.string.no, (DialogInterface dialog, int which) -> {
                userNameEdit.setVisibility(View.GONE);
                cameraButton.setVisibility(View.GONE);
                userNameLabel.setText(UserSession.getUserName());
                userNameLabel.setVisibility(View.VISIBLE);
                editMenuItem.setVisible(true);
                saveMenuItem.setVisible(false);
                dialog.dismiss();
                isEditing = false;
            });
            AlertDialog dialog = builder.create();
            // AlertDialog buttons exist only once the dialog is shown, so the colours are applied
            // in the show listener rather than before show().
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.appTheme));
                        }
                    });
            dialog.show();

        }
        return true;
    }

    /**
     * Sends only the name; the three null arguments leave the other profile fields out of this
     * request. The session name changes only when the JSON reply has status 0, so any other status
     * leaves the old name in place with no message.
     */
    private void uploadProfileInfo(String name) {
        Log.i("AlaapEditMyAccount", "uploadProfileInfo");
        showProgressDialog();

        NidUploader.upload(name, null, null, null, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i("AlaapEditMyAccount", "uploadProfileInfo success");
                try {
                    // removing from the UI
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A reply that is not JSON, or has no integer "status", shows the generic error
                // toast and leaves the session unchanged.
                try {
                    JSONObject jObjZ = new JSONObject(response);
                    int status = jObjZ.getInt("status");
                    if (status == 0) {
                        UserSession.setUserName(name);
                    }
                } catch (JSONException e) {
                    Log.i("AlaapEditMyAccount", "uploadProfileInfo JSONException");
                    Toast.makeText(AlaapEditMyAccountActivity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                    Log.e("AlaapEditMyAccount", "error", e);
                }

            }

            @Override
            public void onFailed(String errorMsg) {
                Log.i("AlaapEditMyAccount", "uploadProfileInfo failed for " + errorMsg);
                try {
                    // removing from the UI
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Toast.makeText(AlaapEditMyAccountActivity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                Log.e("AlaapEditMyAccount", "error : " + errorMsg);
            }
        });
    }

    /**
     * Replaces progressDialog without dismissing an earlier one, so callers rely on each callback
     * clearing the field before the next call. The dialog can be cancelled by the user, and
     * failures to show are only printed.
     */
    final void showProgressDialog() {
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the picker, which delivers a chosen image through
        // onImagePicked.
        imagePicker.handleResult(requestCode,resultCode,data);
    }

    /**
     * Copies in 1024-byte chunks until read returns no more data. Both streams are closed by the
     * try-with-resources block. Any exception is only logged, so callers cannot tell whether the
     * copy finished.
     */
    public static void copyFile(File src, File dst) {
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
        } catch (Exception e) {
            Log.i("AlaapEditMyAccount", "error", e);
        }
    }

    /**
     * Does nothing when the requested status equals the current one, ignoring case, so picking the
     * same status again keeps the old expiry. A duration of -1 leaves the expiry untouched. As an
     * example, picking 1 hour at time T stores T + 3,600,000 ms.
     */
    private void setCurrentStatusWithDuration(String changeStatus, long duration) {

        String currentStatus = UserSession.getCurrentStatus();
        Log.i("AlaapEditMyAccount", "setCurrentStatusWithDuration currentStatus " + currentStatus);
        Log.i("AlaapEditMyAccount", " setCurrentStatusWithDuration changeStatus " + changeStatus + " duration " + duration);
        if (!currentStatus.equalsIgnoreCase(changeStatus)) {

            if (duration != -1) {
                UserSession.setStatusExpiry(System.currentTimeMillis() + duration);
            }

            // Entering voicemail (index 3) needs the server to switch voicemail on with "1". The
            // new status is applied only if the reply's statusCode is 0.
            if (changeStatus.equalsIgnoreCase(StatusUtil.statusNames[3])) {

                showProgressDialog();
                VoiceMailApiClient.getInstance().changeStatus("1", new VoiceMailApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // removing from the UI
                        try {

                            if (progressDialog != null) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            JSONObject jObjZ = new JSONObject(response);
                            int a = jObjZ.getInt("statusCode");
                            // A non-zero statusCode shows a toast but does not call applyStatus,
                            // so the screen keeps its previous state.
                            if (a == 0) {
                                applyStatus(changeStatus);
                                UserSession.setVoicemailEnabled(true);
                            } else {
                                Toast.makeText(AlaapEditMyAccountActivity.this, getString(R.string.status_change_failed), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            Toast.makeText(AlaapEditMyAccountActivity.this, getString(R.string.status_change_failed), Toast.LENGTH_LONG).show();
                            // Re-applies the old status so the icon, timer and notification
                            // settings match what was in effect before the attempt.
                            applyStatus(currentStatus);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        try {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(AlaapEditMyAccountActivity.this, getString(R.string.status_change_failed), Toast.LENGTH_LONG).show();
                        applyStatus(currentStatus);
                    }
                });

            } else {

                // Leaving voicemail for any other status asks the server to switch voicemail off
                // with "0". Changes between non-voicemail states are applied at once with no
                // server call.
                if (currentStatus.equalsIgnoreCase(StatusUtil.statusNames[3])) {
                    showProgressDialog();

                    VoiceMailApiClient.getInstance().changeStatus("0", new VoiceMailApiClient.ResponseCallback() {
                        @Override
                        public void onSuccess(String response) {
                            // removing from the UI
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                JSONObject jObjZ = new JSONObject(response);
                                int a = jObjZ.getInt("statusCode");
                                if (a == 0) {
                                    applyStatus(changeStatus);
                                    UserSession.setVoicemailEnabled(false);
                                } else {
                                    Toast.makeText(AlaapEditMyAccountActivity.this, "Sorry!, status changed failed", Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(AlaapEditMyAccountActivity.this, "Sorry!, status changed failed", Toast.LENGTH_LONG).show();
                                applyStatus(currentStatus);
                            }
                        }


                        @Override
                        public void onFailed(String errorMsg) {

                            try {
                                // removing from the UI
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Toast.makeText(AlaapEditMyAccountActivity.this, "Sorry!, status changed failed", Toast.LENGTH_LONG).show();
                            applyStatus(currentStatus);
                        }
                    });
                } else {
                    applyStatus(changeStatus);
                }
            }

            // These preference flags are written right away, before the voicemail request above
            // has answered, and whatever its result. Index 0 turns both on, index 1 hides
            // notifications but keeps call notifications, and index 2 turns both off. Index 3 or
            // any other value turns both on.
            if (changeStatus.equalsIgnoreCase(StatusUtil.statusNames[0])) {
                PreferenceStore.putBoolean("SHOW_NOTIFICATION", true);
                PreferenceStore.putBoolean("show_call_notification", true);
            }
            else if (changeStatus.equalsIgnoreCase(StatusUtil.statusNames[1])) {
                PreferenceStore.putBoolean("SHOW_NOTIFICATION", false);
                PreferenceStore.putBoolean("show_call_notification", true);
            }
            else if (changeStatus.equalsIgnoreCase(StatusUtil.statusNames[2])) {
                PreferenceStore.putBoolean("SHOW_NOTIFICATION", false);
                PreferenceStore.putBoolean("show_call_notification", false);
            }
            else {
                PreferenceStore.putBoolean("SHOW_NOTIFICATION", true);
                PreferenceStore.putBoolean("show_call_notification", true);
            }
        }
    }

    /**
     * Stores the status and updates the icon and presence. Only the available branch sets the
     * status label, because the other states get their label, with remaining time added, from the
     * countdown tick. An unmatched status sets no presence and leaves all flags false, which stops
     * the timer and turns notifications on.
     */
    private void applyStatus(String status) {

        UserSession.setCurrentStatus(status);

        boolean muteCallSound = false;
        boolean suppressNotifications = false;
        boolean startCountDown = false;

        if (status.equalsIgnoreCase(StatusUtil.statusNames[0])) {
            onlinePhotoView.setImageResource(R.drawable.ic_presence_online);
            UserSession.setPresence(StatusUtil.presenceNames[0]);
            statusText.setText(R.string.available);
            muteCallSound = false;
            suppressNotifications = false;
        }
        else if (status.equalsIgnoreCase(StatusUtil.statusNames[1])) {
            onlinePhotoView.setImageResource(R.drawable.ic_presence_busy);
            UserSession.setPresence("busy");
            muteCallSound = false;
            suppressNotifications = true;
            startCountDown = true;
        }
        else if (status.equalsIgnoreCase(StatusUtil.statusNames[2])) {
            onlinePhotoView.setImageResource(R.drawable.ic_presence_sleeping);
            UserSession.setPresence("sleep");
            muteCallSound = true;
            suppressNotifications = true;
            startCountDown = true;
        }
        else if (status.equalsIgnoreCase(StatusUtil.statusNames[3])) {
            onlinePhotoView.setImageResource(R.drawable.ic_presence_voicemail);
            UserSession.setPresence("voicemail");
            muteCallSound = false;
            suppressNotifications = true;
            startCountDown = true;
        }

        // publish it so that others can receive it
        SignalBroadcaster.send("changestatus");

        // Busy, sleeping and voicemail start the expiry countdown; available or an unmatched
        // status stops it.
        if (startCountDown) {
            startCountDown();
        } else {
            stopCountDown();
        }

        // Sleeping mutes call sound and suppresses notifications. Busy and voicemail only suppress
        // notifications, and available does neither.
        updateNotificationSettingsAsync(muteCallSound, suppressNotifications);
    }

    /**
     * Reads presence rather than current status and mirrors applyStatus's view, timer and
     * notification handling. It writes neither the session nor SignalBroadcaster, so handling a
     * broadcast does not send another one from here.
     */
    private void updateStatusFromBroadcast() {
        String status = UserSession.getPresenceStatus();
        Log.i("status-test", "updateStatusFromBroadcast status = " + status);
        boolean startCountDown = false;
        boolean muteCallSound = false;
        boolean suppressNotifications = false;

        if (status.equalsIgnoreCase(StatusUtil.presenceNames[0])) {

            statusText.setText(getString(R.string.available));
            onlinePhotoView.setImageResource(R.drawable.ic_presence_online);
            muteCallSound = false;
            suppressNotifications = false;
        }
        else if (status.equalsIgnoreCase(StatusUtil.presenceNames[1])) {
            onlinePhotoView.setImageResource(R.drawable.ic_presence_busy);
            statusText.setText(getString(R.string.busy));
            muteCallSound = false;
            suppressNotifications = true;
            startCountDown = true;
        }
        else if (status.equalsIgnoreCase(StatusUtil.presenceNames[2])) {
            onlinePhotoView.setImageResource(R.drawable.ic_presence_sleeping);
            statusText.setText(getString(R.string.sleeping));
            muteCallSound = true;
            suppressNotifications = true;
            startCountDown = true;
        }
        else if (status.equalsIgnoreCase(StatusUtil.presenceNames[3])) {
            statusText.setText(getString(R.string.voicemail_only));
            onlinePhotoView.setImageResource(R.drawable.ic_presence_voicemail);
            startCountDown = true;
            muteCallSound = false;
            suppressNotifications = true;
        }

        if (startCountDown) {
            Log.i("status-test", "updateStatusFromBroadcast status = " + status);
            startCountDown();
        } else {
            Log.i("status-test", "updateStatusFromBroadcast status = " + status);
            stopCountDown();
        }

        updateNotificationSettingsAsync(muteCallSound, suppressNotifications);
    }

    private void updateNotificationSettingsAsync(boolean muteCallSound, boolean suppressNotifications) {
        // Hands the database read and write to DatabaseExecutor instead of running them in the
        // calling code.
        DatabaseExecutor.execute(() -> saveNotificationSettings(muteCallSound, suppressNotifications));
    }
    /**
     * Loads the stored notification row, sets three flags from the two booleans and saves it back.
     * For example, sleeping passes true and true, so call sound, pop-ups and group notifications
     * are all turned off.
     */
    private void saveNotificationSettings(boolean muteCallSound, boolean suppressNotifications) {
        SubscriberTableUtil.open();
        notificationParam = SubscriberTableUtil.getNotificationParam();

        if (muteCallSound) {
            notificationParam.isCallSoundEnable = false;
        } else {
            notificationParam.isCallSoundEnable = true;
        }

        if (suppressNotifications) {
            notificationParam.popUpNotification = false;
            notificationParam.isGroupNotificationEnabled = false;
        } else {
            notificationParam.popUpNotification = true;
            notificationParam.isGroupNotificationEnabled = true;
        }

        SubscriberTableUtil.open();
        SubscriberTableUtil.saveNotificationParam(notificationParam);
    }

    /**
     * Non-null only while a countdown is scheduled; stopCountDown cancels it and sets it back to
     * null.
     */
    Timer countDownTimer = null;

    /**
     * Returns at once when a timer is already running, so the first timer keeps ticking against
     * whatever expiry is stored in the session at each tick.
     */
    private void startCountDown() {
        Log.i("status-test", "startCountDown " + isTimerRunning);
        if (isTimerRunning) {
            return;
        }

        isTimerRunning = true;
        Log.i("status-test", "startCountDown isTimerRunning " + isTimerRunning);
        // A java.util.Timer runs its tasks on its own background thread, which is why each tick
        // hands view updates to runOnUiThread.
        countDownTimer = new Timer();

        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                // Computed from the stored expiry on each tick, so changing the expiry through
                // setCurrentStatusWithDuration changes the next value shown. For example, an
                // expiry 90,000 ms ahead shows about 90 seconds left.
                long remainingTime = UserSession.getStatusExpiry() - currentTime;
                Log.i("status-test", "startCountDown remaining " + remainingTime);
                runOnUiThread(() -> showRemainingTime(remainingTime));
            }

            private void showRemainingTime(long remainingTime) {

                // While time remains, the label shows the status name plus the formatted remaining
                // time. If the status has meanwhile become available, the timer is stopped
                // instead.
                if (remainingTime > 0) {
                    StringBuilder remainingTimeText = AppUtils.formatHoursMinutesSeconds(remainingTime);
                    String currentStatus1 = UserSession.getCurrentStatus();
                    if (currentStatus1.equalsIgnoreCase(StatusUtil.statusNames[0])) {
                        stopCountDown();
                    }
                    else if (currentStatus1.equalsIgnoreCase(StatusUtil.statusNames[1])) {
                        String changedText = getBaseContext().getResources().getString(R.string.busy) + " ( " + remainingTimeText + " ) ";
                        statusText.setText(changedText);
                    }
                    else if (currentStatus1.equalsIgnoreCase(StatusUtil.statusNames[2])) {
                        String changedText = getBaseContext().getResources().getString(R.string.sleeping) + " ( " + remainingTimeText + " ) ";
                        statusText.setText(changedText);
                    }
                    else if (currentStatus1.equalsIgnoreCase(StatusUtil.statusNames[3])) {
                        String changedText = getBaseContext().getResources().getString(R.string.voicemail_only) + " ( " + remainingTimeText + " ) ";
                        statusText.setText(changedText);
                    }
                } else {

                    // When the time runs out, voicemail presence is handed to
                    // StatusUtil.clearStatus. Any other state turns both notification flags back
                    // on and applies available, and that call in turn stops this timer.
                    if (UserSession.getPresenceStatus().equalsIgnoreCase(StatusUtil.presenceNames[3])) {
                        StatusUtil.clearStatus();
                    } else {
                        PreferenceStore.putBoolean("SHOW_NOTIFICATION", true);
                        PreferenceStore.putBoolean("show_call_notification", true);
                        applyStatus(StatusUtil.statusNames[0]);
                    }
                }
            }
        };

        // The first tick runs with no delay and later ticks come every 1000 ms, so the label gets
        // its remaining time right away.
        countDownTimer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    /**
     * Does nothing when no timer exists, so calling it from onPause or applyStatus without a
     * running countdown is harmless.
     */
    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            isTimerRunning = false;
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Styles the negative and positive buttons of the dialog.
     */
    private void styleDialogButtons(AlertDialog dialog, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.appTheme));
    }

    /**
     * Maps list positions to durations: 0 is 30 min (1,800,000 ms), 1 is 1 h (3,600,000), 2 is 6 h
     * (21,600,000), 3 is 1 day (86,400,000) and 4 is 7 days (604,800,000). Position 5, or any
     * higher position, falls to the default of 30 days (2,592,000,000 ms).
     */
    private void onDurationSelected(String selectedStatus,
                                    DialogInterface dialog,
                                    int position) {
        switch (position) {
            case 0:
                setCurrentStatusWithDuration(selectedStatus, TimeUnit.MINUTES.toMillis(30));
                break;
            case 1:
                setCurrentStatusWithDuration(selectedStatus, TimeUnit.HOURS.toMillis(1));
                break;
            case 2:
                setCurrentStatusWithDuration(selectedStatus, TimeUnit.HOURS.toMillis(6));
                break;
            case 3:
                setCurrentStatusWithDuration(selectedStatus, TimeUnit.DAYS.toMillis(1));
                break;
            case 4:
                setCurrentStatusWithDuration(selectedStatus, TimeUnit.DAYS.toMillis(7));
                break;
            default:
                setCurrentStatusWithDuration(selectedStatus, TimeUnit.DAYS.toMillis(30));
                break;
        }
    }



    /**
     * Offers the two logout choices as a list; position 0 is this device and position 1 is all
     * devices, which decides the flag passed to the confirmation.
     */
    public void logoutOptions(View view) {
        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getString(R.string.logout_this_device));
        arrayList.add(getString(R.string.logout_all_device));
        builder.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1,
                        arrayList),
                (dialog,
                 position) -> onLogoutOptionSelected(dialog, position));

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.bt_rounded_bg));
        alertDialog.show();
    }

    private void onLogoutOptionSelected(DialogInterface dialog, int position) {
        switch (position) {
            case 0:
                showLogoutConfirmation(dialog, false);
                break;
            case 1:
                showLogoutConfirmation(dialog, true);
                break;
            default:
        }
    }

    private void showLogoutConfirmation(DialogInterface dialog,
                                        boolean fromAllDevices) {
        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
        builder.setMessage(getString(R.string.sureLogout));

        builder.setPositiveButton(R.string.yes, (dialog1, a) -> performLogout(fromAllDevices,
                dialog,
                dialog1,
                a));
        // Declining closes the outer list dialog too, so the user goes back to the account screen
        // rather than to the choice list.
        builder.setNegativeButton(R.string.no_logout, (dialog1, i) -> dismissOtherDialog(dialog,
                dialog1,
                i));

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.bt_rounded_bg));

        // Both buttons get the theme colour in the show listener because AlertDialog buttons do
        // not exist before the dialog is shown.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialoginterface) {
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.appTheme));
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.appTheme));
            }
        });
        alertDialog.show();
    }

    /**
     * The all-devices path first changes the account password to a newly generated one on the
     * server. Only when that succeeds does it clear the notification-ready flag and start
     * DeleteAccountTask. The this-device path does those two steps at once, with no server call.
     */
    private void performLogout(boolean fromAllDevices,
                               DialogInterface parentDialog,
                               DialogInterface dialog,
                               int position) {
        if (fromAllDevices) {
            showProgressDialog();

            AuthManager authManager = AuthManager.getInstance();
            final String newPassword = StringUtils.generateNewPassword();
            LogoutCallback cb = new LogoutCallback() {
                @Override
                public void onResult(boolean success) {
                    // removing from the UI
                    try {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (success) {
                        PreferenceStore.putBoolean("USER_READY_FOR_NOTIFICATION", false);
                        // Runs on the shared thread-pool executor, so it does not queue behind
                        // other AsyncTasks that use the default serial executor.
                        new DeleteAccountTask(AlaapEditMyAccountActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        Toast.makeText(AlaapEditMyAccountActivity.this, "Could not communicate with server. Logout from all devices is failed", Toast.LENGTH_LONG).show();
                    }
                }
            };
            AuthManager.logger.d("changePassword called");
            FileApiClient.init();
            // The callback is wrapped in ChangePasswordRequest together with the AuthManager
            // instance and the new password, and onResult reports whether the change went through.
            FileApiClient.changePassword(AuthManager.getUsername(), AuthManager.getToken(), new ChangePasswordRequest(authManager, newPassword, cb));

        } else {
            PreferenceStore.putBoolean("USER_READY_FOR_NOTIFICATION", false);
            new DeleteAccountTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // The list dialog is closed right after the logout starts, without waiting for the server
        // result.
        parentDialog.dismiss();
    }

    private static void dismissOtherDialog(DialogInterface parentDialog,
                                           DialogInterface dialogInterface,
                                           int a) {
        parentDialog.dismiss();
    }

    @Override
    public void onImagePicked(Uri uri, int requestId) {
        // Only remembers the URI and previews it; the upload happens when Save is confirmed. A
        // later pick replaces the earlier one.
        selectedImageUri = uri;
        ImageUtil.setImageButDefaultOnException(this, uri, profileImage, R.drawable.person);

    }

    /**
     * Ignores the exception it is given and tries to download the profile image. The result is
     * shown only if the file is longer than 34 bytes, scaled to the image view's current size. A
     * file that cannot be read counts as size 0.
     */
    private void handleError(Exception e) {
        NidUploader.downloadImage(null, new FileDownloadCallback() {
            @Override
            public void onImageDownloaded(String path) {
                long size = 0;
                try {
                    size = new File(path).length();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
                retryCount = retryCount - 30;
                if (size > 34) {
                    Bitmap bmp = ImageFileStore.decodeScaled(path, profileImage.getWidth(), profileImage.getHeight());
                    profileImage.setImageBitmap(bmp);
                }

            }

            @Override
            public void onImageDownloadFailed(FileApiError e1) {
                Log.i("AlaapEditMyAccount", e1.getMessage());
                retryCount = retryCount - 30;
            }

            @Override
            public void onDownloadProgress(int progress) {
                Log.i("AlaapEditMyAccount", "Profile Image Download Progress ="+progress);
            }
        });
    }

    /**
     * The current status is preselected, and an unmatched status selects index 0. status[0] is a
     * one-element holder so the click listeners can write to it. It starts as the preselected
     * status until the user taps an item.
     */
    private void showOnlineStatusDialog(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.StatusThemeDialogue);

        // set the title
        builder.setTitle(getString(R.string.online_status));

        // setup the items
        int checkItem = 0;
        // A one-element array, because the anonymous listeners below can only capture effectively
        // final locals.
        final String[] status = new String[1];
        String currentStatus = UserSession.getCurrentStatus();
        if (currentStatus.equalsIgnoreCase(StatusUtil.statusNames[0])) {
            checkItem = 0;
        } else if (currentStatus.equalsIgnoreCase(StatusUtil.statusNames[1])) {
            checkItem = 1;
        } else if (currentStatus.equalsIgnoreCase(StatusUtil.statusNames[2])) {
            checkItem = 2;
        } else if (currentStatus.equalsIgnoreCase(StatusUtil.statusNames[3])) {
            checkItem = 3;
        }
        status[0] = StatusUtil.statusNames[checkItem];
        // The label order must match the statusNames indices, because the selected position is
        // turned back into statusNames[item] by the click listener.
        final String[] items = {getString(R.string.available), getString(R.string.busy), getString(R.string.sleeping), getString(R.string.voicemail_only)};

        builder.setSingleChoiceItems(items, checkItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                switch (item) {
                    case 0:
                        status[0] = StatusUtil.statusNames[0];
                        break;
                    case 1:
                        status[0] = StatusUtil.statusNames[1];
                        break;
                    case 2:
                        status[0] = StatusUtil.statusNames[2];
                        break;
                    case 3:
                        status[0] = StatusUtil.statusNames[3];
                        break;
                }
            }
        });

        // set the ok button
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                String str;
                if (status[0] != null) {
                    str = status[0];
                } else {
                    str = "";
                }

                // Any status other than available first asks for a duration, and the chosen
                // position goes to onDurationSelected. Available is applied at once with -1, so no
                // expiry is written.
                if (!str.equalsIgnoreCase(StatusUtil.statusNames[0])) {

                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(getString(R.string.half_hour));
                    arrayList.add(getString(R.string.one_hour));
                    arrayList.add(getString(R.string.six_hour));
                    arrayList.add(getString(R.string.one_day));
                    arrayList.add(getString(R.string.one_week));
                    arrayList.add(getString(R.string.one_month));

                    DurationAdapter adapter = new DurationAdapter(AlaapEditMyAccountActivity.this, arrayList);
                    AlertDialog.Builder builder1 = DialogFactory.getDialogBuilder(AlaapEditMyAccountActivity.this);
                    // The chosen status text is captured in str, so the duration list applies it
                    // even after the status dialog below has been dismissed.
                    builder1.setAdapter(adapter, (durationDialog, position) -> onDurationSelected(str, durationDialog, position));

                    builder1.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog dialog1 = builder1.create();
                    dialog1.setOnShowListener(new DialogInterface.OnShowListener() {

                        @Override
                        public void onShow(DialogInterface dialog) {
                            // The cancel button's layout params exist only after the dialog is
                            // shown. Here it is stretched to full width and centred under the
                            // list.
                            Button btn = dialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn.getLayoutParams();
                            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                            params.gravity = Gravity.CENTER;
                            btn.setLayoutParams(params);
                        }
                    });
                    dialog1.show();
                } else {
                    // when we're online change it immediately of course without any dialog
                    setCurrentStatusWithDuration(str, -1);
                }

                // Closes the status list as soon as OK is pressed; for non-available statuses the
                // separate duration dialog stays open.
                dialog.dismiss();
            }
        });

        //set the cancel button
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dismissDialog(dialog, which));
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener((dialog) -> styleDialogButtons(alertDialog, dialog));
        // Tapping outside does not close the status dialog, so it is left through OK or Cancel.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

    }

}
