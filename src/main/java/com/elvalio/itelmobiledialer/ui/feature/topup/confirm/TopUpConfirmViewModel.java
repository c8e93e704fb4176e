/*
 * Holds the confirm screen's display strings as LiveData. Each starts as an empty string until
 * ConfirmTopUpActivity.onCreate sets it, and the layout binding observes them with the activity as
 * lifecycle owner.
 */
package com.elvalio.itelmobiledialer.ui.feature.topup.confirm;

import androidx.lifecycle.MutableLiveData;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

public final class TopUpConfirmViewModel extends BaseViewModel {
    /**
     * The raw MutableLiveData type accepts any value; the activity stores Strings here, and null
     * when a lookup finds nothing.
     */
    public final MutableLiveData mobile = new MutableLiveData("");
    public final MutableLiveData amountText = new MutableLiveData("");
    public final MutableLiveData countryName = new MutableLiveData("");
    public final MutableLiveData operatorName = new MutableLiveData("");
    public final MutableLiveData topupType = new MutableLiveData("");
    public final MutableLiveData orgCostText = new MutableLiveData("");
    public final MutableLiveData balanceText = new MutableLiveData("");
    public final MutableLiveData remainingBalanceText = new MutableLiveData("");
}
