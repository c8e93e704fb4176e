/*
 * Wraps one call to a ShareFromExternalAppActivityHelper step so it can be posted and run later,
 * for example on the UI thread. The constructor captures the activity, the progress dialog, the
 * callback and an action index. run() passes those three objects to the static helper method
 * picked by the index.
 */
package com.solnetro.base.im.forward;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.elvalio.itelmobiledialer.util.ForwardCallback;

/**
 * Runnable that calls one ShareFromExternalAppActivityHelper step with its dialog, activity and
 * callback.
 */
public final class ShareActionRunnable implements Runnable {
    /**
     * 0 selects dismissAndFinishForward, 1 selects forwardSelectedMessages and 2 selects
     * forwardSelectedMessagesAndFinish; every other value selects dismissAndFinishShare.
     */
    public final int actionIndex;
    public final ProgressDialog progressDialog;
    public final ForwardCallback resultHandler;
    public final AppCompatActivity activity;

    // Runs the helper action selected by actionIndex
    @Override
    public final void run() {
        int i = this.actionIndex;
        ProgressDialog progressDialog = this.progressDialog;
        ForwardCallback forwardCallback = this.resultHandler;
        AppCompatActivity activity = this.activity;
        // There is no range check on the index. For example, both 3 and -1 fall to the default
        // branch and run dismissAndFinishShare.
        switch (i) {
            case 0:
                ShareFromExternalAppActivityHelper.dismissAndFinishForward(progressDialog, activity, forwardCallback);
                return;
            case 1:
                ShareFromExternalAppActivityHelper.forwardSelectedMessages(progressDialog, activity, forwardCallback);
                return;
            case 2:
                ShareFromExternalAppActivityHelper.forwardSelectedMessagesAndFinish(progressDialog, activity, forwardCallback);
                return;
            default:
                ShareFromExternalAppActivityHelper.dismissAndFinishShare(progressDialog, activity, forwardCallback);
                return;
        }
    }

    public ShareActionRunnable(AppCompatActivity activity, ProgressDialog progressDialog, ForwardCallback resultHandler, int actionIndex) {
        this.actionIndex = actionIndex;
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.resultHandler = resultHandler;

    }

    /**
     * Sets the same fields as the other constructor; only the order of the first two parameters
     * differs.
     */
    public ShareActionRunnable(ProgressDialog progressDialog, AppCompatActivity activity, ForwardCallback resultHandler, int actionIndex) {
        this.actionIndex = actionIndex;
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.resultHandler = resultHandler;
    }
}
