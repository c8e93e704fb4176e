/*
 * Runnable that creates and shows a dialog from a prepared AlertDialog.Builder when run; AppUtils
 * hands one to Gui.get().run for the no-internet and GPS alerts. Every kind, including unlisted
 * ones, ends in the same create().show().
 */
package app.helper;

import androidx.appcompat.app.AlertDialog;

public final class UploadProgressRunnable implements Runnable {
    public final int kind;
    public final AlertDialog.Builder dialogBuilder;

    public UploadProgressRunnable(AlertDialog.Builder dialogBuilder, int kind){
        this.kind = kind;
        this.dialogBuilder = dialogBuilder;
    }
    @Override
    public final void run() {
        final AlertDialog.Builder dialogBuilder = this.dialogBuilder;
        switch (this.kind) {
            default: {
                dialogBuilder.create().show();
                return;
            }
            case 4: {
                dialogBuilder.create().show();
                return;
            }
            case 3: {
                dialogBuilder.create().show();
                return;
            }
            case 2: {
                dialogBuilder.create().show();
                return;
            }
            case 1: {
                dialogBuilder.create().show();
                return;
            }
            // Kind 0 has no body and falls out of the switch to the show after it.
            case 0:
        }
        dialogBuilder.create().show();
    }
}
