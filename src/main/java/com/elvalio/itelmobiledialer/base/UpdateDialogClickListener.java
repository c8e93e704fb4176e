package com.elvalio.itelmobiledialer.base;

import android.view.View;

/**
 * Mode 0 opens the store and leaves the mandatory dialog showing. Mode 1 opens the store and then
 * dismisses. Any other mode only dismisses.
 */
public final class UpdateDialogClickListener implements View.OnClickListener {
    public final BaseDialerActivity activity;
    public final int mode;  // 0=mandatory, 1=update, other=cancel

    public UpdateDialogClickListener(BaseDialerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: // mandatory dialog - update now button
                activity.checkForUpdate(activity.getPackageName());
                break;
            case 1: // update dialog - update now button
                BaseDialerActivity.checkUpdateAndDismiss(activity);
                break;
            default: // update dialog - cancel button
                BaseDialerActivity.dismissUpdateDialog(activity);
                break;
        }
    }
}
