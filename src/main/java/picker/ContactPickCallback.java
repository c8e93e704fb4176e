package picker;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;
import com.elvalio.itelmobiledialer.setting.SpeedDialActivity;

import java.util.List;

/**
 * Puts the picked contact into speed dial slot {@code slot}: stores "number;name" under
 * "SPEED_DIALER"+slot and shows it. A number with no saved contact is named by the number itself.
 */
public final class ContactPickCallback implements ContactPickedListener {
    public final SpeedDialActivity activity;
    public final int slot;

    public ContactPickCallback(SpeedDialActivity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onContactPicked(List selected, List contacts) {
        if (selected == null || selected.isEmpty()) return;
        String number = (String) selected.get(0);
        String name = number;
        if (contacts != null && !contacts.isEmpty() && ((ContactListItem) contacts.get(0)).displayName != null) {
            name = ((ContactListItem) contacts.get(0)).displayName;
        }
        PreferenceDataManager.quickPut("SPEED_DIALER" + slot, number + ";" + name);
        activity.showSpeedDial(slot, number, name);
    }
}
