/*
 * Runs a selfie capture screen. onCreate binds the layout, a view-listener presenter and the
 * activity-scoped view model, loads the raw eye_blink resource into two image views, and asks for
 * camera permission through a dialog. The face analyzer reports to SelfieCaptureFaceListener,
 * which updates the view model and stores the blink frame in capturedBitmap.
 * SelfieCaptureViewListenerImpl reads that field when the user submits.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.selfie;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.SelfieCaptureBinding;

import com.alaap.app.R;
import com.bumptech.glide.Glide;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.face.FaceAnalyzer;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.contact.list.PermissionCallback;

import app.listeners2.CameraPermission;

import io.MediaExtensionUtil;

import app.common.PermissionHelper;

import com.google.common.util.concurrent.ListenableFuture;

import toolbar.ToolbarHelper;

public final class SelfieCaptureActivity extends BaseDialerActivity {
    public static final int REQUEST_CODE_PERMISSION = 0;

    public ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider> cameraProviderFuture;
    public SelfieCaptureBinding binding;
    public SelfieCaptureViewModel viewModel;
    /**
     * The analyzer is built when the field is initialized, before onCreate runs, but its
     * listener's callbacks read viewModel and binding, which are set only in onCreate.
     */
    public final FaceAnalyzer faceAnalyzer = new FaceAnalyzer(new SelfieCaptureFaceListener(this));
    public androidx.camera.lifecycle.ProcessCameraProvider cameraProvider;
    /**
     * Set by SelfieCaptureFaceListener.blinkDetected. onSubmitImageClick saves the selfie only
     * when this field is non-null; otherwise it resets the screen to the no-face state.
     */
    public Bitmap capturedBitmap;

    public final SelfieCaptureBinding getBinding() {
        return binding;
    }

    public final SelfieCaptureViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        SelfieCaptureBinding selfieCaptureBinding = DataBindingUtil.setContentView(this, R.layout.activity_selfie_capture);
        binding = selfieCaptureBinding;

        String string = getString(R.string.capture_your_selfie);
        ToolbarHelper.setupToolbar(this, string, true);
        getBinding().setPresenter(new SelfieCaptureViewListenerImpl(this));


        viewModel = new ViewModelProvider(this).get(SelfieCaptureViewModel.class);
        getBinding().setViewModel(getViewModel());
        getBinding().setLifecycleOwner(this);
        // Builds an android.resource URI that points to this package's raw eye_blink resource, so
        // Glide can load that resource as a drawable.
        Uri parse = Uri.parse("android.resource://" + this.getPackageName() + "/raw/eye_blink");

        Glide.with(this).asDrawable().load(parse).into(getBinding().borderView);
        Glide.with(this).asDrawable().load(parse).into(getBinding().closeIcon);

        PermissionHelper permissionHelper = CameraPermission.of(this);

        String string2 = Supplier.getString(R.string.to_capture_photo_and_video_permission_message_body);
        // The dialog text is the permission message formatted with one argument, the app name
        // taken from AppContext.
        permissionHelper.showPermissionDialog(this, new PermissionCallback(this, 3), MediaExtensionUtil.format(new Object[]{AppContext.getAccess().getName()}, 1, string2, "format(format, *args)"));
    }
}
