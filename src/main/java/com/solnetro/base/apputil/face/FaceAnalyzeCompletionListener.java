package com.solnetro.base.apputil.face;

/**
 * Told when FaceAnalyzer is done with one camera frame, so the frame can be closed.
 */
public interface FaceAnalyzeCompletionListener {
    void onFaceAnalyzeComplete();
}
