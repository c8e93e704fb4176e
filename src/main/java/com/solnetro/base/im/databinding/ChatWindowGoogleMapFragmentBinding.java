/*
 * Declares the typed view holder for the map pane of the chat window. It exposes the accept
 * button, the permission-request and content containers, the current-location and send images, the
 * map container and the permission message. It also holds a bindable MapFragmentListener.
 * Subclasses implement setListener to store the listener and schedule a rebind, while getListener
 * reads the stored field. The static inflate and bind factories all resolve to the
 * chat_window_google_map_fragment layout, with DataBindingUtil's default component when none is
 * given.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;
import com.solnetro.base.im.chat_window.bottom_fragments.map.MapFragmentListener;

public abstract class ChatWindowGoogleMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final RelativeLayout askPermissionView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView getCurrentLocation;

  @NonNull
  public final FrameLayout googleMapFragment;

  @NonNull
  public final ImageView imageButtonImageSend;

  @NonNull
  public final TextView permissionsMessage;

  @Bindable
  protected MapFragmentListener mListener;

  /**
   * Receives the seven views located by the subclass, in the order the fields are declared;
   * _localFieldCount is handed to the parent for observable-field tracking.
   */
  public ChatWindowGoogleMapFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptButton, RelativeLayout askPermissionView,
      RelativeLayout contentView, ImageView getCurrentLocation, FrameLayout googleMapFragment,
      ImageView imageButtonImageSend, TextView permissionsMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.askPermissionView = askPermissionView;
    this.contentView = contentView;
    this.getCurrentLocation = getCurrentLocation;
    this.googleMapFragment = googleMapFragment;
    this.imageButtonImageSend = imageButtonImageSend;
    this.permissionsMessage = permissionsMessage;
  }

  /**
   * Left abstract so the subclass can both store the listener and mark the views that use it for
   * rebinding.
   */
  public abstract void setListener(@Nullable MapFragmentListener listener);

  @Nullable
  public MapFragmentListener getListener() {
    // Returns null until a listener has been set.
    return mListener;
  }

  @NonNull
  public static ChatWindowGoogleMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatWindowGoogleMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root and returns the matching binding, cast to
    // this type.
    return ViewDataBinding.<ChatWindowGoogleMapFragmentBinding>inflateInternal(inflater, R.layout.chat_window_google_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChatWindowGoogleMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatWindowGoogleMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<ChatWindowGoogleMapFragmentBinding>inflateInternal(inflater, R.layout.chat_window_google_map_fragment, null, false, component);
  }

  public static ChatWindowGoogleMapFragmentBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatWindowGoogleMapFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view was made from this layout.
    return (ChatWindowGoogleMapFragmentBinding)bind(component, view, R.layout.chat_window_google_map_fragment);
  }
}
