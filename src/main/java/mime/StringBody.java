/*
 * MIME part holding text that is encoded to bytes once at construction, served as text/plain with
 * 8bit transfer encoding and no filename.
 */
package mime;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.util.Args;

public final class StringBody extends AbstractContentBody {
    public final byte[] content;

    public StringBody(String str) {
        // The type is fixed to text/plain with US-ASCII, so getBytes replaces each character
        // outside ASCII with '?'. For example, "café" becomes the bytes for "caf?".
        super(ContentType.create("text/plain", Consts.ASCII));
        Args.notNull(str, "Text");
        Charset charset = this.contentType.getCharset();
        this.content = str.getBytes(charset != null ? charset : Consts.ASCII);
    }

    @Override
    public final String getTransferEncoding() {
        return "8bit";
    }

    @Override
    public final String getFilename() {
        return null;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        Args.notNull(outputStream, "Output stream");
        // Reads from the in-memory bytes in 4096-byte chunks, and no file handle is involved.
        InputStream byteArrayInputStream = new ByteArrayInputStream(this.content);
        byte[] bArr = new byte[4096];
        while (true) {
            int read = byteArrayInputStream.read(bArr);
            if (read != -1) {
                outputStream.write(bArr, 0, read);
            } else {
                outputStream.flush();
                return;
            }
        }
    }

    @Override
    public final long getContentLength() {
        // Length of the encoded bytes, fixed at construction.
        return (long) this.content.length;
    }
}
