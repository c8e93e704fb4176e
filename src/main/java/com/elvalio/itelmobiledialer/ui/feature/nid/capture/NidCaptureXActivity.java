/*
 * Hosts the ID-card capture screen. onCreate binds the layout to a view model, a
 * NidCaptureListenerImpl and two digit adapters, then uses the intent's title to decide whether
 * this is the front or back page, and asks for camera permission. Its public fields (attempt
 * counter, page flags, preview flag, camera objects and bitmaps) are shared state that the
 * listener reads and changes directly.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.capture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.util.concurrent.ListenableFuture;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.contact.list.PermissionCallback;

import app.ui.binding.NidCaptureBinding;

import app.listeners2.CameraPermission;

import io.MediaExtensionUtil;

import kotlin.text.StringsKt;

import app.common.PermissionHelper;

import toolbar.ToolbarHelper;

public final class NidCaptureXActivity extends BaseDialerActivity {
  public static final int defaultCode;
  public NidCaptureBinding binding;
  public NidCaptureXViewModel viewModel;
  /**
   * Counts the current capture attempt, starting at 1; retakePhoto increments it.
   */
  public int attemptCount = 1;
  public final int maxAttempts = 3;
  public boolean backPage;
  public boolean frontPage;
  /**
   * True while the camera shows a live feed; takePhoto clears it and retakePhoto restores it.
   */
  public boolean livePreview = true;
  public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
  public ProcessCameraProvider cameraProvider;
  public ImageCapture imageCapture;
  /**
   * Region of capturedBitmap inside the overlay frame, or null when that region would fall outside
   * the bitmap.
   */
  public Bitmap croppedBitmap;
  public Bitmap capturedBitmap;
  public String title = "";
  public final NidDigitAdapter nidDigitsAdapter = new NidDigitAdapter();
  public final NidDigitAdapter dobDigitsAdapter = new NidDigitAdapter();

  public final NidCaptureBinding getBinding() {
    return this.binding;
  }

  public final NidCaptureXViewModel getViewModel() {
    return this.viewModel;
  }

  /**
   * A null title falls back to the generic capture string.
   */
  public final void showTitle(String title) {
    String shownTitle = title;
    if (title == null) {
      shownTitle = this.getString(R.string.capture);
    }

    ToolbarHelper.setupToolbar(this, shownTitle, true);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_nid_capture_x);
    this.binding = (NidCaptureBinding) contentBinding;
    ViewModel providedModel = new ViewModelProvider(this).get(NidCaptureXViewModel.class);
    this.viewModel = (NidCaptureXViewModel) providedModel;
    NidCaptureBinding captureBinding = this.getBinding();
    captureBinding.setViewModel(this.getViewModel());
    // The layout receives the click listener and the NID and date-of-birth digit adapters through
    // these three binding variables.
    captureBinding.setDocumentType(new NidCaptureListenerImpl(this));
    captureBinding.setFrontSide(this.nidDigitsAdapter);
    captureBinding.setBackSide(this.dobDigitsAdapter);
    captureBinding.setLifecycleOwner(this);
    // The page title comes from the "title" extra and defaults to the capture string when the
    // intent or the extra is absent.
    String pageTitle = null;
    Intent intent = this.getIntent();
    if (intent != null) {
      pageTitle = intent.getStringExtra("title");
    }

    if (pageTitle == null) {
      pageTitle = this.getString(R.string.capture);
    }

    this.title = pageTitle;
    // The comparison ignores case. A title that matches neither page string leaves both flags
    // false, so text recognition never runs and retakes do not reset the stored digits.
    if (StringsKt.equals(this.title, this.getString(R.string.front_page), true)) {
      this.frontPage = true;
      this.backPage = false;
    } else if (StringsKt.equals(this.title, this.getString(R.string.back_page), true)) {
      this.frontPage = false;
      this.backPage = true;
    }

    this.showTitle(this.title);
    PermissionHelper permissionHelper = CameraPermission.of(this);
    PermissionCallback callback = new PermissionCallback(this, 2);
    String messageBody = Supplier.getString(R.string.to_capture_photo_and_video_permission_message_body);
    Object[] formatArgs = new Object[]{AppContext.getAccess().getName()};
    // The permission message is formatted with the app's name as its only argument.
    permissionHelper.showPermissionDialog(this, callback, MediaExtensionUtil.format(formatArgs, formatArgs.length, messageBody, "format(format, *args)"));
  }

  static {
    defaultCode = 0;
  }
}
