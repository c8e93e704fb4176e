/*
 * Turns a click on a dashboard view into one of three actions, chosen by the index given at
 * construction. Index 0 reopens the screen of an ongoing call, and index 1 opens and refreshes the
 * navigation drawer. Any other index acts as the floating button, whose action depends on the
 * activity's current tab. Every branch reads state owned by the passed activity, such as its call
 * states, view binding, tab layout and current tab index, so the listener must not be clicked
 * before that activity has set them. Contact picks started from the chat tab are handed to
 * DashboardContactPickListener, which opens the chat.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.DashboardBinding;
import kotlin.jvm.internal.Intrinsics;
import app.gps.GpsServiceProvider;
import app.helper.AppUtils;
import app.state.AppGlobals;
import app.state.FeatureFlags2;

import com.alaap.app.R;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.util.NativeContactUtil;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialPadActivity;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.types.FabType;
import com.elvalio.itelmobiledialer.ui2.dashboard.SaluteCybTelDashboardActivity;

import router.ActivityRouter;
import timber.log.Timber;

public final class DashboardClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 and 1 have their own cases, and every other value falls to
     * the default branch.
     */
    public final int switchIndex;
    public final SaluteCybTelDashboardActivity activity;
public DashboardClickListener2(SaluteCybTelDashboardActivity dashboardActivity, int i) {
        this.switchIndex = i;
        this.activity = dashboardActivity; // Initialize the activity field
    }



    @Override
    public final void onClick(View view) {
        // Any throwable from the branches, checked ones included, passes through rethrow
        // unchanged, so callers see the original exception type.
        try {
            switch (this.switchIndex) {
                case 0:
                    // Reading the static field makes the activity class initialize; the local
                    // itself is never used.
                    int i = SaluteCybTelDashboardActivity.stable;
                    // Fails at once if the activity reference is null, before any of its fields
                    // are read.
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    AbsCallStates callStates = this.activity.callStates;
                    // With no call states or no active call nothing happens; a group call goes to
                    // the conference screen, and any other active call goes to the class the
                    // router returns.
                    if (callStates != null && callStates.getHasActiveCall()) {
                        AbsCallStates callStates1 = this.activity.callStates;
                        if (callStates1 != null && callStates1.isGroupCall()) {
                            // The conference activity is looked up by name at run time; if it
                            // cannot be loaded, Class.forName throws ClassNotFoundException, which
                            // the catch passes on.
                            this.activity.startActivity(new Intent(this.activity, Class.forName("com.solnetro.base.callrtc.ui.AVConferenceCallActivity")));
                            return;
                        }
                        this.activity.startActivity(new Intent(this.activity, ActivityRouter.getCallActivityClass()));
                        return;
                    }
                    return;
                case 1:
                    int i1 = SaluteCybTelDashboardActivity.stable;
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    DashboardBinding binding = this.activity.binding;
                    // binding is assigned by the activity after construction, so a click before
                    // that raises the Kotlin uninitialized-property exception rather than a
                    // NullPointerException.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((DrawerLayout) binding.drawerLayout).openDrawer(GravityCompat.START);
                    Timber.Forest.d("onClick:drawerLayout ", new Object[0]);
                    this.activity.prepareDrawer();
                    this.activity.refreshDrawerState();
                    return;
                default:
                    int i2 = SaluteCybTelDashboardActivity.stable;
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    // The action follows the tab showing at click time: the call tab, the chat
                    // tab, or any other tab, which starts the device's create-contact flow.
                    int tab = activity.currentTabIndex;
                    if (tab == DashboardActivity.TAB_CALL) {
                        // On the call tab, fabType chooses the contact tab, the dial pad tab or
                        // DialPadActivity. Any other FabType value does nothing.
                        FabType fabType = AppGlobals.fabType;
                        if (fabType == FabType.TO_CONTACT) {
                            this.activity.tabLayout.getTabAt(DashboardActivity.TAB_CONTACT).select();
                        } else if (fabType == FabType.TO_DIAL_PAD) {
                            // The dial pad tab is selected under TAB_DIALPAD, as on the Agni dashboard.
                            this.activity.tabLayout.getTabAt(DashboardActivity.TAB_DIALPAD).select();
                        } else if (fabType == FabType.TO_DIAL_ACTIVITY) {
                            this.activity.startActivity(new Intent(this.activity, DialPadActivity.class));
                        }
                    } else if (tab == DashboardActivity.TAB_IM) {
                        // An undetected country only shows the GPS alert, so no picker opens.
                        if (GpsServiceProvider.isCountryUndetected()) {
                            AppUtils.showGpsAlert(this.activity);
                        } else if (DashboardActivity.initialTabIndex == 2 || (!FeatureFlags2.isImEnabled() && FeatureFlags2.isSmsEnabled())) {
                            // The SMS picker is blocked only when the signup status is not 1 and
                            // NID verification is also required; in that case an error dialog
                            // shows instead.
                            if (PreferenceDataManager.getClientSignupStatus() != 1 && AppGlobals.nidVerificationRequired) {
                                AppUtils.showErrorDialog(this.activity, activity.getString(R.string.nid_alert_for_sms));
                                return;
                            }
                            ContactPickerActivity.startPicker(this.activity, ContactType.ALL, null, 1, false, false, new DashboardContactPickListener(this.activity, 0));
                        } else {
                            // Only app contacts are offered here, and branch 1 of the pick
                            // listener passes the current end-to-end setting to the chat.
                            ContactPickerActivity.startPicker(this.activity, ContactType.APP, null, 1, true, false, new DashboardContactPickListener(this.activity, 1));
                        }
                    } else {
                        NativeContactUtil.startCreateContactAction(this.activity);
                    }
                }

        } catch(Throwable e){
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so it does nothing at run time and the original throwable is
        // thrown as it is; the declared RuntimeException return only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
