package com.elvalio.api.fileApi.imageProcessors;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

/**
 * The settings every compression reads; CompressorThread copies them from its CompressionSettings
 * before each file.
 */
public final class ImageCompressionSettings {
    public static int width = 480;
    public static int quality = 100;
    public static VideoQuality videoConfiguration = VideoQuality.MEDIUM;
}
