/*
 * Receives refer-URL results and writes them into ReferralViewModel. Every callback sets the
 * refer-URL response, TRUE on success or FALSE on failure, and clears loading. Only the list form
 * of onSuccess stores data, in referrals; the failure forms set referUrl to an empty string or to
 * the no_active_referral_campaign text. LiveData.setValue needs the main thread, so these
 * callbacks must arrive there.
 */
package com.elvalio.itelmobiledialer.ui.feature.referral;

import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.referral.ReferralAPIGetUrlResponseListener;
import com.solnetro.base.data.api.referral.ReferralIdPack;

import java.util.ArrayList;

import timber.log.Timber;

public final class ReferralUrlListener implements ReferralAPIGetUrlResponseListener {
    public final ReferralViewModel viewModel;

    public ReferralUrlListener(ReferralViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(ReferralIdPack referralIdPack) {
        Timber.Forest.d("callApiForReferUrlRequest onSuccess: %s", referralIdPack.toString());
        ((MutableLiveData) viewModel.getCallApiForReferUrlResponse()).setValue(Boolean.TRUE);
        viewModel.loading.setValue(Boolean.FALSE);
    }

    @Override
    public void onSuccess(ArrayList referralIdPackList) {
        Timber.Forest.d("callApiForReferUrlRequest onSuccess: %s", referralIdPackList.toString());
        ((MutableLiveData) viewModel.getCallApiForReferUrlResponse()).setValue(Boolean.TRUE);
        viewModel.loading.setValue(Boolean.FALSE);
        // The list reference is stored as given; this line makes no copy.
        viewModel.referrals = referralIdPackList;
    }

    @Override
    public void onFail() {
        Timber.Forest.d("callApiForReferUrlRequest onFail: ");
        ((MutableLiveData) viewModel.getCallApiForReferUrlResponse()).setValue(Boolean.FALSE);
        viewModel.loading.setValue(Boolean.FALSE);
        viewModel.referUrl = "";
    }

    @Override
    public void onFail(String message) {
        Timber.Forest.d("callApiForReferUrlRequest onFail: %s", message);
        ((MutableLiveData) viewModel.getCallApiForReferUrlResponse()).setValue(Boolean.FALSE);
        viewModel.loading.setValue(Boolean.FALSE);
        String no_active_referral_campaign =
                Supplier.getString(R.string.no_active_referral_campaign);
        // The server message is only logged; referUrl gets the fixed no-campaign text instead.
        viewModel.referUrl = no_active_referral_campaign;
    }
}
