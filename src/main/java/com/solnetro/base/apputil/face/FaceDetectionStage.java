package com.solnetro.base.apputil.face;

/**
 * The stages of FaceAnalyzer's blink check, in the order a check passes them.
 */
public enum FaceDetectionStage {
    NO_FACE,
    FACE_DETECTED,
    EYE_CLOSED,
    BLINK_DETECTED,
    IMAGE_CAPTURED
}
