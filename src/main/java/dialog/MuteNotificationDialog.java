/*
 * Dialog that lets the user pick a mute duration and whether to show notifications. The click
 * listener reads its radio group and checkbox and writes the result under the two preference keys
 * given at construction.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alaap.app.R;

public final class MuteNotificationDialog extends Dialog {
    /**
     * Assigned in onCreate, so getMuteDuration and the OK handler need onCreate to have run first.
     */
    public RadioGroup durationGroup;
    public CheckBox notificationsCheckBox;
    public final String notificationsKey;
    public final String muteUntilKey;
    public final boolean cancelable;

    public MuteNotificationDialog(Context context, String muteUntilKey, String notificationsKey) {
        super(context);
        this.muteUntilKey = muteUntilKey;
        this.cancelable = true;
        this.notificationsKey = notificationsKey;
    }

    /**
     * Maps the checked radio button to milliseconds: 8 hours is 28,800,000, one week is
     * 604,800,000 and one year is 31,536,000,000. The long literals stop the year value, which is
     * beyond the int range, from overflowing. Any other id, including no selection, yields -1.
     */
    public final long getMuteDuration() {
        int selectedId = this.durationGroup.getCheckedRadioButtonId();
        return selectedId == R.id.radioEightHours ? 8L * 60 * 60 * 1000 :
                selectedId == R.id.radioOneWeek ? 7L * 24 * 60 * 60 * 1000 :
                selectedId == R.id.radioOneYear ? 365L * 24 * 60 * 60 * 1000 : -1L;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_notification_set);
        // cancelable is always true, so a back press cancels this dialog.
        setCancelable(cancelable);
        Button btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new MuteDialogClickListener(this, 0));
        Button btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new MuteDialogClickListener(this, 1));
        TextView tvMessage = findViewById(R.id.head);
        durationGroup = findViewById(R.id.radioGroupMuteDuration);
        notificationsCheckBox = findViewById(R.id.checkBox_showNotifications);
    }
}
