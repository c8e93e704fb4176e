/*
 * Exposes the three views of a poll option input row and the static methods that build this
 * binding: a TextView named index, an EditText and a remove icon. The inflate and bind overloads
 * without a component first initialize DataBindingUtil's static state. They then forward with a
 * null component to the deprecated overloads, which inflate or bind R.layout.poll_option_input. No
 * data variable or setter is declared, so callers work on the view fields directly.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

public abstract class PollOptionInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final EditText text;

  /**
   * Fields are final and receive views that the subclass has already located; _localFieldCount
   * passes through to ViewDataBinding unchanged.
   */
  public PollOptionInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView index, ImageView ivRemove, EditText text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.index = index;
    this.ivRemove = ivRemove;
    this.text = text;
  }

  @NonNull
  public static PollOptionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touch DataBindingUtil so its static state is initialized
    DataBindingUtil.getDefaultComponent();
    // Following LayoutInflater rules, root supplies layout parameters and attachToRoot decides
    // whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PollOptionInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Touch DataBindingUtil so its static state is initialized
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PollOptionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends here with this row's layout id.
    return ViewDataBinding.<PollOptionInputBinding>inflateInternal(inflater, R.layout.poll_option_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PollOptionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PollOptionInputBinding>inflateInternal(inflater, R.layout.poll_option_input, null, false, component);
  }

  public static PollOptionInputBinding bind(@NonNull View view) {
    // Touch DataBindingUtil so its static state is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PollOptionInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the returned value is cast to this abstract
    // type.
    return (PollOptionInputBinding)bind(component, view, R.layout.poll_option_input);
  }
}
