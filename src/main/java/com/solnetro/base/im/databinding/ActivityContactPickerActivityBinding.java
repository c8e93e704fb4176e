/*
 * Defines the typed binding for the contact picker layout. It holds final references to eight
 * views: a frame for the contact list, a floating action button, four linear layouts, a recycler
 * view of selected contacts and a text view. It declares no bindable variables, so callers work
 * with these views directly. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that already exists, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solnetro.base.im.R;

public abstract class ActivityContactPickerActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contactListFrame;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout newBroadcastAdd;

  @NonNull
  public final LinearLayout newGroupAdd;

  @NonNull
  public final LinearLayout newGroupE2e;

  @NonNull
  public final LinearLayout newGroupRegular;

  @NonNull
  public final RecyclerView rvSelectedContacts;

  @NonNull
  public final TextView tvChosenContact;

  /**
   * The views arrive in parameter order, and the subclass picks each one from its own index in the
   * bindings array, which does not follow that order.
   */
  @SuppressWarnings("deprecation")
  public ActivityContactPickerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contactListFrame, FloatingActionButton fab,
      LinearLayout newBroadcastAdd, LinearLayout newGroupAdd, LinearLayout newGroupE2e,
      LinearLayout newGroupRegular, RecyclerView rvSelectedContacts, TextView tvChosenContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactListFrame = contactListFrame;
    this.fab = fab;
    this.newBroadcastAdd = newBroadcastAdd;
    this.newGroupAdd = newGroupAdd;
    this.newGroupE2e = newGroupE2e;
    this.newGroupRegular = newGroupRegular;
    this.rvSelectedContacts = rvSelectedContacts;
    this.tvChosenContact = tvChosenContact;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityContactPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the root view of the layout gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityContactPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactPickerActivityBinding>inflateInternal(inflater, R.layout.activity_contact_picker_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityContactPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactPickerActivityBinding>inflateInternal(inflater, R.layout.activity_contact_picker_activity, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from activity_contact_picker_activity, using
   * the default component.
   */
  public static ActivityContactPickerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactPickerActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this same layout id.
    return (ActivityContactPickerActivityBinding)bind(component, view, R.layout.activity_contact_picker_activity);
  }
}
