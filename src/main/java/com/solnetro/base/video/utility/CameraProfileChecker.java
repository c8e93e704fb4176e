/*
 * Holds a fixed 16-slot table of quality levels and returns copies holding only the first
 * totalQualityLevelsSupported entries.
 */
package com.solnetro.base.video.utility;

public class CameraProfileChecker
{
    private static final int TOTAL_QUALITY_LEVELS = 16;
    private final int[] supportedQualityLevels = new int[TOTAL_QUALITY_LEVELS];
    private int totalQualityLevelsSupported = 0;

    public int[] getSupportedQualityLevels ()
    {
        final int[] myAryType = new int[totalQualityLevelsSupported];
        // Copying lets callers change the returned array without touching the internal table.
        System.arraycopy (supportedQualityLevels, 0, myAryType, 0,
                totalQualityLevelsSupported);
        return myAryType;
    }
}
