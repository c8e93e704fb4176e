package appconfig;

import com.elvalio.itelmobiledialer.config.ITelPaymentApiType;
import com.elvalio.itelmobiledialer.config.RechargeMethod;

/**
 * Recharge options and the payment method.
 */
public class RechargeOptions {

    /**
     * The configuration in force: the one last applied.
     */
    public static RechargeOptions current;

    public boolean enabled;
    public boolean hidePreset;
    public boolean showKeyboard;
    public ITelPaymentApiType paymentMethod;
    public boolean allowRechargeToOtherContact;
    public boolean allowOtherCountries;
    public boolean allowBalanceTransfer;
    public boolean useDefaultCountryCode;
    public boolean allowRechargeWithoutSim;
    public boolean showRechargeHistory;
    public boolean matchCardType;
    public boolean allowSpecialOffer;
    public boolean showOperatorLogo;
    public boolean showAllContacts;
    public boolean showBonus;
    public boolean confirmBeforeRecharge;
    public boolean enableSelectingCurrency;
    public boolean allowCardPayment;
    public int mobileBankingRefNumberLength;
    public RechargeMethod rechargeMethod;

    public void setRechargeMethod(RechargeMethod rechargeMethod) {
        this.rechargeMethod = rechargeMethod;
    }

    public void apply() {
        current = this;
        RechargeConfig.enabled = enabled;
    }
}
