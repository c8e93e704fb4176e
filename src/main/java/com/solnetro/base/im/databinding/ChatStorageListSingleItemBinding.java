/*
 * Declares the typed view holder for the chat-storage list item: a name TextView, a
 * ShapeableImageView for the profile picture, and a size TextView. Its static inflate and bind
 * factories all end in inflateInternal or bind with the chat_storage_list_single_item layout. The
 * overloads without a component fill in DataBindingUtil's default.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.im.R;

public abstract class ChatStorageListSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView size;

  /**
   * Takes the views that the subclass pulled from the view tree, in name, profileImage, size
   * order; _localFieldCount goes to the parent for observable-field tracking.
   */
  public ChatStorageListSingleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, ShapeableImageView profileImage, TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.profileImage = profileImage;
    this.size = size;
  }

  @NonNull
  public static ChatStorageListSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatStorageListSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the inflated layout, cast to this type.
    return ViewDataBinding.<ChatStorageListSingleItemBinding>inflateInternal(inflater, R.layout.chat_storage_list_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatStorageListSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatStorageListSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached anywhere.
    return ViewDataBinding.<ChatStorageListSingleItemBinding>inflateInternal(inflater, R.layout.chat_storage_list_single_item, null, false, component);
  }

  public static ChatStorageListSingleItemBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatStorageListSingleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding found for the view comes from this layout.
    return (ChatStorageListSingleItemBinding)bind(component, view, R.layout.chat_storage_list_single_item);
  }
}
