/*
 * Holds the terms text as LiveData, started with the read-out privacy policy string fetched
 * through Supplier, for the terms screen to bind.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up_terms_n_conditions;

import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.itelmobiledialer.base.BaseViewModel;

public final class TermsAndConditionViewModel extends BaseViewModel {
    public final MutableLiveData terms;

    public TermsAndConditionViewModel() {

        this.terms = new MutableLiveData(Supplier.getString(R.string.read_out_privacy_policy));
    }
}
