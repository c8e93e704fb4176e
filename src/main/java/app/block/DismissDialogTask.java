/*
 * Runnable that dismisses the given progress dialog only while it is showing, so a later dismissal
 * after the dialog has closed does nothing.
 */
package app.block;

import android.app.ProgressDialog;

public final class DismissDialogTask implements Runnable {
  public final int mode;
  public final ProgressDialog dialog;

  public DismissDialogTask(ProgressDialog dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        break;
      default:
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
    }
  }
}
