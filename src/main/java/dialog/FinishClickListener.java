/*
 * Closes the SMS resend dialog activity on click and does nothing else.
 */
package dialog;

import android.view.View;

import com.elvalio.itelmobiledialer.dialogues.SMSResendDialog;

public final class FinishClickListener implements View.OnClickListener {
    public final SMSResendDialog mThis;

    public FinishClickListener(SMSResendDialog dialog) {
        this.mThis = dialog;
    }

    @Override
    public void onClick(View view) {
        this.mThis.finish();
    }
}
