/*
 * Forwards a click on a dialog view to P2PCallActivity.onDialogActionClick together with the
 * activity and dialog captured at construction, so one handler can tell which dialog and view were
 * clicked.
 */
package com.solnetro.base.callrtc.ui;

import android.app.Dialog;
import android.view.View;

public final class P2PDialogActionClickListener implements View.OnClickListener {
    public final P2PCallActivity activity;
    public final Dialog dialog;

    public P2PDialogActionClickListener(P2PCallActivity activity, androidx.appcompat.app.q_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        P2PCallActivity.onDialogActionClick(this.activity, this.dialog, view);
    }
}
