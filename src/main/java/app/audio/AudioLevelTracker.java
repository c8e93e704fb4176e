package app.audio;

import app.util7.AudioFrame;

import java.util.ArrayList;

/**
 * All state is static, so every caller shares one detector and frames from different streams feed
 * the same averages.
 */
public abstract class AudioLevelTracker {
    public static double thresholdRatio = 0.95;
    public static double growthFactor = 1.0001;
    public static float fastAverage = 700.0f;
    public static float slowAverage = 300.0f;
    public static int frameCount = 0;
    public static float threshold = 500.0f;
    public static int lastPeakFrame = 0;
    public static boolean firstFrame = true;
    public static double peakLevel = 0.0;
    public static double minLevel = 0.0;

    static {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Computes the RMS level of the audio frame and performs voice activity
     * detection (VAD). Returns true if the frame is considered silent.
     */
    public static boolean detectActivity(short[] samples, int frameLength, AudioFrame frame) {
        // A frameLength of zero skips the loop and gives level 0. samples must hold at least
        // frameLength values.
        float inverseLength = 1.0f / frameLength;
        double sumOfSquares = 0.0;
        for (int i = 0; i < frameLength; i++) {
            // A short squared fits in an int even at -32768. Example: 160 samples of 1000 give
            // 6250 per term, a sum of 1,000,000, and a level of 1000.
            short sample = samples[i];
            // each term is truncated to a whole number before it is summed
            sumOfSquares += (double) (long) ((long) (sample * sample) * inverseLength);
        }
        long level = (long) Math.pow(sumOfSquares, 0.5);
        int rms = (int) level;
        frame.rmsLevel = rms;

        // Adaptive threshold VAD
        frameCount++;
        if (frame.rmsLevel > threshold) {
            lastPeakFrame = frameCount;
        }
        // The fast average keeps following the signal for 8 frames after the last frame above
        // threshold.
        if (frame.rmsLevel > threshold || lastPeakFrame + 8 >= frameCount) {
            fastAverage = (fastAverage * 0.9f) + (frame.rmsLevel * 0.1f);
        }
        if (frame.rmsLevel < threshold) {
            slowAverage = (slowAverage * 0.9f) + (frame.rmsLevel * 0.1f);
        }
        threshold = (fastAverage + slowAverage) / 2.0f;
        // The threshold is kept within 200 to 1500.
        if (threshold < 200.0f) {
            threshold = 200.0f;
        } else if (threshold > 1500.0f) {
            threshold = 1500.0f;
        }

        // Dynamic threshold VAD (adaptive min/max tracking)
        if (firstFrame) {
            peakLevel = level;
            minLevel = 100.0;
            firstFrame = false;
        }
        if (level > peakLevel) {
            peakLevel = level;
        }
        if (level < minLevel) {
            // A frame with rms 0 resets the floor to 100 instead of 0.
            if (rms == 0) {
                minLevel = 100.0;
            } else {
                minLevel = level;
            }
            growthFactor = 1.0001;
        } else {
            growthFactor *= 1.0001;
        }
        // the threshold for this frame uses the ratio from the previous frame
        double previousRatio = thresholdRatio;
        thresholdRatio = (peakLevel - minLevel) / peakLevel;
        double calculatedThreshold = (previousRatio * minLevel) + ((1.0 - previousRatio) * peakLevel);
        boolean isSilent = level <= (long) calculatedThreshold;
        // While no new minimum appears, the floor grows each frame by a compounding factor. After
        // 1000 such frames growthFactor is about 1.105.
        minLevel *= growthFactor;
        return isSilent;
    }
}
