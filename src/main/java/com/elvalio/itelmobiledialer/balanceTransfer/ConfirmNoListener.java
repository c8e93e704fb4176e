/*
 * Handler for the confirm dialog's No button: it only dismisses the dialog, so no request is sent
 * and the inputs keep their text for another attempt.
 */
package com.elvalio.itelmobiledialer.balanceTransfer;

import android.content.DialogInterface;

/*
NO Button Listener
* 
* 
* */
final class ConfirmNoListener implements DialogInterface.OnClickListener {
    final BalanceTransferWithOTPActivity activity;

    ConfirmNoListener(BalanceTransferWithOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
