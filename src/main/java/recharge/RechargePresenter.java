package recharge;

import com.elvalio.itelmobiledialer.ui.feature.recharge_options.RechargeFragment;

/**
 * The recharge options screen's presenter: the recharge options binding starts each payment
 * option through its fragment.
 */
public final class RechargePresenter {

    public final RechargeFragment fragment;

    public RechargePresenter(RechargeFragment fragment) {
        this.fragment = fragment;
    }
}
