package com.elvalio.itelmobiledialer.dialogues;

import android.app.AlertDialog;
import android.os.Bundle;

import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import dialog.AlertDialogClickListener;

/**
 * An alert the dialer service raises (the "message" extra) over whatever is on screen. OK leaves the
 * app (AlertDialogClickListener 1), logging out first when the "sendLogoutEvent" extra asks for it.
 */
public class AlertDialogActivity extends BaseDialerActivity {

    public static final int DEFAULT_VALUE = 0;

    public boolean logoutOnExit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logoutOnExit = getIntent().getBooleanExtra("sendLogoutEvent", false);
        new AlertDialog.Builder(this)
                .setMessage(getIntent().getStringExtra("message"))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new AlertDialogClickListener(this, 1))
                .show();
    }
}
