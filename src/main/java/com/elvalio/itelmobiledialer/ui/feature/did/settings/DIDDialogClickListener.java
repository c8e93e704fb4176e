/*
 * Routes button clicks from the DID settings screen's dialogs to forwarding and unsubscribe
 * actions, with the int type given at construction choosing which dialog's logic runs. Each branch
 * reads the fragment's did, userName and viewModel at click time, so it uses whatever the fragment
 * holds then rather than values captured when the dialog was built. Requests go out through the
 * view model or the DID API, and their results arrive later through the fragment's observers,
 * which dismiss the progress shown here.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.settings;

import android.content.DialogInterface;

import com.alaap.app.R;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.model.did.DIDV3;

/**
 * This is a DialogInterface.OnClickListener implementation that handles dialog button clicks
 * in the DIDNumberSettingsFragment. It uses a type identifier to determine which specific dialog
 * and action to handle.
 */
public final class DIDDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fragment whose state and helpers every branch uses.
     */
    public final DIDNumberSettingsFragment fragment;
    /**
     * Selects the branch in onClick: 0 is the forwarding choice list, 1 unsubscribes the DID, 2
     * disables forwarding, 3 forwards to the user's own number and 4 opens forwarding settings.
     * Any other value clears the isForwarding flag.
     */
    public final int type;

    public DIDDialogClickListener(DIDNumberSettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                // Forwarding options: forward to own number, choose a number, or disable forwarding
                switch (which) {
                    case 0:
                        fragment.showProgress(fragment.getString(R.string.loading));
                        // Passing userName as the target forwards the DID to the user's own
                        // number, which is the same request that type 3 sends.
                        fragment.viewModel.requestForwardDIDtoNumber(fragment.did.getDidID(), fragment.userName);
                        break;
                    case 1:
                        fragment.openForwardingSettings();
                        break;
                    case 2:
                        fragment.showDisableForwardingDialog();
                        break;
                }
                // The dialog is dismissed for every index. An index outside 0..2 does nothing
                // else.
                dialog.dismiss();
                break;
            case 1: {
                dialog.dismiss();
                fragment.showProgress(fragment.getString(R.string.loading));
                DIDNumberSettingsViewModel viewModel = fragment.viewModel;
                DIDV3 did = fragment.did;
                if (did != null) {
                    // The DID is unsubscribed as a forwarding DID. UnsubscribeResponseHandler type
                    // 0 posts the result to the view model's cancel response, and the fragment's
                    // observer turns that into an alert or a finished activity.
                    DIDApiV3.Companion.getAccess()
                            .unsubscribeDID(did.getDidID(), did.getDidOwner(), did.getDidNumber(),
                                    DIDApiV3.DID_TYPE.FORWARDING_DID, new UnsubscribeResponseHandler(viewModel, 0));
                }
                break;
            }
            case 2:
                fragment.showProgress(fragment.getString(R.string.loading));
                // An empty target is the disable request, and the observer reports an empty result
                // as forwarding disabled.
                fragment.viewModel.requestForwardDIDtoNumber(fragment.did.getDidID(), "");
                dialog.dismiss();
                break;
            case 3:
                fragment.showProgress(fragment.getString(R.string.loading));
                fragment.viewModel.requestForwardDIDtoNumber(fragment.did.getDidID(), fragment.userName);
                dialog.dismiss();
                break;
            case 4:
                fragment.openForwardingSettings();
                dialog.dismiss();
                break;
            default:
                // Fallback for unrecognised types, which resets the view model's isForwarding flag
                // to false.
                fragment.viewModel.isForwarding.setValue(Boolean.FALSE);
                dialog.dismiss();
                break;
        }
    }
}
