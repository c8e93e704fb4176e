/*
 * Lets the user photograph an identity card with the legacy Camera API, shows the rotated capture,
 * and uploads it as a JPEG to a remote endpoint that returns extracted fields. The button handlers
 * run in order: openCamera requests permissions and builds the CameraPreview, takePicture fires
 * the shared pictureCallback that fills capturedBitmap, retakeImage restarts the preview, and
 * processImage posts the image. On a successful reply it opens ProfileInfoUpdateWithNidActivity
 * with nid, dob, name and file_id, then finishes. onPause releases the camera, and onResume
 * reopens it only once a preview view exists.
 */
package com.elvalio.itelmobiledialer.bdNIDVerify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.google.gson.JsonObject;
import com.iftalab.runtimepermission.PermissionCallback2;
import com.iftalab.runtimepermission.PermissionManager;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.elvalio.app.databinding.ActivityNidImageTakerOldBinding;

import java.io.File;
import java.io.FileOutputStream;

public class NIDImageTakerActivityServerApi extends AppCompatActivity {

    /**
     * Read from the JVM system property "dialer.nid.url", falling back to a built-in default. It
     * is public static, so other code can read or change it before processImage builds the request
     * URL.
     */
    public static String baseUrl = System.getProperty("dialer.nid.url", "http://127.0.0.1:1624");

    ActivityNidImageTakerOldBinding binding;
    CameraPreview cameraPreview;
    Camera camera;
    Camera.PictureCallback pictureCallback;
    boolean cameraOpened = false;
    /**
     * Set only in onPictureTaken, so it stays null until a capture has completed; processImage
     * compresses this bitmap.
     */
    public Bitmap capturedBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nid_image_taker_old);
    }

    @Override
    public void onResume() {
        super.onResume();
        // cameraPreview is non-null only after openCamera has built it, so the first resume opens
        // nothing and the camera waits for the permission flow. After a pause, camera is null
        // again, so it is reopened with the same orientation and focus settings and attached to
        // the existing preview view.
        if (camera == null && cameraPreview != null) {
            camera = Camera.open();
            pictureCallback = createPictureCallback();
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
            cameraPreview.startPreview(camera);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing in onPause frees the device camera for other apps. Nulling the field is what
        // lets onResume pass its camera == null check and reopen it.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private Camera.PictureCallback createPictureCallback() {
        return new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The JPEG bytes are decoded and then rotated 90 degrees to match
                // setDisplayOrientation(90), so the stored image matches the portrait preview. For
                // example, a 1920x1080 decode becomes a 1080x1920 bitmap; the final true enables
                // filtering during the transform.
                Bitmap temp = BitmapFactory.decodeByteArray(data, 0, data.length);
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                capturedBitmap = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true);

                binding.capturedImage.setImageBitmap(capturedBitmap);
                binding.capturedImage.setVisibility(View.VISIBLE);
                binding.takePictureButton.setVisibility(View.GONE);
                binding.retakeButton.setVisibility(View.VISIBLE);
                binding.processButton.setVisibility(View.VISIBLE);
            }
        };
    }

    public void openCamera(View view) {
        // There are two nested permission requests, and the camera opens only if both onGranted
        // callbacks fire. A denial at either level does nothing, so the open-camera layout stays
        // visible.
        PermissionManager.PermissionManagerProvider.with(this).request(this, new PermissionCallback2() {
            @Override
            public void onGranted() {
                PermissionManager.CameraPermissionHelper.with(NIDImageTakerActivityServerApi.this).request(NIDImageTakerActivityServerApi.this, new PermissionCallback2() {
                    @Override
                    public void onGranted() {
                        camera = Camera.open();
                        cameraOpened = true;
                        // Parameters are read here but applied at the later setParameters call,
                        // after the preview view is added and just before the preview starts.
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        camera.setDisplayOrientation(90);
                        cameraPreview = new CameraPreview(NIDImageTakerActivityServerApi.this, camera);
                        binding.previewContainer.addView(cameraPreview);

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cameraPreview.getLayoutParams();
                        cameraPreview.setLayoutParams(layoutParams);
                        pictureCallback = createPictureCallback();
                        camera.setParameters(parameters);
                        camera.startPreview();

                        // This swaps the open-camera screen for the live preview and capture
                        // controls.
                        binding.openCameraLayout.setVisibility(View.GONE);
                        binding.previewContainer.setVisibility(View.VISIBLE);
                        binding.captureLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * camera is only set after openCamera or onResume, so this handler assumes the preview is
     * already running. Only the JPEG callback is supplied; the shutter and raw callbacks are null.
     */
    public void takePicture(View view) {
        camera.takePicture(null, null, pictureCallback);
    }

    /**
     * The legacy camera stops its preview after takePicture, so the preview is restarted here once
     * the pre-capture controls are restored and the old result is hidden.
     */
    public void retakeImage(View view) {
        binding.takePictureButton.setVisibility(View.VISIBLE);
        binding.retakeButton.setVisibility(View.GONE);
        binding.processButton.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.statusText.setVisibility(View.GONE);
        binding.capturedImage.setVisibility(View.GONE);
        cameraPreview.startPreview(camera);
    }

    public void processImage(View view) {
        // Hiding retake and process while the upload runs keeps a second upload or a recapture
        // from starting over this one.
        binding.retakeButton.setVisibility(View.GONE);
        binding.processButton.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.statusText.setVisibility(View.VISIBLE);
        binding.statusText.setText("Please wait. We are processing this image");

        File dir = getCacheDir();
        // The file uses a fixed name in the cache directory, so each attempt overwrites the
        // previous upload file.
        File myFile = new File(dir, "nid.jpg");
        try {
            FileOutputStream foStream = new FileOutputStream(myFile);
            // The bitmap is written at JPEG quality 90 out of 100.
            capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, foStream);
            foStream.flush();
            foStream.close();

            // This is a multipart POST with the part name "nid_image". The timeout of 1000 * 60 *
            // 60 ms is 3,600,000 ms, or one hour, and Ion updates the progress bar while the
            // request runs.
            Future<JsonObject> jsonFuture = Ion.with(this)
                    .load("POST", baseUrl + "/api/v1/getDataFromNidImage")
                    .progressBar(binding.progressBar)
                    .setTimeout(1000 * 60 * 60)
                    .setMultipartFile("nid_image", "image/jpeg", myFile)
                    .asJsonObject();


            jsonFuture.setCallback(new FutureCallback() {
                @Override
                public void onCompleted(Exception e, Object result) {
                    JsonObject response = (JsonObject) result;
                    binding.progressBar.setVisibility(View.GONE);
                    // A transport or parse error leaves the status text showing a failure and
                    // shows only the retake button, so the user must capture again rather than
                    // resend.
                    if (e != null) {
                        Log.i("NIDImageTakerActivity", "error response from server " + e.toString());
                        binding.statusText.setText("Failed to process this image right now. Please try Again");
                        binding.retakeButton.setVisibility(View.VISIBLE);
                    } else {
                        Log.i("NIDImageTakerActivity", "response from server " + response.toString());
                        // Only a status of 400 is treated as no card found. Any other value is
                        // taken as success, and the four string fields are read from the reply.
                        int status = response.get("status").getAsInt();
                        if (status == 400) {
                            binding.statusText.setText(R.string.no_nid_card_found);
                            binding.retakeButton.setVisibility(View.VISIBLE);
                        } else {
                            // The four extracted values are passed on, and finish() removes this
                            // screen so going back does not return to the capture flow.
                            ProfileInfoUpdateWithNidActivity.start(NIDImageTakerActivityServerApi.this,
                                    response.get("nid").getAsString(), response.get("dob").getAsString(),
                                    response.get("name").getAsString(), response.get("file_id").getAsString());
                            finish();
                        }
                    }
                }
            });

        } catch (Exception e) {
            // This catches errors thrown synchronously while writing the file or building the
            // request. It shows the same failure text and retake button as a failed server reply.
            e.printStackTrace();
            binding.progressBar.setVisibility(View.GONE);
            binding.statusText.setText("Failed to process this image right now. Please try Again");
            binding.retakeButton.setVisibility(View.VISIBLE);
        }
    }
}
