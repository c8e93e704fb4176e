package dialog;

import android.view.View;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.setting.SpeedDialActivity;

/**
 * OK of the remove confirmation: empties speed dial slot {@code index} and redraws the screen, so
 * the slot shows as the layout draws an empty one.
 */
public final class RemoveSpeedDialListener implements View.OnClickListener {
    public final SpeedDialActivity activity;
    public final int index;
    public final ConfirmDialog dialog;

    public RemoveSpeedDialListener(SpeedDialActivity activity, int index, ConfirmDialog dialog) {
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PreferenceDataManager.quickPut("SPEED_DIALER" + index, "");
        dialog.dismiss();
        activity.recreate();
    }
}
