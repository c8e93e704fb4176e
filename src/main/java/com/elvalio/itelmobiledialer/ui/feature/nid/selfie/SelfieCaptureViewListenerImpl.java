/*
 * Handles the selfie screen's submit action. If no blink frame has been captured, it resets the
 * view model and the face analyzer to the no-face stage. Otherwise it launches a coroutine on the
 * IO dispatcher, in the activity's lifecycle scope, that saves the selfie and finishes.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.selfie;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.alaap.app.R;
import com.solnetro.base.apputil.face.FaceDetectionStage;


import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Dispatchers;

public final class SelfieCaptureViewListenerImpl implements SelfieCaptureViewListener {

    public final SelfieCaptureActivity activity;

    public SelfieCaptureViewListenerImpl(SelfieCaptureActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the picture and the retake options, shows the no-face message, and moves the analyzer
     * back to NO_FACE so that detection starts over.
     */
    public final void showNoFaceState() {
        activity.getViewModel().getPictureVisibility().setValue(false);
        activity.getViewModel().getRetakeOptionsVisibility().setValue(false);

        activity.getViewModel().getTxtStatus().setValue(activity.getString(R.string.no_face_found));
        activity.faceAnalyzer.setCurrentStage(FaceDetectionStage.NO_FACE);

    }

    public final void onSubmitImageClick() {
        // A null bitmap resets the screen to the no-face state and skips the launch below.
        if (activity.capturedBitmap == null) {
            showNoFaceState();
            return;
        }
        // mask 2 leaves the coroutine start mode at its default
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SaveSelfieAndFinishKt.saveSelfieAndFinish(activity, continuation));
    }
}
