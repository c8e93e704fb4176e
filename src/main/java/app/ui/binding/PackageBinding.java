/*
 * Base type for the package screen binding. It carries two package adapters, an expandable list
 * adapter and a view model, each set through an abstract setter, and it offers a factory that
 * inflates activity_package.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListAdapter;

import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.feature.packages.PackageAdapter;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageViewModel;
import com.alaap.app.R;

public abstract class PackageBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public PackageAdapter secondaryPackageList;

    public PackageAdapter primaryPackageList;

    public ExpandableListAdapter adapter;

    public PackageViewModel viewModel;

    public PackageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PackageBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, without attaching and with no binding component; the cast fails
        // if the layout's binding is not a PackageBinding.
        return (PackageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_package, null, false, null);
    }

    public abstract void setSecondaryList(PackageAdapter secondaryPackageList);

    public abstract void setPrimaryList(PackageAdapter primaryPackageList);

    public abstract void setAdapter(ExpandableListAdapter adapter);

    public abstract void setViewModel(PackageViewModel viewModel);
}
