/*
 * Holds the top-up form's observable state as LiveData values, plus plain fields caching the
 * current selections that TopUpRequestTask reads when building requests.
 */
package app.topup;

import androidx.camera.camera2.internal.a2_2;
import androidx.lifecycle.MutableLiveData;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

/**
 * Starts loading, with only the country picker and the submit button enabled, and with no
 * validation error set.
 */
public final class TopUpViewModel extends BaseViewModel {

    // text input

    public final MutableLiveData textInput = new MutableLiveData("");

    // ui state

    public final MutableLiveData isLoading = new MutableLiveData(Boolean.TRUE);

    public final MutableLiveData countryText = new MutableLiveData("");

    // dropdown/form states

    public final MutableLiveData isCountryEnabled = new MutableLiveData(Boolean.TRUE);

    public final MutableLiveData isOperatorEnabled = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData isTypeEnabled = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData isAmountEnabled = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData isSubmitEnabled = new MutableLiveData(Boolean.TRUE);

    // request states

    public final MutableLiveData isBusy = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData isDone = new MutableLiveData(Boolean.FALSE);

    // validation states

    public final MutableLiveData countryError = new MutableLiveData(null);

    public final MutableLiveData operatorError = new MutableLiveData(null);

    public final MutableLiveData typeError = new MutableLiveData(null);

    public final MutableLiveData amountError = new MutableLiveData(
            null
    );

    // selection cache

    public int selectedCountryIndex = -1;

    public String selectedOperator = "";

    public int selectedTypeIndex = -1;

    public final a2_2 statusBundle =
            new a2_2(17);
}
