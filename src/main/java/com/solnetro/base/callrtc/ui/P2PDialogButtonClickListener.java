/*
 * Forwards a dialog button click to P2PCallActivity.onDialogButtonClick along with the captured
 * activity, dialog and permission restriction callback.
 */
package com.solnetro.base.callrtc.ui;

import android.app.Dialog;
import android.view.View;

import app.listeners2.PermissionRestrictionCallback;

public final class P2PDialogButtonClickListener implements View.OnClickListener {
    public final P2PCallActivity activity;
    public final Dialog dialog;
    /**
     * Held so the click handler receives the same callback the dialog was built with; a null
     * callback is passed through as is.
     */
    public final PermissionRestrictionCallback callback;

    public P2PDialogButtonClickListener(P2PCallActivity activity, androidx.appcompat.app.q_2 dialog, PermissionRestrictionCallback callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        P2PCallActivity.onDialogButtonClick(this.activity, this.dialog, this.callback, view);
    }
}
