/*
 * Wraps one of four dialog-builder calls on BaseWithoutCredentialActivity as a Runnable, so the
 * call can be deferred to whatever executes it. The action code picks the call, and each call
 * receives the same activity and builder.
 */
package com.elvalio.itelmobiledialer.base;

public final class BaseActivityRunnable implements Runnable {
    // Selects which of the activity's scheduled actions is run.
    public final int action;

    public final BaseWithoutCredentialActivity activity;

    public final androidx.appcompat.app.AlertDialog.Builder target;

    public BaseActivityRunnable(BaseWithoutCredentialActivity activity, androidx.appcompat.app.AlertDialog.Builder target, int action) {
        this.action = action;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        androidx.appcompat.app.AlertDialog.Builder target = this.target;
        BaseWithoutCredentialActivity activity = this.activity;
        switch (action) {
            case 0:
                // Case 0 calls an instance method, while the other cases call static ones that
                // take the activity explicitly.
                activity.setGpsDialogFromBuilder(activity, target);
                return;
            case 1:
                BaseWithoutCredentialActivity.setGpsDialogFromBuilderAlt(activity, target);
                return;
            case 2:
                BaseWithoutCredentialActivity.setGpsDialogFromBuilderAlt2(activity, target);
                return;
            // Any action above 2 or below 0 lands here.
            default:
                BaseWithoutCredentialActivity.setGpsDialogFromBuilderAlt3(activity, target);
                return;
        }
    }
}
