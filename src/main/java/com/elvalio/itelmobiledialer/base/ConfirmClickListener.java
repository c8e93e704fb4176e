/*
 * Dialog button listener that closes the dialog and then runs a Kotlin callback.
 */
package com.elvalio.itelmobiledialer.base;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;
    public final int mode;  // 0=positive, other=negative

    public ConfirmClickListener(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both modes dismiss first and then invoke, so the callback always runs after the dialog
        // has been dismissed.
        switch (mode) {
            case 0: // positive button clicked
                dialog.dismiss();
                this.callback.invoke();
                break;
            default: // negative button clicked
                dialog.dismiss();
                this.callback.invoke();
                break;
        }
    }
}
