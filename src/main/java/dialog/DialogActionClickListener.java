/*
 * Handles a button in a StyledDialog by dismissing it and then passing the stored text to
 * CallLauncher. Mode 0 places a call, mode 1 sends an SMS, and any other mode opens a chat.
 */
package dialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elvalio.itelmobiledialer.util.CallLauncher;

public final class DialogActionClickListener implements View.OnClickListener {
    public final String text;
    public final Activity activity;
    public final StyledDialog dialog;
    public final int mode;

    public DialogActionClickListener(StyledDialog dialog, FragmentActivity activity, String text, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                CallLauncher.callNumber(activity, text);
                return;

            case 1:
                dialog.dismiss();
                CallLauncher.sendSms(activity, text);
                return;

            // Every mode other than 0 and 1, not just 2, ends up opening a chat.
            default:
                dialog.dismiss();
                CallLauncher.openChat(activity, text);
                return;
        }
    }
}
