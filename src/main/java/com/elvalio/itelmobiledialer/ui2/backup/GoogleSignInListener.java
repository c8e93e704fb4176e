/*
 * Handles the result of a Google sign-in task for the chat backup settings screen. On success it
 * saves the account email and builds a Drive client limited to the app-data scope. It then stores
 * a new DriveBackupManager on the activity and starts it, selects option 0 and schedules a
 * periodic backup. Finally it refreshes the view and uploads if a backup was already requested. On
 * failure it shows a toast, selects option 3, disables auto backup and refreshes the view.
 */
package com.elvalio.itelmobiledialer.ui2.backup;

import android.widget.Toast;

import app.drivebackup.DriveBackupManager;

import com.alaap.app.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.util.Collections;

public final class GoogleSignInListener implements OnSuccessListener<GoogleSignInAccount>, OnFailureListener
{
    public final ChatBackupSettingsActivity activity;

    public GoogleSignInListener( ChatBackupSettingsActivity chatBackupSettingsActivity )
    {
        this.activity = chatBackupSettingsActivity;
    }

    public final void postSignInStatus( final boolean signedIn )
    {
        // The flag is final so the anonymous Runnable can capture it, and the activity is only
        // updated when the Gui runner executes it.
        Gui.get().run( new Runnable()
        {
            @Override
            public void run() {
                activity.postSignInStatus(signedIn);
            }
        } );
    }

    @Override
    public void onFailure( Exception exception )
    {
        Toast.makeText( activity, "Failed to login Google", Toast.LENGTH_LONG ).show();
        // The position is written before updateView so the refresh runs after the stored selection
        // has changed.
        PreferenceDataManager.quickPut("AUTO_BACKUP_SELECTION_POSITION", 3);
        activity.disableAutoBackup();
        activity.updateView();
    }

    @Override
    public void onSuccess( GoogleSignInAccount signedInAccount )
    {
        // Use the authenticated account to sign in to the Drive service.
        PreferenceDataManager.setGoogleEmailAddress(signedInAccount.getEmail());
        // The drive.appdata scope limits the client to the app's hidden application-data folder in
        // Drive.
        GoogleAccountCredential credential =
                GoogleAccountCredential.usingOAuth2(
                        activity, Collections.singleton("https://www.googleapis.com/auth/drive.appdata"));
        // This binds the credential to the account that just signed in, so tokens are requested
        // for that account.
        credential.setSelectedAccount(signedInAccount.getAccount());
        Drive googleDriveService =
                new Drive.Builder(
                        AndroidHttp.newCompatibleTransport(),
                        new GsonFactory(),
                        credential)
                        .setApplicationName(activity.getString(R.string.app_name))
                        .build();
        (activity.driveApi = new DriveBackupManager(googleDriveService)).startBackup();
        PreferenceDataManager.quickPut("AUTO_BACKUP_SELECTION_POSITION", 0);
        // This runs after the manager is created, so the schedule starts only after a successful
        // sign-in.
        ChatBackupSettingsActivity.schedulePeriodicBackup( 1L );
        activity.updateView();
        // This is checked last, so a pending upload request is served only once driveApi has been
        // set.
        if( activity.backupRequested ){
            activity.startDriveUpload();
        }
    }
}
