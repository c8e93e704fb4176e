package com.elvalio.itelmobiledialer.ui2.backup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.alaap.app.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.dialer.DialerListener;
import com.solnetro.base.apputil.dialer.EventData;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.drivebackup.DriveBackupManager;
import timber.log.Timber;
import toolbar.ToolbarHelper;

/**
 * The chat backup screen of the chat settings: backs the chats up now (a local backup file, then
 * Google Drive once signed in), picks the auto-backup interval and shows the last Drive backup.
 */
public class ChatBackupSettingsActivity extends BaseDialerActivity implements DialerListener {
    public static final String backupFileName = DriveBackupManager.backupFileName;
    private static final int REQUEST_GOOGLE_SIGN_IN = 1;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView backupNowText;
    public ProgressBar progressBar;
    public View backupInfoView;
    public TextView backupInfoText;
    public TextView autoBackUpOptionView;
    private TextView lastBackupText;
    private TextView googleAccountText;
    public DriveBackupManager driveApi;
    public boolean signedIn;
    public boolean backupRequested;
    public boolean hasPendingChatBackup;
    public boolean hasPendingLocalBackup;
    public long lastBackupTime;
    public long lastBackupSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_backup_settings);
        ToolbarHelper.setup(this, getString(R.string.chat_backup), true);
        backupNowText = findViewById(R.id.backupNowText);
        progressBar = findViewById(R.id.progressBar);
        backupInfoView = findViewById(R.id.backupInfoView);
        backupInfoText = findViewById(R.id.backupInfoText);
        autoBackUpOptionView = findViewById(R.id.autoBackUpOptionView);
        lastBackupText = findViewById(R.id.lastBackupText);
        googleAccountText = findViewById(R.id.googleAccountText);
        findViewById(R.id.rl_backup_now).setOnClickListener(v -> backUpNow());
        findViewById(R.id.rl_auto_backup).setOnClickListener(new ChatBackupClickListener(this, 1));
        findViewById(R.id.rl_google_account).setOnClickListener(new ChatBackupClickListener(this, 0));
        lastBackupTime = PreferenceDataManager.getLastBackupTime();
        lastBackupSize = PreferenceDataManager.getLastBackupSize();
        signedIn = GoogleSignIn.getLastSignedInAccount(this) != null;
        registerDialerListener();
        updateView();
    }

    @Override
    public void onDestroy() {
        DialerEventHook.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void registerDialerListener() {
        DialerEventHook.getInstance().addListener(this);
    }

    @Override
    public boolean performOnEvent(DialerEvent event, EventData data) {
        Gui.get().run(new androidx.camera.camera2.internal.i_2(this, 20, event, data));
        return false;
    }

    /**
     * Writes the local backup file and asks for the Drive upload; without a Drive connection the
     * sign-in comes first and GoogleSignInListener starts the upload it finds requested.
     */
    private void backUpNow() {
        progressBar.setVisibility(View.VISIBLE);
        backupNowText.setText(getString(R.string.uploading_chat_backup));
        Executor.ex(new ChatBackupRunnable(this, 0));
        if (driveApi != null) {
            startDriveUpload();
        } else {
            backupRequested = true;
            startGoogleSignIn();
        }
    }

    public void startGoogleSignIn() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata"))
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            GoogleSignInListener listener = new GoogleSignInListener(this);
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnSuccessListener(listener)
                    .addOnFailureListener(listener);
        }
    }

    /** Asks Drive for the backup state; the BackUpOperationStatus answer starts the upload. */
    public void startDriveUpload() {
        backupRequested = true;
        if (driveApi != null) {
            driveApi.startBackup();
        }
    }

    /** Asks Drive again whether a backup of this account stands there. */
    public void checkPreviousBackupStatus() {
        if (driveApi != null) {
            driveApi.startBackup();
        }
    }

    public void postSignInStatus(boolean signedIn) {
        this.signedIn = signedIn;
        updateView();
    }

    public void disableAutoBackup() {
        signedIn = false;
        cancelPeriodicBackupWork();
    }

    /** Shows the stored choice, the account and the last Drive backup; a status check is over. */
    public void updateView() {
        findViewById(R.id.checkIngPreviousBack).setVisibility(View.GONE);
        int position = PreferenceDataManager.quickGet("AUTO_BACKUP_SELECTION_POSITION", 3);
        autoBackUpOptionView.setText(getResources().getStringArray(R.array.auto_backup_options)[position]);
        googleAccountText.setText(signedIn ? PreferenceDataManager.getGoogleEmailAddress() : "");
        if (lastBackupTime > 0) {
            lastBackupText.setText(DateFormat.getDateFormat(this).format(lastBackupTime) + " "
                    + DateFormat.getTimeFormat(this).format(lastBackupTime) + ", "
                    + Formatter.formatShortFileSize(this, lastBackupSize));
        }
    }

    public void cancelPeriodicBackupWork() {
        WorkManager.getInstance(this).cancelUniqueWork(workTag(this));
    }

    /** The periodic Drive backup every days days, under the tag the boot receiver uses too. */
    public static void schedulePeriodicBackup(long days) {
        Context context = AppContext.getAccess().getContext();
        String tag = workTag(context);
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(AutoBackUpWorker.class, days, TimeUnit.DAYS)
                .addTag(tag).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.REPLACE, request);
    }

    private static String workTag(Context context) {
        return context.getPackageName() + "-work-manger-tag-GOOGLE_DRIVE_AUTO_BACKUP_PREODIC_WORK_TAG";
    }

    public static boolean fileContentEquals(File file, String content) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).equals(content);
    }

    public void writeBackupFile(String content) throws Exception {
        File file = ProfilePicUploadDownloadHelper.getBackupFile(backupFileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        Timber.d("backup written: %s", file);
    }
}
