/*
 * Serves an in-memory byte array as a read-only activation DataSource, so mail code can use
 * generated content as a MIME part without writing a file.
 */
package app.mail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

public final class ByteArrayDataSource implements DataSource {
    public byte[] content;
    public String contentType;

    @Override // javax.activation.DataSource
    public final String getContentType() {
        String str = this.contentType;
        // A null type falls back to the generic binary type, so the handler is never given a null
        // type.
        return str == null ? "application/octet-stream" : str;
    }

    @Override // javax.activation.DataSource
    public final InputStream getInputStream() {
        // Each call wraps the same array in a fresh stream, so the content can be read more than
        // once; content must be set before this is called.
        return new ByteArrayInputStream(this.content);
    }

    @Override // javax.activation.DataSource
    public final String getName() {
        return "ByteArrayDataSource";
    }

    @Override // javax.activation.DataSource
    public final OutputStream getOutputStream() throws IOException {
        throw new IOException("Not Supported");
    }
}
