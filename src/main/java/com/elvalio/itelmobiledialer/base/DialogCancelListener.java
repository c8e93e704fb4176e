/*
 * Routes a dialog cancel to the BaseDialerActivity helper chosen by mode. Each helper clears
 * isShowingUpdateDialog, so a later update check can show a dialog again.
 */
package com.elvalio.itelmobiledialer.base;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final BaseDialerActivity activity;
    public final int mode;  // 0=mandatory, other=update

    public DialogCancelListener(BaseDialerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (mode) {
            case 0: // mandatory dialog cancelled
                BaseDialerActivity.onMandatoryDialogCancelled(activity);
                break;
            default: // update dialog cancelled
                BaseDialerActivity.onUpdateDialogCancelled(activity);
                break;
        }
    }
}
