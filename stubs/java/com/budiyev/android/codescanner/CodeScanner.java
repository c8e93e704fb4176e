package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the code-scanner library's camera scanner (the library is not served here, and this
 * host has no camera): it keeps its settings, and startPreview reports through the error callback
 * that no camera can be opened, as the library does when the camera fails to start.
 */
public final class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final int CAMERA_FRONT = -2;
    public static final List<BarcodeFormat> ALL_FORMATS = Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));
    public static final List<BarcodeFormat> DEFAULT_FORMATS = ALL_FORMATS;

    private final Context context;
    private final CodeScannerView scannerView;
    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = DEFAULT_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView scannerView) {
        this.context = context;
        this.scannerView = scannerView;
    }

    public int getCamera() {
        return camera;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public List<BarcodeFormat> getFormats() {
        return formats;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public AutoFocusMode getAutoFocusMode() {
        return autoFocusMode;
    }

    public void setAutoFocusMode(AutoFocusMode autoFocusMode) {
        this.autoFocusMode = autoFocusMode;
    }

    public ScanMode getScanMode() {
        return scanMode;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        this.autoFocusEnabled = autoFocusEnabled;
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
    }

    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    /** No camera can be opened here: the error callback hears so and the preview stays off. */
    public void startPreview() {
        previewActive = false;
        String reason = Camera.getNumberOfCameras() == 0 ? "No camera on this device" : "Camera preview is not available";
        if (errorCallback != null) {
            errorCallback.onError(new RuntimeException(reason));
        }
    }

    public void stopPreview() {
        previewActive = false;
    }

    public void releaseResources() {
        previewActive = false;
    }
}
