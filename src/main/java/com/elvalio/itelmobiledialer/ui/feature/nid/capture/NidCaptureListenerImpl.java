/*
 * Handles the take, retake and error-alert actions of the ID-card capture screen for one
 * NidCaptureXActivity, whose public fields and view model it reads and writes directly. Taking a
 * photo freezes the preview, swaps the visible controls and crops the captured bitmap to the
 * on-screen overlay frame. For the front page, with the check enabled, it runs ML Kit text
 * recognition on the crop; otherwise it shows the submit button. Retaking reverses the visibility
 * changes, restores live preview and counts an attempt, and the error alert appears only once that
 * count reaches the activity's limit.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.capture;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.google.mlkit.vision.common.InputImage;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.google.mlkit.vision.text.TextRecognizer;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;


import app.ui.binding.NidCaptureBinding;



import app.state.AppGlobals;

import timber.log.Timber;

import app.util.MiscUtils;


public final class NidCaptureListenerImpl implements NidCaptureListener {
  public final NidCaptureXActivity activity;

  public NidCaptureListenerImpl(NidCaptureXActivity activity) {
    this.activity = activity;
  }

  /**
   * Shows nothing until attemptCount reaches maxAttempts; with the activity's starting values of 1
   * and 3, that happens after two retakes. The alert then offers a proceed-to-manual button and a
   * retake button.
   */
  public final void showReadErrorAlert() {
    NidCaptureXActivity activity = this.activity;
    if (activity.attemptCount >= activity.maxAttempts) {
      String title = activity.getString(R.string.nid_read_error_title);
      String message = activity.getString(R.string.nid_read_error_message);
      String proceedText = activity.getString(R.string.nid_read_error_btn_proceed);
      NidProceedToManualAction proceedListener = new NidProceedToManualAction(this, activity);
      String retakeText = activity.getString(R.string.nid_read_error_btn_retake);
      activity.alert(title, message, false, proceedText, proceedListener, retakeText,
          new NidShowRetakeAction(activity));
    }
  }

  /**
   * Restores the live camera state that takePhoto hides: the preview surface, preview layout and
   * take button become visible, and the retake options, bitmap preview and NID layout are hidden.
   */
  public final void retakePhoto() {
    Timber.d("onReTakePhotoClick");
    NidCaptureXActivity activity = this.activity;
    NidCaptureXViewModel model = activity.getViewModel();
    // Each of these visibility getters holds a LiveData whose value is itself a MutableLiveData,
    // so getValue() is called first and the inner holder is the one updated.
    MutableLiveData cameraPreview = (MutableLiveData) model.getCameraPreviewSurfaceVisibility().getValue();
    Boolean visible = Boolean.TRUE;
    cameraPreview.setValue(visible);
    ((MutableLiveData) model.getPreviewLayoutVisibility().getValue()).setValue(visible);
    ((MutableLiveData) model.getTakePhotoBtnVisibility().getValue()).setValue(visible);
    MutableLiveData retakeOptions = (MutableLiveData) model.retakeOptionsVisibility.getValue();
    Boolean hidden = Boolean.FALSE;
    retakeOptions.setValue(hidden);
    ((MutableLiveData) model.getBitmapPreviewVisibility().getValue()).setValue(hidden);
    model.getNidLayoutVisibility().setValue(hidden);
    model.getTvNidText().setValue(activity.getString(R.string.nid_capture_3));
    activity.showTitle(activity.title);
    activity.livePreview = true;
    // Each retake raises attemptCount, which showReadErrorAlert compares with maxAttempts.
    activity.attemptCount++;
    // On the front page, the stored date of birth and NID digits are reset to empty before the
    // next capture.
    if (activity.frontPage) {
      PreferenceDataManager.setUserDOBStr("");
      PreferenceDataManager.setNIDDigits("");
    }
  }

  public final void takePhoto() {
    Timber.d("onTakePhotoClick");
    NidCaptureXActivity activity = this.activity;
    // Without Google Play services the user is only alerted, and the screen state is left
    // unchanged.
    if (!Util.isGooglePlayServicesAvailable(activity)) {
      activity.alert(R.string.no_google_services);
      return;
    }

    // Clearing livePreview marks the frame as frozen; retakePhoto sets it back.
    activity.livePreview = false;
    MutableLiveData bitmapPreview = (MutableLiveData) activity.getViewModel().getBitmapPreviewVisibility().getValue();
    Boolean visible = Boolean.TRUE;
    bitmapPreview.setValue(visible);
    MutableLiveData cameraPreview = (MutableLiveData) activity.getViewModel().getCameraPreviewSurfaceVisibility().getValue();
    Boolean hidden = Boolean.FALSE;
    cameraPreview.setValue(hidden);
    ((MutableLiveData) activity.getViewModel().getPreviewLayoutVisibility().getValue()).setValue(hidden);
    ((MutableLiveData) activity.getViewModel().getTakePhotoBtnVisibility().getValue()).setValue(hidden);
    ((MutableLiveData) activity.getViewModel().retakeOptionsVisibility.getValue()).setValue(visible);
    activity.showTitle(activity.getString(R.string.take_nid_photo));
    activity.getViewModel().getTvNidText().setValue(activity.getString(R.string.nid_capture_2));
    activity.getViewModel().getSubmitBtnVisibility().setValue(hidden);
    Bitmap captured = activity.capturedBitmap;
    // With no captured bitmap, the controls are still switched but nothing is cropped or checked.
    if (captured != null) {
      // Map the overlay frame from preview coordinates to bitmap pixels
      float scaleXFactor = (float) captured.getWidth() / activity.getBinding().previewView.getWidth();
      float scaleYFactor = (float) activity.capturedBitmap.getHeight() / activity.getBinding().previewView.getHeight();
      int left = activity.getBinding().overlayView.getLeft();
      int top = activity.getBinding().overlayView.getTop();
      int width = activity.getBinding().overlayView.getWidth();
      int height = activity.getBinding().overlayView.getHeight();
      int cropX = MiscUtils.roundFloatToInt(left * scaleXFactor);
      int cropY = MiscUtils.roundFloatToInt(top * scaleYFactor);
      int cropWidth = MiscUtils.roundFloatToInt(width * scaleXFactor);
      int cropHeight = MiscUtils.roundFloatToInt(height * scaleYFactor);
      int bitmapWidth = activity.capturedBitmap.getWidth();
      InputImage image = null;
      // The crop is made only if it ends inside the bitmap on both axes; otherwise croppedBitmap
      // is cleared below and the submit button stays hidden.
      if (cropX + cropWidth <= bitmapWidth) {
        if (cropY + cropHeight <= activity.capturedBitmap.getHeight()) {
          activity.croppedBitmap = Bitmap.createBitmap(activity.capturedBitmap, cropX, cropY, cropWidth, cropHeight);
          NidCaptureBinding captureBinding = activity.getBinding();
          Bitmap cropped = activity.croppedBitmap;
          // The crop is shown as the image of the binding's backButton view.
          captureBinding.backButton.setImageBitmap(cropped);
          // Only the front page is checked by text recognition
          if (activity.frontPage && !AppGlobals.nidCheckDisabled) {
            Bitmap bmp = activity.croppedBitmap;
            try {
              if (bmp != null) {
                // fromBitmap also logs the image's size and timing, as ML Kit does for every image
                image = InputImage.fromBitmap(bmp, 0);
              }

              if (image != null) {
                // A new recognizer is created for each photo and closed when its task completes,
                // whether it succeeds or fails; on success, NidCheckImageCallback receives the
                // recognized Text.
                TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
                Task task = recognizer.process(image);
                NidCheckImageCallback successListener = new NidCheckImageCallback(activity, this);
                task.addOnSuccessListener(result -> successListener.invoke((Text) result));
                task.addOnCompleteListener(done -> recognizer.close());
              }
              // Returns without showing the submit button, leaving the next step to the
              // recognition callback.
              return;
            } catch (Exception exception) {
              // If building the image or starting recognition throws, an ImBackendTask is posted
              // to the UI thread and the submit button stays hidden.
              activity.runOnUiThread(new ImBackendTask(28, activity, this));
              exception.printStackTrace();
              return;
            }
          }

          // Reached for back-page crops or when the check is disabled, so the submit button
          // appears without recognition.
          activity.getViewModel().getSubmitBtnVisibility().setValue(visible);
          return;
        }
      }

      activity.croppedBitmap = null;
    }
  }

  /**
   * Writes the bitmap through NidSaveBitmapTask in the activity's lifecycle scope on the IO
   * dispatcher, which keeps the work off the main thread and cancels it when the activity is
   * destroyed.
   */
  public final void saveNidImageToFile(Bitmap bitmap) {
    NidCaptureXActivity activity = this.activity;
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
        (scope, continuation) -> new NidSaveBitmapTask(activity, bitmap).invoke(scope, continuation));
  }
}
