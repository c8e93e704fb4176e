/*
 * Dialog click listener that carries an activity, a URI and a send-as-file flag. On click it hands
 * these, plus the dialog and the clicked button index, to one of two FileSendingHelper methods
 * chosen by action.
 */
package com.solnetro.base.im.util;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

public final class FileSendClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final Uri uri;
    public final boolean sendAsFile;

    public FileSendClickListener(final AppCompatActivity activity, final Uri uri, final boolean sendAsFile, final int action) {
        this.action = action;
        this.activity = activity;
        this.uri = uri;
        this.sendAsFile = sendAsFile;
    }

    public final int action;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Action 0 routes to confirmSingleFileSend; every other value, negative ones included,
        // routes to onFutureOptionSelected.
        switch (action) {
            case 0:
                FileSendingHelper.Companion.confirmSingleFileSend(activity, uri, sendAsFile, dialogInterface, i);
                break;
            default:
                FileSendingHelper.Companion.onFutureOptionSelected(activity, uri, sendAsFile, dialogInterface, i);
        }
    }
}
