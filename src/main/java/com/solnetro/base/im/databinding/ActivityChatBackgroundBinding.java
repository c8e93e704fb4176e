/*
 * Defines the typed binding for the chat background layout. It exposes the grid view that shows
 * the backgrounds and three bindable variables: an adapter, a background key and a view model. The
 * setters for those variables are abstract, so a concrete subclass must store the values and
 * schedule view updates. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that already exists.
 * The shorter overloads fill in the default component from DataBindingUtil and hand off to the
 * longer ones.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;
import com.solnetro.base.im.chatBackground.ChatBackgroundImageGridAdapter;
import com.solnetro.base.im.chatBackground.ChatBackgroundViewModel;

public abstract class ActivityChatBackgroundBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found in the layout, so it is non-null
   * for the life of the binding.
   */
  @NonNull
  public final GridView gvBackgroundDisplay;

  /**
   * Written by the subclass setters; the getters below return it as is, which is null until a
   * setter has run.
   */
  @Bindable
  protected ChatBackgroundImageGridAdapter mAdapter;

  @Bindable
  protected String mKeyBackground;

  @Bindable
  protected ChatBackgroundViewModel mViewModel;

  @SuppressWarnings("deprecation")
  public ActivityChatBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvBackgroundDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvBackgroundDisplay = gvBackgroundDisplay;
  }

  /**
   * Each setter is abstract because storing the value must also mark it changed and request a
   * rebind, which the concrete binding does.
   */
  public abstract void setAdapter(@Nullable ChatBackgroundImageGridAdapter adapter);

  public abstract void setKeyBackground(@Nullable String keyBackground);

  public abstract void setViewModel(@Nullable ChatBackgroundViewModel viewModel);

  @Nullable
  public ChatBackgroundImageGridAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public String getKeyBackground() {
    return mKeyBackground;
  }

  @Nullable
  public ChatBackgroundViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_background, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBackgroundBinding>inflateInternal(inflater, R.layout.activity_chat_background, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from activity_chat_background, using the
   * default component.
   */
  public static ActivityChatBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from this same layout id.
    return (ActivityChatBackgroundBinding)bind(component, view, R.layout.activity_chat_background);
  }
}
