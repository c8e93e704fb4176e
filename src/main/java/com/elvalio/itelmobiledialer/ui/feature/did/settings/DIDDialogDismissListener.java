package com.elvalio.itelmobiledialer.ui.feature.did.settings;

import android.content.DialogInterface;

/**
 * An implementation of DialogInterface.OnDismissListener that clears the fragment's
 * dialog-showing flag when a dialog of the DIDNumberSettingsFragment is dismissed.
 */
public final class DIDDialogDismissListener implements DialogInterface.OnDismissListener {
    public final DIDNumberSettingsFragment fragment;
    public final int type;

    public DIDDialogDismissListener(DIDNumberSettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both branches clear the flag, so closing any dialog lets showDisableForwardingDialog
        // open a dialog again.
        switch (this.type) {
            case 0:
                fragment.isDialogShowing = false;
                return;
            default:
                fragment.isDialogShowing = false;
        }
    }
}
