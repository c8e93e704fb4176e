/*
 * Handles the two buttons of the mute-notification dialog. Action 0 saves a mute end time and the
 * notification choice, sends a broadcast and closes the dialog; any other action just closes it.
 */
package dialog;

import android.content.Intent;
import android.view.View;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.preference.PreferenceDataManager;

import timber.log.Timber;

public final class MuteDialogClickListener implements View.OnClickListener {
    public final int action;
    public final MuteNotificationDialog dialog;

    public MuteDialogClickListener(MuteNotificationDialog muteNotificationDialog, int action) {
        this.action = action;
        this.dialog = muteNotificationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MuteNotificationDialog muteNotificationDialog = this.dialog;
        switch (action) {
            case 0: {
                long currentTime = System.currentTimeMillis();
                // The end time is the current time plus the chosen duration; for example, eight
                // hours at time T gives T + 28,800,000 ms. With nothing selected the duration is
                // -1, which gives a time already past.
                long muteUntil = muteNotificationDialog.getMuteDuration() + currentTime;
                PreferenceDataManager.quickPut(muteNotificationDialog.muteUntilKey, muteUntil);
                // The stored flag is the opposite of the checkbox state: a checked box stores
                // false.
                boolean isChecked = !muteNotificationDialog.notificationsCheckBox.isChecked();
                PreferenceDataManager.quickPut(muteNotificationDialog.notificationsKey, isChecked);
                Timber.d("handleMuteOrUnMuteChat: set Mute for: " + System.currentTimeMillis() + muteNotificationDialog.getMuteDuration()
                        + "isNotificationsEnabled: " + muteNotificationDialog.notificationsCheckBox.isChecked());
                Intent webSocketGroupCreatedIntent = new Intent("web_socket_group_created");
                // The broadcast is limited to this app's package.
                webSocketGroupCreatedIntent.setPackage(AppContext.getAccess().getContext().getPackageName());
                AppContext.getAccess().getContext().sendBroadcast(webSocketGroupCreatedIntent);
                // The dialog is dismissed last, after both preferences are written and the
                // broadcast is sent.
                muteNotificationDialog.dismiss();
                return;
            }
            default:
                muteNotificationDialog.dismiss();
                return;
        }
    }
}
