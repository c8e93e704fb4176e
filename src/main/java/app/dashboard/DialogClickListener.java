/*
 * Dialog button handler that records the current time in lastBackgroundTime and then dismisses the
 * dialog. ActivityTimer stamps the same field when it shows the no-internet dialog. Mode 3 also
 * closes the whole task with finishAffinity.
 */
package app.dashboard;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DashboardActivity activity;

    public DialogClickListener(DashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 3 -> {
                activity.lastBackgroundTime = System.currentTimeMillis();
                dialog.dismiss();
                activity.finishAffinity();
            }
            default -> {
                activity.lastBackgroundTime = System.currentTimeMillis();
                dialog.dismiss();
            }
        }
    }
}
