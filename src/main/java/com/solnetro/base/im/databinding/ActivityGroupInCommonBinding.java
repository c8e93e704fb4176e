/*
 * Defines the typed binding for the group-in-common layout. It holds a RecyclerView named list and
 * a LinearLayout named emptyChatLayout, and declares no bindable variables. The static inflate
 * overloads create activity_group_in_common through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that already exists. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the versions that take one.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.im.R;

public abstract class ActivityGroupInCommonBinding extends ViewDataBinding {
  /**
   * Both views are final and set only in the constructor, from the views the subclass found in the
   * layout.
   */
  @NonNull
  public final LinearLayout emptyChatLayout;

  @NonNull
  public final RecyclerView list;

  @SuppressWarnings("deprecation")
  public ActivityGroupInCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyChatLayout, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyChatLayout = emptyChatLayout;
    this.list = list;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityGroupInCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the root view of the layout gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityGroupInCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupInCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInCommonBinding>inflateInternal(inflater, R.layout.activity_group_in_common, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGroupInCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInCommonBinding>inflateInternal(inflater, R.layout.activity_group_in_common, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout, using the default component.
   */
  public static ActivityGroupInCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupInCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_group_in_common.
    return (ActivityGroupInCommonBinding)bind(component, view, R.layout.activity_group_in_common);
  }
}
