/*
 * Prepares a Google Drive client for backups when the service is created. It builds an OAuth2
 * credential limited to the DRIVE_FILE scope for the last signed-in Google account, wraps it in a
 * Drive client and passes that client to a new DriveBackupManager. The other lifecycle methods add
 * no work of their own, and the service cannot be bound.
 */
package com.elvalio.itelmobiledialer.ui2.backup;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import app.drivebackup.DriveBackupManager;

import java.util.Collections;

@Deprecated
public class AutoBackupService extends Service {

    @Override
    public final void onCreate() {

        // Every exception during setup is discarded, so the service still starts. If no account is
        // stored, signInAccount.getAccount() throws and the error ends up here.
        try {
            createDriveService();
        } catch (Exception e) {

        }
    }

    /**
     * Each call creates a fresh credential, Drive client and DriveBackupManager, and nothing is
     * stored in fields.
     */
    public final void createDriveService() {

        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(
                getApplicationContext(), Collections.singleton(DriveScopes.DRIVE_FILE));

        // The account stored by Google sign-in
        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
        credential.setSelectedAccount(signInAccount.getAccount());

        // The client uses the Android-compatible HTTP transport and Gson for JSON, and the
        // application name is sent with its requests.
        Drive mDriveService = new com.google.api.services.drive.Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                new GsonFactory(),
                credential)
                .setApplicationName("Drive API Migration")
                .build();
        new DriveBackupManager(mDriveService);

    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The base Service implementation calls onStart, which is empty here, and returns its
        // default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public final void onStart(Intent intent, int startId) {
    }
    @Override
    public final void onDestroy()
    {
    }
}
