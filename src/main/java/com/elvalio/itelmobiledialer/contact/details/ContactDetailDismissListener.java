/*
 * Reloads the mute status for one stored number on the view model when the dialog it listens to is
 * dismissed. Because onDismiss fires however the dialog closes, the reload runs whether the user
 * confirmed or cancelled.
 */
package com.elvalio.itelmobiledialer.contact.details;

import android.content.DialogInterface;

public final class ContactDetailDismissListener implements DialogInterface.OnDismissListener {
    public final ContactDetailViewModel viewModel;
    public final String keyNumber;

    public ContactDetailDismissListener(ContactDetailViewModel viewModel, String keyNumber) {
        this.viewModel = viewModel;
        this.keyNumber = keyNumber;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ContactDetailViewModel viewModel = this.viewModel;
        String keyNumber = this.keyNumber;
        viewModel.loadMuteStatus(keyNumber);
    }
}
