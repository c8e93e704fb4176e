/*
 * Holds media compression options; whatever the type argument, the constructor sets maxDimension
 * 480, quality 100 and VideoQuality.MEDIUM, and it leaves keepOriginal false and outputPath null.
 */
package com.elvalio.api.fileApi;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

public final class CompressionSettings {
    public boolean keepOriginal;
    public String outputPath;
    public int maxDimension;
    public int quality;
    public VideoQuality videoQuality;

    public CompressionSettings(int type) {
        if (type != 1) {
            this.maxDimension = 480;
            this.quality = 100;
            this.videoQuality = VideoQuality.MEDIUM;
            return;
        }
        this.maxDimension = 480;
        this.quality = 100;
        this.videoQuality = VideoQuality.MEDIUM;
    }
}
