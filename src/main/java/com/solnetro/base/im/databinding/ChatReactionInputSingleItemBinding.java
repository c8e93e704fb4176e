/*
 * Declares the typed view holder for the reaction-input item layout: two ImageView fields,
 * reaction and selected, plus static factories. Every inflate overload ends in inflateInternal
 * with that layout resource, and bind wraps a view that already exists. The overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

public abstract class ChatReactionInputSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView reaction;

  @NonNull
  public final ImageView selected;

  /**
   * Stores the views that the subclass found, so callers reach them by name; _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  public ChatReactionInputSingleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView reaction, ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reaction = reaction;
    this.selected = selected;
  }

  @NonNull
  public static ChatReactionInputSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, keeping the given parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatReactionInputSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatReactionInputSingleItemBinding>inflateInternal(inflater, R.layout.chat_reaction_input_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatReactionInputSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatReactionInputSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a root that is not attached to any
    // parent.
    return ViewDataBinding.<ChatReactionInputSingleItemBinding>inflateInternal(inflater, R.layout.chat_reaction_input_single_item, null, false, component);
  }

  public static ChatReactionInputSingleItemBinding bind(@NonNull View view) {
    // Uses the default component, as the one-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatReactionInputSingleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to this layout.
    return (ChatReactionInputSingleItemBinding)bind(component, view, R.layout.chat_reaction_input_single_item);
  }
}
