/*
 * Parses the JSON reply to a call-forwarding status query and mirrors it into the view model's
 * live values and the stored preferences. Fields "statusCode", "CallForwardStatus" and "condition"
 * are read and logged first. Changes happen only when statusCode is 0, and only for a
 * CallForwardStatus of 0 (off) or 1 (on). Failures and JSON errors are only logged and change
 * nothing.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward;

import com.solnetro.base.data.api.btcl.BTCLCallForwardingApi;
import com.solnetro.base.data.preference.PreferenceDataManager;

import kotlin.jvm.internal.Intrinsics;


import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class BtclCallForwardStatusListener implements BTCLCallForwardingApi.BTCLCallForwardingApiListener {

    /**
     * Target of every live-value update; onSuccess reads it on each call.
     */
    public final CallForwardingViewModel viewModel;

    public BtclCallForwardStatusListener(CallForwardingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailed(String response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // A failed query leaves the toggle, the stored status and the label as they were.
        Timber.Forest.i("onFailed response " + response);
    }

    @Override
    public final void onSuccess(String response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Timber.Tree logTree = Timber.Forest;
        logTree.i("onSuccess response " + response);
        try {
            JSONObject json = new JSONObject(response);
            // getInt and getString throw JSONException when a key is absent, so a reply missing
            // any of the three fields updates nothing.
            int statusCode = json.getInt("statusCode");
            logTree.i("statusCode " + statusCode);
            int callForwardStatus = json.getInt("CallForwardStatus");
            logTree.i("callForwardStatus " + callForwardStatus);
            String condition = json.getString("condition");
            logTree.i("condition " + condition);
            // A non-zero statusCode falls through with no update at all.
            if (statusCode == 0) {
                CallForwardingViewModel viewModel;
                if (callForwardStatus != 0) {
                    // Any status other than 0 or 1, for example 2, returns here with nothing
                    // changed.
                    if (callForwardStatus != 1) return;
                    this.viewModel.getForwardToGsmChangeStatus().setValue(true);
                    PreferenceDataManager.setBTCLCallForwardingStatus(true);
                    PreferenceDataManager.setBTCLCallForwardingCondition(condition);
                    this.viewModel.getCallForwardingChangeStatus().setValue(true);
                    viewModel = this.viewModel;
                    String type = PreferenceDataManager.getBTCLCallForwardingCondition();
                    Intrinsics.checkNotNullExpressionValue(type, "getBTCLCallForwardingCondition(...)");
                    viewModel.setForwardingTypeLabel(type);
                } else {
                    // The off path clears both flags but leaves the previously stored condition in
                    // place.
                    this.viewModel.getForwardToGsmChangeStatus().setValue(false);
                    PreferenceDataManager.setBTCLCallForwardingStatus(false);
                    this.viewModel.getCallForwardingChangeStatus().setValue(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
