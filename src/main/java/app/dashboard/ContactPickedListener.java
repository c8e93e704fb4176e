/*
 * Picker callback that opens a chat with the first picked number. Mode 0 passes true as the fifth
 * argument; any other mode passes false there and the current E2E setting as the last.
 */
package app.dashboard;

import app.chat.ChatStarter2;
import app.state.AppGlobals;

import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;

import java.util.ArrayList;
import java.util.List;

public final class ContactPickedListener implements com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener {
    public final int mode;
    public final AgniDashboardActivity activity;

    public ContactPickedListener(AgniDashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onContactPicked(List allNumbers, List selectedContacts) {
        switch (this.mode) {
            // allNumbers must be a non-empty ArrayList, since an empty list makes get(0) throw.
            case 0 -> ChatStarter2.openChat(activity, (String) ((ArrayList) allNumbers).get(0), false, false, true, false);
            default -> ChatStarter2.openChat(activity, (String) ((ArrayList) allNumbers).get(0), false, false, false, AppGlobals.isE2eEnabled());
        }
    }
}
