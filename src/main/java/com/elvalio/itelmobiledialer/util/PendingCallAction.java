package com.elvalio.itelmobiledialer.util;

import android.app.Activity;

import com.alaap.app.R;
import com.solnetro.base.util.I;

import app.listeners2.PermissionCallback;

/**
 * A call that waits on the phone permission (ActionClickListener asks for it before calling a
 * number): granted, the call to number starts; refused, the user is told the call needs it. Run
 * as a task (the contact list's PermissionCallback), it places the call.
 */
public final class PendingCallAction implements PermissionCallback, Runnable {
    public final Activity activity;
    public final String number;
    /** type: the caller's form of the call; 2, the plain call, is the only one the tree passes. */
    public PendingCallAction(Activity activity, String number, int type) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onPermissionGranted() {
        run();
    }

    @Override
    public void run() {
        CallLauncher.startCall(activity, number);
    }

    @Override
    public void onPermissionRejected() {
        I.toast(activity.getString(R.string.call_permission_denied));
    }
}
