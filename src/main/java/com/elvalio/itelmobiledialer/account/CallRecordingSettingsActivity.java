/*
 * Lets the user toggle recording of all calls and uploading recordings to Google Drive, and keeps
 * both choices in UserSession. Turning recording on or off first goes through PermissionManager. A
 * grant updates both SIPProvider.recordAllCalls and the session flag, and a denial unchecks the
 * switch without firing its listener again. Turning Drive upload on with no stored account name
 * starts Google sign-in under request code 11 and unchecks the switch. onActivityResult then
 * stores the signed-in email through handleSignInAccount, or shows a toast if sign-in fails.
 */
package com.elvalio.itelmobiledialer.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.alaap.app.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.iftalab.runtimepermission.PermissionCallback2;
import com.iftalab.runtimepermission.PermissionManager;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_record.CallRecordingSettingsViewModel;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

public class CallRecordingSettingsActivity extends BaseActivity {

    private SwitchCompat recordAllSwitch, uploadDriveSwitch;
    /**
     * Overwritten as a side effect each time isAccountSet runs.
     */
    boolean hasAccount = false;
    public static final int INIT_MARKER = 0;
    // the Drive sign-in state that b0_2 reads when the view model reports a sign-in result
    public CallRecordingSettingsViewModel viewModel;
    // read by CallRecordingSettingsBinding, which hands the switch changes to the stored preferences
    public final PreferenceDataManager preferenceManager = new PreferenceDataManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_call_recording_setting);
        ToolbarHelper.setupToolbar(this, getBaseContext().getResources().getString(R.string.settings_call_recording));

        recordAllSwitch = findViewById(R.id.switch_record_all);
        uploadDriveSwitch = findViewById(R.id.switch_upload_drive);

        recordAllSwitch.setText(getBaseContext().getResources().getString(R.string.recording_all_calls));
        uploadDriveSwitch.setText(getBaseContext().getResources().getString(R.string.upload_in_google_drive));

        // without the permission, call recording cannot stay enabled
        if (!PermissionManager.PermissionManagerProvider.with(this).isGranted()) {
            UserSession.setCallRecordingEnabled(false);
        }
        // The switch shows the session value after it may have been forced off. The listener is
        // attached only afterwards, so setting the initial state starts no permission request.
        recordAllSwitch.setChecked(UserSession.isCallRecordingEnabled());
        recordAllSwitch.setOnCheckedChangeListener(this::onRecordAllToggled);

        // The same order applies here, so the stored Drive state does not trigger sign-in on open.
        uploadDriveSwitch.setChecked(UserSession.isDriveUploadEnabled());
        uploadDriveSwitch.setOnCheckedChangeListener(this::onUploadDriveToggled);

    }

    private void onRecordAllToggled(final CompoundButton button, final boolean checked) {
        // The request runs on every toggle, switching off included. The stored value changes only
        // in onGranted, so on denial nothing is written to the session.
        PermissionManager.PermissionManagerProvider.with(this).request(this, new PermissionCallback2() {
            @Override
            public void onGranted() {
                SIPProvider.recordAllCalls = checked;
                UserSession.setCallRecordingEnabled(checked);
            }

            @Override
            public void onDenied() {
                // Detaching the listener first keeps setChecked(false) from starting another
                // permission request. It is put back right after.
                recordAllSwitch.setOnCheckedChangeListener(null);
                recordAllSwitch.setChecked(false);
                recordAllSwitch.setOnCheckedChangeListener(CallRecordingSettingsActivity.this::onRecordAllToggled);
            }
        });
    }

    private void onUploadDriveToggled(final CompoundButton button, final boolean checked) {
        if (checked) {

            Log.i("callRecord", "" + isAccountSet());

            // A name that is empty or all whitespace counts as no account, so sign-in is started.
            if (isAccountSet()) {
                //is already signed in

                UserSession.setDriveUploadEnabled(true);

            } else {
                //login google

                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestScopes(new Scope("https://www.googleapis.com/auth/drive"),
                                new Scope("https://www.googleapis.com/auth/drive.appdata"),
                                new Scope("https://www.googleapis.com/auth/drive.file"))
                        .build();
                Intent signInIntent = GoogleSignIn.getClient(this, gso).getSignInIntent();
                // The code 11 here must match the check in onActivityResult.
                startActivityForResult(signInIntent, 11);

                //reset check until sign-in succeeds

                uploadDriveSwitch.setChecked(false);
            }
        } else {
            UserSession.setDriveUploadEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11) {
            // On any non-OK result, such as a cancelled sign-in, the switch goes back to the
            // stored Drive flag.
            if (resultCode == RESULT_OK) {
                // The task resolves asynchronously, so the success or failure listener runs later,
                // not inside this call.
                GoogleSignIn.getSignedInAccountFromIntent(data)
                        .addOnSuccessListener((OnSuccessListener<GoogleSignInAccount>) account -> CallRecordingSettingsActivity.this.handleSignInAccount(account))
                        .addOnFailureListener((OnFailureListener) e -> CallRecordingSettingsActivity.this.onGoogleSignInFailed(e));
            } else
                uploadDriveSwitch.setChecked(UserSession.isDriveUploadEnabled());
        }
        // Every result, code 11 included, is also passed on to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleSignInAccount(GoogleSignInAccount account) {
        // isAccountSet checks this stored email, so the next time the switch is turned on, upload
        // is enabled directly without sign-in.
        UserSession.setDriveAccountName(account.getEmail());

        // Builds an OAuth2 credential for the BackupAccountHolder scopes and binds it to the
        // signed-in account.
        GoogleAccountCredential mCredential = GoogleAccountCredential.usingOAuth2(this, com.elvalio.itelmobiledialer.backup.drive.BackupAccountHolder.getScopes());
        mCredential.setSelectedAccount(account.getAccount());

    }

    private void onGoogleSignInFailed(Exception e) {
        // The exception's details are not shown, only a fixed message.
        Toast.makeText(this, "Failed to login Google", Toast.LENGTH_LONG).show();
    }

    private boolean isAccountSet() {
        // Assigns hasAccount and returns the same value. For example, a stored name of "  " trims
        // to "" and gives false.
        return hasAccount = !(UserSession.getDriveAccountName().trim().equals(""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        // Unlike the account options screen, the item is also passed to the superclass, whose
        // result is returned.
        return super.onOptionsItemSelected(item);
    }
}
