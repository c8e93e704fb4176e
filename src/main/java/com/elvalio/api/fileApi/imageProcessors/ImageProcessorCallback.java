package com.elvalio.api.fileApi.imageProcessors;

import java.io.File;

/**
 * Told the file to upload once compressing an image or video has ended: the compressed copy, or
 * the original when compressing was skipped or failed.
 */
public interface ImageProcessorCallback {
    void onImageReady(File file);
}
