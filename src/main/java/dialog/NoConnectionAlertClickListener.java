/*
 * Closes the SMS resend dialog on click only when a network connection exists. Without one, it
 * shows an alert with the no-data message and a single OK button, and the dialog stays open.
 */
package dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.dialogues.SMSResendDialog;

import timber.log.Timber;

import util.StringUtil;

public final class NoConnectionAlertClickListener implements View.OnClickListener {
    public final SMSResendDialog dialog;

    public NoConnectionAlertClickListener(SMSResendDialog mThis) {
        this.dialog = mThis;
    }

    @Override
    public void onClick(View view) {
        if (!Util.hasConnection(dialog)) {
            String message = dialog.getString(R.string.error_no_data_connection);
            AlertDialog.Builder alertDialog = DialogFactory.getDialogBuilder(dialog);
            {
                alertDialog.setMessage(message);
                // A null listener means OK only closes the alert.
                alertDialog.setNeutralButton(android.R.string.ok, null);
                Timber.d(StringUtil.concat("Showing alert dialog: ", message));
                alertDialog.create().show();
            }
            // Returning here keeps the dialog open, so the user can try again once connected.
            return;
        }

        dialog.finish();
    }
}
