/*
 * Holds the views of the message quote layout and the quote data bound to it, and provides the
 * static entry points that build such a binding. The inflate and bind overloads that take no
 * component first initialize DataBindingUtil's static state. They then pass a null component to
 * the deprecated overloads, which inflate or bind R.layout.message_quote_view through
 * ViewDataBinding. The concrete subclass fills the view fields in its constructor and implements
 * setQuoteBindingData, which stores into mQuoteBindingData and schedules a rebind.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;
import com.solnetro.base.im.theWindow.quote.MessageQuoteBindingData;

public abstract class MessageQuoteViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseQuote;

  @NonNull
  public final ImageView ivQuoteFilePreview;

  @NonNull
  public final ImageView ivQuotePreviewVideoIndicator;

  @NonNull
  public final LinearLayout messageQuoteView;

  @NonNull
  public final TextView tvNameOfQuotee;

  @NonNull
  public final TextView tvQuotedTextMessage;

  /**
   * Written only by the subclass setter and read when bindings execute; while it is null the bound
   * text views receive null text.
   */
  @Bindable
  protected MessageQuoteBindingData mQuoteBindingData;

  /**
   * The subclass locates the views before this runs, so every view field is final and set once for
   * the binding's lifetime; _localFieldCount goes unchanged to ViewDataBinding.
   */
  public MessageQuoteViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseQuote, ImageView ivQuoteFilePreview, ImageView ivQuotePreviewVideoIndicator,
      LinearLayout messageQuoteView, TextView tvNameOfQuotee, TextView tvQuotedTextMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseQuote = ivCloseQuote;
    this.ivQuoteFilePreview = ivQuoteFilePreview;
    this.ivQuotePreviewVideoIndicator = ivQuotePreviewVideoIndicator;
    this.messageQuoteView = messageQuoteView;
    this.tvNameOfQuotee = tvNameOfQuotee;
    this.tvQuotedTextMessage = tvQuotedTextMessage;
  }

  /**
   * Implementations must store the value and schedule a rebind; views do not change until the
   * pending bindings execute.
   */
  public abstract void setQuoteBindingData(@Nullable MessageQuoteBindingData quoteBindingData);

  /**
   * Returns the last value passed to the setter, or null if none has been set yet.
   */
  @Nullable
  public MessageQuoteBindingData getQuoteBindingData() {
    return mQuoteBindingData;
  }

  @NonNull
  public static MessageQuoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touch DataBindingUtil so its static state is initialized
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MessageQuoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Touch DataBindingUtil so its static state is initialized
    DataBindingUtil.getDefaultComponent();
    // Passing a null component to the two-argument overload inflates with no parent and without
    // attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MessageQuoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the inflated view.
    return ViewDataBinding.<MessageQuoteViewBinding>inflateInternal(inflater, R.layout.message_quote_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageQuoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageQuoteViewBinding>inflateInternal(inflater, R.layout.message_quote_view, null, false, component);
  }

  public static MessageQuoteViewBinding bind(@NonNull View view) {
    // Touch DataBindingUtil so its static state is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MessageQuoteViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id, and the result is cast to this
    // abstract type.
    return (MessageQuoteViewBinding)bind(component, view, R.layout.message_quote_view);
  }
}
