package app.topup;

import androidx.camera.camera2.internal.a2_2;
import androidx.lifecycle.o0_2;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

/**
 * Form state for the top-up screen. At start, loading is on and only the country and submit
 * controls are enabled.
 */
public final class TopUpViewModel extends BaseViewModel {

    // text input

    public final o0_2 textInput = new o0_2("");

    // ui state

    public final o0_2 isLoading = new o0_2(Boolean.TRUE);

    public final o0_2 countryText = new o0_2("");

    // dropdown/form states

    public final o0_2 isCountryEnabled = new o0_2(Boolean.TRUE);

    public final o0_2 isOperatorEnabled = new o0_2(Boolean.FALSE);

    public final o0_2 isTypeEnabled = new o0_2(Boolean.FALSE);

    public final o0_2 isAmountEnabled = new o0_2(Boolean.FALSE);

    public final o0_2 isSubmitEnabled = new o0_2(Boolean.TRUE);

    // request states

    public final o0_2 isBusy = new o0_2(Boolean.FALSE);

    public final o0_2 isDone = new o0_2(Boolean.FALSE);

    // validation states

    public final o0_2 countryError = new o0_2(null);

    public final o0_2 operatorError = new o0_2(null);

    public final o0_2 typeError = new o0_2(null);

    public final o0_2 amountError = new o0_2(
            null
    );

    // selection cache

    public int selectedCountryIndex = -1;

    public String selectedOperator = "";

    public int selectedTypeIndex = -1;

    public final a2_2 statusBundle =
            new a2_2(17);
}
