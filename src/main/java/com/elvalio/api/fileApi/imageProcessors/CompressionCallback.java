package com.elvalio.api.fileApi.imageProcessors;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;

import java.io.File;

import timber.log.Timber;

/**
 * Hands the compressed video to the upload once the light compressor ends, or the original file
 * when it fails.
 */
public final class CompressionCallback implements CompressionListener {
    public final File source;
    public final ImageProcessorCallback listener;
    public final File uploadingFile;
    public final File compressedFile;

    public CompressionCallback(File source, ImageProcessorCallback listener, File uploadingFile, File compressedFile) {
        this.source = source;
        this.listener = listener;
        this.uploadingFile = uploadingFile;
        this.compressedFile = compressedFile;
    }

    @Override
    public void onStart() {
        Timber.tag("ImageVideoCompress").d("compressing %s", source);
    }

    @Override
    public void onProgress(float percent) {
    }

    @Override
    public void onSuccess() {
        listener.onImageReady(compressedFile);
    }

    @Override
    public void onFailure(String failureMessage) {
        Timber.tag("ImageVideoCompress").e("compression failed: %s", failureMessage);
        listener.onImageReady(uploadingFile);
    }
}
