package app.listeners2;

import android.view.View;

/**
 * The constructor used picks the mode, and only the argument order tells the two apart.
 */
public final class PermissionDialogClickListener implements View.OnClickListener {

    public final PermissionCallback listener;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int mode;

    public PermissionDialogClickListener(PermissionCallback listener, androidx.appcompat.app.AlertDialog dialog) {
        mode = 1;
        this.listener = listener;
        this.dialog = dialog;
    }

    public PermissionDialogClickListener(androidx.appcompat.app.AlertDialog dialog, PermissionCallback listener) {
        mode = 0;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            // Mode 0 dismisses first, then reports rejection. Mode 1 reports first, then cancels,
            // which also fires any cancel listener set on the dialog.
            case 0:
                dialog.dismiss();
                listener.onPermissionRejected();
                break;
            case 1:
            default:
                listener.onPermissionRejected();
                dialog.cancel();
        }
    }
}
