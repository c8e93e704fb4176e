/*
 * Holds a package screen's retry button, empty view, root layout and RecyclerView as final fields.
 * It also declares a view-model variable, a listener variable and an adapter variable, which
 * concrete subclasses receive through abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.ui.feature.packages.PackageAdapter;
import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.ActiveFragmentHolder;
import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.OutcallPackageViewModel;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

public abstract class OutcallPackagesBinding extends ViewDataBinding {

    public OutcallPackagesBinding(Object _bindingComponent, View _root, Button btnRetry, EmptyView emptyView, RelativeLayout rootLayout, RecyclerView rvPackages) {
        // Passes 2 as the number of observable local fields that ViewDataBinding tracks for this
        // layout.
        super(_bindingComponent, _root, 2);
        this.btnRetry = btnRetry;
        this.emptyView = emptyView;
        this.rootLayout = rootLayout;
        this.rvPackages = rvPackages;
    }

    public final Button btnRetry;

    public final EmptyView emptyView;

    public final RelativeLayout rootLayout;

    public final RecyclerView rvPackages;

    /**
     * All three variables start null, and nothing in this class assigns them.
     */
    public OutcallPackageViewModel outcallModel;

    public ActiveFragmentHolder outcallListener;

    /**
     * Holds a PackageAdapter rather than a view-model type, despite the variable's name.
     */
    public PackageAdapter packagesModel;

    public abstract void setOutcallListener(ActiveFragmentHolder outcallListener);

    public abstract void setPackagesModel(PackageAdapter packagesModel);

    public abstract void setOutcallModel(OutcallPackageViewModel outcallModel);
}
