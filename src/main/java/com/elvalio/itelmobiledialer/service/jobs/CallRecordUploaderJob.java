/*
 * Uploads a call-recording file to Google Drive from a scheduled job. The job method builds a
 * Drive client from an OAuth2 credential with BackupAccountHolder's scopes, wraps it in a
 * DriveUploader, reads the file path from the job extras and asks the uploader for a folder id.
 * handleResult then runs as the callback and uploads the file into that folder. The uploader and
 * recordFilePath fields carry state from the job method to that later callback.
 */
package com.elvalio.itelmobiledialer.service.jobs;

import android.util.Log;

import com.alaap.app.R;
import com.firebase.jobdispatcher.q;
import com.firebase.jobdispatcher.r;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.n;
import com.google.android.gms.tasks.e;
import com.google.android.gms.tasks.j;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.elvalio.itelmobiledialer.backup.drive.BackupAccountHolder;

import java.util.HashSet;
import java.util.Objects;

/**
 * Call record uploader. Uploads a call recording to Google Drive.
 */
public class CallRecordUploaderJob extends r {

    /**
     * google drive uploader object
     */
    DriveUploader uploader;
    /**
     * file path of call record
     */
    String recordFilePath;

    /**
     * Builds a Drive client for the signed-in account and uploads the recording
     * whose path is given in the job extras.
     */
    @Override
    public final boolean a(q jobParameters) {

        // Any exception thrown in this block makes the method return false, including the
        // NullPointerException from requireNonNull on null extras.
        try {

            GoogleSignInAccount googleAccount = n.a(this.getApplicationContext()).b();

            Log.i("callRecord", googleAccount.a + " " + googleAccount.b + " " + new HashSet<>(googleAccount.d));

            if (googleAccount != null) {
                GoogleAccountCredential credential =
                        GoogleAccountCredential.usingOAuth2(this, BackupAccountHolder.getScopes());
                credential.setSelectedAccount(googleAccount.a());
                Drive googleDriveService =
                        new Drive.Builder(
                                AndroidHttp.newCompatibleTransport(),
                                new GsonFactory(),
                                credential)
                                .setApplicationName(getString(R.string.app_name))
                                .build();
                Log.i("callRecord", googleDriveService.getServicePath());
                uploader = new DriveUploader(googleDriveService);

            }

            // Assigned before the callback is registered, so handleResult already has the path
            // when it runs.
            recordFilePath = Objects.requireNonNull(jobParameters.b()).getString("KEY_RECORDER_FILE_PATH");


            // Without a Drive client nothing is uploaded, yet the method still returns true.
            if (uploader != null) {
                // upload once the target folder id is available
                uploader.getFolderId().a((e<String>) this::handleResult);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void handleResult(j task) {
        String foldery_id = (String) task.d();
        // With no folder id there is nowhere to upload, so the recording is skipped.
        if (foldery_id != null) {
            uploader.uploadFile(recordFilePath, foldery_id);
        }
    }
}
