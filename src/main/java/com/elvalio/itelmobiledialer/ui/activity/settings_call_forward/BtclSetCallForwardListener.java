/*
 * Handles the reply to a request that turned call forwarding on or off, given the requested state
 * and condition. On a zero statusCode it stores the result and updates the view model. On a
 * non-zero code, a failure or unparsable JSON it resets the GSM-forward toggle to the stored
 * preference, so the switch snaps back to the last confirmed state.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward;

import com.solnetro.base.data.api.btcl.BTCLCallForwardingApi;
import com.solnetro.base.data.preference.PreferenceDataManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class BtclSetCallForwardListener implements BTCLCallForwardingApi.BTCLCallForwardingApiListener {

    /**
     * The requested state as text; only "1", in any case, counts as enable.
     */
    public final String status;
    public final CallForwardingViewModel viewModel;
    /**
     * Forwarding condition sent with the request; it is stored whichever way the request went.
     */
    public final String condition;

    public BtclSetCallForwardListener(String enabled, CallForwardingViewModel viewModel, String condition) {
        this.status = enabled;
        this.viewModel = viewModel;
        this.condition = condition;
    }

    @Override
    public final void onFailed(String response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Timber.Forest.i("setCallForward onFailed " + response);
        // The stored status is still the last confirmed one, so this puts the toggle back where it
        // was before the user's tap.
        viewModel.getForwardToGsmChangeStatus().setValue(PreferenceDataManager.getBTCLCallForwardingStatus());
    }

    @Override
    public final void onSuccess(String response) {
        boolean status;
        CallForwardingViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(response, "response");
        Timber.Forest.i("setCallForward onSuccess " + response);
        try {

            if (new JSONObject(response).getInt("statusCode") != 0) {
                viewModel.getVoiceMailChangeStatus().setValue(true);
                viewModel.getForwardToGsmChangeStatus().setValue(PreferenceDataManager.getBTCLCallForwardingStatus());
                return;
            }
            // When status does not equal "1" (ignoring case), the disable path runs.
            status = StringsKt.equals(this.status, "1", true);
            String condition = this.condition;
            // For example, status "1" with condition "busy" stores true and "busy", then shows the
            // "busy" label.
            if (status) {

                viewModel.getForwardToGsmChangeStatus().setValue(true);
                PreferenceDataManager.setBTCLCallForwardingStatus(true);
                PreferenceDataManager.setBTCLCallForwardingCondition(condition);
                String type = PreferenceDataManager.getBTCLCallForwardingCondition();
                Intrinsics.checkNotNullExpressionValue(type, "getBTCLCallForwardingCondition(...)");
                viewModel.setForwardingTypeLabel(type);
                viewModel.getCallForwardingChangeStatus().setValue(true);
            } else {
                viewModel.getForwardToGsmChangeStatus().setValue(false);
                PreferenceDataManager.setBTCLCallForwardingStatus(false);
                // Unlike the status listener, the disable path also overwrites the stored
                // condition with the one from the request.
                PreferenceDataManager.setBTCLCallForwardingCondition(condition);
                viewModel.getCallForwardingChangeStatus().setValue(false);
            }
            // Reached only after a zero statusCode, on either the enable or the disable path.
            viewModel.getVoiceMailChangeStatus().setValue(false);
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply counts as failed, so the toggle reverts to the stored status.
            viewModel.getForwardToGsmChangeStatus().setValue(PreferenceDataManager.getBTCLCallForwardingStatus());
        }
    }

}
