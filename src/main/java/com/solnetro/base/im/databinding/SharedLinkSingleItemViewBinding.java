/*
 * Binding for a shared link list item. It has no view fields and no variables of its own and
 * offers only the static methods that create it from R.layout.shared_link_single_item_view. Unlike
 * the other bindings here, the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() itself as the component instead of null.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

public abstract class SharedLinkSingleItemViewBinding extends ViewDataBinding {
  /**
   * No view fields are declared, so only the base state is initialized.
   */
  public SharedLinkSingleItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SharedLinkSingleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed into the deprecated overload directly, so it reaches
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SharedLinkSingleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharedLinkSingleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: parent for layout parameters, and whether
    // to add the view to it.
    return ViewDataBinding.<SharedLinkSingleItemViewBinding>inflateInternal(inflater, R.layout.shared_link_single_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SharedLinkSingleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SharedLinkSingleItemViewBinding>inflateInternal(inflater, R.layout.shared_link_single_item_view, null, false, component);
  }

  public static SharedLinkSingleItemViewBinding bind(@NonNull View view) {
    // Binding an existing view also uses the default component rather than null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharedLinkSingleItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result for this layout id is cast to this abstract type.
    return (SharedLinkSingleItemViewBinding)bind(component, view, R.layout.shared_link_single_item_view);
  }
}
