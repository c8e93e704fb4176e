/*
 * Feeds LiveData emissions back into DIDNumberSettingsFragment, with the int type choosing how the
 * value is read and which UI reaction follows. The fragment registers one instance per stream in
 * setupViews, so this one class serves DID updates, forwarding results, auto-renew results and
 * unsubscribe results. Each branch casts the untyped value to the type its stream carries. A null
 * value changes nothing on screen, though the forwarding and unsubscribe branches still dismiss
 * the progress first.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.settings;

import androidx.lifecycle.Observer;

import com.alaap.app.R;
import com.solnetro.base.data.model.did.DIDV3;

import java.util.Locale;

import timber.log.Timber;

/**
 * An Observer that reacts to DID settings changes for the DIDNumberSettingsFragment.
 *
 * <p>The class handles different types of observations:
 * <ul>
 *   <li>Type 0: Handles changes in the DID object</li>
 *   <li>Type 1: Handles the forwarding number response (String value)</li>
 *   <li>Type 2: Handles the auto-renew response (Boolean value)</li>
 *   <li>Other types: Handle the unsubscribe response (Boolean value)</li>
 * </ul>
 */
public final class DIDSettingsChangeObserver implements Observer {
    public final DIDNumberSettingsFragment fragment;
    public final int type;

    public DIDSettingsChangeObserver(DIDNumberSettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object v) {
        switch (this.type) {
            case 0:
                // A null emission leaves the current DID and the display unchanged.
                DIDV3 did = (DIDV3) v;
                Timber.d("getCurrentDID: %s", did);
                if (did != null) {
                    fragment.did = did;
                    fragment.bindDidToViewModel();
                    return;
                }
                return;
            case 1:
                String number = (String) v;
                // Progress is dismissed even for null, which is what a failed forwarding request
                // posts.
                fragment.dismissProgress();
                if (number != null) {
                    // The in-memory DID is updated as well as the label, so later dialogs and
                    // rebinds use the new number.
                    fragment.did.setForwardedNumber(number);
                    // An empty number means forwarding was turned off; for example, the disable
                    // request sends "".
                    fragment.toastShort(number.isEmpty() ? fragment.getString(R.string.call_forwarding_disabled) : fragment.getString(R.string.call_forwarding_enabled));
                    fragment.viewModel.updateForwardingLabel(number, fragment.userName);
                    return;
                }
                return;
            case 2:
                Boolean isSuccess = (Boolean) v;
                // A null value returns before the progress is dismissed.
                if (isSuccess == null) {
                    return;
                }
                fragment.dismissProgress();
                Timber.d("getAutoRenewResponse isSuccess %s", isSuccess);
                if (!isSuccess) {
                    fragment.alert(fragment.getString(R.string.auto_renew_failed));
                    // After a failure, the stored DID is rebound so that the auto-renew fields
                    // show its unchanged value.
                    fragment.bindDidToViewModel();
                    return;
                }
                return;
            default:
                Boolean b = (Boolean) v;
                fragment.dismissProgress();
                if (b != null) {
                    if (!b) {
                        fragment.alert(String.format(Locale.getDefault(), fragment.getString(R.string.did_action_failed), "unsubscribe", fragment.getString(R.string.error_response_from_server)));
                    } else {
                        // A successful unsubscribe closes the host activity.
                        fragment.toastLong(String.format(Locale.getDefault(), fragment.getString(R.string.any_successful), "DID unsubscribe"));
                        fragment.requireActivity().finish();
                    }
                }
        }
    }
}
