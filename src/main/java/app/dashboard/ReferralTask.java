/*
 * Two-step referral bonus notice. Mode 0 resolves the number to a saved contact name and hands a
 * mode 1 copy to Gui.get().run. Mode 1 then shows the bonus dialog on DashboardActivity.
 */
package app.dashboard;

import com.alaap.app.R;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.ContactRepo;

import app.dialer.task.RegistrationInfoProvider;

import ui.settings.notification.GenericDismissListener;

public final class ReferralTask implements Runnable {
    public final int mode;
    public final RegistrationInfoProvider listener;
    /**
     * In mode 1 this field holds the display name rather than the raw number.
     */
    public final String number;

    public ReferralTask(RegistrationInfoProvider listener, String number, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.number = number;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0 -> {
                String fullName = ContactRepo.get().getNameByNumber(number);
                // With no saved contact the raw number is used, so for 12345 the message is
                // formatted with 12345.
                String displayName = fullName != null ? fullName : number;
                Gui.get().run(new ReferralTask(listener, displayName, 1));
            }
            default -> {
                // listener.context must be a DashboardActivity, or the cast throws.
                DashboardActivity ada = (((DashboardActivity) listener.context));
                ada.getDialogBuilder().setTitle(ada.getString(R.string.referral_bonus))
                        .setMessage(String.format(ada.getString(R.string.referral_bonus_from), number))
                        .setIcon(R.drawable.ic_refer)
                        .setPositiveButton(R.string.ok, new GenericDismissListener(23)).show();
            }
        }
    }
}
