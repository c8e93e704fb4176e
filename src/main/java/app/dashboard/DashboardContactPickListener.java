/*
 * Receives the contacts chosen in a picker started from the dashboard and opens a chat with the
 * first one through ChatStarter2. The index given at construction chooses between two sets of chat
 * flags. Index 0 is used by the SMS-route pick. Any other index is used by the app-contact pick,
 * which also passes the current end-to-end setting.
 */
package app.dashboard;

import app.chat.ChatStarter2;
import kotlin.jvm.internal.Intrinsics;
import app.state.AppGlobals;

import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;
import com.elvalio.itelmobiledialer.ui2.dashboard.SaluteCybTelDashboardActivity;

import java.util.ArrayList;
import java.util.List;

public final class DashboardContactPickListener implements ContactPickedListener {
    public final SaluteCybTelDashboardActivity activity;
    public final int switchIndex;


    public DashboardContactPickListener(SaluteCybTelDashboardActivity dashboardActivity, int i) {
        this.switchIndex = i;
        this.activity = dashboardActivity; // Initialize the activity field

    }


    @Override
    public final void onContactPicked(List list, List list2) {
        switch (this.switchIndex) {
            case 0:
                int i = SaluteCybTelDashboardActivity.stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Only the first entry of list is used, and list must be an ArrayList holding
                // Strings; an empty list throws IndexOutOfBoundsException, and list2 is not read.
                ChatStarter2.openChat(this.activity, (String) ((ArrayList) list).get(0), false, false, true, false);
                return;
            default:
                int i2 = SaluteCybTelDashboardActivity.stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The end-to-end flag is read at pick time, not when the listener was made.
                ChatStarter2.openChat(this.activity, (String) ((ArrayList) list).get(0), false, false, false, AppGlobals.isE2eEnabled());
                return;

        }
    }
}
