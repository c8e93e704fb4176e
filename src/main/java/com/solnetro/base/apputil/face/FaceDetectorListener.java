package com.solnetro.base.apputil.face;

import android.graphics.Bitmap;

/**
 * Hears the blink check of FaceAnalyzer: a face appearing, leaving or several faces, the eyes'
 * open probabilities, and the face picture cut out once a blink is seen.
 */
public interface FaceDetectorListener {
    void onFaceDetected();

    void onFaceRemoved();

    void multipleFaceDetected();

    void eyeProbability(float leftEye, float rightEye);

    void blinkDetected(Bitmap bitmap);
}
