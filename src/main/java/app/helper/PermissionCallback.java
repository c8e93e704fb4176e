/*
 * Permission-dialog callback that chains to the next prompt in AppUtils whichever answer the user
 * gives. Kind 0 reruns handleFullScreenIntentPermission; any other kind, such as the 1 that
 * handleFullScreenIntentPermission passes, moves on to handleAutoStartPermission, so granting and
 * rejecting lead to the same next step.
 */
package app.helper;

import android.app.Activity;

import timber.log.Timber;

/**
 * Shares its simple name with the interface it implements, so that interface has to be written
 * fully qualified here.
 */
public final class PermissionCallback implements app.listeners2.PermissionCallback {
    public final int kind;
    public final Activity activity;

    public PermissionCallback(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onPermissionGranted() {
        int i = kind;
        Activity activity = this.activity;
        switch(i){
            default:{
                Timber.d("onPermissionGranted called", new Object[0]);
                AppUtils.handleAutoStartPermission(activity);
                return;
            }

            case 0:{
                Timber.d("onPermissionGranted called", new Object[0]);
                AppUtils.handleFullScreenIntentPermission(activity);
                return;
            }
        }
    }

    @Override
    public final void onPermissionRejected() {
        int i = kind;
        Activity activity = this.activity;
        switch (i){
            default:{
                Timber.d("onPermissionRejected called", new Object[0]);
                AppUtils.handleAutoStartPermission(activity);
                return;
            }

            case 0:{
                Timber.d("onPermissionRejected called", new Object[0]);
                AppUtils.handleFullScreenIntentPermission(activity);
                return;
            }
        }
    }
}
