/*
 * Routes a dialog dismiss to the BaseDialerActivity helper chosen by mode. Each helper clears
 * isShowingUpdateDialog, so a later update check can show a dialog again.
 */
package com.elvalio.itelmobiledialer.base;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialerActivity activity;
    public final int mode;  // 0=mandatory, other=update

    public DialogDismissListener(BaseDialerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after every dismiss(), including the ones the button handlers make.
        switch (mode) {
            case 0: // mandatory dialog dismissed
                BaseDialerActivity.onMandatoryDialogDismissed(activity);
                break;
            default: // update dialog dismissed
                BaseDialerActivity.onUpdateDialogDismissed(activity);
                break;
        }
    }
}
