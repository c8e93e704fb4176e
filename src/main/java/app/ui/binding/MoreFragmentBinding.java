/*
 * Abstract binding for a screen driven by a MoreItem, which subclasses supply through
 * setMoreViewModel; the constructor passes its local field count straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import com.elvalio.itelmobiledialer.ui.fragment.more.MoreItem;

import androidx.databinding.ViewDataBinding;

public abstract class MoreFragmentBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  public MoreItem moreViewModel;

  public MoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMoreViewModel(MoreItem moreViewModel);
}
