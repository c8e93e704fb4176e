/*
 * MIME part that streams a file's bytes, labelled with binary transfer encoding and a filename
 * that defaults to the file's own name.
 */
package mime;

import org.apache.http.entity.ContentType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.util.Args;

public final class FileBody extends AbstractContentBody {
    public final File file;
    public final String filename;

    public FileBody(File file) {
        // ContentType.DEFAULT_BINARY is application/octet-stream.
        this(file, ContentType.DEFAULT_BINARY, file.getName());
    }

    public FileBody(File file, ContentType contentType, String str) {
        super(contentType);
        this.file = file;
        this.filename = str != null ? str : file.getName();
    }

    @Override
    public final String getTransferEncoding() {
        return "binary";
    }

    @Override
    public final String getFilename() {
        return this.filename;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        Args.notNull(outputStream, "Output stream");
        // Copies in 4096-byte chunks and flushes once at end of file. The finally block closes the
        // file input even if a write throws, while the output stream is left open for the caller.
        InputStream fileInputStream = new FileInputStream(this.file);
        try {
            byte[] bArr = new byte[4096];
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read != -1) {
                    outputStream.write(bArr, 0, read);
                } else {
                    outputStream.flush();
                    return;
                }
            }
        } finally {
            fileInputStream.close();
        }
    }

    @Override
    public final long getContentLength() {
        // Read on each call, so it reflects the file at the time of asking, and it is 0 if the
        // file does not exist.
        return this.file.length();
    }
}
