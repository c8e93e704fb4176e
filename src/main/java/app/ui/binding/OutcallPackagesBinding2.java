/*
 * Declares the binding for a screen with a country picker, an empty-state view and an expandable
 * package list, plus the view model a subclass sets.
 */
package app.ui.binding;

import android.view.View;

public abstract class OutcallPackagesBinding2 extends androidx.databinding.ViewDataBinding {

    public final com.hbb20.CountryCodePicker countryPicker;
    public final com.elvalio.itelmobiledialer.ui.other.EmptyView emptyView;
    public final android.widget.ExpandableListView packageList;

    public com.elvalio.itelmobiledialer.ui.feature.packages.outcall.OutcallPackageViewModel mViewModel;

    public OutcallPackagesBinding2(Object _bindingComponent, View _root
        , com.hbb20.CountryCodePicker countryPicker
        , com.elvalio.itelmobiledialer.ui.other.EmptyView emptyView
        , android.widget.ExpandableListView packageList
        ) {
        // Reserves two observed-field slots, which a subclass can use to watch the view model's
        // data.
        super(_bindingComponent, _root, 2);
        this.countryPicker = countryPicker;
        this.emptyView = emptyView;
        this.packageList = packageList;
    }

    public abstract void setViewModel(com.elvalio.itelmobiledialer.ui.feature.packages.outcall.OutcallPackageViewModel ViewModel);

}
