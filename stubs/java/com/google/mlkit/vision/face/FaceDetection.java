package com.google.mlkit.vision.face;

/**
 * Stand-in for ML Kit's face detection entry point (ML Kit face detection is not served here).
 */
public final class FaceDetection {

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
