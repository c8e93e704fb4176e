/*
 * Base binding for seven settings rows plus a RechargePresenter view model, which subclasses
 * receive through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.other.SettingsItemView;
import recharge.RechargePresenter;

public abstract class SettingsBinding4 extends ViewDataBinding {
    public final SettingsItemView firstItem;

    public final SettingsItemView secondItem;

    public final SettingsItemView thirdItem;

    public final SettingsItemView fourthItem;

    public final SettingsItemView fifthItem;

    public final SettingsItemView sixthItem;

    public final SettingsItemView seventhItem;

    public RechargePresenter viewModel;

    /**
     * Rows are stored in argument order, first to seventh, so which view ends up in which field
     * depends entirely on the order the caller uses.
     */
    public SettingsBinding4(Object _bindingComponent, View _root,
                            SettingsItemView firstItem, SettingsItemView secondItem,
                            SettingsItemView thirdItem, SettingsItemView fourthItem,
                            SettingsItemView fifthItem, SettingsItemView sixthItem,
                            SettingsItemView seventhItem) {
        // A local field count of 0 means no observable fields are tracked; changes arrive only
        // through the setter and rebinds.
        super(_bindingComponent, _root, 0);

        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
    }

    public abstract void setViewModel(RechargePresenter viewModel);
}
