package com.elvalio.itelmobiledialer.permissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.alaap.app.R;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.BaseActivity;

public class VideoPermissionRequestActivity extends BaseActivity {

    private String openedFrom = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup_permissions);
        openedFrom = getIntent().getStringExtra("activity_opened_from");

        TextView messageView = findViewById(R.id.message_textview);
        // The layout is shared with StartupPermissionsActivity; only this message differs.
        messageView.setText("We need some permission to be granted before making video call. Please grant them first.");
        findViewById(R.id.grant_button).setOnClickListener(this::onGrantClicked);

    }

    private void onGrantClicked(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below Android M nothing is requested and the screen closes with RESULT_OK. The
            // missing list is computed again for the request.
            if (PermissionHelper.getVideoMissingPermissions(this).length > 0) {
                Log.i("StartupPermissions", "Required permissions not granted. Requesting permissions.");
                // Request code 111 must match the check in onRequestPermissionsResult; other codes
                // go to super.
                ActivityCompat.requestPermissions(this, PermissionHelper.getVideoMissingPermissions(this), 111);
                return;
            }
        }
        setResult(Activity.RESULT_OK);
        // DialerService starts only when "activity_opened_from" holds its canonical class name. A
        // null extra skips it.
        if (openedFrom != null && openedFrom.equals(DialerService.class.getCanonicalName())) {
            startService(new Intent(VideoPermissionRequestActivity.this, DialerService.class));
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 111) {
            Log.i("StartupPermissions", "Received response for required permissions makeRequest.");
            // Only a full grant closes the screen. Otherwise the exit dialog is offered and the
            // activity stays open.
            if (PermissionHelper.allGranted(grantResults)) {
                Log.i("StartupPermissions", "ALL required permissions have been granted, starting DialerService.");
                setResult(Activity.RESULT_OK);
                if (openedFrom != null && openedFrom.equals(DialerService.class.getCanonicalName())) {
                    startService(new Intent(VideoPermissionRequestActivity.this, DialerService.class));
                }
                finish();
            } else {
                Log.i("StartupPermissions", "Permissions were NOT granted. Showing exit dialog");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
                        builder.setMessage("You did not grant required permissions. Do you want to exit?");
                        builder.setPositiveButton("Exit", (dialogInterface, i) -> {
                            onExitClicked(dialogInterface, i);
                        });
                        builder.setNegativeButton("Request Permission", (dialogInterface, i) -> {
                            openAppSettings(dialogInterface, i);
                        });
                        builder.setCancelable(false);
                        builder.create().show();
                    } catch (Exception e) {
                        // A failure building or showing the dialog is only printed, leaving the
                        // grant button usable.
                        e.printStackTrace();
                    }
                }

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void onExitClicked(@SuppressWarnings("unused") DialogInterface dialogInterface,
                               @SuppressWarnings("unused") int i) {
        finish();
    }

    private void openAppSettings(DialogInterface dialogInterface,
                                 @SuppressWarnings("unused") int i) {
        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        // Settings opens in a new task, so this activity remains behind it for a retry on return.
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myAppSettings);
        dialogInterface.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED explicitly; Exit finishes without setting a result.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

}
