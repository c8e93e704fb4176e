/*
 * Captures one side of a national ID card with the Camera2 API, crops it to an on-screen border
 * and hands the crop on for storage and text extraction. When the TextureView surface becomes
 * available, openCamera picks the largest JPEG size for an ImageReader and a preview size, and the
 * device callback then starts a repeating preview in a session holding both surfaces. The shutter
 * click stops the preview and issues one still capture: the ImageReader listener decodes it, turns
 * it to portrait, shows it and crops it, while captureCallback restarts the preview. ProcessImage
 * publishes the crop to ScanActivity's static image views, runs text recognition on the front side
 * to fill UserSession, saves a PNG and finishes. The callbacks share state through fields, so a
 * capture needs cameraDevice and captureSession from a configured session, and ProcessImage needs
 * croppedBitmap from an earlier capture.
 */
package com.elvalio.itelmobiledialer.bdNIDRegistration;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.alaap.app.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.media.ImageFileStore;
import com.elvalio.itelmobiledialer.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NidCaptureActivity extends AppCompatActivity {
    /**
     * Set in onCreate by matching the title extra, ignoring case, against the front_page and
     * back_page strings; if neither matches, both stay null.
     */
    Boolean isBackPage, isFrontPage;
    TextureView cameraPreview;
    ImageReader imageReader;
    CameraDevice cameraDevice;
    CameraCaptureSession captureSession;
    CaptureRequest previewRequest;
    CaptureRequest.Builder previewBuilder;
    CaptureRequest.Builder stillCaptureBuilder;
    /**
     * capturedBitmap is the whole decoded shot in portrait; croppedBitmap is the part under
     * cameraBorder, and it is the only bitmap ProcessImage shows, recognises and saves.
     */
    Bitmap capturedBitmap, croppedBitmap;
    ImageView bitmapPreview;
    LinearLayout previewLayout, retakeOptions;
    View cameraBorder;
    Context appContext;
    TextView nidLabel;
    /**
     * Chosen in openCamera and applied in onOpened as the TextureView buffer size, so openCamera
     * must have run first.
     */
    private Size previewSize;
    /**
     * Recorded when the surface becomes available; while still 0, every output size passes the
     * coverage test in openCamera.
     */
    private int surfaceWidth = 0, surfaceHeight = 0;
    private final int permissionRequestCode = 1;
    /**
     * Fixed id used both to read characteristics and to open the device.
     */
    private String cameraId = "0";
    /**
     * Read from the characteristics in openCamera and added into the JPEG orientation in
     * getJpegOrientation.
     */
    int sensorOrientation;
    ImageButton takePhotoButton;
    String title;
    /**
     * Ties the camera's lifetime to the preview surface: it opens once the surface exists and
     * closes when the surface is destroyed.
     */
    private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            surfaceWidth = width;
            surfaceHeight = height;
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            closeCamera();
            // Returning true tells TextureView to release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    /**
     * Continues openCamera asynchronously: once the device opens, it builds the preview request
     * and the capture session.
     */
    private CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice device) {
            cameraDevice = device;
            SurfaceTexture texture = cameraPreview.getSurfaceTexture();
            // The buffer size is set before the Surface is wrapped, so the preview stream uses the
            // size openCamera chose.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);

            try {
                previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

                previewBuilder.addTarget(surface);

                // The ImageReader surface has to be declared in the session here; the still
                // request in onClick targets it and would be rejected otherwise.
                cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigured(@NonNull CameraCaptureSession session) {
                        try {
                            // The built request is kept so captureCallback can restart exactly the
                            // same preview after a still capture.
                            previewRequest = previewBuilder.build();
                            captureSession = session;

                            captureSession.setRepeatingRequest(previewRequest,
                                    null,
                                    null);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConfigureFailed(@NonNull CameraCaptureSession session) {

                    }
                }, null);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice device) {
            cameraDevice.close();
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice device, int error) {
            device.close();
            cameraDevice = null;
        }
    };

    /**
     * Runs after the single still capture and restarts the repeating preview that the shutter
     * click stopped; the values written to stillCaptureBuilder only affect requests built from
     * that builder later.
     */
    CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(
                @NonNull CameraCaptureSession session,
                @NonNull CaptureRequest request,
                @NonNull TotalCaptureResult result) {

            stillCaptureBuilder.set(
                    CaptureRequest.CONTROL_AF_TRIGGER,
                    CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);


            stillCaptureBuilder.set(
                    CaptureRequest.CONTROL_AE_MODE,
                    CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);

            try {
                captureSession.setRepeatingRequest(
                        previewRequest,
                        null,
                        null);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
            super.onCaptureFailed(session, request, failure);
        }
    };

    /**
     * Receives the JPEG from the still capture, turns it into the shown and cropped bitmaps, and
     * switches the screen into review mode.
     */
    private ImageReader.OnImageAvailableListener imageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // The reader holds at most one image, so the close at the end of this method is needed
            // before another capture can be acquired.
            Image image = reader.acquireNextImage();
            // A JPEG image has a single plane that holds the compressed bytes.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();

            byte[] bytes = new byte[buffer.remaining()];

            buffer.get(bytes);

            // An inSampleSize of 2 decodes at half width and height, a quarter of the pixels; a
            // 4000x3000 JPEG decodes to 2000x1500.
            int quality = 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = quality;

            Bitmap bitMapImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            capturedBitmap = null;

            Log.i("NidCaptureActivity", "width: " + bitMapImage.getWidth() + "\nheight: " + bitMapImage.getHeight());
            // A landscape bitmap is turned 90 degrees so the result is portrait; 2000x1500 becomes
            // 1500x2000.
            if(bitMapImage.getWidth()>bitMapImage.getHeight()){
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                capturedBitmap = Bitmap.createBitmap(bitMapImage, 0, 0, bitMapImage.getWidth(), bitMapImage.getHeight(), matrix, true);
            }
            else{
                Matrix matrix = new Matrix();
                // The identity matrix gives a plain copy, so capturedBitmap is a new bitmap in
                // both branches.
                capturedBitmap = Bitmap.createBitmap(bitMapImage, 0, 0, bitMapImage.getWidth(), bitMapImage.getHeight(), matrix, true);
            }
            
            bitmapPreview.setImageBitmap(capturedBitmap);

            setToolbarTitle(getString(R.string.take_nid_photo));

            // Swaps the live preview and shutter for the still image and the retake and process
            // controls.
            bitmapPreview.setVisibility(View.VISIBLE);
            cameraPreview.setVisibility(View.GONE);
            retakeOptions.setVisibility(View.VISIBLE);
            takePhotoButton.setVisibility(View.GONE);
            nidLabel.setText(R.string.nid_capture_2);

            // Map the on-screen border rectangle onto the captured bitmap's coordinates
            float cameraToCapturedWidthRatio = (float) capturedBitmap.getWidth() / cameraPreview.getWidth();
            // Worked example: a 1500x2000 bitmap over a 1080x1920 preview gives ratios of about
            // 1.389 and 1.042; a border at left 60, top 400, sized 960x600, maps to x 83, y 417,
            // width 1333, height 625. The border's left and top are relative to its parent, so the
            // mapping treats that parent's origin as the preview's origin.
            float cameraToCapturedHeightRatio = (float) capturedBitmap.getHeight() / cameraPreview.getHeight();

            int cropX = cameraBorder.getLeft();
            int cropY = cameraBorder.getTop() ;
            int cropWidth = cameraBorder.getWidth();
            int cropHeight = cameraBorder.getHeight();

            cropX = Math.round(cropX * cameraToCapturedWidthRatio);
            cropY = Math.round(cropY * cameraToCapturedHeightRatio);
            cropWidth = Math.round(cropWidth * cameraToCapturedWidthRatio);
            cropHeight = Math.round(cropHeight * cameraToCapturedHeightRatio);

            //error checking
            if (cropX + cropWidth > capturedBitmap.getWidth() || cropY + cropHeight > capturedBitmap.getHeight()){
                // A rectangle reaching past the bitmap edge is trimmed to the edge before
                // cropping.
                croppedBitmap = Bitmap.createBitmap(capturedBitmap, cropX, cropY,
                        Math.min(cropWidth, capturedBitmap.getWidth() - cropX),
                        Math.min(cropHeight, capturedBitmap.getHeight() - cropY));
            } else {
                croppedBitmap = Bitmap.createBitmap(capturedBitmap, cropX, cropY, cropWidth, cropHeight);
            }
            // Frees the single reader slot for the next capture.
            image.close();
        }
    };

    /**
     * Maps the display rotation constants to degrees; getJpegOrientation adds the sensor
     * orientation to these values.
     */
    static final SparseIntArray ORIENTATION_MAP = new SparseIntArray();

    static {
        ORIENTATION_MAP.append(Surface.ROTATION_0, 90);
        ORIENTATION_MAP.append(Surface.ROTATION_90, 0);
        ORIENTATION_MAP.append(Surface.ROTATION_180, 270);
        ORIENTATION_MAP.append(Surface.ROTATION_270, 180);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nid_capture);

        title = getIntent().getStringExtra("title");
        // Decides which side this screen captures; saveBitmap and ProcessImage branch on the flags
        // set here.
        if (title.equalsIgnoreCase(getBaseContext().getResources().getString(R.string.front_page))) {
            isFrontPage = true;
            isBackPage = false;
        } else if (title.equalsIgnoreCase(getBaseContext().getResources().getString(R.string.back_page))) {
            isFrontPage = false;
            isBackPage = true;
        }

        appContext = getApplicationContext();

        takePhotoButton = (ImageButton) findViewById(R.id.take_photo_btn);
        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Clicks before the session is configured, or after the camera closes, are
                    // ignored.
                    if (cameraDevice == null || captureSession == null)
                        return;

                    // A fresh builder is made on every click, so settings from an earlier capture
                    // do not carry over.
                    stillCaptureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                    stillCaptureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    // Only the reader is targeted, so the still frame goes to the ImageReader and
                    // not to the preview.
                    stillCaptureBuilder.addTarget(imageReader.getSurface());

                    int rotation = getWindowManager().getDefaultDisplay().getRotation();

                    stillCaptureBuilder.set(CaptureRequest.JPEG_ORIENTATION, getJpegOrientation(rotation));

                    // The preview stays halted until captureCallback restarts it after this
                    // capture completes.
                    captureSession.stopRepeating();

                    CaptureRequest request = stillCaptureBuilder.build();

                    // The result arrives in two places: metadata in captureCallback, pixels in
                    // imageAvailableListener.
                    captureSession.capture(request, captureCallback, null);

                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }

            }
        });

        setToolbarTitle(title);

        previewLayout = (LinearLayout) findViewById(R.id.preview_layout);

        cameraBorder = (View) findViewById(R.id.border_camera);

        cameraPreview = (TextureView) findViewById(R.id.camera_preview_surface);

        bitmapPreview = (ImageView) findViewById(R.id.bitmapPreview);

        retakeOptions = (LinearLayout) findViewById(R.id.retake_options);

        nidLabel =(TextView) findViewById(R.id.tv_nid);

        // The camera is opened only from the listener once the surface exists; onCreate does not
        // open it directly.
        cameraPreview.setSurfaceTextureListener(surfaceTextureListener);
    }

    /**
     * Up navigation closes the screen; returning true marks every menu item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Installs the toolbar as the action bar on every call and hides the default title, so only
     * the custom title TextView shows the text; called from onCreate, the image listener and
     * retakeImage.
     */
    public void setToolbarTitle(String title){
        Toolbar toolbar = findViewById(R.id.toolbar);
        ViewGroup customToolbar = (ViewGroup) toolbar.findViewById(R.id.customToolBar);
        TextView tvToolbarTitle = (TextView) customToolbar.findViewById(R.id.tvTitle);

        tvToolbarTitle.setText(title);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause the surface may already exist, and its available callback will not fire
        // again, so the camera is reopened here; otherwise the listener opens it.
        if (cameraPreview.isAvailable()) {
            if (cameraDevice == null) {
                openCamera();
            }
        } else {
            cameraPreview.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the device and reader while the screen is not in the foreground.
        if (cameraDevice != null)
            closeCamera();
    }

    // Combines the display rotation with the sensor orientation for the JPEG output
    private int getJpegOrientation(int rotation) {
        Log.i("NidCaptureActivity", "getJpegOrientation rotation ++"+String.valueOf(rotation));
        int ret = ORIENTATION_MAP.get(rotation);
        Log.d("NidCaptureActivity", String.valueOf(rotation));
        Log.d("NidCaptureActivity", String.valueOf(ret));
        Log.d("NidCaptureActivity", sensorOrientation + "");
        // Worked example: with ROTATION_0 mapping to 90 and a sensorOrientation of 90, (90 + 90 +
        // 270) % 360 = 90; with ROTATION_90 mapping to 0, it gives 0.
        ret = (ret + sensorOrientation + 270) % 360;
        Log.i("NidCaptureActivity", "getJpegOrientation ++");
        return ret;
    }

    /**
     * Orders sizes by area; openCamera uses it with max for the JPEG size and with min for the
     * preview size. The long products keep width times height from overflowing int, and signum
     * reduces the difference to -1, 0 or 1.
     */
    static class AreaComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Size s1 = (Size) o1;
            Size s2 = (Size) o2;

            return Long.signum((long) s1.getWidth() * s1.getHeight() -
                    (long) s2.getWidth() * s2.getHeight());
        }
    }

    private void saveImageInBackground(final Bitmap capturedBitmap) {
        // The lambda captures the bitmap passed in, so a later change to the croppedBitmap field
        // does not change which bitmap is written.
        DatabaseExecutor.execute(() -> {
            saveBitmap(capturedBitmap);
        });
    }

    private void saveBitmap(Bitmap capturedBitmap) {

        // The front file is the default and is replaced only for the back side.
        File imageFile = ImageFileStore.getFrontImageFile();
        if (isBackPage)
            imageFile = ImageFileStore.getBackImageFile();

        try (FileOutputStream fos = new FileOutputStream(imageFile.getPath())) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            capturedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the views go back to preview mode; the camera preview itself was already restarted by
     * captureCallback after the capture.
     */
    public void retakeImage(View view) {
        cameraPreview.setVisibility(View.VISIBLE);
        takePhotoButton.setVisibility(View.VISIBLE);
        retakeOptions.setVisibility(View.GONE);
        bitmapPreview.setVisibility(View.GONE);
        nidLabel.setText(R.string.nid_capture_3);
        setToolbarTitle(title);
    }

    public void ProcessImage(View view) {
        nidLabel.setText(R.string.nid_capture_4);
        // INVISIBLE hides the buttons but keeps their space in the layout.
        retakeOptions.setVisibility(View.INVISIBLE);
        if (isFrontPage) {
            // The front crop is shown on ScanActivity's static view, and text recognition runs
            // only for this side.
            ScanActivity.frontImageView.setImageBitmap(croppedBitmap);
            Bitmap bitmap = croppedBitmap;
            try {
                InputImage image = InputImage.a(bitmap);

                // Recognition is asynchronous, so the success listener can run after finish below;
                // its results go only to UserSession, not to this screen's views.
                TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                        .process(image)
                        .addOnSuccessListener(new OnSuccessListener<Text>() {
                            @Override
                            public void onSuccess(Text text) {

                                Log.i("NIDCaptureActivity", "text length " + text.getText().length());

                                NidTextParser nidTextParser = new NidTextParser();

                                String dateofbirth = nidTextParser.extractDateOfBirth(text.getText());
                                Log.i("NIDCaptureActivity", "dob found " + (dateofbirth != null));

                                if (dateofbirth != null) {
                                    // The date is formatted and stored only when the parser found
                                    // one.
                                    dateofbirth = StringUtils.formatDate(dateofbirth);
                                    Log.i("NIDCaptureActivity", "dateofbirth formatted");
                                    UserSession.setDateOfBirth(dateofbirth);
                                }

                                String nidDigit = nidTextParser.extractNidNumber(text.getText());

                                if(nidDigit != null){
                                    // Keeps digits only; "1234 567 890" becomes "1234567890".
                                    nidDigit = nidDigit.replaceAll("\\D","");
                                }
                                Log.i("NIDCaptureActivity", "nidDigit found " + (nidDigit != null));

                                // A missing number leaves any value already in UserSession in
                                // place.
                                if(nidDigit!=null)
                                UserSession.setNidNumber(nidDigit);
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("jdoe", e.getMessage() + "\n");
            }
            saveImageInBackground(croppedBitmap);
        } else {
            // The back side is only shown and saved; no text is read from it.
            ScanActivity.backImageView.setImageBitmap(croppedBitmap);
            saveImageInBackground(croppedBitmap);
        }

        finish();
    }

    /**
     * Sets up sizes and the ImageReader, then opens the device; the rest happens in
     * cameraStateCallback. It may run several times, from the surface listener, onResume and the
     * permission result.
     */
    private void openCamera() {
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            // The reader uses the largest JPEG output by area.
            Size largest = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)), new AreaComparator());

            // Closes any reader left by an earlier call before replacing it.
            if (imageReader != null)
                imageReader.close();
            imageReader = ImageReader.newInstance(largest.getWidth(), largest.getHeight(), ImageFormat.JPEG, /*maxImages*/1);
            // A null handler runs the listener on the calling thread's looper; every caller here
            // is a UI callback, which lets the listener update views.
            imageReader.setOnImageAvailableListener(imageAvailableListener, null);

            Size[] scaledSizes = map.getOutputSizes(SurfaceTexture.class);

            // Output sizes are listed in landscape, so the surface is turned the same way; a
            // 1080x1920 surface becomes 1920x1080.
            Size desiredPreviewSize = new Size(Math.max(surfaceWidth, surfaceHeight), Math.min(surfaceWidth, surfaceHeight));

            List<Size> bigEnough = new ArrayList<>();

            int w = largest.getWidth();
            int h = largest.getHeight();

            // Smallest preview size with the capture's aspect ratio that still covers the surface
            for (Size option : scaledSizes) {
                // The width is multiplied before dividing so the integer result matches exactly.
                // For example, with a 4000x3000 capture, 1440x1080 passes because 1440 * 3000 /
                // 4000 = 1080. A size is only accepted when it also covers the measured surface's
                // long and short sides, since output sizes are listed in landscape.
                if (option.getHeight() == option.getWidth() * h / w &&
                        option.getWidth() >= desiredPreviewSize.getWidth() && option.getHeight() >= desiredPreviewSize.getHeight()) {
                    bigEnough.add(option);
                }
            }

            if (bigEnough.size() > 0) {
                // The smallest size that fits wins; with no fit, the first listed size is used
                // whatever its aspect ratio.
                previewSize = Collections.min(bigEnough, new AreaComparator());
            } else {
                previewSize = scaledSizes[0];
            }

        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException ex) {

        }

        try {
            // Without the camera permission, both camera and storage access are requested and the
            // device is not opened; onRequestPermissionsResult calls this method again, redoing
            // the setup above.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                return;
            }

            // Opening is asynchronous; the null handler delivers cameraStateCallback on the
            // calling thread's looper.
            cameraManager.openCamera(cameraId, cameraStateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // Only the first result is checked, which is CAMERA since it is first in the request
            // array; the storage result is not consulted.
            boolean permissionGranted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (permissionGranted) {
                openCamera();
            } else {
                Toast.makeText(this, "Please open the application permission to take pictures.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Safe to call repeatedly, because the null checks skip a device or reader that is already
     * closed.
     */
    private void closeCamera() {
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }
}
