/*
 * Confirms a roaming DID purchase from a dialog button. It checks the amount against the stored
 * account balance, then either shows a low-balance error or calls DIDApiV3.buyDID, with
 * ApiResponseCallback handling the reply. The dialog is dismissed on every path, including when no
 * balance is stored.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.alaap.app.R;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.feature.rates.ApiResponseCallback;

import app.helper.AppUtils;

import java.util.Objects;

import timber.log.Timber;

public final class BuyDidClickListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * Amount that must not exceed the stored balance, per the check in onClick.
     */
    public final double balance;
    public final RoamingFragment fragment;
    public final DIDV3 did;
    public final int months;

    public BuyDidClickListener(Dialog dialog, double balance, RoamingFragment roamingFragment, DIDV3 did, int months) {
        this.dialog = dialog;
        this.balance = balance;
        this.fragment = roamingFragment;
        this.did = did;
        this.months = months;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        RoamingFragment roamingFragment = this.fragment;
        DIDV3 did = this.did;
        if (TextUtils.isEmpty(PreferenceDataManager.getBalance())) {
            dialog.dismiss();
            return;
        }
        // Float.valueOf throws NumberFormatException if the stored balance is not numeric; the
        // float is widened to double for the comparison.
        Float valueOf = Float.valueOf(PreferenceDataManager.getBalance());
        // Example: an amount of 5.0 against a stored "3.5" shows the error and sends nothing,
        // while an equal amount is allowed.
        if (this.balance > (valueOf != null ? valueOf.floatValue() : 0.0d)) {
            AppUtils.showErrorDialog(roamingFragment.getActivity(), roamingFragment.getString(R.string.ajurapacklowbal));
        } else {
            Timber.Tree logTree = Timber.Forest;
            StringBuilder sb = new StringBuilder("didId:");
            sb.append(did.getDidID());
            sb.append(" iso:");
            roamingFragment.getViewModel();
            sb.append(RoamingDIdViewModel.getUserCountryIsoCode());
            sb.append(" owner:");
            sb.append(Objects.requireNonNull(did.getDidOwner()).intValue());
            sb.append(" months:");
            sb.append(this.months);
            sb.append(" serviceType: ");
            sb.append(DIDApiV3.DID_TYPE.ROAMING_DID);
            sb.append(" number:");
            sb.append(did.getDidNumber());
            logTree.i(sb.toString());
            DIDApiV3 access = DIDApiV3.Companion.getAccess();
            String valueOf2 = String.valueOf(did.getDidID());
            roamingFragment.getViewModel();
            String userCountryIsoCode = RoamingDIdViewModel.getUserCountryIsoCode();
            Integer didOwner = did.getDidOwner();
            // A missing owner throws NullPointerException here, before the purchase request is
            // sent; a null DID number would likewise fail at toString below.
            Objects.requireNonNull(didOwner);
            access.buyDID(valueOf2, userCountryIsoCode, didOwner, this.months, DIDApiV3.DID_TYPE.ROAMING_DID, did.getDidNumber().toString(), 0, new ApiResponseCallback(2, roamingFragment, did));
        }
        dialog.dismiss();
    }
}
