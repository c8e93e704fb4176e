/*
 * Immutable record of one detection attempt: its duration, the error type that ended it, and the
 * image it ran on.
 */
package ocr.text;

import com.google.android.gms.internal.mlkit_vision_text.zzir;

public final class DetectionMetrics {
    public final long latencyMillis;
    public final zzir errorType;
    public final vision.SourceImage input;

    public DetectionMetrics(long latencyMillis, zzir errorType, vision.SourceImage image) {
        this.latencyMillis = latencyMillis;
        this.errorType = errorType;
        this.input = image;
    }
}
