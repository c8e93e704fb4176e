package com.elvalio.api.fileApi.imageProcessors;

import java.io.File;

/**
 * Told the compressed file when a compression of an upload ends.
 */
public interface CompressionListener {
    void onCompressionDone(File result);
}
