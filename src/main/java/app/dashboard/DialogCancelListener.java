/*
 * Cancel listener shared by two kinds of dialog, chosen by type: type 1 records the cancel time on
 * a DashboardActivity, and any other type hides the keyboard for a CountryCodePicker.
 */
package app.dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.view.KeyEvent;

import com.hbb20.CountryCodePicker;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int type;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it. It must be the class
     * that the type expects, or the cast in onCancel throws.
     */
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
                // The picker's own dialog cancel: hide the keyboard it opened for the search.
                CountryCodePicker picker = (CountryCodePicker) this.target;
                ((InputMethodManager) picker.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(picker.getWindowToken(), 0);
                return;
        }
    }
}
