package com.solnetro.base.im.forward;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.elvalio.itelmobiledialer.util.ForwardCallback;

/**
 * Runnable that calls one ShareFromExternalAppActivityHelper step with the stored dialogs and
 * callback.
 */
public final class ShareActionRunnable implements Runnable {
    public final int actionIndex;
    public final ProgressDialog progressDialog;
    public final ForwardCallback resultHandler;
    public final AppCompatActivity dialog;

    // Runs the helper action selected by actionIndex
    @Override
    public final void run() {
        int i = this.actionIndex;
        ProgressDialog progressDialog = this.progressDialog;
        ForwardCallback forwardCallback = this.resultHandler;
        AppCompatActivity dialog = this.dialog;
        // Indexes 0, 1 and 2 pick the forward steps; any other value runs dismissAndFinishShare.
        switch (i) {
            case 0:
                ShareFromExternalAppActivityHelper.dismissAndFinishForward(progressDialog, dialog, forwardCallback);
                return;
            case 1:
                ShareFromExternalAppActivityHelper.forwardSelectedMessages(progressDialog, dialog,forwardCallback);
                return;
            case 2:
                ShareFromExternalAppActivityHelper.forwardSelectedMessagesAndFinish(progressDialog, dialog, forwardCallback);
                return;
            default:
                ShareFromExternalAppActivityHelper.dismissAndFinishShare(progressDialog, dialog, forwardCallback);
                return;
        }
    }

    public ShareActionRunnable(AppCompatActivity dialog, ProgressDialog progressDialog, ForwardCallback resultHandler, int i) {
        this.actionIndex = i;
        this.progressDialog = progressDialog;
        this.dialog = dialog;
        this.resultHandler = resultHandler;

    }

    /**
     * Sets the same fields as the other constructor; only the order of the two dialog parameters
     * differs.
     */
    public ShareActionRunnable(ProgressDialog progressDialog, AppCompatActivity dialog, ForwardCallback resultHandler, int i) {
        this.actionIndex = i;
        this.progressDialog = progressDialog;
        this.dialog = dialog;
        this.resultHandler = resultHandler;
    }
}
