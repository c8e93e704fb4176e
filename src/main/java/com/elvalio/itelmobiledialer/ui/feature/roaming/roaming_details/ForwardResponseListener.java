/*
 * Receives the result of forwarding a roaming DID to the user's account. Both outcomes clear the
 * fragment's progress indicator. Failure shows the returned text, and success records the forward
 * locally and redraws.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details;

import android.app.Activity;
import android.widget.Toast;

import com.solnetro.base.data.api.did.api.listeners.OnDIDNumberForwardResponse;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;

public final class ForwardResponseListener implements OnDIDNumberForwardResponse {
    public final RoamingDetailsFragment fragment;

    public ForwardResponseListener(RoamingDetailsFragment roamingDetailsFragment) {
        this.fragment = roamingDetailsFragment;
    }

    @Override // com.solnetro.base.data.api.did.api.listeners.OnDIDNumberForwardResponse
    public final void onFailed(String str) {
        // Clears the progress and shows the failure text in str.
        this.fragment.dismissProgress();
        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and then the message is dropped.
        if (activity != null) {
            Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override // com.solnetro.base.data.api.did.api.listeners.OnDIDNumberForwardResponse
    public final void onForwardSuccess(String str) {
        RoamingDetailsFragment roamingDetailsFragment = this.fragment;
        roamingDetailsFragment.dismissProgress();
        DIDV3 did = roamingDetailsFragment.getViewModel().getRoamingDidInfo();
        if (did != null) {
            // The in-memory DID is updated first so that the copy persisted on the next line and
            // the UI refresh both see the new forwarded number.
            did.setForwardedNumber(PreferenceDataManager.getUserName());
        }
        PreferenceDataManager.setRoamingDIDInfo(roamingDetailsFragment.getViewModel().getRoamingDidInfo());
        roamingDetailsFragment.getViewModel().changeForwardingInUi();
    }
}
