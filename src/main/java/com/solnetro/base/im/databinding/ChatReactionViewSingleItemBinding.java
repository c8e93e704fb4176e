/*
 * Declares the typed view holder for the reaction-view item layout, which exposes an ImageView
 * ivReaction and a TextView tvCount by name. The static inflate and bind factories all resolve to
 * inflateInternal or bind with that layout resource. Callers that give no component get
 * DataBindingUtil's default one.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

public abstract class ChatReactionViewSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReaction;

  @NonNull
  public final TextView tvCount;

  /**
   * Keeps the two views handed up by the subclass; _localFieldCount tells the parent how many
   * observable fields to track.
   */
  public ChatReactionViewSingleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivReaction, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReaction = ivReaction;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ChatReactionViewSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatReactionViewSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns its binding, cast to this type.
    return ViewDataBinding.<ChatReactionViewSingleItemBinding>inflateInternal(inflater, R.layout.chat_reaction_view_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatReactionViewSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatReactionViewSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached.
    return ViewDataBinding.<ChatReactionViewSingleItemBinding>inflateInternal(inflater, R.layout.chat_reaction_view_single_item, null, false, component);
  }

  public static ChatReactionViewSingleItemBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatReactionViewSingleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view was made from this layout.
    return (ChatReactionViewSingleItemBinding)bind(component, view, R.layout.chat_reaction_view_single_item);
  }
}
