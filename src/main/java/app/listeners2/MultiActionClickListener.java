package app.listeners2;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.solnetro.base.apputil.utils.Pair;
import com.solnetro.base.data.api.roaming.RoamingPackAPI;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingActionsImpl;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingFragment;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingViewModel;
import com.elvalio.itelmobiledialer.util.AnalyticsLogger;

import app.common.PermissionHelper;
import app.ui.binding.CallbackLayout;
import dialog.CallBackDialerCallback;
import dialog.StyledDialog;

/** Click handler whose behaviour and argument types are selected by {@code action}. */
public final class MultiActionClickListener implements View.OnClickListener {

    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int action;

    /**
     * The onClick case selected by action casts arg0 to arg3. A type mismatch throws
     * ClassCastException at click time, not here.
     */
    public MultiActionClickListener(
            Object arg0,
            Object arg1,
            Object arg2,
            Object arg3,
            int action) {
        this.action = action;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Action 0 takes arg0 PermissionHelper, arg1 dialog, arg2 Activity and arg3
            // PermissionCallback. The dialog is dismissed before the request starts.
            case 0:
                PermissionHelper helper = (PermissionHelper) arg0;
                AppCompatDialog dialog = (AlertDialog) arg1;
                Activity activity = (Activity) arg2;
                PermissionCallback listener = (PermissionCallback) arg3;

                dialog.dismiss();
                helper.requestPermission(activity, listener);
                break;
            // Action 1 takes arg0 StyledDialog, arg1 CallbackLayout, arg2 Activity and arg3 the
            // number. Hiding both buttons keeps them from being pressed again while the request
            // runs.
            case 1:
                StyledDialog styledDialog = (StyledDialog) arg0;
                CallbackLayout callbackContainer = (CallbackLayout) arg1;
                Activity context = (Activity) arg2;
                String number = (String) arg3;

                callbackContainer.gsmCallBackCalll.setVisibility(View.GONE);
                callbackContainer.closeButton.setVisibility(View.GONE);
                callbackContainer.progress.setVisibility(View.VISIBLE);
                callbackContainer.progressText.setVisibility(View.VISIBLE);
                AnalyticsLogger.getInstance(context)
                        .logEvent("Call", new Pair("callType", "gsmCallBackCall"));
                RoamingPackAPI.getInstance().callApiForDialerCallback(number,
                        new CallBackDialerCallback(styledDialog, context, callbackContainer));
                break;
            // Any other action takes arg0 CallForwardingFragment, arg1 dialog, arg2
            // CallForwardingViewModel and arg3 CallForwardingActionsImpl.
            default:
                CallForwardingFragment callForwardingFragment = (CallForwardingFragment) arg0;
                AppCompatDialog alertDialog = (AlertDialog) arg1;
                CallForwardingViewModel callForwardingViewModel = (CallForwardingViewModel) arg2;
                CallForwardingActionsImpl action = (CallForwardingActionsImpl) arg3;

                // The static pending condition is the pending number followed by the saved
                // condition. For example, "123" and "*61" give "123*61".
                String n = callForwardingFragment.pendingNumber + callForwardingFragment.savedCondition;
                CallForwardingFragment.pendingCondition = n;
                alertDialog.dismiss();

                // Boolean.TRUE/FALSE.equals treats a null value as neither. An unset value
                // therefore skips both branches.
                boolean isEnabledVoiceMail = Boolean.TRUE.equals(callForwardingViewModel.getVoiceMailEnabled().getValue()),
                        isGSMForwarded = Boolean.FALSE.equals(callForwardingViewModel.forwardToGsmEnabled.getValue());

                if (isEnabledVoiceMail && isGSMForwarded) {
                    callForwardingViewModel.disableVoiceMail2(true);
                }
                else if (Boolean.FALSE.equals(callForwardingViewModel.getVoiceMailEnabled().getValue())
                        && Boolean.FALSE.equals(callForwardingViewModel.forwardToGsmEnabled.getValue()))
                    action.submitCallForward(CallForwardingFragment.pendingCondition);

                break;
        }
    }
}
