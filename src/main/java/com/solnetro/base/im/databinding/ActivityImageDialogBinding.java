/*
 * Defines the typed binding for the image dialog layout. It holds final references to nine views:
 * a photo view, a progress bar, a download button, four image views and two constraint layouts. It
 * also declares two bindable variables, a clicker and an item, whose setters are abstract so that
 * a concrete subclass stores them and schedules view updates. The static inflate overloads create
 * activity_image_dialog through ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * view that already exists. The shorter overloads fill in DataBindingUtil's default component and
 * delegate to the longer ones.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.solnetro.base.im.R;
import com.solnetro.base.im.preview.ImagePreviewClicker;
import com.solnetro.base.im.preview.ImagePreviewFragmentController;

public abstract class ActivityImageDialogBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so each keeps referring to the same
   * view object for the life of the binding.
   */
  @NonNull
  public final Button downloadAnywayBtn;

  @NonNull
  public final ProgressBar imagePreviewProgress;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView ivDownladFromDetails;

  @NonNull
  public final AppCompatImageView openWithButton;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView videoIndicator;

  @NonNull
  public final ConstraintLayout view4;

  /**
   * Written by the subclass setter; getClicker returns it as is, which is null until setClicker
   * has run.
   */
  @Bindable
  protected ImagePreviewClicker mClicker;

  /**
   * Written by the subclass setter; getItem returns it as is, which is null until setItem has run.
   */
  @Bindable
  protected ImagePreviewFragmentController mItem;

  /**
   * The subclass passes in the views it found in the layout, one argument for each field, in
   * parameter order.
   */
  @SuppressWarnings("deprecation")
  public ActivityImageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button downloadAnywayBtn, ProgressBar imagePreviewProgress, PhotoView imageView,
      AppCompatImageView imageView3, AppCompatImageView ivDownladFromDetails,
      AppCompatImageView openWithButton, ConstraintLayout rootView,
      AppCompatImageView videoIndicator, ConstraintLayout view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadAnywayBtn = downloadAnywayBtn;
    this.imagePreviewProgress = imagePreviewProgress;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.ivDownladFromDetails = ivDownladFromDetails;
    this.openWithButton = openWithButton;
    this.rootView = rootView;
    this.videoIndicator = videoIndicator;
    this.view4 = view4;
  }

  /**
   * Each setter is abstract because storing the value must also mark it changed and request a
   * rebind, which the concrete binding does.
   */
  public abstract void setClicker(@Nullable ImagePreviewClicker clicker);

  public abstract void setItem(@Nullable ImagePreviewFragmentController item);

  @Nullable
  public ImagePreviewClicker getClicker() {
    return mClicker;
  }

  @Nullable
  public ImagePreviewFragmentController getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the root view of the layout gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageDialogBinding>inflateInternal(inflater, R.layout.activity_image_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageDialogBinding>inflateInternal(inflater, R.layout.activity_image_dialog, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout, using the default component.
   */
  public static ActivityImageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_image_dialog.
    return (ActivityImageDialogBinding)bind(component, view, R.layout.activity_image_dialog);
  }
}
