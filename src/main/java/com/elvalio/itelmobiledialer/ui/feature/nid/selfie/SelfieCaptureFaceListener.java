/*
 * Turns face-detector callbacks into screen state for the selfie activity. Each callback sets the
 * status text from a string resource and toggles the eye-blink prompt. One face shows the prompt,
 * while no face or several faces hide it. On a blink, the frame is shown in flashIcon, the retake
 * options and the picture become visible, and the bitmap is stored on the activity for submission.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.selfie;

import android.graphics.Bitmap;

import com.alaap.app.R;
import com.solnetro.base.apputil.face.FaceDetectorListener;

import timber.log.Timber;

public final class SelfieCaptureFaceListener implements FaceDetectorListener {

    public final SelfieCaptureActivity activity;

    public SelfieCaptureFaceListener(SelfieCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFaceDetected() {
        Timber.Forest.d("called...");


        activity.getViewModel().getTxtStatus().setValue(activity.getString(R.string.blink_your_eye));
        activity.getViewModel().getEyeBlinkLayoutVisibility().setValue(true);

    }

    @Override public final void onFaceRemoved() {
        Timber.Forest.d("called...");


        activity.getViewModel().getTxtStatus().setValue(activity.getString(R.string.no_face_found));
        activity.getViewModel().getEyeBlinkLayoutVisibility().setValue(false);
    }

    @Override public final void multipleFaceDetected() {
        Timber.Forest.d("called...");


        activity.getViewModel().getTxtStatus().setValue(activity.getString(R.string.multiple_face_detected));
        activity.getViewModel().getEyeBlinkLayoutVisibility().setValue(false);
    }

    /**
     * Only logs both probabilities and leaves the screen state unchanged.
     */
    @Override public final void eyeProbability(float leftEye, float rightEye) {

        Timber.Forest.d("Eye close probability left eye=" + leftEye + " right eye=" + rightEye);
    }

    @Override public final void blinkDetected(Bitmap bitmap) {
        Timber.Forest.d("called...");


        activity.getViewModel().getTxtStatus().setValue(activity.getString(R.string.nid_capture_2));
        activity.getViewModel().getEyeBlinkLayoutVisibility().setValue(false);
        activity.getViewModel().getRetakeOptionsVisibility().setValue(true);
        activity.getViewModel().getPictureVisibility().setValue(true);

        activity.getBinding().flashIcon.setImageBitmap(bitmap);
        // onSubmitImageClick reads this field and saves the selfie only when it is non-null.
        activity.capturedBitmap = bitmap;
    }
}
