/*
 * A ProgressDialog subclass that adds nothing; SmsHistoryTask uses it as its wait dialog.
 */
package app.task;

import android.app.ProgressDialog;
import android.content.Context;

public final class WaitDialog extends ProgressDialog {
    public WaitDialog(Context context) {
        super(context);
    }
}
