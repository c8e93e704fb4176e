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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.alaap.app.R;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.service.DialerService;

public class StartupPermissionsActivity extends AppCompatActivity {

    private String openedFrom = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup_permissions);
        openedFrom = getIntent().getStringExtra("activity_opened_from");

        findViewById(R.id.grant_button).setOnClickListener(this::onGrantClicked);
    }

    /**
     * Below Android M permissions are granted at install, so the runtime check is skipped and the
     * screen closes with RESULT_OK.
     */
    private void onGrantClicked(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionHelper.getMissingPermissions().length > 0) {
                Log.i("StartupPermissions", "Required permissions not granted. Requesting permissions.");
                // Request code 111 must match the check in onRequestPermissionsResult; any other
                // code is passed to super.
                ActivityCompat.requestPermissions(this, PermissionHelper.getMissingPermissions(), 111);
                return;
            }
        }
        setResult(Activity.RESULT_OK);
        // DialerService is started only when the caller put its canonical class name in
        // "activity_opened_from". A missing extra leaves openedFrom null and skips it.
        if (openedFrom != null && openedFrom.equals(DialerService.class.getCanonicalName())) {
            startService(new Intent(StartupPermissionsActivity.this, DialerService.class));
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 111) {
            Log.i("StartupPermissions", "Received response for required permissions makeRequest.");
            // Only a full grant closes the screen. A partial grant takes the dialog path and the
            // activity stays open.
            if (PermissionHelper.allGranted(grantResults)) {
                Log.i("StartupPermissions", "ALL required permissions have been granted, starting DialerService.");
                setResult(Activity.RESULT_OK);
                if (openedFrom != null && openedFrom.equals(DialerService.class.getCanonicalName())) {
                    startService(new Intent(StartupPermissionsActivity.this, DialerService.class));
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
        // The settings screen starts in a new task, so this activity stays behind it and can be
        // used again on return.
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myAppSettings);
        dialogInterface.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED explicitly; Exit in the dialog finishes without setting a
        // result.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

}
