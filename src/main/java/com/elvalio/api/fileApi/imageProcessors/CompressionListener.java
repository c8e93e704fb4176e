package com.elvalio.api.fileApi.imageProcessors;

import java.io.File;

/**
 * Told the compressed file when a compression of an upload ends: the ImageProcessorCallback of
 * CompressorThread under its own method name.
 */
public interface CompressionListener extends ImageProcessorCallback {
    void onCompressionDone(File result);

    @Override
    default void onImageReady(File file) {
        onCompressionDone(file);
    }
}
