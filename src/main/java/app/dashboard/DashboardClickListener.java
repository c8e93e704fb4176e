/*
 * Click handler for two dashboard buttons, chosen by action. Action 0 reopens the ongoing call
 * screen, using the conference activity for group calls. Every other action works as the floating
 * button, whose effect depends on the current tab and on AppGlobals.fabType. On the IM tab it
 * starts the contact picker and hands the chosen number to ContactPickedListener, whose mode sets
 * the chat flags.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import app.gps.GpsServiceProvider;
import app.helper.AppUtils;
import app.state.AppGlobals;
import app.state.FeatureFlags2;

import com.alaap.app.R;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.util.NativeContactUtil;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import router.ActivityRouter;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialPadActivity;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;

public final class DashboardClickListener implements View.OnClickListener {
    public final int action;
    public final AgniDashboardActivity activity;

    public DashboardClickListener(AgniDashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0 -> {
                AbsCallStates callStates = activity.callStates;
                // Nothing happens when callStates is null or reports no active call.
                if (callStates != null && callStates.getHasActiveCall()) {
                    Class callActivityClass = null;
                    try {
                        // The group-call activity is looked up by name. If that class is absent,
                        // the exception is printed, callActivityClass stays null and no screen
                        // opens.
                        if (activity.callStates.isGroupCall())
                            callActivityClass = Class.forName("com.solnetro.base.callrtc.ui.AVConferenceCallActivity");
                        else
                            callActivityClass = ActivityRouter.getCallActivityClass();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (callActivityClass != null) {
                        Intent i = new Intent(activity, callActivityClass);
                        activity.startSpecificActivity(i);
                    }
                }
            }
            default -> {
                if (activity.currentTabIndex == DashboardActivity.TAB_CALL) {
                    // Any fabType other than these three leaves the click without effect.
                    switch (AppGlobals.fabType) {
                        case TO_CONTACT -> activity.tabLayout.getTabAt(DashboardActivity.TAB_CONTACT).select();
                        case TO_DIAL_ACTIVITY ->
                                activity.startActivity(new Intent(activity, DialPadActivity.class));
                        case TO_DIAL_PAD -> activity.tabLayout.getTabAt(DashboardActivity.TAB_DIALPAD).select();
                    }
                } else if (activity.currentTabIndex == DashboardActivity.TAB_IM) {
                    if (GpsServiceProvider.isCountryUndetected()) {
                        AppUtils.showGpsAlert(activity);
                    } else if (DashboardActivity.initialTabIndex == 2 || (!FeatureFlags2.isImEnabled() && FeatureFlags2.isSmsEnabled())) {
                        if (PreferenceDataManager.getClientSignupStatus() == 1 || !AppGlobals.nidVerificationRequired)
                            ContactPickerActivity.startPicker(activity, ContactType.ALL, FeatureFlags2.getPickerConfig(), null, 1, false, false, FeatureFlags2.isImEnabled(), new ContactPickedListener(activity, 0));
                        else
                            AppUtils.showErrorDialog(activity, activity.getString(R.string.nid_alert_for_sms));
                    } else {
                        // The default IM path lists app contacts only, and its listener mode 1
                        // opens the chat with the current E2E setting.
                        ContactPickerActivity.startPicker(activity, ContactType.APP, FeatureFlags2.getPickerConfig(), null, 1, true, false, FeatureFlags2.isImEnabled(), new ContactPickedListener(activity, 1));
                    }
                } else {
                    // Tabs other than call and IM open the platform's new-contact flow.
                    NativeContactUtil.startCreateContactAction(activity);
                }
            }
        }
    }
}
