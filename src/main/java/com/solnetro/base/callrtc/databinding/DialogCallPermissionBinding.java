/*
 * Declares the typed view holder for the call-permission dialog layout: three final view
 * references, plus static factories that either inflate that layout or bind an already inflated
 * view. Each non-deprecated factory forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). The twin casts the result of the base ViewDataBinding
 * inflate or bind call to this type. The views are captured once in the constructor, so callers
 * read the fields directly instead of calling findViewById.
 */
package com.solnetro.base.callrtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solnetro.base.callrtc.R;

public abstract class DialogCallPermissionBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton allowPermission;

  @NonNull
  public final MaterialButton cancelCall;

  @NonNull
  public final TextView permissionsMessage;

  /**
   * Called by the concrete binding with views already found in the inflated tree; the component,
   * root and field count pass straight to ViewDataBinding.
   */
  public DialogCallPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton allowPermission, MaterialButton cancelCall, TextView permissionsMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowPermission = allowPermission;
    this.cancelCall = cancelCall;
    this.permissionsMessage = permissionsMessage;
  }

  @NonNull
  public static DialogCallPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view gets layout params from root but is not added to it.
    return (DialogCallPermissionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_call_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCallPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view takes no layout params from a container and is attached
    // nowhere.
    return (DialogCallPermissionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_call_permission, null, false, component);
  }

  public static DialogCallPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCallPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view as an instance of the dialog layout; the cast assumes view is that layout's root.
    return (DialogCallPermissionBinding)ViewDataBinding.bind(component, view, R.layout.dialog_call_permission);
  }
}
