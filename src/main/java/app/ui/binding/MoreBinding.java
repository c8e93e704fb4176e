/*
 * Abstract data-binding base for a layout with three public variable fields: a MoreNavigator named
 * adapter, a MoreItemAdapter named itemHandler and a MoreViewModel. A generated subclass supplies
 * the setters for the item handler and the view model.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.fragment.more.MoreItemAdapter;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreNavigator;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreViewModel;

public abstract class MoreBinding extends ViewDataBinding {
    public MoreNavigator adapter;
    public MoreItemAdapter itemHandler;
    public MoreViewModel viewModel;

    public MoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemHandler(MoreItemAdapter moreItemAdapter);

    public abstract void setViewModel(MoreViewModel moreViewModel);
}
