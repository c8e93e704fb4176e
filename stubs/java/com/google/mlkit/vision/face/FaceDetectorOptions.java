package com.google.mlkit.vision.face;

/**
 * Stand-in for ML Kit's face detector options (ML Kit face detection is not served here): the
 * modes FaceAnalyzer sets; the stand-in detector reads the classification mode and the smallest
 * face size.
 */
public final class FaceDetectorOptions {
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_ALL = 2;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    final int classificationMode;
    final float minFaceSize;

    FaceDetectorOptions(int classificationMode, float minFaceSize) {
        this.classificationMode = classificationMode;
        this.minFaceSize = minFaceSize;
    }

    public static final class Builder {
        private int classificationMode;
        private float minFaceSize = 0.1f;

        public Builder setLandmarkMode(int landmarkMode) {
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public Builder setPerformanceMode(int performanceMode) {
            return this;
        }

        public Builder enableTracking() {
            return this;
        }

        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(classificationMode, minFaceSize);
        }
    }
}
