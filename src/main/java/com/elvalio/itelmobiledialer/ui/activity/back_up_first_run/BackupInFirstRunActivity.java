/*
 * Runs a first-run screen that restores a chat backup, then hands over to PrepareDialerActivity.
 * Google sign-in returns on request code 1 and feeds the shared BackupInFirstRunViewModel through
 * SignInSuccessListener or BackupSignInFailureListener, whose LiveData flags
 * BackupInFirstRunObserver turns into toasts. A picked file returns on request code 1010; it is
 * copied into app storage, read as text, parsed and handed to an ActionTask. openPrepareDialer is
 * the common exit and finishes this screen.
 */
package com.elvalio.itelmobiledialer.ui.activity.back_up_first_run;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alaap.app.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.koushikdutta.async.v_2;
import com.solnetro.base.data.api.json.JsonMessageData;
import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;

import app.state.FeatureFlags2;
import app.ui.binding.BackupFirstRunBinding;

import kotlin.jvm.internal.Intrinsics;

import toolbar.ToolbarHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import timber.log.Timber;

public class BackupInFirstRunActivity extends BaseDialerActivity {
    public BackupInFirstRunViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BackupFirstRunBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_backup_restore_in_first_run);
        ToolbarHelper.setUpToolbar(this, getString(R.string.backup_now), true);
        viewModel = new ViewModelProvider(this).get(BackupInFirstRunViewModel.class);
        binding.setViewModel(viewModel);
        binding.setHandler(new BackupInFirstRunHolder(this, viewModel));
        binding.setLifecycleOwner(this);

        // The observer modes decide the reaction: MODE_DEFAULT toasts a Google login failure and
        // moves on, while mode 1 toasts whether the Drive backup search failed or found nothing.
        viewModel.getOnGoogleSignInOnFailureListener().observe(this, new BackupInFirstRunObserver(this, MODE_DEFAULT));
        viewModel.getOnBackupExistsOnFailureListener().observe(this, new BackupInFirstRunObserver(this, 1));
        // Starts false so the backup state is defined before any result arrives; a successful
        // sign-in result sets it true.
        viewModel.getBackupExists().setValue(false);

        // Without the chat backup feature the screen is skipped and the user goes straight to dialer preparation.
        if (!FeatureFlags2.enableChatBackup)
            openPrepareDialer();

    }

    public final void openPrepareDialer() {
        // CLEAR_TOP drops activities above an existing PrepareDialerActivity, and finish() removes
        // this screen so back does not return to it; KEY_IS_BACK_UP_RESTORED is passed as false on
        // every call.
        startActivity(new Intent(this, PrepareDialerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("KEY_IS_BACK_UP_RESTORED", false));
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 0: {
                // For request code 0, the first denied permission shows one toast and finishes the
                // screen; break stops the loop so later denials add nothing, and an empty result
                // array does nothing.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "You must allow all the permissions.", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("requestCode " + requestCode + ", resultCode:" + resultCode);
        if (requestCode == 1) {
            // Any sign-in result other than RESULT_OK is ignored, leaving backupExists unchanged.
            if (resultCode == RESULT_OK) {
                viewModel.getBackupExists().setValue(true);
                // Handle the account returned by the Google sign-in flow
                Intrinsics.checkNotNullParameter(data, "result");
                Task task = GoogleSignIn.getSignedInAccountFromIntent(data);
                SignInSuccessListener onSuccess = new SignInSuccessListener(this, viewModel);
                // Failure goes to BackupSignInFailureListener mode 1, which sets
                // onGoogleSignInOnFailureListener.
                task.addOnSuccessListener(account -> onSuccess.invoke((GoogleSignInAccount) account)).addOnFailureListener(new BackupSignInFailureListener(viewModel, 1));
            }
        } else if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri importPhotoUri = data.getData();
                if (importPhotoUri != null) {
                    Timber.d("PICK_FILE: %s", importPhotoUri);
                    // The current time in milliseconds is the fallback name, used when the query
                    // gives no cursor or no row; it never ends in ".bckup", so such files reach
                    // the extension alert below.
                    String fileName = System.currentTimeMillis() + "";

                    Cursor returnCursor =
                            getContentResolver().query(importPhotoUri, null, null, null, null);
                    if (returnCursor != null) {
                        try {
                            if (returnCursor.getCount() > 0) {
                                returnCursor.moveToFirst();
                                int nameIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                                // getString can return null for a missing display name, which the
                                // null check below turns into the extension alert.
                                fileName = returnCursor.getString(nameIndex);
                            }
                        } finally {
                            returnCursor.close();
                        }
                    }
                    Timber.d("PICK_FILE: " + fileName);

                    if (fileName != null && fileName.endsWith(".bckup")) {
                        File file = null;
                        try (InputStream source = getContentResolver().openInputStream(importPhotoUri)) {

                            File dir = getExternalFilesDir("temp");
                            if (source != null && dir != null) {
                                // getName() keeps only the last path segment, so a display name
                                // like "x/chat.bckup" is written as "chat.bckup" inside the temp
                                // directory, replacing any earlier file of that name.
                                file = new File(dir, new File(fileName).getName());
                                try (FileOutputStream fos = new FileOutputStream(file);
                                     BufferedOutputStream out = new BufferedOutputStream(fos)) {
                                    InputStream is = new BufferedInputStream(source);
                                    byte[] buff = new byte[2];
                                    int len;

                                    // Copies until read reports end of stream; each chunk is
                                    // written and flushed before the next read.
                                    while ((len = is.read(buff)) > 0) {
                                        out.write(buff, 0, len);
                                        out.flush();
                                    }
                                }
                            } else {
                                Timber.d("exception for file uri not");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while opening or copying clears file, which leaves the
                            // content read below as the empty string.
                            file = null;
                        }

                        FileInputStream fis = null;
                        String readFileAndRestoreContentLocally = "";
                        StringBuilder sb = new StringBuilder();
                        BufferedReader br = null;

                        try {
                            if (file != null) {
                                Timber.d("exception for  ifexist");
                                fis = new FileInputStream(file);
                            }
                            else
                                Timber.d("exception for  file not created");
                            if (fis == null)
                                Timber.d("exception for fis null");
                            br = new BufferedReader(new InputStreamReader(fis));
                            String line;
                            // readLine drops line breaks, so lines are joined with nothing between
                            // them: "ab" and "cd" become "abcd".
                            while ((line = br.readLine()) != null) {
                                sb.append(line);
                            }
                            // Assigned only after the whole file is read, so an error part way
                            // through leaves the content as the empty string.
                            readFileAndRestoreContentLocally = sb.toString();
                            Timber.d("exception for readFileAndRestoreContentLocally" + readFileAndRestoreContentLocally);

                        } catch (Exception e) {
                            Timber.d("exception for fis exception " + e);
                            e.printStackTrace();
                        } finally {
                            try {
                                if (fis != null) {
                                    fis.close();
                                }
                                if (br != null) {
                                    br.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        Timber.d("exception for jsochat" + readFileAndRestoreContentLocally);
                        // Content is never null here, so parsing is always attempted. An empty,
                        // unreadable or unparsable file is told to the user as a failed restore.
                        boolean restored = false;
                        if (readFileAndRestoreContentLocally != null) {
                            try {
                                Gson gson = new Gson();
                                // The text passes through v_2.a before Gson maps it to
                                // JsonMessageData, which Executor.ex runs as ActionTask mode 5.
                                JsonMessageData jsonMessageData = gson.fromJson(v_2.a(readFileAndRestoreContentLocally), JsonMessageData.class);
                                Executor.ex(new ActionTask(jsonMessageData, 5));
                                restored = jsonMessageData != null;
                            } catch (Exception ignored) {
                            }
                        }
                        if (!restored) {
                            Toast.makeText(this, "Backup is failed", Toast.LENGTH_SHORT).show();
                        }

                        // The dialer preparation screen opens whether or not the restore
                        // succeeded.
                        openPrepareDialer();
                    } else {
                        // A wrong extension only shows an alert, and this screen stays open.
                        alert("Please select a file with .bckup extension");
                    }
                } else {
                    // A result with no URI is treated as a failed backup and still moves on to
                    // dialer preparation.
                    alert("Backup is failed");
                    openPrepareDialer();
                }
            }
        }
        // Runs for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Observer mode 0, the branch in BackupInFirstRunObserver that reports a failed Google login.
     */
    public static final int MODE_DEFAULT = 0;
}
