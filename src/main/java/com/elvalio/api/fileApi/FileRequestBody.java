/*
 * Streams a file as an OkHttp request body. It declares its length and media type from the stored
 * values and reports upload progress to a ProgressReporter after each chunk written to the sink.
 */
package com.elvalio.api.fileApi;

import java.io.File;
import java.io.IOException;

import okhttp3.internal.Util;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class FileRequestBody extends RequestBody {
    public final File file;
    public final String contentType;
    public final ProgressListener listener;

    public FileRequestBody(File file, String contentType, ProgressReporter listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public final long contentLength() {
        return file.length();
    }

    @Override
    public final MediaType contentType() {
        // MediaType.get throws IllegalArgumentException when the stored string is not a valid
        // media type.
        return MediaType.get(this.contentType);
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        File file = this.file;
        Source source = null;
        try {
            source = Okio.source(file);
            long uploaded = 0L;
            // Copies the file in 2 KB chunks and reports progress after each one
            while (true) {
                long read = source.read(sink.getBuffer(), 2048L);
                if (read == -1L) {
                    break;
                }
                uploaded += read;
                // Flushing after each chunk pushes the bytes onward before progress is reported; a
                // 5000-byte file typically reports 2048, 4096 and then 5000.
                sink.flush();
                long length = file.length();
                ((ProgressReporter) listener).onProgress(uploaded, length);
            }
        } catch (Throwable e) {
            if (source != null) {
                Util.closeQuietly(source);
            }
            throw e;
        }
        Util.closeQuietly(source);
    }
}
