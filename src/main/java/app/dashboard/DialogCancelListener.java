package app.dashboard;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.hbb20.CountryCodePicker;

/**
 * Which target this listener handles depends on type: 1 expects a DashboardActivity and any other
 * value expects a CountryCodePicker, so a mismatched pair throws ClassCastException on cancel.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final KeyEvent.Callback target;

    public DialogCancelListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.type) {
            case 1:
                // dashboard "no internet" dialog: remember when it was cancelled
                ((DashboardActivity) this.target).lastBackgroundTime = System.currentTimeMillis();
                return;
            default:
                com.hbb20.j_2.a(com.hbb20.j_2.e);
                ((CountryCodePicker) this.target).getDialogEventsListener();
                return;
        }
    }
}
