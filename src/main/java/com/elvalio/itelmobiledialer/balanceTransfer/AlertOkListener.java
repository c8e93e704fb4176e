/*
 * OK-button handler for the result alerts built by the transfer and OTP callbacks; a tap only
 * closes the alert and leaves the screen and its inputs untouched.
 */
package com.elvalio.itelmobiledialer.balanceTransfer;

import android.content.DialogInterface;

final class AlertOkListener implements DialogInterface.OnClickListener {
    final BalanceTransferWithOTPActivity activity;

    AlertOkListener(BalanceTransferWithOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
