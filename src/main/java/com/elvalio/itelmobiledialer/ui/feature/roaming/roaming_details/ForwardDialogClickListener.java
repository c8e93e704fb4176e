/*
 * Handles a click in the forwarding dialog of the roaming details screen. Action 0 forwards the
 * roaming DID to the user's own account name through DIDApiV3. Any other action opens
 * RoamingForwardExternalFragment for the same DID. Both branches read the DID from the fragment's
 * view model and always dismiss the dialog afterwards.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alaap.app.R;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external.RoamingForwardExternalFragment;

import java.util.Objects;

public final class ForwardDialogClickListener implements View.OnClickListener {
    public final int action;
    public final RoamingDetailsFragment fragment;
    public final Dialog dialog;

    public ForwardDialogClickListener(RoamingDetailsFragment roamingDetailsFragment, Dialog dialog, int action) {
        this.action = action;
        this.fragment = roamingDetailsFragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        RoamingDetailsFragment roamingDetailsFragment = this.fragment;
        switch (action) {
            case 0:
                // The progress shown here stays up until ForwardResponseListener dismisses it in
                // its success or failure callback.
                roamingDetailsFragment.showProgress(roamingDetailsFragment.getString(R.string.please_wait));
                DIDApiV3 access = DIDApiV3.Companion.getAccess();
                DIDV3 did = roamingDetailsFragment.getViewModel().getRoamingDidInfo();
                // requireNonNull throws NullPointerException before any request is sent when the
                // view model has no DID or the DID has no id.
                access.forwardDIDtoNumber(Objects.requireNonNull(did != null ? did.getDidID() : null), PreferenceDataManager.getUserName(), DIDApiV3.DID_TYPE.ROAMING_DID, new ForwardResponseListener(roamingDetailsFragment));
                // The dialog closes right after the request is queued, not when the response
                // arrives.
                dialog.dismiss();
                return;
            default:
                RoamingForwardExternalFragment roamingForwardExternalFragment = new RoamingForwardExternalFragment();
                Bundle bundle = new Bundle();
                DIDV3 did2 = roamingDetailsFragment.getViewModel().getRoamingDidInfo();
                // String.valueOf turns a missing DID or id into the literal text null, which is
                // what the next screen receives under the key didid.
                bundle.putString("didid", String.valueOf(did2 != null ? did2.getDidID() : null));
                roamingForwardExternalFragment.setArguments(bundle);
                FragmentActivity activity = roamingDetailsFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.fragmentContainer, roamingForwardExternalFragment, "ForwardAjuraNumber");
                        // Adding to the back stack lets Back pop the forward screen and restore
                        // the details fragment it replaced.
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                }
                dialog.dismiss();
                return;
        }
    }
}
