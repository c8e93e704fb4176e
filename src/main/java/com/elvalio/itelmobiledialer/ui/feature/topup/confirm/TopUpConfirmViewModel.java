package com.elvalio.itelmobiledialer.ui.feature.topup.confirm;

import androidx.lifecycle.o0_2;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

/**
 * Every field starts as an empty string. ConfirmTopUpActivity fills them in onCreate, and country
 * and operator names may become null.
 */
public final class TopUpConfirmViewModel extends BaseViewModel {
    public final o0_2 mobile = new o0_2("");
    public final o0_2 amountText = new o0_2("");
    public final o0_2 countryName = new o0_2("");
    public final o0_2 operatorName = new o0_2("");
    public final o0_2 topupType = new o0_2("");
    public final o0_2 orgCostText = new o0_2("");
    public final o0_2 balanceText = new o0_2("");
    public final o0_2 remainingBalanceText = new o0_2("");
}
